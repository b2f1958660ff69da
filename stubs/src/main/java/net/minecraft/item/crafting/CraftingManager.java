// Stand-in for the host API (1.12.2): the crafting recipe registry.
package net.minecraft.item.crafting;

import javax.annotation.Nullable;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.world.World;
import net.minecraftforge.registries.GameData;

public class CraftingManager {
    public static final RegistryNamespaced<ResourceLocation, IRecipe> field_193380_a = GameData.getWrapper(IRecipe.class);

    static {
        func_193377_a();
    }

    /**
     * Registers only two recipes, guarded so a second call adds nothing; the real init loads every
     * vanilla JSON recipe plus all special recipes such as armor dyeing and fireworks.
     */
    public static boolean func_193377_a() {
        if (field_193380_a.func_82594_a(new ResourceLocation("repairitem")) == null) {
            func_193379_a("repairitem", new RecipeRepairItem());
            // A vanilla recipe whose output the mod's recipe sweep disables.
            func_193379_a("pumpkin_seeds", new ShapelessRecipes("", new ItemStack(Items.field_151080_bb, 4),
                    NonNullList.func_193580_a(Ingredient.field_193370_a, Ingredient.func_193367_a(Item.func_150898_a(Blocks.field_150423_aK)))));
        }
        return true;
    }

    private static void func_193379_a(String name, IRecipe recipe) {
        func_193372_a(new ResourceLocation(name), recipe);
    }

    public static void func_193372_a(ResourceLocation name, IRecipe recipe) {
        if (field_193380_a.func_148741_d(name)) {
            throw new IllegalStateException("Duplicate recipe ignored with ID " + name);
        }
        field_193380_a.func_82595_a(name, recipe);
    }

    public static ItemStack func_82787_a(InventoryCrafting inv, World world) {
        IRecipe recipe = func_192413_b(inv, world);
        return recipe == null ? ItemStack.field_190927_a : recipe.func_77572_b(inv);
    }

    @Nullable
    public static IRecipe func_192413_b(InventoryCrafting inv, World world) {
        for (IRecipe recipe : field_193380_a) {
            if (recipe.func_77569_a(inv, world)) {
                return recipe;
            }
        }
        return null;
    }

    public static NonNullList<ItemStack> func_180303_b(InventoryCrafting inv, World world) {
        for (IRecipe recipe : field_193380_a) {
            if (recipe.func_77569_a(inv, world)) {
                return recipe.func_179532_b(inv);
            }
        }
        NonNullList<ItemStack> remaining = NonNullList.func_191197_a(inv.func_70302_i_(), ItemStack.field_190927_a);
        for (int i = 0; i < remaining.size(); ++i) {
            remaining.set(i, inv.func_70301_a(i));
        }
        return remaining;
    }

    @Nullable
    public static IRecipe func_193373_a(ResourceLocation name) {
        return field_193380_a.func_82594_a(name);
    }

}
