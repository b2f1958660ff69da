// Stand-in for the host API (1.12.2): the sheep renderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelSheep2;
import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.util.ResourceLocation;
import net.minecraft.client.renderer.entity.layers.LayerSheepWool;

public class RenderSheep extends RenderLiving<EntitySheep> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/sheep/sheep.png");

    public RenderSheep(RenderManager renderManagerIn) {
        super(renderManagerIn, new ModelSheep2(), 0.7F);
        this.func_177094_a(new LayerSheepWool(this));
    }

    @Override
    protected ResourceLocation func_110775_a(EntitySheep entity) {
        return TEXTURE;
    }
}
