/*
 * Stores forging state in the stack's tag. heat sets metadata 1 and a tick deadline, coolIfNeeded
 * reverts the stack once that deadline passes, and strike counts hits up to STRIKES. store places
 * a stack into a player's inventory all or nothing.
 */
package ru.belvoro.rbod.smithing;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import ru.belvoro.rbod.compat.Legacy;

public final class SteelWork {
    private static final String HEAT = "RBoDHeatUntil", WORK = "RBoDForgeWork";

    private SteelWork() {}

    /**
     * A missing tag or an out-of-range value never reports a finished piece.
     */
    public static int progress(ItemStack stack) {
        return Legacy.empty(stack) || !stack.func_77942_o() ? 0 :
                Math.max(0, Math.min(Smithing.STRIKES - 1, stack.func_77978_p().func_74762_e(WORK)));
    }

    public static boolean isHot(ItemStack stack, long now) {
        if (Legacy.empty(stack) || stack.func_77960_j() != 1 || !stack.func_77942_o()) return false;
        long until = stack.func_77978_p().func_74763_f(HEAT);
        // The stack is hot only while the deadline lies in (now, now + HEAT_TICKS]. For example,
        // heated at tick 1000 the deadline is 1600, so tick 1599 is hot and 1600 is not.
        return until > now && until - now > 0L && until - now <= Smithing.HEAT_TICKS;
    }

    public static void heat(ItemStack stack, long now) {
        if (!stack.func_77942_o()) stack.func_77982_d(new NBTTagCompound());
        stack.func_77964_b(1);
        // The deadline saturates at Long.MAX_VALUE instead of wrapping to a negative value.
        long until = now > Long.MAX_VALUE - Smithing.HEAT_TICKS ? Long.MAX_VALUE : now + Smithing.HEAT_TICKS;
        stack.func_77978_p().func_74772_a(HEAT, until);
    }

    public static boolean coolIfNeeded(ItemStack stack, long now) {
        if (Legacy.empty(stack) || stack.func_77960_j() != 1 || isHot(stack, now)) return false;
        stack.func_77964_b(0);
        if (stack.func_77942_o()) {
            stack.func_77978_p().func_82580_o(HEAT);
            // An emptied tag is dropped so the cooled blank can compare equal to blanks that never
            // had one.
            if (stack.func_77978_p().func_82582_d()) stack.func_77982_d(null);
        }
        return true;
    }

    public static boolean strike(ItemStack stack) {
        int next = progress(stack) + 1;
        // With STRIKES 8, progress 6 becomes 7 and is saved; at 7 the next strike returns true and
        // writes nothing.
        if (next == Smithing.STRIKES) return true;
        if (!stack.func_77942_o()) stack.func_77982_d(new NBTTagCompound());
        stack.func_77978_p().func_74768_a(WORK, next);
        return false;
    }

    public static boolean store(InventoryPlayer inventory, ItemStack offered, int skip) {
        if (Legacy.empty(offered) || offered.func_190916_E() <= 0) return true;
        int limit = Math.min(inventory.func_70297_j_(), offered.func_77976_d());
        if (limit <= 0) return false;
        // The first pass only counts room outside the skip slot, so nothing moves unless all of
        // offered fits.
        long room = 0;
        for (int i = 0; i < inventory.field_70462_a.size(); i++) {
            if (i == skip) continue;
            ItemStack target = inventory.field_70462_a.get(i);
            if (Legacy.empty(target)) room += limit;
            else if (canMerge(target, offered)) room += Math.max(0, limit - target.func_190916_E());
        }
        if (room < offered.func_190916_E()) return false;
        int remaining = offered.func_190916_E();
        for (int i = 0; i < inventory.field_70462_a.size() && remaining > 0; i++) {
            if (i != skip) {
                ItemStack target = inventory.field_70462_a.get(i);
                if (!Legacy.empty(target) && canMerge(target, offered)) {
                    int moved = Math.min(remaining, Math.max(0, limit - target.func_190916_E()));
                    target.func_190917_f(moved);
                    remaining -= moved;
                }
            }
        }
        for (int i = 0; i < inventory.field_70462_a.size() && remaining > 0; i++) {
            if (i != skip && Legacy.empty(inventory.field_70462_a.get(i))) {
                // Copies are placed and offered stays unchanged. For example, with limit 64,
                // offered 10 and a slot holding 60, the merge adds 4 and an empty slot gets 6.
                ItemStack moved = offered.func_77946_l();
                moved.func_190920_e(Math.min(remaining, limit));
                inventory.func_70299_a(i, Legacy.stack(moved));
                remaining -= moved.func_190916_E();
            }
        }
        inventory.func_70296_d();
        return true;
    }

    private static boolean canMerge(ItemStack a, ItemStack b) {
        return a.func_190916_E() > 0 && a.func_77985_e() && b.func_77985_e() && a.func_77969_a(b)
                && ItemStack.func_77970_a(Legacy.stack(a), Legacy.stack(b));
    }
}
