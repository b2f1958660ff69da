// Stand-in for the host API (1.12.2): the mooshroom renderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelCow;
import net.minecraft.entity.passive.EntityMooshroom;
import net.minecraft.util.ResourceLocation;


public class RenderMooshroom extends RenderLiving<EntityMooshroom> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/cow/mooshroom.png");

    public RenderMooshroom(RenderManager renderManagerIn) {
        // Adds no mushroom layer, unlike the game's.
        super(renderManagerIn, new ModelCow(), 0.7F);

    }

    @Override
    protected ResourceLocation func_110775_a(EntityMooshroom entity) {
        return TEXTURE;
    }
}
