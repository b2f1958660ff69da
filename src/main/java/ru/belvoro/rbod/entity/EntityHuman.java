/*
 * A living entity that only turns to look at the nearest player within 80 blocks and vanishes on
 * the server as soon as RBoDMorningFog.isFoggyMorning is false or any player comes within 23
 * blocks. It has no sounds, no collision push, and is never written to save data.
 */
package ru.belvoro.rbod.entity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.ai.EntityAIWatchClosest2;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

import ru.belvoro.rbod.RBoDMorningFog;

public class EntityHuman extends EntityLiving {

	private static final float WATCH_RANGE = 80.0F;
	public static final double VANISH_RADIUS = 23.0D;

	public EntityHuman(World worldIn) {
		super(worldIn);
		this.func_70105_a(0.6F, 1.8F);
		// Priority 0 and the only task added, so looking at a player is all the behavior it has.
		this.field_70714_bg.func_75776_a(0, new EntityAIWatchClosest2(this, EntityPlayer.class, WATCH_RANGE, 1.0F));
	}

	protected boolean isAIEnabled() { return true; }

	@Override
	public void func_70636_d() {
		super.func_70636_d();
		// Removal is decided only on the server; clients just run the base update.
		if (this.field_70170_p.field_72995_K) return;

		// The fog check comes first, so the entity leaves when the fog ends even if no player is
		// near.
		if (!RBoDMorningFog.isFoggyMorning(this.field_70170_p)) { this.func_70106_y(); return; }

		// func_72890_a looks up the closest player within VANISH_RADIUS; any result, however
		// close, removes the entity.
		EntityPlayer nearby = this.field_70170_p.func_72890_a(this, VANISH_RADIUS);
		if (nearby != null) this.func_70106_y();
	}

	/**
	 * Always false, so no compound is written for this entity and it does not come back after a
	 * reload.
	 */
	@Override public boolean func_70039_c(NBTTagCompound compound) { return false; }
	@Override protected boolean func_70692_ba() { return false; }
	public boolean func_70104_M() { return false; }
	@Override protected void func_82167_n(Entity entityIn) {}
	@Override protected SoundEvent func_184639_G() { return null; }
	@Override protected SoundEvent func_184601_bQ(DamageSource src) { return null; }
	@Override protected SoundEvent func_184615_bR() { return null; }
}
