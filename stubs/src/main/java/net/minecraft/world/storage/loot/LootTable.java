// Stand-in for the host API (1.12.2): a loot table, a list of named pools.
package net.minecraft.world.storage.loot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class LootTable {
    public static final LootTable field_186464_a = new LootTable(new LootPool[0]);
    private final List<LootPool> field_186466_c;

    public LootTable(LootPool[] poolsIn) {
        this.field_186466_c = new ArrayList<LootPool>(Arrays.asList(poolsIn));
    }

    public List<ItemStack> func_186462_a(Random rand, LootContext context) {
        List<ItemStack> list = new ArrayList<ItemStack>();
        if (context.func_186496_a(this)) {
            for (LootPool pool : field_186466_c) {
                pool.func_186449_b(list, rand, context);
            }
            context.func_186490_b(this);
        }
        return list;
    }

    /** Puts each generated stack into a random empty slot until the slots run out. */
    public void func_186460_a(IInventory inventory, Random rand, LootContext context) {
        List<ItemStack> stacks = func_186462_a(rand, context);
        List<Integer> empty = new ArrayList<Integer>();
        for (int i = 0; i < inventory.func_70302_i_(); i++) {
            if (inventory.func_70301_a(i).func_190926_b()) {
                empty.add(i);
            }
        }
        java.util.Collections.shuffle(empty, rand);
        // Each stack goes into one slot whole, and stacks beyond the free slots are dropped
        // without a word; the game first splits and spreads stacks over the empty slots and logs a
        // warning when it runs out of them.
        for (ItemStack stack : stacks) {
            if (empty.isEmpty()) {
                return;
            }
            inventory.func_70299_a(empty.remove(empty.size() - 1), stack);
        }
    }

    public LootPool getPool(String name) {
        for (LootPool pool : field_186466_c) {
            if (name.equals(pool.getName())) {
                return pool;
            }
        }
        return null;
    }

    public LootPool removePool(String name) {
        LootPool pool = getPool(name);
        field_186466_c.remove(pool);
        return pool;
    }

    public void addPool(LootPool pool) {
        for (LootPool p : field_186466_c) {
            if (p == pool || p.getName().equals(pool.getName())) {
                throw new RuntimeException("Attempted to add a duplicate pool to loot table: " + pool.getName());
            }
        }
        field_186466_c.add(pool);
    }
}
