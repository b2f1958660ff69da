/*
 * Decides whether the current night is a full-moon "still night" and acts on it in two ways:
 * paleness gives a sky tint factor, and the server world tick lowers or restores the monster cap
 * through RBoDMonsterCap. isStillNight is the shared test: the config flag, a provider for which
 * func_177495_o is false, and moon phase 0. The tick handler keeps capLowered in step with that
 * test and calls override or release only when the wanted state differs. World unload releases any
 * cap still held.
 */
package ru.belvoro.rbod;

import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Полнолуние — настоящая "тихая ночь".
 *
 * <p>Что меняет:
 * <ul>
 *   <li>В полнолуние спавн монстров урезается до {@code stillNightMonsterCap} через {@link RBoDMonsterCap}.</li>
 *   <li>{@link #paleness} отдаёт долю побледнения неба во время полнолуния.</li>
 * </ul>
 *
 * <p>Не трогаем миры без неба и измерения кроме верхнего мира.
 *
 * <p>Отключается глобально флагом {@link RBoDConfig#stillNight}.
 */
public final class RBoDStillNight {

    /** Фаза полнолуния = 0. */
    private static final int FULL_MOON = 0;

    /** Последний применённый cap — обновляем только на change. */
    private boolean capLowered = false;

    /** Полнолуние + мир с небом + глобальный флаг. */
    public static boolean isStillNight(World world) {
        if (!RBoDConfig.stillNight) return false;
        if (world == null || world.field_73011_w == null || world.field_73011_w.func_177495_o()) return false;
        return world.field_73011_w.func_76559_b(world.func_72820_D()) == FULL_MOON;
    }

    /**
     * Доля "затенения" неба — {@code 0} = обычная ночь/день, {@code 1} = полная «беленность».
     * Дневной цикл плавно возвращает цвет к дню.
     */
    public static float paleness(World world, float partialTicks) {
        if (!isStillNight(world)) return 0F;
        // 0..1: в полночь = 1, днём = 0.
        float cel = world.func_72826_c(partialTicks);
        // cos(2π·cel) ∈ [-1,1]. Пик "белёсости" на cel≈0.5 (полночь).
        float k = MathHelper.func_76134_b(cel * (float) Math.PI * 2F) * 2F + 0.5F;
        if (k <= 0F) return 1F;
        if (k >= 1F) return 0F;
        return 1F - k;
    }

    // ---------- Server tick: cap management ----------

    @SubscribeEvent
    public void onWorldTick(TickEvent.WorldTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.side != Side.SERVER) return;
        World world = event.world;
        if (world.field_73011_w.getDimension() != 0) return;
        // Re-checked every 10 ticks; the cap itself only changes on a transition.
        if (world.func_82737_E() % 10L != 0L) return;

        boolean wanted = isStillNight(world);
        if (wanted == capLowered) return;

        // capLowered is updated only when the call reports success, so a refused override or
        // release is tried again on a later check.
        boolean ok = wanted
            ? RBoDMonsterCap.override(this, RBoDConfig.stillNightMonsterCap)
            : RBoDMonsterCap.release(this);
        if (ok) capLowered = wanted;
    }

    @SubscribeEvent
    public void onWorldUnload(WorldEvent.Unload event) {
        // Only the server overworld holds the cap. Releasing it on unload stops a lowered cap from
        // outliving the world, and capLowered is cleared only if the release succeeds.
        if (event.getWorld().field_72995_K) return;
        if (event.getWorld().field_73011_w.getDimension() != 0) return;
        if (capLowered && RBoDMonsterCap.release(this)) {
            capLowered = false;
        }
    }
}
