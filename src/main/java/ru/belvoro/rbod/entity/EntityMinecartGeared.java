/*
 * A minecart that its rider pushes with forward and strafe input and can brake for a short time.
 * setBrake arms a 12-tick brake for the first passenger on the server. Each func_70071_h_ reads
 * the brake state before the base update, blanks the rider's input during it and restores it
 * afterwards, then counts the brake down. On a braking tick it damps the motion; otherwise it adds
 * thrust from the rider's heading.
 */
package ru.belvoro.rbod.entity;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityMinecartEmpty;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

import ru.belvoro.rbod.compat.Legacy;

public class EntityMinecartGeared extends EntityMinecartEmpty {

	private double speedMultiplier = 0.15D;
	private EntityPlayer brakeOwner;
	private int brakeTicks;

	/**
	 * Ignored on the client and for any player other than the first passenger. Passing false
	 * clears both the owner and the countdown at once.
	 */
	public void setBrake(EntityPlayer player, boolean brake) {
		if (this.field_70170_p.field_72995_K) return;
		if (Legacy.firstPassenger(this) != player) return;
		this.brakeOwner = brake ? player : null;
		this.brakeTicks = brake ? 12 : 0;
	}

	/**
	 * The brake counts only while ticks remain and the owner is still the first passenger, so a
	 * change of rider cancels it.
	 */
	public boolean isBraking() { return !this.field_70170_p.field_72995_K && this.brakeTicks > 0 && this.brakeOwner != null && Legacy.firstPassenger(this) == this.brakeOwner; }

	/**
	 * Called both before and after the base update on a braking tick, which leaves about 0.2 of
	 * the horizontal motion (0.45 × 0.45), not counting what the base update itself changes.
	 */
	private void slowHorizontally() { this.field_70159_w *= 0.45D; this.field_70179_y *= 0.45D; }

	public EntityMinecartGeared(World worldIn) { super(worldIn); }
	public EntityMinecartGeared(World worldIn, double x, double y, double z) { super(worldIn, x, y, z); }
	public int getMinecartType() { return 7; }

	@Override
	public void func_70071_h_() {
		boolean braking = this.isBraking();
		EntityLivingBase rider = Legacy.firstPassenger(this) instanceof EntityLivingBase ? (EntityLivingBase)Legacy.firstPassenger(this) : null;
		float forward = rider == null ? 0.0F : rider.field_191988_bg;
		float strafe = rider == null ? 0.0F : rider.field_70702_br;
		double oldX = this.field_70165_t;
		double oldZ = this.field_70161_v;
		// 0.0025 is 0.05 squared, so the cart is held in place when its horizontal speed was below
		// 0.05 before this tick.
		boolean holdPosition = braking && this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y < 0.0025D;

		if (braking) this.slowHorizontally();
		// The finally block puts the rider's input back even if the base update throws, so braking
		// never leaves the rider's input stuck at zero.
		try {
			if (braking && rider != null) {
				// Suppress the rider's movement input while braking.
				rider.field_191988_bg = 0.0F;
				rider.field_70702_br = 0.0F;
			}
			super.func_70071_h_();
		} finally {
			if (braking && rider != null) {
				rider.field_191988_bg = forward;
				rider.field_70702_br = strafe;
			}
		}
		if (this.field_70170_p.field_72995_K) return;

		if (this.brakeTicks > 0) this.brakeTicks--;
		// Clearing the owner once the count hits zero or the rider changes stops a later rider
		// from inheriting the brake.
		if (this.brakeTicks == 0 || Legacy.firstPassenger(this) != this.brakeOwner) { this.brakeTicks = 0; this.brakeOwner = null; }

		if (braking) {
			this.slowHorizontally();
			// Restores the x and z from before the update and zeroes horizontal motion, so a
			// nearly stopped cart does not creep while braking.
			if (holdPosition) { this.func_70107_b(oldX, this.field_70163_u, oldZ); this.field_70159_w = 0.0D; this.field_70179_y = 0.0D; }
			return;
		}

		if (Legacy.firstPassenger(this) instanceof EntityLivingBase) {
			rider = (EntityLivingBase)Legacy.firstPassenger(this);
			// The heading is the rider's yaw turned by strafe × 90 degrees, so strafing steers the
			// push sideways.
			float rotation = Legacy.firstPassenger(this).field_70177_z + -rider.field_70702_br * 90.0F;
			double angle = rotation * (float)Math.PI / 180.0F;
			// With forward input 1 the push adds 0.15 × 0.05 = 0.0075 per tick along the heading;
			// negative input pushes backwards.
			this.field_70159_w += -Math.sin(angle) * this.speedMultiplier * rider.field_191988_bg * 0.05000000074505806D;
			this.field_70179_y += Math.cos(angle) * this.speedMultiplier * rider.field_191988_bg * 0.05000000074505806D;
		}
	}
}
