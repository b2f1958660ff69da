// Stand-in for the host API (1.12.2): the wolf renderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelWolf;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraft.util.ResourceLocation;


public class RenderWolf extends RenderLiving<EntityWolf> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/wolf/wolf.png");

    public RenderWolf(RenderManager renderManagerIn) {
        super(renderManagerIn, new ModelWolf(), 0.5F);

    }

    @Override
    protected ResourceLocation func_110775_a(EntityWolf entity) {
        // Fixed texture here; the game switches to tamed or angry textures.
        return TEXTURE;
    }
}
