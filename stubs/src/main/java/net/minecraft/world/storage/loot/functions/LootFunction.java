// Stand-in for the host API (1.12.2): a change made to a generated loot stack.
package net.minecraft.world.storage.loot.functions;

import java.util.Random;

import net.minecraft.item.ItemStack;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraft.world.storage.loot.conditions.LootCondition;

public abstract class LootFunction {
    private final LootCondition[] field_186556_a;

    protected LootFunction(LootCondition[] conditionsIn) {
        this.field_186556_a = conditionsIn;
    }

    public abstract ItemStack func_186553_a(ItemStack stack, Random rand, LootContext context);

    public LootCondition[] func_186554_a() {
        return field_186556_a;
    }
}
