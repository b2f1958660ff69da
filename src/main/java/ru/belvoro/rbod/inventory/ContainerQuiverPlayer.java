/*
 * Adds a one-item quiver slot to the player's own inventory container and routes shift-clicks to
 * and from it. The slot's inventory is the per-player QuiverProperties inventory. Shift-clicks
 * involving the quiver are handled here; every other case is left to ContainerPlayer.
 */
package ru.belvoro.rbod.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.ContainerPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.item.ModItems;

public class ContainerQuiverPlayer extends ContainerPlayer {
  /**
   * ContainerPlayer already holds slots 0..45, so the slot added in the constructor takes index
   * 46.
   */
  public static final int QUIVER_SLOT = 46;
  private final IInventory quiver;

  public ContainerQuiverPlayer(InventoryPlayer inventory, boolean isLocalWorld, EntityPlayer player) {
    super(inventory, isLocalWorld, player);
    this.quiver = QuiverProperties.get(player).getInventory();
    // Accepts only a non-empty quiver item and holds at most one.
    this.func_75146_a(new Slot(this.quiver, 0, 152, 66) {
      public boolean func_75214_a(ItemStack stack) {
        return !Legacy.empty(stack) && stack.func_77973_b() == ModItems.quiver;
      }
      public int func_75219_a() { return 1; }
    });
  }

  public ItemStack func_82846_b(EntityPlayer player, int slotIndex) {
    if (slotIndex < 0 || slotIndex >= this.field_75151_b.size())
      return ItemStack.field_190927_a;
    final Slot slot = this.field_75151_b.get(slotIndex);
    if (slot != null && slot.func_75216_d()) {
      final ItemStack stack = slot.func_75211_c();
      // Shift-clicking the quiver slot sends the item to main inventory and hotbar, slots 9..44,
      // skipping armour and offhand.
      if (slotIndex == QUIVER_SLOT) {
        final ItemStack copy = stack.func_77946_l();
        if (!this.func_75135_a(stack, 9, 45, false))
          return ItemStack.field_190927_a;
        if (stack.func_190916_E() == 0) {
          slot.func_75215_d(ItemStack.field_190927_a);
        } else {
          slot.func_75218_e();
        }
        // An unchanged count means nothing fitted, and the empty return stops the transfer.
        if (stack.func_190916_E() == copy.func_190916_E())
          return ItemStack.field_190927_a;
        slot.func_190901_a(player, stack);
        return copy;
      } else if (stack.func_77973_b() == ModItems.quiver && !this.func_75139_a(QUIVER_SLOT).func_75216_d()) {
        final ItemStack copy = stack.func_77946_l();
        if (!this.func_75135_a(stack, QUIVER_SLOT, QUIVER_SLOT + 1, false))
          return ItemStack.field_190927_a;
        if (stack.func_190916_E() == 0) {
          slot.func_75215_d(ItemStack.field_190927_a);
        } else {
          slot.func_75218_e();
        }
        if (stack.func_190916_E() == copy.func_190916_E())
          return ItemStack.field_190927_a;
        slot.func_190901_a(player, stack);
        return copy;
      } else {
        // Anything else, including a quiver when the slot is taken, uses the vanilla routing.
        return super.func_82846_b(player, slotIndex);
      }
    }
    return super.func_82846_b(player, slotIndex);
  }
}
