// Stand-in for the host API (1.12.2): the cow renderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelCow;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.util.ResourceLocation;


public class RenderCow extends RenderLiving<EntityCow> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/cow/cow.png");

    public RenderCow(RenderManager renderManagerIn) {
        super(renderManagerIn, new ModelCow(), 0.7F);

    }

    @Override
    protected ResourceLocation func_110775_a(EntityCow entity) {
        return TEXTURE;
    }
}
