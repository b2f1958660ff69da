// Stand-in for the host API (1.12.2): the recipes a player has unlocked.
package net.minecraft.stats;

import java.util.BitSet;

import javax.annotation.Nullable;

import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;

public class RecipeBook {
    protected final BitSet field_194077_a = new BitSet();

    public boolean func_193830_f(@Nullable IRecipe recipe) {
        // Null or unregistered recipes give false; the real lookup has no such guard.
        if (recipe == null) {
            return false;
        }
        int id = func_194075_d(recipe);
        return id >= 0 && this.field_194077_a.get(id);
    }

    protected static int func_194075_d(IRecipe recipe) {
        return CraftingManager.field_193380_a.func_148757_b(recipe);
    }
}
