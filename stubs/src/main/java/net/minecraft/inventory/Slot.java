// Stand-in for the host API (1.12.2): a slot of a container.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class Slot {
    private final int field_75225_a;
    public final IInventory field_75224_c;
    public int field_75222_d;
    public int field_75223_e;
    public int field_75221_f;

    public Slot(IInventory inventory, int index, int xPosition, int yPosition) {
        this.field_75224_c = inventory;
        this.field_75225_a = index;
        this.field_75223_e = xPosition;
        this.field_75221_f = yPosition;
    }

    public void func_75220_a(ItemStack newStack, ItemStack oldStack) {
        int crafted = oldStack.func_190916_E() - newStack.func_190916_E();
        if (crafted > 0) {
            this.func_75210_a(oldStack, crafted);
        }
    }

    protected void func_75210_a(ItemStack stack, int amount) {
    }

    protected void func_190900_b(int numItemsCrafted) {
    }

    protected void func_75208_c(ItemStack stack) {
    }

    public ItemStack func_190901_a(EntityPlayer player, ItemStack stack) {
        this.func_75218_e();
        return stack;
    }

    public boolean func_75214_a(ItemStack stack) {
        return true;
    }

    public ItemStack func_75211_c() {
        return this.field_75224_c.func_70301_a(this.field_75225_a);
    }

    public boolean func_75216_d() {
        return !this.func_75211_c().func_190926_b();
    }

    public void func_75215_d(ItemStack stack) {
        this.field_75224_c.func_70299_a(this.field_75225_a, stack);
        this.func_75218_e();
    }

    public void func_75218_e() {
        this.field_75224_c.func_70296_d();
    }

    public int func_75219_a() {
        return this.field_75224_c.func_70297_j_();
    }

    public int func_178170_b(ItemStack stack) {
        return this.func_75219_a();
    }

    public ItemStack func_75209_a(int amount) {
        return this.field_75224_c.func_70298_a(this.field_75225_a, amount);
    }

    public boolean func_75217_a(IInventory inventory, int slotIn) {
        return inventory == this.field_75224_c && slotIn == this.field_75225_a;
    }

    public boolean func_82869_a(EntityPlayer player) {
        return true;
    }

    public int getSlotIndex() {
        return this.field_75225_a;
    }

    public boolean isSameInventory(Slot other) {
        return this.field_75224_c == other.field_75224_c;
    }
}
