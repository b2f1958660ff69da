// Stand-in for the host API (1.12.2): the loader's table of interchangeable items by name.

package net.minecraftforge.oredict;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class OreDictionary {
    public static final int WILDCARD_VALUE = Short.MAX_VALUE;

    private static final Map<String, NonNullList<ItemStack>> ores = new HashMap<String, NonNullList<ItemStack>>();
    private static boolean vanillaRegistered = false;

    /**
     * Pre-registers only plankWood in this stub; Forge fills the dictionary with many vanilla
     * names (logs, ingots, gems, dyes and more), so those names come back empty here until
     * something registers them.
     */
    private static void registerVanilla() {
        if (!vanillaRegistered) {
            vanillaRegistered = true;
            registerOre("plankWood", new ItemStack(Blocks.field_150344_f, 1, WILDCARD_VALUE));
        }
    }

    public static NonNullList<ItemStack> getOres(String name) {
        registerVanilla();
        NonNullList<ItemStack> list = ores.get(name);
        if (list == null) {
            list = NonNullList.func_191196_a();
            ores.put(name, list);
        }
        return list;
    }

    public static boolean doesOreNameExist(String name) {
        registerVanilla();
        return ores.containsKey(name);
    }

    public static void registerOre(String name, Item ore) {
        registerOre(name, new ItemStack(ore));
    }

    public static void registerOre(String name, Block ore) {
        registerOre(name, new ItemStack(ore));
    }

    public static void registerOre(String name, ItemStack ore) {
        if (ore.func_190926_b()) {
            throw new IllegalArgumentException("Invalid registration attempt for an Ore Dictionary item with name "
                    + name + " has occurred.");
        }
        getOres(name).add(ore.func_77946_l());
    }

    public static boolean itemMatches(ItemStack target, ItemStack input, boolean strict) {
        if (input.func_190926_b() && !target.func_190926_b() || !input.func_190926_b() && target.func_190926_b()) {
            return false;
        }
        return target.func_77973_b() == input.func_77973_b()
                && (target.func_77960_j() == WILDCARD_VALUE && !strict || target.func_77960_j() == input.func_77960_j());
    }
}
