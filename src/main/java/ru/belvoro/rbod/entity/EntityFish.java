/*
 * A water mob that swims in bursts along a random vector. func_70619_bc picks the vector, and
 * func_70636_d scales it each tick by a speed that jumps and then decays. FishRotation cycles from
 * 0 to 2π at rotationVelocity. In the first half of each cycle tentacleAngle pulses and, near its
 * end, the speed resets to 1; in the second half the speed fades. Out of water it stops moving
 * sideways and falls. func_191986_a moves it by the stored motion alone. The tamed flag is saved
 * as "Tamed" and turns off despawning.
 */
package ru.belvoro.rbod.entity;

import net.minecraft.block.material.Material;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.passive.EntityWaterMob;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

public class EntityFish extends EntityWaterMob {

	/**
	 * Each public angle has a prev copy that func_70636_d saves at the start of every tick, so a
	 * renderer can blend between the old and new values.
	 */
	public float FishPitch;
	public float prevFishPitch;
	public float FishYaw;
	public float prevFishYaw;
	public float FishRotation;
	public float prevFishRotation;
	public float tentacleAngle;
	public float lastTentacleAngle;

	/**
	 * Multiplies the random vector. It is set to 1 at each burst and multiplied by 0.9 each glide
	 * tick, so it is about 0.35 after ten ticks.
	 */
	private float randomMotionSpeed;
	/**
	 * Radians added to FishRotation per tick: 1/(r+1)*0.2 with r in [0,1), which gives a value in
	 * (0.1, 0.2], so one cycle lasts about 32 to 63 ticks.
	 */
	private float rotationVelocity;
	private float swimSway;
	private float randomMotionVecX;
	private float randomMotionVecY;
	private float randomMotionVecZ;

	private boolean isTamed = false;

	public EntityFish(World worldIn) {
		super(worldIn);
		this.func_70105_a(0.95F, 0.95F);
		this.rotationVelocity = 1.0F / (this.field_70146_Z.nextFloat() + 1.0F) * 0.2F;
	}

	@Override protected void func_110147_ax() { super.func_110147_ax(); this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(1.0D); }
	public boolean isTamed() { return this.isTamed; }
	public void setTamed(boolean tamed) { this.isTamed = tamed; }

	@Override public void func_70014_b(NBTTagCompound compound) {
		super.func_70014_b(compound);
		compound.func_74757_a("Tamed", this.isTamed);
	}

	@Override public void func_70037_a(NBTTagCompound compound) {
		super.func_70037_a(compound);
		this.isTamed = compound.func_74767_n("Tamed");
	}

	@Override protected SoundEvent func_184639_G() { return null; }
	@Override protected SoundEvent func_184601_bQ(DamageSource src) { return null; }
	@Override protected SoundEvent func_184615_bR() { return null; }

	@Override protected float func_70599_aP() { return 0.4F; }
	@Override protected boolean func_70041_e_() { return false; }

	@Override
	protected void func_70628_a(boolean wasRecentlyHit, int lootingModifier) {
		this.func_70099_a(new ItemStack(Items.field_151115_aP, 1, 0), 0.0F);
	}

	/**
	 * Tests the box returned by func_72314_b with -0.6 on y against Material.field_151586_h. This
	 * result is used both for the swim-or-fall branch below and wherever the base class consults
	 * func_70090_H.
	 */
	@Override public boolean func_70090_H() {
		return this.field_70170_p.func_72918_a(this.func_174813_aQ().func_72314_b(0.0D, -0.6000000238418579D, 0.0D), Material.field_151586_h, this);
	}

