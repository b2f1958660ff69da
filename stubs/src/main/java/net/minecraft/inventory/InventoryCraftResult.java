// Stand-in for the host API (1.12.2): the crafting result inventory.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;

public class InventoryCraftResult implements IInventory {
    private final NonNullList<ItemStack> field_70467_a = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
    private IRecipe field_193057_b;

    @Override
    public int func_70302_i_() {
        return 1;
    }

    @Override
    public boolean func_191420_l() {
        return this.field_70467_a.get(0).func_190926_b();
    }

    @Override
    public ItemStack func_70301_a(int index) {
        return this.field_70467_a.get(0);
    }

    @Override
    public String func_70005_c_() {
        return "Result";
    }

    @Override
    public boolean func_145818_k_() {
        return false;
    }

    @Override
    public ITextComponent func_145748_c_() {
        // Always a plain text component here. The 1.12.2 class, whose name is not custom, gives a
        // translation component for "Result" instead.
        return new TextComponentString(this.func_70005_c_());
    }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        return ItemStackHelper.func_188383_a(this.field_70467_a, 0);
    }

    @Override
    public ItemStack func_70304_b(int index) {
        return ItemStackHelper.func_188383_a(this.field_70467_a, 0);
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        this.field_70467_a.set(0, stack);
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    @Override
    public void func_70296_d() {
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        return true;
    }

    @Override
    public void func_174889_b(EntityPlayer player) {
    }

    @Override
    public void func_174886_c(EntityPlayer player) {
    }

    @Override
    public boolean func_94041_b(int index, ItemStack stack) {
        return true;
    }

    @Override
    public int func_174887_a_(int id) {
        return 0;
    }

    @Override
    public void func_174885_b(int id, int value) {
    }

    @Override
    public int func_174890_g() {
        return 0;
    }

    @Override
    public void func_174888_l() {
        this.field_70467_a.clear();
    }

    public void func_193056_a(IRecipe recipe) {
        this.field_193057_b = recipe;
    }

}
