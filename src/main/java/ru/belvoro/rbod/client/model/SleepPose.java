/*
 * Lets animal models show a sleeping pose without disturbing their own animation state. The
 * constructor snapshots each part's initial position, rotation and visibility as the rest state.
 * beginLivingAnimations resets the parts to that state, the model's own posing runs, and then
 * quadruped or chicken captures the animated state and overwrites the parts. restoreAnimation
 * writes the captured state back, but only when a sleep pose was applied since the last reset.
 */
package ru.belvoro.rbod.client.model;

import net.minecraft.client.model.ModelQuadruped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.belvoro.rbod.RBoDAnimalSleep;
import ru.belvoro.rbod.RBoDConfig;

/**
 * Client-only sleep presentation for animal models.
 * <p>
 * Captures the pose produced by the model's own animations, writes a folded
 * sleeping pose on top, and can put the captured pose back afterwards.
 * </p>
 */
@SideOnly(Side.CLIENT)
public final class SleepPose
{
	/**
	 * A quarter turn in radians, used to lay the body flat and fold the legs.
	 */
	private static final float HALF_PI = 1.57079632679F;

	private final ModelRenderer[] parts;
	private final PartState[] rest;
	private final PartState[] animated;
	private boolean applied;

	public SleepPose(ModelRenderer... parts)
	{
		this.parts = parts;
		rest = new PartState[parts.length];
		animated = new PartState[parts.length];
		for (int i = 0; i < parts.length; i++)
		{
			rest[i] = new PartState();
			// Rest states come from the parts as they are at construction, so the model must have
			// set them up beforehand.
			rest[i].capture(parts[i]);
			animated[i] = new PartState();
		}
	}

	public static boolean isSleeping(Entity entity)
	{
		// The config check and the instanceof test short-circuit before the cast and the sleep
		// lookup.
		return RBoDConfig.animalSleep && entity instanceof EntityAnimal
				&& RBoDAnimalSleep.isAsleep((EntityAnimal) entity);
	}

	/** Returns each part to its model resting state before vanilla poses it. */
	public void beginLivingAnimations()
	{
		for (int i = 0; i < parts.length; i++)
			rest[i].restore(parts[i]);
		applied = false;
	}

	public void restoreAnimation()
	{
		// Without this flag, the never-captured animated states, all zeros with visibility false,
		// would collapse and hide every part.
		if (applied)
		{
			for (int i = 0; i < parts.length; i++)
				animated[i].restore(parts[i]);
			applied = false;
		}
	}

	private void captureAnimation()
	{
		for (int i = 0; i < parts.length; i++)
			animated[i].capture(parts[i]);
		applied = true;
	}

	/**
	 * Lays a quadruped's body flat, folds its legs and turns its head down.
	 * The caller supplies the body, leg and head Y positions for adult and child.
	 */
	public void quadruped(ModelQuadruped model, float bodyY, float legY, float headY, float childHeadY)
	{
		// The capture must come before the writes below, so restoreAnimation returns the model's
		// own pose and not the sleeping one.
		captureAnimation();
		model.field_78148_b.field_78797_d = bodyY;
		model.field_78148_b.field_78795_f = HALF_PI;
		// Yaw and roll are zeroed to wipe any swing left by the model's animation.
		model.field_78148_b.field_78796_g = 0.0F;
		model.field_78148_b.field_78808_h = 0.0F;
		model.field_78150_a.field_78797_d = model.field_78091_s ? childHeadY : headY;
		model.field_78150_a.field_78795_f = 0.25F;
		model.field_78150_a.field_78796_g = -0.15F;
		model.field_78150_a.field_78808_h = -0.1F;
		// The first two legs and the last two get opposite quarter turns.
		foldLeg(model.field_78149_c, legY, -HALF_PI);
		foldLeg(model.field_78146_d, legY, -HALF_PI);
		foldLeg(model.field_78147_e, legY, HALF_PI);
		foldLeg(model.field_78144_f, legY, HALF_PI);
	}

	private static void foldLeg(ModelRenderer leg, float y, float angle)
	{
		leg.field_78797_d = y;
		leg.field_78795_f = angle;
		leg.field_78796_g = 0.0F;
		leg.field_78808_h = 0.0F;
	}

	/** Sleeping pose for the chick model: body flat, head tucked, legs folded, wings close. */
	public void chicken(ModelChick model)
	{
		captureAnimation();
		model.body.field_78797_d = 21.0F;
		model.body.field_78795_f = HALF_PI;
		model.body.field_78796_g = 0.0F;
		model.body.field_78808_h = 0.0F;
		// Child chicks get head Y 15, adults 21.
		float headY = model.field_78091_s ? 15.0F : 21.0F;
		// Head, bill and chin share one transform so they stay together.
		tuckHead(model.head, headY);
		tuckHead(model.bill, headY);
		tuckHead(model.chin, headY);
		foldLeg(model.rightLeg, 21.0F, -HALF_PI);
		foldLeg(model.leftLeg, 21.0F, -HALF_PI);
		// Opposite small rolls mirror the two wings against the body.
		tuckWing(model.rightWing, 0.1F);
		tuckWing(model.leftWing, -0.1F);
	}

	private static void tuckHead(ModelRenderer head, float y)
	{
		head.field_78797_d = y;
		head.field_78795_f = 0.25F;
		head.field_78796_g = -0.15F;
		head.field_78808_h = -0.1F;
	}

	private static void tuckWing(ModelRenderer wing, float angle)
	{
		wing.field_78797_d = 18.0F;
		wing.field_78795_f = 0.0F;
		wing.field_78796_g = 0.0F;
		wing.field_78808_h = angle;
	}

	private static final class PartState
	{
		private float x, y, z, angleX, angleY, angleZ;
		private boolean visible, hidden;

		/**
		 * Both visibility flags are included, so restoring also undoes any show or hide changes.
		 */
		void capture(ModelRenderer part)
		{
			x = part.field_78800_c;
			y = part.field_78797_d;
			z = part.field_78798_e;
			angleX = part.field_78795_f;
			angleY = part.field_78796_g;
			angleZ = part.field_78808_h;
			visible = part.field_78806_j;
			hidden = part.field_78807_k;
		}

		void restore(ModelRenderer part)
		{
			part.field_78800_c = x;
			part.field_78797_d = y;
			part.field_78798_e = z;
			part.field_78795_f = angleX;
			part.field_78796_g = angleY;
			part.field_78808_h = angleZ;
			part.field_78806_j = visible;
			part.field_78807_k = hidden;
		}
	}
}
