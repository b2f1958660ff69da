/*
 * Turns each registered crafting recipe into an Entry holding its output, a 3x3 array of
 * ingredient cells, a lower-cased search name and its owning station. The list is cached until
 * invalidate is called. census splits an inventory into single units, and Stock.canCraft tests an
 * Entry by matching each filled cell to a unit of its own. A recipe that throws while converting
 * is logged and left out, and the build goes on.
 */
package ru.belvoro.rbod.client.gui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraftforge.common.crafting.IShapedRecipe;
import net.minecraftforge.fml.common.FMLLog;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.inventory.StationRecipes;

/**
 * Index of the registered crafting recipes, laid out on the 3x3 grid for the recipe panel.
 */
public final class RecipeIndex {

    private RecipeIndex() {}

    /*
     * One grid cell; every question about what may fill it asks the recipe's own ingredient.
     */
    public static final class Ingredient {

        /** The first matching stack, used as the cell's picture. */
        public final ItemStack display;

        /**
         * Kept so accepts answers with the recipe's own matching rule.
         */
        private final net.minecraft.item.crafting.Ingredient predicate;

        Ingredient(net.minecraft.item.crafting.Ingredient predicate) {
            this.predicate = predicate;
            ItemStack[] matches = predicate.func_193365_a();
            // An ingredient with no matching stacks shows the empty stack.
            this.display = matches.length == 0 ? ItemStack.field_190927_a : RecipeIndex.display(matches[0]);
        }

        boolean accepts(ItemStack stack) {
            return predicate.apply(stack);
        }
    }

    public static final class Entry {

        public final StationRecipes station;

        public final ItemStack output;

        /** Ingredients in the 3x3 grid; null for an empty cell. */
        public final Ingredient[] cells;

        /** Lower-cased display name used for searching. */
        public final String search;

        Entry(ItemStack output, Ingredient[] cells, String search, StationRecipes station) {
            this.output = output;
            this.cells = cells;
            this.search = search;
            this.station = station;
        }
    }

    /**
     * Null until entries() builds it, and again after invalidate.
     */
    private static List<Entry> cache;

    /** Drops the cached index; it is rebuilt on next use. */
    public static void invalidate() {
        cache = null;
    }

    public static List<Entry> entries() {
        if (cache == null)
            cache = Collections.unmodifiableList(build());
        return cache;
    }

    private static List<Entry> build() {
        List<Entry> out = new ArrayList<>();
        for (IRecipe recipe : ForgeRegistries.RECIPES) {
            try {
                Entry entry = convert(recipe);
                // convert returns null for recipes whose output is empty, and those are skipped.
                if (entry != null)
                    out.add(entry);
            } catch (Throwable error) {
                // One bad entry must not blank the whole notebook.
                FMLLog.warning("[RBoD] recipe notebook skipped a recipe: %s", error);
            }
        }
        FMLLog.info("[RBoD] recipe notebook indexed %d recipes", out.size());
        return out;
    }

    private static Entry convert(IRecipe recipe) {
        ItemStack output = recipe.func_77571_b();
        if (Legacy.empty(output)) {
            return null;
        }

        Ingredient[] cells = new Ingredient[9];
        List<net.minecraft.item.crafting.Ingredient> items = recipe.func_192400_c();

        // A shaped recipe that does not fit the 3x3 grid is laid out as shapeless.
        if (recipe instanceof IShapedRecipe) {
            IShapedRecipe shaped = (IShapedRecipe) recipe;
            fillShaped(cells, shaped.getRecipeWidth(), shaped.getRecipeHeight(), items);
        } else {
            fillShapeless(cells, items);
        }

        // Asking a display name may throw for some items.
        String name;
        try {
            name = output.func_82833_r();
        } catch (Throwable bad) {
            name = "";
        }
        // The output is copied, so the cached entry holds its own stack rather than the recipe's.
        return new Entry(output.func_77946_l(), cells, name == null ? "" : name.toLowerCase(Locale.ROOT), StationRecipes.owner(recipe));
    }

