// Stand-in for the host API (1.12.2): the inventory of a player.
package net.minecraft.entity.player;

import java.util.Arrays;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.inventory.IInventory;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;

public class InventoryPlayer implements IInventory {
    public final NonNullList<ItemStack> field_70462_a = NonNullList.<ItemStack>func_191197_a(36, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_70460_b = NonNullList.<ItemStack>func_191197_a(4, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_184439_c = NonNullList.<ItemStack>func_191197_a(1, ItemStack.field_190927_a);
    private final List<NonNullList<ItemStack>> field_184440_g = Arrays.<NonNullList<ItemStack>>asList(
            this.field_70462_a, this.field_70460_b, this.field_184439_c);
    public int field_70461_c;
    public EntityPlayer field_70458_d;
    private int field_194017_h;

    public InventoryPlayer(EntityPlayer playerIn) {
        this.field_70458_d = playerIn;
    }

    public ItemStack func_70448_g() {
        return func_184435_e(this.field_70461_c) ? this.field_70462_a.get(this.field_70461_c) : ItemStack.field_190927_a;
    }

    public static boolean func_184435_e(int index) {
        return index >= 0 && index < 9;
    }

    public int func_70447_i() {
        for (int i = 0; i < this.field_70462_a.size(); ++i) {
            if (this.field_70462_a.get(i).func_190926_b()) {
                return i;
            }
        }
        return -1;
    }

    private boolean func_184431_b(ItemStack stack1, ItemStack stack2) {
        return !stack1.func_190926_b() && ItemStack.func_179545_c(stack1, stack2) && ItemStack.func_77970_a(stack1, stack2)
                && stack1.func_77985_e() && stack1.func_190916_E() < stack1.func_77976_d()
                && stack1.func_190916_E() < this.func_70297_j_();
    }

    /**
     * Scans only the 36 main slots, while the real class first tries the selected hotbar slot and
     * then the offhand slot before scanning.
     */
    public int func_70432_d(ItemStack itemStackIn) {
        for (int i = 0; i < this.field_70462_a.size(); ++i) {
            if (this.func_184431_b(this.field_70462_a.get(i), itemStackIn)) {
                return i;
            }
        }
        return -1;
    }

    public boolean func_70441_a(ItemStack itemStackIn) {
        return this.func_191971_c(-1, itemStackIn);
    }

    /**
     * No creative-mode case here: when no slot takes the stack it keeps its count and false comes
     * back, where the real class empties the stack of a creative player and returns true.
     */
    public boolean func_191971_c(int slot, ItemStack stack) {
        if (stack.func_190926_b()) {
            return false;
        }
        if (stack.func_77951_h()) {
            if (slot == -1) {
                slot = this.func_70447_i();
            }
            if (slot < 0) {
                return false;
            }
            this.field_70462_a.set(slot, stack.func_77946_l());
            stack.func_190920_e(0);
            return true;
        }
        int count;
        do {
            count = stack.func_190916_E();
            if (slot == -1) {
                stack.func_190920_e(this.func_70452_e(stack));
            } else {
                stack.func_190920_e(this.func_191973_d(slot, stack));
            }
        } while (!stack.func_190926_b() && stack.func_190916_E() < count);
        return stack.func_190916_E() < count;
    }

    private int func_70452_e(ItemStack itemStackIn) {
        int slot = this.func_70432_d(itemStackIn);
        if (slot == -1) {
            slot = this.func_70447_i();
        }
        return slot == -1 ? itemStackIn.func_190916_E() : this.func_191973_d(slot, itemStackIn);
    }

    private int func_191973_d(int slot, ItemStack stack) {
        int count = stack.func_190916_E();
        ItemStack target = this.func_70301_a(slot);
        if (target.func_190926_b()) {
            target = stack.func_77946_l();
            target.func_190920_e(0);
            this.func_70299_a(slot, target);
        }
        int room = Math.min(target.func_77976_d(), this.func_70297_j_()) - target.func_190916_E();
        int moved = Math.min(count, room);
        if (moved <= 0) {
            return count;
        }
        target.func_190917_f(moved);
        return count - moved;
    }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        for (NonNullList<ItemStack> list : this.field_184440_g) {
            if (index < list.size()) {
                ItemStack stack = list.get(index);
                if (stack.func_190926_b()) {
                    return ItemStack.field_190927_a;
                }
                ItemStack split = stack.func_77979_a(count);
                if (stack.func_190926_b()) {
                    list.set(index, ItemStack.field_190927_a);
                }
                return split;
            }
            index -= list.size();
        }
        return ItemStack.field_190927_a;
    }

    @Override
    public ItemStack func_70304_b(int index) {
        for (NonNullList<ItemStack> list : this.field_184440_g) {
            if (index < list.size()) {
                ItemStack stack = list.get(index);
                list.set(index, ItemStack.field_190927_a);
                return stack;
            }
            index -= list.size();
        }
        return ItemStack.field_190927_a;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        for (NonNullList<ItemStack> list : this.field_184440_g) {
            if (index < list.size()) {
                list.set(index, stack);
                return;
            }
            index -= list.size();
        }
    }

    @Override
    public ItemStack func_70301_a(int index) {
        for (NonNullList<ItemStack> list : this.field_184440_g) {
            if (index < list.size()) {
                return list.get(index);
            }
            index -= list.size();
        }
        return ItemStack.field_190927_a;
    }

    public NBTTagList func_70442_a(NBTTagList nbtTagListIn) {
        for (int i = 0; i < this.field_70462_a.size(); ++i) {
            this.func_194016_a(nbtTagListIn, i, this.field_70462_a.get(i));
        }
        for (int i = 0; i < this.field_70460_b.size(); ++i) {
            this.func_194016_a(nbtTagListIn, i + 100, this.field_70460_b.get(i));
        }
        for (int i = 0; i < this.field_184439_c.size(); ++i) {
            this.func_194016_a(nbtTagListIn, i + 150, this.field_184439_c.get(i));
        }
        return nbtTagListIn;
    }

    private void func_194016_a(NBTTagList list, int slot, ItemStack stack) {
        if (!stack.func_190926_b()) {
            NBTTagCompound tag = new NBTTagCompound();
            tag.func_74774_a("Slot", (byte) slot);
            stack.func_77955_b(tag);
            list.func_74742_a(tag);
        }
    }

    public void func_70443_b(NBTTagList nbtTagListIn) {
        this.func_174888_l();
        for (int i = 0; i < nbtTagListIn.func_74745_c(); ++i) {
            NBTTagCompound tag = nbtTagListIn.func_150305_b(i);
            int slot = tag.func_74771_c("Slot") & 255;
            ItemStack stack = new ItemStack(tag);
            if (stack.func_190926_b()) {
                continue;
            }
            if (slot < this.field_70462_a.size()) {
                this.field_70462_a.set(slot, stack);
            } else if (slot >= 100 && slot < this.field_70460_b.size() + 100) {
                this.field_70460_b.set(slot - 100, stack);
            } else if (slot >= 150 && slot < this.field_184439_c.size() + 150) {
                this.field_184439_c.set(slot - 150, stack);
            }
        }
    }

    @Override
    public int func_70302_i_() {
        return this.field_70462_a.size() + this.field_70460_b.size() + this.field_184439_c.size();
    }

    @Override
    public boolean func_191420_l() {
        for (NonNullList<ItemStack> list : this.field_184440_g) {
            for (ItemStack stack : list) {
                if (!stack.func_190926_b()) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public String func_70005_c_() {
        return "container.inventory";
    }

    @Override
    public boolean func_145818_k_() {
        return false;
    }

    @Override
    public ITextComponent func_145748_c_() {
        return new TextComponentString(this.func_70005_c_());
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    @Override
    public void func_70296_d() {
        ++this.field_194017_h;
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        return !this.field_70458_d.field_70128_L && player.func_70068_e(this.field_70458_d) <= 64.0D;
    }

    public boolean func_70431_c(ItemStack itemStackIn) {
        for (NonNullList<ItemStack> list : this.field_184440_g) {
            for (ItemStack stack : list) {
                if (!stack.func_190926_b() && stack.func_77969_a(itemStackIn)) {
                    return true;
                }
            }
        }
        return false;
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
        for (List<ItemStack> list : this.field_184440_g) {
            for (int i = 0; i < list.size(); ++i) {
                list.set(i, ItemStack.field_190927_a);
            }
        }
    }

}