	@Override
	public void func_70636_d() {
		super.func_70636_d();
		this.prevFishPitch = this.FishPitch;
		this.prevFishYaw = this.FishYaw;
		this.prevFishRotation = this.FishRotation;
		this.lastTentacleAngle = this.tentacleAngle;
		this.FishRotation += this.rotationVelocity;

		// Subtracting 2π keeps FishRotation within one cycle; after a wrap there is a one-in-ten
		// chance of picking a new velocity from the same formula as the constructor.
		if (this.FishRotation > ((float)Math.PI * 2F)) {
			this.FishRotation -= ((float)Math.PI * 2F);
			if (this.field_70146_Z.nextInt(10) == 0) {
				this.rotationVelocity = 1.0F / (this.field_70146_Z.nextFloat() + 1.0F) * 0.2F;
			}
		}

		if (this.func_70090_H()) {
			if (this.FishRotation < (float)Math.PI) {
				// f rises from 0 to 1 across the first half of the cycle. sin(f²π)·π/4 is 0 at
				// both ends and peaks at π/4 near f = 0.707.
				float f = this.FishRotation / (float)Math.PI;
				this.tentacleAngle = MathHelper.func_76126_a(f * f * (float)Math.PI) * (float)Math.PI * 0.25F;
				// f > 0.75 holds for the last quarter of the half, so speed and sway are reset to
				// 1 on each of those ticks and only decay after that.
				if (f > 0.75D) { this.randomMotionSpeed = 1.0F; this.swimSway = 1.0F; }
				else { this.swimSway *= 0.8F; }
			} else {
				this.tentacleAngle = 0.0F;
				this.randomMotionSpeed *= 0.9F;
				this.swimSway *= 0.99F;
			}

			// Only the server sets motion, and it overwrites whatever the base update left;
			// clients rely on the server for position.
			if (!this.field_70170_p.field_72995_K) {
				this.field_70159_w = this.randomMotionVecX * this.randomMotionSpeed;
				this.field_70181_x = this.randomMotionVecY * this.randomMotionSpeed;
				this.field_70179_y = this.randomMotionVecZ * this.randomMotionSpeed;
			}

			MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
			// Body yaw eases 10% per tick toward the heading given by atan2 of the motion. For
			// example, motion purely along +x gives a target of -90 degrees.
			this.field_70761_aq += (-((float)Math.atan2(this.field_70159_w, this.field_70179_y)) * 180.0F / (float)Math.PI - this.field_70761_aq) * 0.1F;
			this.field_70177_z = this.field_70761_aq;
			// FishYaw grows by 1.5π·swimSway each tick and is never wrapped, so it only advances
			// while swimSway is nonzero.
			this.FishYaw = this.FishYaw + (float)Math.PI * this.swimSway * 1.5F;

		} else {
			// On land the tentacles follow |sin FishRotation|·π/4 for the whole cycle instead of
			// only in the first half.
			this.tentacleAngle = MathHelper.func_76135_e(MathHelper.func_76126_a(this.FishRotation)) * (float)Math.PI * 0.25F;
			if (!this.field_70170_p.field_72995_K) {
				this.field_70159_w = 0.0D;
				// Gravity of 0.08 is subtracted and then damped by 0.98, so a fish starting at
				// rest has a vertical motion of -0.0784 after one tick.
				this.field_70181_x -= 0.08D;
				this.field_70181_x *= 0.9800000190734863D;
				this.field_70179_y = 0.0D;
			}
		}
	}

	@Override
	public void func_191986_a(float strafe, float vertical, float forward) {
		// Moves by the motion set in the living update, ignoring input.
		this.func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);
	}

	/**
	 * Once field_70708_bq exceeds 100, the vector is zeroed and the fish stops. Otherwise a new
	 * vector is drawn on a one-in-fifty chance, when field_70171_ac is false, or when the vector
	 * is all zero. Its horizontal length is 0.2 and its vertical part lies in [-0.1, 0.1).
	 */
	@Override
	protected void func_70619_bc() {
		if (this.field_70708_bq > 100) {
			this.randomMotionVecZ = 0.0F;
			this.randomMotionVecY = 0.0F;
			this.randomMotionVecX = 0.0F;
		} else if (this.field_70146_Z.nextInt(50) == 0 || !this.field_70171_ac || this.randomMotionVecX == 0.0F && this.randomMotionVecY == 0.0F && this.randomMotionVecZ == 0.0F) {
			float f = this.field_70146_Z.nextFloat() * (float)Math.PI * 2.0F;
			this.randomMotionVecX = MathHelper.func_76134_b(f) * 0.2F;
			this.randomMotionVecY = -0.1F + this.field_70146_Z.nextFloat() * 0.2F;
			this.randomMotionVecZ = MathHelper.func_76126_a(f) * 0.2F;
		}
	}

	/**
	 * A tamed fish never despawns; an untamed one may.
	 */
	@Override protected boolean func_70692_ba() { return !this.isTamed(); }
	/**
	 * Spawning is allowed only strictly between y 45 and 63, and the base check runs only once the
	 * height test has passed.
	 */
	@Override public boolean func_70601_bi() { return this.field_70163_u > 45.0D && this.field_70163_u < 63.0D && super.func_70601_bi(); }
}
