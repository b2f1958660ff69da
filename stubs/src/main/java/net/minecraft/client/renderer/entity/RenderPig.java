// Stand-in for the host API (1.12.2): the pig renderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelPig;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.util.ResourceLocation;
import net.minecraft.client.renderer.entity.layers.LayerSaddle;

public class RenderPig extends RenderLiving<EntityPig> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/pig/pig.png");

    public RenderPig(RenderManager renderManagerIn) {
        super(renderManagerIn, new ModelPig(), 0.7F);
        this.func_177094_a(new LayerSaddle(this));
    }

    @Override
    protected ResourceLocation func_110775_a(EntityPig entity) {
        return TEXTURE;
    }
}
