// Stand-in for the host API (1.12.2): a shapeless crafting recipe whose ingredients may be ore names.

package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class ShapelessOreRecipe extends IForgeRegistryEntry.Impl<IRecipe> implements IRecipe {
    protected ItemStack output;
    protected NonNullList<Ingredient> input = NonNullList.func_191196_a();
    protected ResourceLocation group;

    public ShapelessOreRecipe(ResourceLocation group, Block result, Object... recipe) {
        this(group, new ItemStack(result), recipe);
    }

    public ShapelessOreRecipe(ResourceLocation group, Item result, Object... recipe) {
        this(group, new ItemStack(result), recipe);
    }

    public ShapelessOreRecipe(ResourceLocation group, NonNullList<Ingredient> input, ItemStack result) {
        this.group = group;
        this.output = result.func_77946_l();
        this.input = input;
    }

    public ShapelessOreRecipe(ResourceLocation group, ItemStack result, Object... recipe) {
        this.group = group;
        this.output = result.func_77946_l();
        for (Object in : recipe) {
            Ingredient ing = CraftingHelper.getIngredient(in);
            if (ing == null) {
                throw new RuntimeException("Invalid shapeless ore recipe ingredient: " + in);
            }
            input.add(ing);
        }
    }

    @Override
    public ItemStack func_77571_b() {
        return output;
    }

    @Override
    public ItemStack func_77572_b(InventoryCrafting inv) {
        return output.func_77946_l();
    }

    /** Each ingredient needs its own non-empty slot, and no non-empty slot may be left over. */
    @Override
    public boolean func_77569_a(InventoryCrafting inv, World world) {
        List<ItemStack> items = new ArrayList<ItemStack>();
        for (int i = 0; i < inv.func_70302_i_(); i++) {
            ItemStack stack = inv.func_70301_a(i);
            if (!stack.func_190926_b()) {
                items.add(stack);
            }
        }
        if (items.size() != input.size()) {
            return false;
        }
        return assign(new ArrayList<Ingredient>(input), items);
    }

    private static boolean assign(List<Ingredient> ingredients, List<ItemStack> items) {
        if (ingredients.isEmpty()) {
            return true;
        }
        Ingredient first = ingredients.get(0);
        List<Ingredient> rest = ingredients.subList(1, ingredients.size());
        for (int i = 0; i < items.size(); i++) {
            if (first.apply(items.get(i))) {
                List<ItemStack> remaining = new ArrayList<ItemStack>(items);
                remaining.remove(i);
                if (assign(new ArrayList<Ingredient>(rest), remaining)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public NonNullList<Ingredient> func_192400_c() {
        return input;
    }

    @Override
    public String func_193358_e() {
        return group == null ? "" : group.toString();
    }

    @Override
    public boolean func_194133_a(int width, int height) {
        return width * height >= input.size();
    }
}
