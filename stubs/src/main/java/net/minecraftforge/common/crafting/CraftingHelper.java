// Stand-in for the host API (1.12.2): the loader's recipe parsing helpers.

package net.minecraftforge.common.crafting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.NonNullList;
import net.minecraftforge.oredict.OreIngredient;

public class CraftingHelper {
    public static Ingredient getIngredient(Object obj) {
        if (obj instanceof Ingredient) {
            return (Ingredient) obj;
        } else if (obj instanceof ItemStack) {
            return Ingredient.func_193369_a(((ItemStack) obj).func_77946_l());
        } else if (obj instanceof Item) {
            return Ingredient.func_193367_a((Item) obj);
        } else if (obj instanceof Block) {
            return Ingredient.func_193369_a(new ItemStack((Block) obj, 1, Short.MAX_VALUE));
        } else if (obj instanceof String) {
            return new OreIngredient((String) obj);
        }
        return null;
    }

    public static ShapedPrimer parseShaped(Object... recipe) {
        ShapedPrimer ret = new ShapedPrimer();
        StringBuilder shape = new StringBuilder();
        int idx = 0;
        if (recipe[idx] instanceof Boolean) {
            ret.mirrored = (Boolean) recipe[idx];
            idx++;
        }
        List<String> rows = new ArrayList<String>();
        if (recipe[idx] instanceof String[]) {
            for (String s : (String[]) recipe[idx++]) {
                rows.add(s);
            }
        } else {
            while (idx < recipe.length && recipe[idx] instanceof String) {
                rows.add((String) recipe[idx++]);
            }
        }
        for (String row : rows) {
            ret.width = Math.max(ret.width, row.length());
            shape.append(row);
        }
        ret.height = rows.size();
        // Rows of unequal length are rejected, but an empty pattern is not, unlike Forge, which
        // also throws when the pattern is empty.
        for (String row : rows) {
            if (row.length() != ret.width) {
                throw new RuntimeException("Invalid shaped recipe: all rows must be the same length");
            }
        }
        Map<Character, Ingredient> itemMap = new HashMap<Character, Ingredient>();
        itemMap.put(' ', Ingredient.field_193370_a);
        for (; idx < recipe.length; idx += 2) {
            Character chr = (Character) recipe[idx];
            Object in = recipe[idx + 1];
            Ingredient ing = getIngredient(in);
            if (' ' == chr) {
                throw new RuntimeException("Invalid key entry: ' ' is a reserved symbol.");
            }
            if (ing == null) {
                throw new RuntimeException("Invalid shaped ore recipe ingredient: " + in);
            }
            itemMap.put(chr, ing);
        }
        ret.input = NonNullList.func_191197_a(ret.width * ret.height, Ingredient.field_193370_a);
        for (int i = 0; i < shape.length(); i++) {
            char chr = shape.charAt(i);
            Ingredient ing = itemMap.get(chr);
            if (ing == null) {
                throw new RuntimeException("Pattern references symbol '" + chr + "' but it's not defined in the key");
            }
            ret.input.set(i, ing);
        }
        // Keys that the pattern never uses are accepted here, whereas Forge throws for them.
        return ret;
    }

    public static class ShapedPrimer {
        public int height;
        public int width;
        public boolean mirrored = true;
        public NonNullList<Ingredient> input;
    }
}
