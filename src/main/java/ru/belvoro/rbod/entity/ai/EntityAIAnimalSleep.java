/*
 * Decides when an animal should fall asleep at night and holds it still while it sleeps.
 * canSleepNow checks the config flag, the night window, the animal's own state and the herd
 * scatter tag, then applies a cached scan for food, tempting players, hostile mobs, wolves or a
 * distant adult. func_75250_a only starts once canSleepNow has stayed true for SETTLE_TICKS in a
 * row. Starting sets the asleep flag and halts movement, each update re-checks and wakes the
 * animal when the check fails, and delaySleep blocks sleep for WAKE_COOLDOWN ticks and forces a
 * fresh scan.
 */
package ru.belvoro.rbod.entity.ai;

import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.MathHelper;

import ru.belvoro.rbod.RBoDAnimalSleep;
import ru.belvoro.rbod.RBoDConfig;
import ru.belvoro.rbod.RBoDMobHandler;
import ru.belvoro.rbod.compat.Legacy;

public final class EntityAIAnimalSleep extends EntityAIBase {
	private static final long SETTLE_TICKS = 40L;
	private static final long WAKE_COOLDOWN = 100L;
	private static final long SCAN_TICKS = 20L;

	private final EntityAnimal animal;
	private long quietSince = -1L;
	private long wakeUntil;
	private long nextScan;
	private boolean nearbyNeeds;

	public EntityAIAnimalSleep(EntityAnimal animal) {
		this.animal = animal;
		// Mutex 7 combines bits 1, 2 and 4, so while asleep no other task sharing any of those
		// bits can run.
		this.func_75248_a(7);
	}

	/**
	 * Java's % keeps the dividend's sign, so negative times are shifted up: -1000 gives 23000,
	 * which is outside the window. Sleep time is ticks 13000 to 22999 of the day, only in worlds
	 * with sky light and without the nether flag.
	 */
	public static boolean isSleepTime(long worldTime, boolean hasSkyLight, boolean nether) {
		long timeOfDay = worldTime % 24000L;
		if (timeOfDay < 0L)
			timeOfDay += 24000L;
		return hasSkyLight && !nether && timeOfDay >= 13000L && timeOfDay < 23000L;
	}

	public boolean canSleepNow() {
		if (!RBoDConfig.animalSleep || !RBoDAnimalSleep.isSupported(this.animal) || this.animal.field_70170_p.field_72995_K
				|| !this.animal.func_70089_S())
			return false;

		if (!isSleepTime(this.animal.field_70170_p.func_72820_D(), this.animal.field_70170_p.field_73011_w.func_76569_d(),
				this.animal.field_70170_p.field_73011_w.func_177495_o()))
			return false;

		long gameTime = this.animal.field_70170_p.func_82737_E();
		// wakeUntil is set by delaySleep, and a future scatter tick from EntityAIHerdScatter keeps
		// a fleeing herd awake.
		if (gameTime < this.wakeUntil || !this.animal.field_70122_E || this.animal.func_70090_H()
				|| this.animal.func_180799_ab() || this.animal.func_70027_ad() || this.animal.func_110167_bD()
				|| this.animal.func_184187_bx() != null || Legacy.firstPassenger(this.animal) != null
				|| this.animal.func_70880_s() || this.animal.field_70737_aN > 0 || this.animal.func_70643_av() != null
				|| this.animal.func_70638_az() != null
				|| this.animal.getEntityData().func_74763_f(EntityAIHerdScatter.UNTIL_TAG) > gameTime)
			return false;

		// Rescan surroundings once per period, staggered by entity id so animals don't all scan on the same tick
		if (gameTime >= this.nextScan) {
			this.nearbyNeeds = this.scanNearbyNeeds();
			long schedule = (this.animal.func_145782_y() & Integer.MAX_VALUE) % SCAN_TICKS;
			// Worked example: entity id 7 gives schedule 7; at gameTime 103, 103 % 20 = 3, so
			// offset = (7 - 3 + 20) % 20 = 4 and nextScan = 107, which again falls on remainder 7.
			// An offset of 0 waits a full 20 ticks. The mask keeps negative ids from giving a
			// negative remainder.
			long offset = (schedule - gameTime % SCAN_TICKS + SCAN_TICKS) % SCAN_TICKS;
			this.nextScan = gameTime + (offset == 0L ? SCAN_TICKS : offset);
		}

		return !this.nearbyNeeds;
	}

