/*
 * Reuses vanilla chicken rendering but swaps in ModelChick and a smaller shadow. It picks
 * chicken_child.png when func_70631_g_ is true and chicken.png otherwise.
 */
package ru.belvoro.rbod.client.render;

import net.minecraft.client.renderer.entity.RenderChicken;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.util.ResourceLocation;

import ru.belvoro.rbod.client.model.ModelChick;

/**
 * Chicken renderer using the chick model, with separate adult and child textures.
 */
public final class RenderChick extends RenderChicken {
    private static final ResourceLocation ADULT = new ResourceLocation("textures/entity/chicken.png");
    private static final ResourceLocation CHICK = new ResourceLocation("textures/entity/chicken_child.png");

    public RenderChick(RenderManager manager) {
        // super(manager) sets its own model and shadow values, so the two assignments below must
        // come after it or they would be overwritten.
        super(manager);
        // Chick model with a smaller shadow.
        field_77045_g = new ModelChick();
        field_76989_e = 0.3F;
    }

    @Override
    protected ResourceLocation func_110775_a(EntityChicken chicken) {
        return chicken.func_70631_g_() ? CHICK : ADULT;
    }
}
