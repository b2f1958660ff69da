// Stand-in for the host API (1.12.2): a flat item model made of texture layers.
package net.minecraftforge.client.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

import com.google.common.collect.ImmutableList;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemOverrideList;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.pipeline.UnpackedBakedQuad;
import net.minecraftforge.common.model.IModelState;

public final class ItemLayerModel implements IModel {
    private final ImmutableList<ResourceLocation> textures;

    public ItemLayerModel(ImmutableList<ResourceLocation> textures) {
        this.textures = textures;
    }

    @Override
    public java.util.Collection<ResourceLocation> getTextures() {
        return textures;
    }

    /** Each layer becomes a front and a back square over the whole item, layer i tinted with tint index i. */
    @Override
    public IBakedModel bake(IModelState state, VertexFormat format,
            Function<ResourceLocation, TextureAtlasSprite> bakedTextureGetter) {
        // The state argument and the sprites' transparency go unused here: each layer gives only
        // these two flat squares. The loader's ItemLayerModel also builds edge quads along each
        // sprite's opaque pixels and keeps the state's transform for perspective handling.
        List<BakedQuad> quads = new ArrayList<BakedQuad>();
        TextureAtlasSprite particle = null;
        for (int i = 0; i < textures.size(); i++) {
            TextureAtlasSprite sprite = bakedTextureGetter.apply(textures.get(i));
            if (particle == null) {
                particle = sprite;
            }
            quads.add(square(format, sprite, i, EnumFacing.SOUTH, 8.5F / 16F));
            quads.add(square(format, sprite, i, EnumFacing.NORTH, 7.5F / 16F));
        }
        return new Baked(ImmutableList.copyOf(quads), particle);
    }

    private static BakedQuad square(VertexFormat format, TextureAtlasSprite sprite, int tint, EnumFacing face, float z) {
        float[][] corners = face == EnumFacing.SOUTH
                ? new float[][] {{0, 0}, {1, 0}, {1, 1}, {0, 1}}
                : new float[][] {{0, 0}, {0, 1}, {1, 1}, {1, 0}};
        UnpackedBakedQuad.Builder builder = new UnpackedBakedQuad.Builder(format);
        builder.setQuadTint(tint);
        builder.setQuadOrientation(face);
        builder.setTexture(sprite);
        for (float[] corner : corners) {
            float u = sprite == null ? corner[0] : sprite.func_94214_a(corner[0] * 16);
            float v = sprite == null ? 1 - corner[1] : sprite.func_94207_b((1 - corner[1]) * 16);
            for (int e = 0; e < format.func_177345_h(); e++) {
                switch (format.func_177348_c(e).func_177375_c()) {
                    case POSITION:
                        builder.put(e, corner[0], corner[1], z, 1);
                        break;
                    case COLOR:
                        builder.put(e, 1, 1, 1, 1);
                        break;
                    case UV:
                        builder.put(e, u, v, 0, 1);
                        break;
                    case NORMAL:
                        builder.put(e, face.func_82601_c(), face.func_96559_d(), face.func_82599_e(), 0);
                        break;
                    default:
                        builder.put(e);
                }
            }
        }
        return builder.build();
    }

    private static final class Baked implements IBakedModel {
        private final ImmutableList<BakedQuad> quads;
        private final TextureAtlasSprite particle;

        Baked(ImmutableList<BakedQuad> quads, TextureAtlasSprite particle) {
            this.quads = quads;
            this.particle = particle;
        }

        @Override
        public List<BakedQuad> func_188616_a(IBlockState state, EnumFacing side, long rand) {
            return side == null ? quads : Collections.<BakedQuad>emptyList();
        }

        @Override
        public boolean func_177555_b() {
            return true;
        }

        @Override
        public boolean func_177556_c() {
            return false;
        }

        @Override
        public boolean func_188618_c() {
            return false;
        }

        @Override
        public TextureAtlasSprite func_177554_e() {
            return particle;
        }

        @Override
        public ItemOverrideList func_188617_f() {
            return ItemOverrideList.field_188022_a;
        }
    }
}
