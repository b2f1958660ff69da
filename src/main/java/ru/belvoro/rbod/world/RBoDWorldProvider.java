/*
 * Alters the surface dimension's sky, clouds and moon phase. The sky blends toward a dark red
 * while RBoDBloodMoon reports redness, otherwise toward a pale blue-grey while RBoDStillNight
 * reports paleness. Clouds follow redness only. The moon phase is scrambled per day.
 */
package ru.belvoro.rbod.world;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.WorldProviderSurface;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.belvoro.rbod.RBoDBloodMoon;
import ru.belvoro.rbod.RBoDStillNight;

public class RBoDWorldProvider extends WorldProviderSurface {
    private static final float SKY_RED = 0.18F;
    private static final float SKY_GREEN = 0.02F;
    private static final float SKY_BLUE = 0.02F;
    private static final float PALE_RED = 0.13F;
    private static final float PALE_GREEN = 0.16F;
    private static final float PALE_BLUE = 0.21F;

    @SideOnly(Side.CLIENT)
    @Override
    public Vec3d getSkyColor(Entity entity, float partialTicks) {
        Vec3d color = super.getSkyColor(entity, partialTicks);
        float redness = RBoDBloodMoon.redness(this.field_76579_a, partialTicks);
        // Redness takes precedence, and paleness is not consulted while it is positive. The blend
        // is linear: at redness 0.5, a base red of 0.5 becomes 0.5 + (0.18 - 0.5) * 0.5 = 0.34.
        if (redness > 0) {
            return new Vec3d(
                    color.field_72450_a + (SKY_RED - color.field_72450_a) * redness,
                    color.field_72448_b + (SKY_GREEN - color.field_72448_b) * redness,
                    color.field_72449_c + (SKY_BLUE - color.field_72449_c) * redness
            );
        }

        // Same linear blend toward the pale colour; with both factors at zero, the base colour
        // passes through unchanged.
        float paleness = RBoDStillNight.paleness(this.field_76579_a, partialTicks);
        if (paleness > 0) {
            return new Vec3d(
                    color.field_72450_a + (PALE_RED - color.field_72450_a) * paleness,
                    color.field_72448_b + (PALE_GREEN - color.field_72448_b) * paleness,
                    color.field_72449_c + (PALE_BLUE - color.field_72449_c) * paleness
            );
        }

        return color;
    }

    /**
     * Tints clouds during a blood moon; otherwise returns the untouched
     * {@code super} value.
     */
    @SideOnly(Side.CLIENT)
    @Override
    public Vec3d getCloudColor(float partialTicks) {
        Vec3d color = super.getCloudColor(partialTicks);
        float redness = RBoDBloodMoon.redness(this.field_76579_a, partialTicks);
        if (redness <= 0) {
            return color;
        }

        // Red heads toward three times the cloud's green level (capped at 1),
        // green and blue toward 35% of it.
        double brightness = Math.min(1.0D, color.field_72448_b * 3.0D);
        double dim = color.field_72448_b * 0.35D;
        // Example: a cloud green of 0.4 gives a brightness of 1.0 (1.2 capped) and a dim value of
        // 0.14, so at full redness the cloud becomes (1.0, 0.14, 0.14).
        return new Vec3d(
                color.field_72450_a + (brightness - color.field_72450_a) * redness,
                color.field_72448_b + (dim - color.field_72448_b) * redness,
                color.field_72449_c + (dim - color.field_72449_c) * redness
        );
    }

    /** Days 0 and 1 keep phases 0 and 1; later days get a pseudo-random
     * phase that depends only on the day number. */
    @Override
    public int func_76559_b(long worldTime) {
        long day = worldTime / 24000L;
        // Example: worldTime 30000 is day 1 and returns phase 1. A negative worldTime gives a
        // negative day, which also takes this branch.
        if (day < 2L)
            return (int) day;
        // Masking with 7 keeps the low three bits, giving phases 0 to 7, and the same day always
        // yields the same phase.
        return scramble(day) & 7;
    }

    /** splitmix64-style mix of the day number. */
    private static int scramble(long day) {
        // The cast at the end keeps the low 32 bits of the mixed value, and the caller uses only
        // three of them.
        long z = day * -7046029254386353131L + 1609587929392839161L;
        z ^= z >>> 30;
        z *= -4658895280553007687L;
        z ^= z >>> 27;
        z *= -7723592293110705685L;
        z ^= z >>> 31;
        return (int) z;
    }
}
