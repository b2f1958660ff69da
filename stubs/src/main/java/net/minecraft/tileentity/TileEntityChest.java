// Stand-in for the host API (1.12.2): the chest tile entity.
package net.minecraft.tileentity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ITickable;
import net.minecraft.util.NonNullList;

public class TileEntityChest extends TileEntityLockableLoot implements ITickable {
    private NonNullList<ItemStack> field_145985_p = NonNullList.<ItemStack>func_191197_a(27, ItemStack.field_190927_a);
    public int field_145987_o;

    public TileEntityChest() {
    }

    public int func_70302_i_() {
        return 27;
    }

    public boolean func_191420_l() {
        func_184281_d(null);
        for (ItemStack stack : field_145985_p) {
            if (!stack.func_190926_b()) {
                return false;
            }
        }
        return true;
    }

    public ItemStack func_70301_a(int index) {
        func_184281_d(null);
        return field_145985_p.get(index);
    }

    public ItemStack func_70298_a(int index, int count) {
        func_184281_d(null);
        ItemStack stack = ItemStackHelper.func_188382_a(field_145985_p, index, count);
        if (!stack.func_190926_b()) {
            func_70296_d();
        }
        return stack;
    }

    public ItemStack func_70304_b(int index) {
        func_184281_d(null);
        return ItemStackHelper.func_188383_a(field_145985_p, index);
    }

    public void func_70299_a(int index, ItemStack stack) {
        func_184281_d(null);
        field_145985_p.set(index, stack);
        if (stack.func_190916_E() > func_70297_j_()) {
            stack.func_190920_e(func_70297_j_());
        }
        func_70296_d();
    }

    public String func_70005_c_() {
        return func_145818_k_() ? field_190577_o : "container.chest";
    }

    public void func_145839_a(NBTTagCompound tag) {
        super.func_145839_a(tag);
        field_145985_p = NonNullList.<ItemStack>func_191197_a(func_70302_i_(), ItemStack.field_190927_a);
        if (!func_184283_b(tag)) {
            ItemStackHelper.func_191283_b(tag, field_145985_p);
        }
        if (tag.func_150297_b("CustomName", 8)) {
            field_190577_o = tag.func_74779_i("CustomName");
        }
    }

    public NBTTagCompound func_189515_b(NBTTagCompound tag) {
        super.func_189515_b(tag);
        if (!func_184282_c(tag)) {
            ItemStackHelper.func_191282_a(tag, field_145985_p);
        }
        if (func_145818_k_()) {
            tag.func_74778_a("CustomName", field_190577_o);
        }
        return tag;
    }

    public int func_70297_j_() {
        return 64;
    }

    public boolean func_70300_a(EntityPlayer player) {
        return field_145850_b != null && field_145850_b.func_175625_s(field_174879_c) == this
                && player.func_70092_e(field_174879_c.func_177958_n() + 0.5D, field_174879_c.func_177956_o() + 0.5D, field_174879_c.func_177952_p() + 0.5D) <= 64.0D;
    }

    /**
     * Ticks do nothing here; the real chest animates its lid, plays its sounds and checks for
     * adjacent chests.
     */
    public void func_73660_a() {
    }

    /**
     * Only the counter moves here; the real chest skips spectators and sends a block event and
     * neighbour update so the lid opens for viewers.
     */
    public void func_174889_b(EntityPlayer player) {
        field_145987_o++;
    }

    public void func_174886_c(EntityPlayer player) {
        field_145987_o--;
    }

    public boolean func_94041_b(int index, ItemStack stack) {
        return true;
    }

    public int func_174887_a_(int id) {
        return 0;
    }

    public void func_174885_b(int id, int value) {
    }

    public int func_174890_g() {
        return 0;
    }

    public void func_174888_l() {
        func_184281_d(null);
        field_145985_p.clear();
    }
}
