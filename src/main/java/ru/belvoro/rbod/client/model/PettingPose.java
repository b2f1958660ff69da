/*
 * Maps an animation age in ticks to a smoothstep pulse, scaled into a head pitch and a vertical
 * offset. Tracker adds per-entity values from RBoDAnimalPettingClient to model parts and keeps the
 * last delta, so repeated frames never accumulate.
 */
package ru.belvoro.rbod.client.model;

import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.belvoro.rbod.client.RBoDAnimalPettingClient;

/**
 * Client-side head-lowering pose for animals being petted.
 *
 * <p>Animation is a smoothstep pulse over a 14-tick window: it rises for 5 ticks and falls
 * for the remaining 9.</p>
 */
@SideOnly(Side.CLIENT)
public final class PettingPose
{
	private PettingPose()
	{
	}

	private static float motion(float age)
	{
		// NaN and any age outside the open range 0–14 give no motion.
		if (Float.isNaN(age) || age <= 0.0F || age >= 14.0F)
			return 0.0F;
		// For example, age 2.5 gives p 0.5 and smoothstep 0.5, so angle is 0.08 and offset 0.175.
		// Age 5 is the peak, at 1.
		float p = age < 5.0F
				? age / 5.0F
				: (14.0F - age) / 9.0F;
		return p * p * (3.0F - 2.0F * p);
	}

	public static float angle(float age)
	{
		return 0.16F * motion(age);
	}

	public static float offset(float age)
	{
		return 0.35F * motion(age);
	}

	/**
	 * Adds the petting pitch and offset to the given parts and removes exactly that delta
	 * again before the next application.
	 */
	public static final class Tracker
	{
		private final ModelRenderer[] parts;
		private float pitch;
		private float offset;

		public Tracker(ModelRenderer... parts)
		{
			// The array is kept by reference, so the caller's parts are the ones changed.
			this.parts = parts;
		}

		public void restore()
		{
			if (pitch == 0.0F && offset == 0.0F)
				return;
			for (ModelRenderer part : parts)
			{
				part.field_78795_f -= pitch;
				part.field_78797_d -= offset;
			}
			pitch = 0.0F;
			offset = 0.0F;
		}

		public void apply(Entity animal)
		{
			// Removing the previous delta first keeps successive frames from stacking.
			restore();
			pitch = RBoDAnimalPettingClient.getPitch(animal);
			offset = RBoDAnimalPettingClient.getOffset(animal);
			for (ModelRenderer part : parts)
			{
				part.field_78795_f += pitch;
				part.field_78797_d += offset;
			}
		}
	}
}
