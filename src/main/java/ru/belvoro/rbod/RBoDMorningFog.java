/*
 * Decides when overworld mornings are foggy, gives a fog strength from 0 to 1 across that window,
 * and puts out fire on zombies and skeletons during foggy daytime. The per-entity update reuses
 * one fog decision per world tick and dimension instead of recomputing it for each entity.
 */
package ru.belvoro.rbod;

import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public final class RBoDMorningFog {

    public static boolean isFoggyMorning(World world) {
        if (!RBoDConfig.morningFog) {
            return false;
        }
        if (world.field_73011_w.getDimension() != 0) {
            return false;
        }
        // Only on moon phases 0 and 1.
        int phase = world.field_73011_w.func_76559_b(world.func_72820_D());
        if (phase != 0 && phase != 1) {
            return false;
        }
        // Fog window: from tick 22000 of the day through tick 1550 of the next.
        long time = world.func_72820_D() % 24000L;
        return time >= 22000L || time <= 1550L;
    }

    /**
     * Ramps up from 22000, holds full strength up to 600, then fades out by 1550. At 23000 it is
     * 1000/2000 = 0.5; at 1075 it is 1 - 475/950 = 0.5; at 1550 it reaches 0.
     */
    public static float fogStrength(World world) {
        if (!isFoggyMorning(world)) {
            return 0.0F;
        }
        long time = world.func_72820_D() % 24000L;
        if (time >= 22000L) {
            return Math.min(1.0F, (time - 22000L) / 2000.0F);
        }
        if (time <= 600L) {
            return 1.0F;
        }
        return Math.max(0.0F, 1.0F - (time - 600L) / 950.0F);
    }

    @SubscribeEvent
    public void onLivingUpdate(LivingEvent.LivingUpdateEvent event) {
        if (event.getEntityLiving().field_70170_p.field_72995_K) {
            return;
        }
        // instanceof admits subclasses of both types.
        if (!(event.getEntityLiving() instanceof EntityZombie)
                && !(event.getEntityLiving() instanceof EntitySkeleton)) {
            return;
        }
        World world = event.getEntityLiving().field_70170_p;
        // Fire is put out only if func_72935_r also holds; the fog check alone is not enough.
        if (isFoggyMorningCached(world) && world.func_72935_r() && event.getEntityLiving().func_70027_ad()) {
            event.getEntityLiving().func_70066_B();
        }
    }

    /**
     * Cache state lives on the handler instance, and the MIN_VALUE sentinels force a computation
     * on the first call.
     */
    private int cachedDim = Integer.MIN_VALUE;
    private long cachedTick = Long.MIN_VALUE;
    private boolean cachedFoggy;

    private boolean isFoggyMorningCached(World world) {
        long tick = world.func_82737_E();
        int dim = world.field_73011_w.getDimension();
        // Different dimensions on the same tick overwrite each other's entry, so each switch
        // recomputes.
        if (tick != cachedTick || dim != cachedDim) {
            cachedTick = tick;
            cachedDim = dim;
            cachedFoggy = isFoggyMorning(world);
        }
        return cachedFoggy;
    }
}
