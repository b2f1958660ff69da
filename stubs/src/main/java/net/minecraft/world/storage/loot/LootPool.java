// Stand-in for the host API (1.12.2): a named pool of weighted loot entries, drawn a number of times.
package net.minecraft.world.storage.loot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Random;

import net.minecraft.item.ItemStack;
import net.minecraft.world.storage.loot.conditions.LootCondition;
import net.minecraft.world.storage.loot.conditions.LootConditionManager;

public class LootPool {
    private final List<LootEntry> field_186453_a;
    private final List<LootCondition> field_186454_b;
    private RandomValueRange field_186455_c;
    private RandomValueRange field_186456_d;
    private final String name;

    public LootPool(LootEntry[] lootEntriesIn, LootCondition[] poolConditionsIn, RandomValueRange rollsIn, RandomValueRange bonusRollsIn, String name) {
        this.field_186453_a = new ArrayList<LootEntry>(Arrays.asList(lootEntriesIn));
        this.field_186454_b = new ArrayList<LootCondition>(Arrays.asList(poolConditionsIn));
        this.field_186455_c = rollsIn;
        this.field_186456_d = bonusRollsIn;
        this.name = name;
    }

    /** One draw: an entry chosen by weight among those whose conditions hold. */
    protected void func_186452_a(Collection<ItemStack> stacks, Random rand, LootContext context) {
        List<LootEntry> usable = new ArrayList<LootEntry>();
        int total = 0;
        for (LootEntry entry : field_186453_a) {
            if (LootConditionManager.func_186638_a(entry.field_186366_e, rand, context)) {
                int weight = entry.func_186361_a(context.func_186491_f());
                if (weight > 0) {
                    usable.add(entry);
                    total += weight;
                }
            }
        }
        if (total == 0 || usable.isEmpty()) {
            return;
        }
        int pick = rand.nextInt(total);
        for (LootEntry entry : usable) {
            pick -= entry.func_186361_a(context.func_186491_f());
            if (pick < 0) {
                entry.func_186363_a(stacks, rand, context);
                return;
            }
        }
    }

    public void func_186449_b(Collection<ItemStack> stacks, Random rand, LootContext context) {
        if (!LootConditionManager.func_186638_a(field_186454_b.toArray(new LootCondition[0]), rand, context)) {
            return;
        }
        int rolls = field_186455_c.func_186511_a(rand) + (int) Math.floor(field_186456_d.func_186507_b(rand) * context.func_186491_f());
        for (int i = 0; i < rolls; i++) {
            func_186452_a(stacks, rand, context);
        }
    }

    public String getName() {
        return name;
    }

    public RandomValueRange getRolls() {
        return field_186455_c;
    }

    public RandomValueRange getBonusRolls() {
        return field_186456_d;
    }

    /**
     * Here these setters and addEntry and removeEntry change the pool at any time; in Forge each
     * of them throws once the pool is frozen, which happens after its table has loaded.
     */
    public void setRolls(RandomValueRange v) {
        this.field_186455_c = v;
    }

    public void setBonusRolls(RandomValueRange v) {
        this.field_186456_d = v;
    }

    public LootEntry getEntry(String name) {
        for (LootEntry entry : field_186453_a) {
            if (name.equals(entry.getEntryName())) {
                return entry;
            }
        }
        return null;
    }

    public LootEntry removeEntry(String name) {
        LootEntry entry = getEntry(name);
        field_186453_a.remove(entry);
        return entry;
    }

    public void addEntry(LootEntry entry) {
        for (LootEntry e : field_186453_a) {
            if (e == entry || (entry.getEntryName() != null && entry.getEntryName().equals(e.getEntryName()))) {
                throw new RuntimeException("Attempted to add a duplicate entry to pool: " + entry.getEntryName());
            }
        }
        field_186453_a.add(entry);
    }
}
