// Stand-in for the host API (1.12.2): a recipe ingredient that accepts every item of one ore name.

package net.minecraftforge.oredict;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.NonNullList;

public class OreIngredient extends Ingredient {
    private final NonNullList<ItemStack> ores;

    public OreIngredient(String ore) {
        super(new ItemStack[0]);
        this.ores = OreDictionary.getOres(ore);
    }

    /**
     * Returns wildcard-damage stacks as they are; Forge expands each one into the item's
     * sub-items.
     */
    @Override
    public ItemStack[] func_193365_a() {
        return ores.toArray(new ItemStack[0]);
    }

    @Override
    public boolean apply(ItemStack input) {
        if (input == null) {
            return false;
        }
        for (ItemStack target : ores) {
            if (OreDictionary.itemMatches(target, input, false)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isSimple() {
        return false;
    }
}
