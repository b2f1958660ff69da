/*
 * Converts a player's level and bar progress into a total experience count, using long arithmetic
 * and clamping so very high levels do not overflow int.
 */
package ru.belvoro.rbod.compat;

import net.minecraft.entity.player.EntityPlayer;

public final class ExperiencePoints {
    private ExperiencePoints() {
    }

    // Суммарный опыт, необходимый для достижения уровня (уровень ограничен 0..32768).
    public static long base(int level) {
        // Examples of the three pieces: base(10) = 100 + 60 = 160; base(16) = 315 + 37 = 352;
        // base(31) = 1395 + 112 = 1507. The pieces meet at 15 (315) and 30 (1395).
        long n = Math.max(0, Math.min(32768, level));
        if (n <= 15) return n * n + 6 * n;
        if (n <= 30) {
            long m = n - 15;
            return 315 + 37 * m + 5 * m * (m - 1) / 2;
        }
        long m = n - 30;
        return 1395 + 112 * m + 9 * m * (m - 1) / 2;
    }

    public static int current(EntityPlayer player) {
        // A null player counts as 0 experience.
        if (player == null) return 0;
        long base = base(player.field_71068_ca);
        if (base >= Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        // A non-finite bar value (NaN or infinity) is treated as 0. For example, level 16 with
        // progress 0.5 and func_71050_bK() of 40 gives 352 + 20 = 372.
        double progress = Float.isFinite(player.field_71106_cc) ? player.field_71106_cc : 0.0;
        long levelXp = Math.round(progress * player.func_71050_bK());
        // The sum is checked against the int limit before adding; the final clamp also turns a
        // negative result into 0.
        if (levelXp > Integer.MAX_VALUE - base) {
            return Integer.MAX_VALUE;
        }
        long total = base + levelXp;
        return (int) Math.max(0L, Math.min(Integer.MAX_VALUE, total));
    }
}
