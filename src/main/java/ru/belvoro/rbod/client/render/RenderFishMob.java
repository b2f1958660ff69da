/*
 * Draws a fish with the given model and shadow size. On top of the body's facing, the model is
 * turned by the fish's own angles, each taken between its previous and current value at the
 * partial tick: FishPitch about X and FishYaw about Y in degrees, and FishRotation, a cycle in
 * radians, about Z.
 */
package ru.belvoro.rbod.client.render;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

import ru.belvoro.rbod.entity.EntityFish;

public class RenderFishMob extends RenderLiving<EntityFish> {

	private static final ResourceLocation TEXTURE = new ResourceLocation("rbod", "textures/entity/fish.png");

	public RenderFishMob(RenderManager manager, ModelBase model, float shadowSize) {
		super(manager, model, shadowSize);
	}

	@Override
	protected ResourceLocation func_110775_a(EntityFish fish) {
		return TEXTURE;
	}

	@Override
	protected void func_77043_a(EntityFish fish, float age, float yaw, float partialTicks) {
		super.func_77043_a(fish, age, yaw, partialTicks);
		float pitch = fish.prevFishPitch + (fish.FishPitch - fish.prevFishPitch) * partialTicks;
		float turn = fish.prevFishYaw + (fish.FishYaw - fish.prevFishYaw) * partialTicks;
		float roll = fish.prevFishRotation + (fish.FishRotation - fish.prevFishRotation) * partialTicks;
		GlStateManager.func_179114_b(pitch, 1.0F, 0.0F, 0.0F);
		GlStateManager.func_179114_b(turn, 0.0F, 1.0F, 0.0F);
		GlStateManager.func_179114_b(roll * 180.0F / (float) Math.PI, 0.0F, 0.0F, 1.0F);
	}
}
