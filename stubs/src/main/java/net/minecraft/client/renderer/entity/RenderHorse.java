// Stand-in for the host API (1.12.2): the horse renderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelHorse;
import net.minecraft.entity.passive.EntityHorse;
import net.minecraft.util.ResourceLocation;


public class RenderHorse extends RenderLiving<EntityHorse> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/horse/horse_brown.png");

    public RenderHorse(RenderManager renderManagerIn) {
        super(renderManagerIn, new ModelHorse(), 0.75F);

    }

    /**
     * Always brown here; the game's layers textures by the horse's coat and markings.
     */
    @Override
    protected ResourceLocation func_110775_a(EntityHorse entity) {
        return TEXTURE;
    }
}
