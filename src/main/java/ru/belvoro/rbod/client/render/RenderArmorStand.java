/*
 * Draws the armor stand entity with ModelArmorStand and one fixed wood texture, and adds the
 * vanilla LayerBipedArmor so worn armor is drawn over the stand.
 */
package ru.belvoro.rbod.client.render;

import net.minecraft.client.renderer.entity.RenderBiped;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.layers.LayerBipedArmor;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

import ru.belvoro.rbod.client.model.ModelArmorStand;

/**
 * Renderer for the armor stand: the armor stand model with the vanilla biped
 * armor layer on top.
 */
public class RenderArmorStand extends RenderBiped {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("rbod:textures/entity/wood.png");

    public RenderArmorStand(RenderManager m) {
        // The 0.0F passed as the third argument is the shadow size, so the stand casts no ground
        // shadow.
        super(m, new ModelArmorStand(), 0.0F);
        this.func_177094_a(new LayerBipedArmor(this));
    }

    @Override
    protected ResourceLocation func_110775_a(Entity entity) {
        // Every entity returns the same texture; nothing varies per entity.
        return TEXTURE;
    }

}
