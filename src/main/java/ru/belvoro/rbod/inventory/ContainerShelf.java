/*
 * The shelf's screen container: its nine one-item slots in a row at 0..8, then the 27 main
 * inventory slots at 9..35 and the hotbar at 36..44. Shift-click moves a shelf item to the
 * inventory, and an inventory stack onto the shelf, where each slot takes one item.
 */
package ru.belvoro.rbod.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import ru.belvoro.rbod.tile.TileEntityShelf;

public final class ContainerShelf extends Container {
  private final TileEntityShelf shelf;

  public ContainerShelf(final InventoryPlayer playerInventory, final TileEntityShelf shelf) {
    this.shelf = shelf;
    for (int column = 0; column < 9; ++column) {
      this.func_75146_a(new Slot(shelf, column, 8 + column * 18, 18));
    }
    for (int row = 0; row < 3; ++row) {
      for (int column = 0; column < 9; ++column) {
        this.func_75146_a(new Slot(playerInventory, column + row * 9 + 9, 8 + column * 18, 50 + row * 18));
      }
    }
    for (int column = 0; column < 9; ++column) {
      this.func_75146_a(new Slot(playerInventory, column, 8 + column * 18, 108));
    }
  }

  @Override
  public boolean func_75145_c(final EntityPlayer player) {
    return this.shelf.func_70300_a(player);
  }

  @Override
  public ItemStack func_82846_b(final EntityPlayer player, final int slotIndex) {
    final Slot slot = this.field_75151_b.get(slotIndex);
    if (slot == null || !slot.func_75216_d()) {
      return ItemStack.field_190927_a;
    }
    final ItemStack stack = slot.func_75211_c();
    final ItemStack copied = stack.func_77946_l();
    if (slotIndex < 9) {
      if (!this.func_75135_a(stack, 9, 45, true)) {
        return ItemStack.field_190927_a;
      }
    } else {
      // One item at a time goes onto the shelf, since each of its slots holds a single item.
      final ItemStack one = stack.func_77979_a(1);
      if (!this.func_75135_a(one, 0, 9, false)) {
        stack.func_190917_f(1);
        return ItemStack.field_190927_a;
      }
    }
    if (stack.func_190926_b()) {
      slot.func_75215_d(ItemStack.field_190927_a);
    } else {
      slot.func_75218_e();
    }
    return copied;
  }
}
