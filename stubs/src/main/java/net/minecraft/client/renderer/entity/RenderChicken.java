// Stand-in for the host API (1.12.2): the chicken renderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelChicken;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.util.ResourceLocation;


/**
 * No wing-flap override of the age value, unlike the game's.
 */
public class RenderChicken extends RenderLiving<EntityChicken> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/chicken.png");

    public RenderChicken(RenderManager renderManagerIn) {
        super(renderManagerIn, new ModelChicken(), 0.3F);

    }

    @Override
    protected ResourceLocation func_110775_a(EntityChicken entity) {
        return TEXTURE;
    }
}
