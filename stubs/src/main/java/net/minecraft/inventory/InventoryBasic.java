// Stand-in for the host API (1.12.2): a simple named inventory.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;

public class InventoryBasic implements IInventory {
    private String field_70483_a;
    private final int field_70481_b;
    private final NonNullList<ItemStack> field_70482_c;
    private boolean field_94051_e;

    public InventoryBasic(String title, boolean customName, int slotCount) {
        this.field_70483_a = title;
        this.field_94051_e = customName;
        this.field_70481_b = slotCount;
        this.field_70482_c = NonNullList.func_191197_a(slotCount, ItemStack.field_190927_a);
    }

    public InventoryBasic(ITextComponent title, int slotCount) {
        this(title.func_150260_c(), true, slotCount);
    }

    @Override
    public ItemStack func_70301_a(int index) {
        return index >= 0 && index < this.field_70482_c.size() ? this.field_70482_c.get(index) : ItemStack.field_190927_a;
    }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        ItemStack stack = ItemStackHelper.func_188382_a(this.field_70482_c, index, count);
        if (!stack.func_190926_b()) {
            this.func_70296_d();
        }
        return stack;
    }

    @Override
    public ItemStack func_70304_b(int index) {
        ItemStack stack = this.field_70482_c.get(index);
        if (stack.func_190926_b()) {
            return ItemStack.field_190927_a;
        }
        this.field_70482_c.set(index, ItemStack.field_190927_a);
        return stack;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        this.field_70482_c.set(index, stack);
        if (!stack.func_190926_b() && stack.func_190916_E() > this.func_70297_j_()) {
            stack.func_190920_e(this.func_70297_j_());
        }
        this.func_70296_d();
    }

    @Override
    public int func_70302_i_() {
        return this.field_70481_b;
    }

    @Override
    public boolean func_191420_l() {
        for (ItemStack stack : this.field_70482_c) {
            if (!stack.func_190926_b()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String func_70005_c_() {
        return this.field_70483_a;
    }

    @Override
    public boolean func_145818_k_() {
        return this.field_94051_e;
    }

    @Override
    public ITextComponent func_145748_c_() {
        return this.func_145818_k_() ? new TextComponentString(this.func_70005_c_())
                : new TextComponentTranslation(this.func_70005_c_(), new Object[0]);
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    /**
     * Empty in this stub. The 1.12.2 class tells each of its registered change listeners, which
     * this stub does not keep.
     */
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
        this.field_70482_c.clear();
    }
}