    private static void fillShaped(Ingredient[] cells, int width, int height,
            List<net.minecraft.item.crafting.Ingredient> items) {
        // Shapes outside 1 to 3 cells either way, or with fewer ingredients than cells, fall back
        // to shapeless: a 2x2 shape with only 3 ingredients is packed in order.
        if (width < 1 || width > 3 || height < 1 || height > 3 || width * height > items.size()) {
            fillShapeless(cells, items);
            return;
        }
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                // Row-major into a 3-wide grid: a 2x2 recipe puts items 0, 1, 2, 3 in cells 0, 1,
                // 3, 4, leaving the third column empty.
                cells[row * 3 + col] = ingredient(items.get(row * width + col));
            }
        }
    }

    private static void fillShapeless(Ingredient[] cells, List<net.minecraft.item.crafting.Ingredient> items) {
        int at = 0;
        for (net.minecraft.item.crafting.Ingredient raw : items) {
            // Ingredients beyond the ninth cell are dropped.
            if (at >= cells.length) {
                break;
            }
            Ingredient ingredient = ingredient(raw);
            // Empty ingredients are skipped, so the filled cells are packed from cell 0 with no
            // gaps.
            if (ingredient != null) {
                cells[at++] = ingredient;
            }
        }
    }

    /**
     * @return null for the empty ingredient
     */
    private static Ingredient ingredient(net.minecraft.item.crafting.Ingredient raw) {
        // Identity comparison with the empty constant.
        return raw == net.minecraft.item.crafting.Ingredient.field_193370_a ? null : new Ingredient(raw);
    }

    /**
     * @return a single copy of the stack, with wildcard damage shown as 0
     */
    private static ItemStack display(ItemStack stack) {
        ItemStack hint = stack.func_77946_l();
        hint.func_190920_e(1);
        if (hint.func_77960_j() == 32767) {
            hint.func_77964_b(0);
        }
        return hint;
    }

    /**
     * The inventory split into single units. A recipe is craftable when every non-empty
     * cell can be matched to a unit of its own (bipartite matching by augmenting paths).
     */
    public static final class Stock {

        private final ItemStack[] units;

        private Stock(ItemStack[] units) {
            this.units = units;
        }

        public boolean canCraft(Entry entry) {
            // owners[unit] is the cell currently holding that unit, or -1 while it is free.
            int[] owners = new int[units.length];
            Arrays.fill(owners, -1);
            for (int cell = 0; cell < entry.cells.length; cell++) {
                // Each cell starts with a fresh visited array. If cell A accepts units 0 and 1 and
                // cell B only unit 0, A first takes 0, then B's search moves A to 1 and B gets 0.
                if (entry.cells[cell] != null && !assign(cell, entry.cells, owners, new boolean[units.length])) {
                    return false;
                }
            }
            // An entry with every cell empty counts as craftable.
            return true;
        }

        private boolean assign(int cell, Ingredient[] cells, int[] owners, boolean[] visited) {
            for (int unit = 0; unit < units.length; unit++) {
                if (!visited[unit] && cells[cell].accepts(units[unit])) {
                    visited[unit] = true;
                    // A unit is taken if it is free or its current cell can be moved to another
                    // unit it accepts.
                    if (owners[unit] < 0 || assign(owners[unit], cells, owners, visited)) {
                        owners[unit] = cell;
                        return true;
                    }
                }
            }
            return false;
        }
    }

    public static Stock census(List<ItemStack> inventory) {
        List<ItemStack> units = new ArrayList<>();
        for (ItemStack stack : inventory) {
            if (Legacy.empty(stack)) {
                continue;
            }
            // At most nine units per stack: a 3x3 recipe never needs more.
            ItemStack unit = stack.func_77946_l();
            unit.func_190920_e(1);
            // A stack of 64 gives 9 units and a stack of 3 gives 3; the same copy is added each
            // time, and canCraft only reads it.
            for (int count = 0; count < Math.min(9, stack.func_190916_E()); count++) {
                units.add(unit);
            }
        }
        return new Stock(units.toArray(new ItemStack[units.size()]));
    }
}
