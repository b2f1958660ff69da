/*
 * An IRecipe registry entry that carries only a name and can never be crafted. Matching and size
 * checks always fail, both result methods give the empty ItemStack.field_190927_a, and
 * func_192399_d always returns true.
 */
package ru.belvoro.rbod.compat;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public final class DisabledRecipe extends IForgeRegistryEntry.Impl<IRecipe> implements IRecipe {
    public DisabledRecipe(ResourceLocation name) {
        setRegistryName(name);
    }

    @Override
    public boolean func_77569_a(InventoryCrafting inventory, World world) {
        return false;
    }

    @Override
    public ItemStack func_77572_b(InventoryCrafting inventory) {
        return ItemStack.field_190927_a;
    }

    @Override
    public boolean func_194133_a(int width, int height) {
        return false;
    }

    @Override
    public ItemStack func_77571_b() {
        return ItemStack.field_190927_a;
    }

    @Override
    public boolean func_192399_d() {
        return true;
    }
}
