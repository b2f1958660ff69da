// Stand-in for the host API (1.12.2): the furnace output slot.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class SlotFurnaceOutput extends Slot {
    private final EntityPlayer field_75229_a;
    private int field_75228_b;

    public SlotFurnaceOutput(EntityPlayer player, IInventory inventory, int slotIndex, int xPosition, int yPosition) {
        super(inventory, slotIndex, xPosition, yPosition);
        this.field_75229_a = player;
    }

    @Override
    public boolean func_75214_a(ItemStack stack) {
        return false;
    }

    @Override
    public ItemStack func_75209_a(int amount) {
        if (this.func_75216_d()) {
            this.field_75228_b += Math.min(amount, this.func_75211_c().func_190916_E());
        }
        return super.func_75209_a(amount);
    }

    @Override
    public ItemStack func_190901_a(EntityPlayer player, ItemStack stack) {
        this.func_75208_c(stack);
        super.func_190901_a(player, stack);
        return stack;
    }

    @Override
    protected void func_75210_a(ItemStack stack, int amount) {
        this.field_75228_b += amount;
        this.func_75208_c(stack);
    }

    /**
     * Unlike the 1.12.2 class, this stub spawns no experience orbs for the taken items and fires
     * no smelted event. It only calls the stack's crafting hook and resets the count.
     */
    @Override
    protected void func_75208_c(ItemStack stack) {
        stack.func_77980_a(this.field_75229_a.field_70170_p, this.field_75229_a, this.field_75228_b);
        this.field_75228_b = 0;
    }
}
