/*
 * Runs a furnace-style machine screen over a TileEntityProcessor, with slots 0 input, 1 fuel and 2
 * output, then the 27 main inventory slots at 3..29 and the hotbar at 30..38. The two burn timers
 * (fields 0 and 1) can exceed 16 bits. To carry them, addListener and detectAndSendChanges split
 * each into a low half under its own id and a high half under id + 3, and func_75137_b rebuilds
 * the value on the client. Shift-click routing uses a merge override that respects each target
 * slot's isItemValid and stack limit.
 */
package ru.belvoro.rbod.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.inventory.Slot;
import net.minecraft.inventory.SlotFurnaceOutput;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityFurnace;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.belvoro.rbod.ArchiveFurnace;
import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.tile.TileEntityProcessor;

public final class ContainerProcessor extends Container {
  private final TileEntityProcessor processor;
  /**
   * Values sent on the previous detectAndSendChanges, so only changed fields are resent.
   */
  private int lastBurn;
  private int lastCurrentItemBurn;
  private int lastCook;

  public ContainerProcessor(final InventoryPlayer playerInventory, final TileEntityProcessor processor) {
    this.processor = processor;
    this.func_75146_a(new Slot(processor, 0, 56, 17));
    // Fuel slot defers to the processor's own isItemValidForSlot rule for slot 1.
    this.func_75146_a(new Slot(processor, 1, 56, 53) {
      @Override
      public boolean func_75214_a(final ItemStack stack) {
        return this.field_75224_c.func_94041_b(1, stack);
      }
    });
    this.func_75146_a(new SlotFurnaceOutput(playerInventory.field_70458_d, processor, 2, 116, 35));
    // Main inventory rows take player indices 9..35 and land in container slots 3..29; the hotbar
    // added next is 0..8 at slots 30..38.
    for (int row = 0; row < 3; ++row) {
      for (int column = 0; column < 9; ++column) {
        this.func_75146_a(new Slot(playerInventory, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
      }
    }
    for (int column = 0; column < 9; ++column) {
      this.func_75146_a(new Slot(playerInventory, column, 8 + column * 18, 142));
    }

    ArchiveFurnace.installTray(this);
  }

  @Override
  public boolean func_75145_c(final EntityPlayer player) {
    return this.processor.func_70300_a(player);
  }

  @Override
  public void func_75132_a(final IContainerListener listener) {
    super.func_75132_a(listener);
    // A new listener has no earlier state, so both halves of each burn timer are always sent.
    this.sendTimer(listener, 0, this.processor.func_174887_a_(0), true);
    this.sendTimer(listener, 1, this.processor.func_174887_a_(1), true);
    listener.func_71112_a(this, 2, this.processor.func_174887_a_(2));
  }

  @Override
  public void func_75142_b() {
    super.func_75142_b();
    for (int i = 0; i < this.field_75149_d.size(); ++i) {
      final IContainerListener c = this.field_75149_d.get(i);
      // The high half goes out only when it differs. Example: going from 70000 to 69999 keeps high
      // half 1, so only the low half 4463 is sent.
      if (this.lastBurn != this.processor.func_174887_a_(0)) {
        this.sendTimer(c, 0, this.processor.func_174887_a_(0), this.lastBurn >>> 16 != this.processor.func_174887_a_(0) >>> 16);
      }
      if (this.lastCurrentItemBurn != this.processor.func_174887_a_(1)) {
        this.sendTimer(c, 1, this.processor.func_174887_a_(1), this.lastCurrentItemBurn >>> 16 != this.processor.func_174887_a_(1) >>> 16);
      }
      if (this.lastCook != this.processor.func_174887_a_(2)) {
        c.func_71112_a(this, 2, this.processor.func_174887_a_(2));
      }
    }
    // Updated after the loop so every listener is compared against the same previous values.
    this.lastBurn = this.processor.func_174887_a_(0);
    this.lastCurrentItemBurn = this.processor.func_174887_a_(1);
    this.lastCook = this.processor.func_174887_a_(2);
  }

  /** Sends the low 16 bits as the field and, if asked, the high bits as field + 3. */
  private void sendTimer(final IContainerListener listener, final int field, final int value, final boolean sendHighBits) {
    listener.func_71112_a(this, field, value & 0xFFFF);
    if (sendHighBits) {
      listener.func_71112_a(this, field + 3, value >>> 16);
    }
  }

  @SideOnly(Side.CLIENT)
  @Override
  public void func_75137_b(final int id, final int value) {
    // Ids 0 and 1 replace the low 16 bits and keep the high bits, masked to 15 bits so the result
    // stays non-negative. Ids 3 and 4 replace the high bits of field id - 3 and keep the low half.
    // Example: 70000 arrives as id 0 value 4464 and id 3 value 1, rebuilt as (1 << 16) | 4464 =
    // 70000. Id 2 is stored as is.
    if (id != 0 && id != 1) {
      if (id != 3 && id != 4) {
        if (id == 2) {
          this.processor.func_174885_b(id, value);
        }
      } else {
        final int field = id - 3;
        this.processor.func_174885_b(field, (value & 0x7FFF) << 16 | (this.processor.func_174887_a_(field) & 0xFFFF));
      }
    } else {
      this.processor.func_174885_b(id, (this.processor.func_174887_a_(id) & 0x7FFF0000) | (value & 0xFFFF));
    }
  }

  public ItemStack func_82846_b(final EntityPlayer player, final int slotIndex) {
    // Out-of-range indexes return empty instead of throwing from the list lookup.
    if (slotIndex < 0 || slotIndex >= this.field_75151_b.size()) {
      return ItemStack.field_190927_a;
    }
    ItemStack copied = ItemStack.field_190927_a;
    final Slot slot = this.field_75151_b.get(slotIndex);
    if (slot != null && slot.func_75216_d()) {
      final ItemStack stack = slot.func_75211_c();
      copied = stack.func_77946_l();
      // Output slot 2, and any index 39 or above, merge in reverse into the player slots 3..38, so
      // the hotbar end fills first; onSlotChange then receives the before and after stacks.
      if (slotIndex != 2 && slotIndex < 39) {
        if (slotIndex != 1 && slotIndex != 0) {
          // From player slots, smeltable items go to input 0 and fuel to slot 1; anything else
          // moves between main inventory (3..29) and hotbar (30..38).
          if (this.processor.hasRecipe(stack)) {
            if (!this.func_75135_a(stack, 0, 1, false)) {
              return ItemStack.field_190927_a;
            }
          } else if (TileEntityFurnace.func_145954_b(stack)) {
            if (!this.func_75135_a(stack, 1, 2, false)) {
              return ItemStack.field_190927_a;
            }
          } else if (slotIndex < 30) {
            if (!this.func_75135_a(stack, 30, 39, false)) {
              return ItemStack.field_190927_a;
            }
          } else if (!this.func_75135_a(stack, 3, 30, false)) {
            return ItemStack.field_190927_a;
          }
        } else if (!this.func_75135_a(stack, 3, 39, false)) {
          return ItemStack.field_190927_a;
        }
      } else {
        if (!this.func_75135_a(stack, 3, 39, true)) {
          return ItemStack.field_190927_a;
        }
        slot.func_75220_a(stack, copied);
      }
      if (stack.func_190916_E() == 0) {
        slot.func_75215_d(ItemStack.field_190927_a);
      } else {
        slot.func_75218_e();
      }
      // Returning empty when nothing moved stops the caller from repeating the transfer.
      if (stack.func_190916_E() == copied.func_190916_E()) {
        return ItemStack.field_190927_a;
      }
      slot.func_190901_a(player, stack);
    }
    return copied;
  }

  @Override
  protected boolean func_75135_a(final ItemStack stack, final int start, final int end, final boolean reverse) {
    // Two passes over [start, end), walked backwards when reverse is set. First top up matching
    // stacks, then fill empty slots, stopping once the stack is used up.
    boolean moved = false;
    final int step = reverse ? -1 : 1;
    // Topping up needs a stackable item whose item, metadata and NBT tags match the existing
    // stack, and the target must accept it.
    if (stack.func_77985_e()) {
      for (int i = reverse ? (end - 1) : start; i >= start && i < end && stack.func_190916_E() > 0; i += step) {
        final Slot target = this.field_75151_b.get(i);
        final ItemStack existing = target.func_75211_c();
        if (!Legacy.empty(existing) && target.func_75214_a(stack) && existing.func_77969_a(stack) && ItemStack.func_77970_a(Legacy.stack(existing),
            Legacy.stack(stack))) {
          // Example: a target holding 10 with slot limit 64 and item max 16 gives limit 16, so at
          // most 6 more are added.
          final int limit = Math.min(target.func_75219_a(), Math.min(stack.func_77976_d(), existing.func_77976_d()));
          final int amount = Math.min(stack.func_190916_E(), limit - existing.func_190916_E());
          if (amount > 0) {
            existing.func_190917_f(amount);
            stack.func_190918_g(amount);
            target.func_75218_e();
            moved = true;
          }
        }
      }
    }
    for (int i = reverse ? (end - 1) : start; i >= start && i < end && stack.func_190916_E() > 0; i += step) {
      final Slot target = this.field_75151_b.get(i);
      if (!target.func_75216_d() && target.func_75214_a(stack)) {
        // Example: 40 items into an empty slot with limit 64 and max stack 16 move 16 by splitting
        // them off the source stack.
        final int amount = Math.min(stack.func_190916_E(), Math.min(target.func_75219_a(), stack.func_77976_d()));
        if (amount > 0) {
          target.func_75215_d(stack.func_77979_a(amount));
          moved = true;
        }
      }
    }
    return moved;
  }
}
