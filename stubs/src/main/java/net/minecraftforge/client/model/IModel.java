// Stand-in for the host API (1.12.2): an unbaked model.

package net.minecraftforge.client.model;

import java.util.Collection;
import java.util.function.Function;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.model.IModelState;
import net.minecraftforge.common.model.TRSRTransformation;

public interface IModel {
    default Collection<ResourceLocation> getDependencies() {
        return ImmutableList.of();
    }

    default Collection<ResourceLocation> getTextures() {
        return ImmutableList.of();
    }

    IBakedModel bake(IModelState state, VertexFormat format,
            Function<ResourceLocation, TextureAtlasSprite> bakedTextureGetter);

    default IModelState getDefaultState() {
        return TRSRTransformation.identity();
    }

    default IModel retexture(ImmutableMap<String, String> textures) {
        return this;
    }
}
