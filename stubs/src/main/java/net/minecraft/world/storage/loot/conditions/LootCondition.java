// Stand-in for the host API (1.12.2): a condition on a loot entry, pool or function.
package net.minecraft.world.storage.loot.conditions;

import java.util.Random;

import net.minecraft.world.storage.loot.LootContext;

public interface LootCondition {
    boolean func_186618_a(Random rand, LootContext context);
}
