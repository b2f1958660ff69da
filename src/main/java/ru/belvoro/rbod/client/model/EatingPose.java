/*
 * Turns the per-entity eating timer into two animation values, how far the head is lowered (0..1)
 * and its pitch in radians, both smoothed between ticks with partialTick.
 */
package ru.belvoro.rbod.client.model;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.belvoro.rbod.client.RBoDAnimalSleepClient;

/**
 * Поза «опустить голову и жевать траву», вычисляемая из клиентского таймера
 * {@link RBoDAnimalSleepClient#getEatingTicks}.
 */
@SideOnly(Side.CLIENT)
public final class EatingPose
{
    private EatingPose() {}

    /** Таймер поедания для сущности; 0, если она не ест. */
    public static int ticks(Entity e)
    {
        return RBoDAnimalSleepClient.getEatingTicks(e);
    }

    /** Доля опускания головы: нарастает за тики 0..4, держится до 36, спадает к 40; 0 при ticks <= 0. */
    public static float lowering(int ticks, float partialTick)
    {
        if (ticks <= 0) return 0f;
        if (ticks >= 4 && ticks <= 36) return 1f;
        // Both ramps use ticks minus partialTick: ticks 2 with partial 0.5 gives 0.375, and ticks
        // 38 with partial 0 gives (40 − 38) / 4 = 0.5.
        return ticks < 4 ? (ticks - partialTick) / 4f : -(ticks - 40 - partialTick) / 4f;
    }

    /** Наклон головы (радианы): базовый 36° (0.6283), внутри окна 4..36 — плюс покачивание по синусу. */
    public static float pitch(int ticks, float partialTick)
    {
        if (ticks <= 4 || ticks > 36) return 0.62831855F;
        // t runs from 0 at tick 4 to just under 1 at tick 36. Tick 4 itself still returns the base
        // angle here, while lowering already returns 1 there.
        float t = (ticks - 4 - partialTick) / 32.0F;
        return 0.62831855F + 0.2199115F * MathHelper.func_76126_a(t * 28.7F);
    }
}