	private boolean scanNearbyNeeds() {
		List<EntityItem> items = this.animal.field_70170_p.func_72872_a(EntityItem.class,
				this.animal.func_174813_aQ().func_72314_b(10.0, 3.0, 10.0));
		for (EntityItem item : items)
			if (!item.field_70128_L && RBoDMobHandler.isAnimalFood(this.animal, item.func_92059_d()))
				return true;

		// Babies look further for living entities, 16 blocks instead of 10, so they notice a
		// distant parent.
		double range = this.animal.func_70631_g_() ? 16.0 : 10.0;
		List<EntityLivingBase> living = this.animal.field_70170_p.func_72872_a(EntityLivingBase.class,
				this.animal.func_174813_aQ().func_72314_b(range, 4.0, range));
		double nearestSibling = Double.MAX_VALUE;
		for (EntityLivingBase entity : living) {
			if (entity == this.animal || !entity.func_70089_S())
				continue;

			// Distances are squared: 100 means 10 blocks, 64 means 8 blocks and 9 means 3 blocks.
			double distance = this.animal.func_70068_e(entity);
			if (entity instanceof EntityPlayer && distance <= 100.0) {
				EntityPlayer player = (EntityPlayer) entity;
				if (this.isTemptingFood(player.func_184614_ca()) || this.isTemptingFood(player.func_184592_cb()))
					return true;
			}

			// Any IMob counts as a threat, as does a wolf that is untamed or is targeting this
			// animal.
			if (distance <= 64.0 && (entity instanceof IMob || entity instanceof EntityWolf
					&& (!((EntityWolf) entity).func_70909_n() || ((EntityWolf) entity).func_70638_az() == this.animal)))
				return true;

			// Only adults of the exact same class count, with a growing age of 0 or more; the cast
			// holds because the class matches the animal's.
			if (this.animal.func_70631_g_() && entity.getClass() == this.animal.getClass()
					&& ((EntityAnimal) entity).func_70874_b() >= 0)
				nearestSibling = Math.min(nearestSibling, distance);
		}

		// A baby stays awake when its nearest adult is 3 or more blocks away; if no adult is seen
		// at all, it may sleep.
		return this.animal.func_70631_g_() && nearestSibling != Double.MAX_VALUE && nearestSibling >= 9.0;
	}

	private boolean isTemptingFood(ItemStack held) {
		return !Legacy.empty(held)
				&& (this.animal.func_70877_b(held) || RBoDMobHandler.isAnimalFood(this.animal, held));
	}

	@Override
	public boolean func_75250_a() {
		long gameTime = this.animal.field_70170_p.func_82737_E();
		if (!this.canSleepNow()) {
			this.quietSince = -1L;
			return false;
		}
		// The quiet start is reset when none is stored or when the stored tick lies ahead of the
		// current game time.
		if (this.quietSince < 0L || gameTime < this.quietSince)
			this.quietSince = gameTime;
		// Example: quiet since tick 500, sleep starts at tick 540.
		return gameTime - this.quietSince >= SETTLE_TICKS;
	}

	@Override
	public boolean func_75253_b() {
		// Sleep continues only while the animal is still flagged asleep, so clearing that flag
		// elsewhere ends the task.
		return RBoDAnimalSleep.isAsleep(this.animal) && this.canSleepNow();
	}

	@Override
	public boolean func_75252_g() {
		return true;
	}

	@Override
	public void func_75249_e() {
		RBoDAnimalSleep.setAsleep(this.animal, true);
		this.stopWalking();
	}

	@Override
	public void func_75246_d() {
		if (!this.func_75253_b()) {
			// Wakes the animal itself rather than waiting for func_75251_c, so the flag clears on
			// the tick the check fails.
			RBoDAnimalSleep.wake(this.animal);
			return;
		}
		this.stopWalking();
	}

	/**
	 * Run on start and on every tick: clears the path, aims the move helper at the current
	 * position with speed 0, zeroes forward and strafe movement and stops jumping.
	 */
	private void stopWalking() {
		this.animal.func_70661_as().func_75499_g();
		this.animal.func_70605_aq().func_75642_a(this.animal.field_70165_t,
				MathHelper.func_76128_c(this.animal.func_174813_aQ().field_72338_b + 0.5), this.animal.field_70161_v,
				0.0);
		this.animal.func_70657_f(0.0F);
		this.animal.field_70702_br = 0.0F;
		this.animal.func_70637_d(false);
	}

	public void delaySleep() {
		this.wakeUntil = this.animal.field_70170_p.func_82737_E() + WAKE_COOLDOWN;
		this.quietSince = -1L;
		// nextScan 0 makes the next canSleepNow rescan at once instead of reusing the old result.
		this.nextScan = 0L;
	}

	@Override
	public void func_75251_c() {
		RBoDAnimalSleep.wake(this.animal);
	}
}
