/*
 * Reads and rewrites a player's experience so that skill prices can be paid from it. spend checks
 * the balance from current and, if it covers the price, stores the remainder through setCurrent.
 * setCurrent rebuilds level, total and bar progress together so the three stay consistent.
 */
package ru.belvoro.rbod.skills;

import net.minecraft.entity.player.EntityPlayer;

import ru.belvoro.rbod.compat.ExperiencePoints;
import ru.belvoro.rbod.item.ItemKnowledgeBook;

public final class SkillExperience {

    private SkillExperience() {
    }

    public static int current(EntityPlayer player) {
        return player == null ? 0 : Math.max(0, ItemKnowledgeBook.currentExperience(player));
    }

    /** Deducts the price from the player's experience if it is affordable. */
    public static boolean spend(EntityPlayer player, int price) {
        // Zero or negative prices are refused rather than treated as free, so spend never reports
        // success without a deduction.
        if (player == null || price <= 0) {
            return false;
        }
        int balance = current(player);
        if (balance < price) {
            return false;
        }
        setCurrent(player, balance - price);
        return true;
    }

    /** Rebuilds the experience state when the bar progress has gone negative. */
    public static void repairLegacyProgress(EntityPlayer player) {
        if (player != null && player.field_71106_cc < 0.0F) {
            setCurrent(player, current(player));
        }
    }

    private static void setCurrent(EntityPlayer player, int remaining) {
        // Binary search for the highest level whose base total fits in the remaining experience.
        int low = 0;
        int high = 0x8000;
        // low keeps base(low) <= remaining and high stays above the answer, so the loop ends at
        // the highest level below 0x8000 whose base fits. If remaining lies between base(3) and
        // base(4), low ends at 3.
        while (low + 1 < high) {
            int middle = (low + high) >>> 1;
            if (base(middle) <= remaining) {
                low = middle;
            } else {
                high = middle;
            }
        }
        player.field_71068_ca = low;
        player.field_71067_cb = remaining;
        player.field_71106_cc = (remaining - base(low)) / (float) player.func_71050_bK();
    }

    /** Total experience needed to reach the given level. */
    private static long base(int level) {
        return ExperiencePoints.base(level);
    }
}
