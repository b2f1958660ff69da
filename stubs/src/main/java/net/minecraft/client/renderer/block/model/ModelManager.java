// Stand-in for the host API (1.12.2): the baked model manager (models are put in by the model bake; unknown ones give the missing model).
package net.minecraft.client.renderer.block.model;

import java.util.Collections;
import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.registry.RegistrySimple;

public class ModelManager {
    /**
     * Unlike the game's missing model, this one has no quads and a null particle sprite.
     */
    private final IBakedModel field_174955_d = new IBakedModel() {
        @Override
        public List<BakedQuad> func_188616_a(IBlockState state, EnumFacing side, long rand) {
            return Collections.emptyList();
        }

        @Override
        public boolean func_177555_b() {
            return false;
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
            return null;
        }

        @Override
        public ItemOverrideList func_188617_f() {
            return ItemOverrideList.field_188022_a;
        }
    };

    public IBakedModel func_174951_a() {
        return this.field_174955_d;
    }
}
