/*
 * A pig renderer that swaps in the sleeping model and replaces the vanilla saddle layer. The new
 * layer draws a second model of the same type, so the saddle follows that model's pose.
 */
package ru.belvoro.rbod.client.render;

import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.RenderPig;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.layers.LayerSaddle;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.util.ResourceLocation;

import ru.belvoro.rbod.client.model.ModelSleepingPig;

public final class RenderSleepingPig extends RenderPig {

	public RenderSleepingPig(RenderManager manager) {
		super(manager);
		field_77045_g = new ModelSleepingPig(0.0F);
		// Replace the vanilla saddle layer with one drawn on the sleeping pig model.
		field_177097_h.removeIf(layer -> layer instanceof LayerSaddle);
		func_177094_a(new LayerRenderer<EntityPig>() {

			// The saddle model is built with argument 0.5, where the body model uses 0.0.
			final ModelSleepingPig saddle = new ModelSleepingPig(0.5F);

			public void func_177141_a(EntityPig pig, float limb, float swing, float partial, float age, float yaw, float pitch, float scale) {
				// Draws only when func_70901_n reports true; otherwise the layer adds nothing.
				if (!pig.func_70901_n())
					return;
				RenderSleepingPig.this.func_110776_a(new ResourceLocation("textures/entity/pig/pig_saddle.png"));
				// Copies the main model's attributes before animating, so the saddle tracks the
				// body.
				saddle.func_178686_a(RenderSleepingPig.this.func_177087_b());
				saddle.func_78086_a(pig, limb, swing, partial);
				saddle.func_78088_a(pig, limb, swing, age, yaw, pitch, scale);
			}

			public boolean func_177142_b() {
				// Returns false for every pig.
				return false;
			}

		});
	}
}
