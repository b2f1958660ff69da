// Stand-in for the host API (1.12.2): a shapeless crafting recipe.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class ShapelessRecipes extends IForgeRegistryEntry.Impl<IRecipe> implements IRecipe {
    private final ItemStack field_77580_a;
    public final NonNullList<Ingredient> field_77579_b;
    private final String field_194138_c;

    public ShapelessRecipes(String group, ItemStack output, NonNullList<Ingredient> ingredients) {
        this.field_194138_c = group;
        this.field_77580_a = output;
        this.field_77579_b = ingredients;
    }

    @Override
    public String func_193358_e() {
        return this.field_194138_c;
    }

    @Override
    public ItemStack func_77571_b() {
        return this.field_77580_a;
    }

    @Override
    public NonNullList<Ingredient> func_192400_c() {
        return this.field_77579_b;
    }

    @Override
    public boolean func_77569_a(InventoryCrafting inv, World world) {
        List<Ingredient> wanted = new ArrayList<Ingredient>(this.field_77579_b);
        for (int i = 0; i < inv.func_70302_i_(); ++i) {
            ItemStack stack = inv.func_70301_a(i);
            if (stack.func_190926_b()) {
                continue;
            }
            boolean found = false;
            // Takes the first ingredient that accepts each stack, so with overlapping ingredients
            // it can reject a grid that the real recipe accepts, because the real recipe searches
            // for a complete matching.
            for (int j = 0; j < wanted.size(); ++j) {
                if (wanted.get(j).apply(stack)) {
                    wanted.remove(j);
                    found = true;
                    break;
                }
            }
            if (!found) {
                return false;
            }
        }
        return wanted.isEmpty();
    }

    @Override
    public ItemStack func_77572_b(InventoryCrafting inv) {
        return this.field_77580_a.func_77946_l();
    }

    @Override
    public boolean func_194133_a(int width, int height) {
        return width * height >= this.field_77579_b.size();
    }
}
