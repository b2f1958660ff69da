// Stand-in for the host API (1.12.2): the tool repair recipe.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class RecipeRepairItem extends IForgeRegistryEntry.Impl<IRecipe> implements IRecipe {
    private List<ItemStack> damageables(InventoryCrafting inv) {
        List<ItemStack> found = new ArrayList<ItemStack>();
        for (int i = 0; i < inv.func_70302_i_(); ++i) {
            ItemStack stack = inv.func_70301_a(i);
            if (stack.func_190926_b()) {
                continue;
            }
            if (!found.isEmpty()) {
                ItemStack first = found.get(0);
                // Only damageability is checked; Forge's repair recipe also requires the item to
                // be repairable (isRepairable).
                if (stack.func_77973_b() != first.func_77973_b() || first.func_190916_E() != 1
                        || stack.func_190916_E() != 1 || !first.func_77973_b().func_77645_m()) {
                    return null;
                }
            }
            found.add(stack);
        }
        return found;
    }

    @Override
    public boolean func_77569_a(InventoryCrafting inv, World world) {
        List<ItemStack> found = this.damageables(inv);
        return found != null && found.size() == 2;
    }

    @Override
    public ItemStack func_77572_b(InventoryCrafting inv) {
        List<ItemStack> found = this.damageables(inv);
        if (found == null || found.size() != 2) {
            return ItemStack.field_190927_a;
        }
        ItemStack first = found.get(0);
        ItemStack second = found.get(1);
        Item item = first.func_77973_b();
        if (item != second.func_77973_b() || first.func_190916_E() != 1 || second.func_190916_E() != 1
                || !item.func_77645_m()) {
            return ItemStack.field_190927_a;
        }
        int max = item.getMaxDamage(first);
        int left = max - first.func_77952_i();
        int right = max - second.func_77952_i();
        int durability = left + right + max * 5 / 100;
        int damage = Math.max(0, max - durability);
        return new ItemStack(item, 1, damage);
    }

    @Override
    public ItemStack func_77571_b() {
        return ItemStack.field_190927_a;
    }

    @Override
    public boolean func_192399_d() {
        return true;
    }

    @Override
    public boolean func_194133_a(int width, int height) {
        return width * height >= 2;
    }
}
