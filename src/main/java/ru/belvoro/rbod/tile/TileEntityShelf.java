/*
 * Holds up to nine single items with no ticking logic. Each slot accepts any item but is capped at
 * one, every edit marks the tile changed, and the contents are saved to and loaded from NBT as a
 * slot list. It exposes no numbered fields and no side rules, and counts as usable only while it
 * stays at its position and the player is within 8 blocks.
 */
package ru.belvoro.rbod.tile;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;

import ru.belvoro.rbod.compat.Legacy;

public final class TileEntityShelf extends TileEntity implements IInventory {
  /**
   * Nine slots, all empty at start.
   */
  private final NonNullList<ItemStack> inventory = NonNullList.func_191197_a(9, ItemStack.field_190927_a);

  /**
   * Reports that the shelf needs no per-tick updates; the class has no tick method either.
   */
  public boolean canUpdate() {
    return false;
  }

  public int func_70302_i_() {
    return this.inventory.size();
  }

  private boolean validSlot(int slot) {
    return slot >= 0 && slot < this.inventory.size();
  }

  public ItemStack func_70301_a(int slot) {
    // Out-of-range slots read as empty.
    return this.validSlot(slot) ? this.inventory.get(slot) : ItemStack.field_190927_a;
  }

  public ItemStack func_70298_a(int slot, int amount) {
    ItemStack stack = ItemStackHelper.func_188382_a(this.inventory, slot, amount);
    if (!stack.func_190926_b()) {
      this.func_70296_d();
    }

    return stack;
  }

  public ItemStack func_70304_b(int slot) {
    ItemStack stack = ItemStackHelper.func_188383_a(this.inventory, slot);
    if (!stack.func_190926_b()) {
      this.func_70296_d();
    }

    return stack;
  }

  public void func_70299_a(int slot, ItemStack stack) {
    if (this.validSlot(slot)) {
      this.inventory.set(slot, Legacy.stack(stack));
      // A stack of more than one is trimmed to one after storing, matching the stack limit of 1.
      if (!Legacy.empty(stack) && stack.func_190916_E() > this.func_70297_j_()) {
        stack.func_190920_e(this.func_70297_j_());
      }

      this.func_70296_d();
    }
  }

  public String func_70005_c_() {
    return "container.rbod.shelf";
  }

  public boolean func_145818_k_() {
    return false;
  }

  public int func_70297_j_() {
    // Each slot holds a single item.
    return 1;
  }

  public boolean func_70300_a(EntityPlayer player) {
    // This tile must still be at its position and the player within 8 blocks (64 is the squared
    // distance).
    return this.field_145850_b.func_175625_s(new BlockPos(this.func_174877_v().func_177958_n(), this.func_174877_v().func_177956_o(), this.func_174877_v().func_177952_p())) == this && player.func_70092_e((double)this.func_174877_v().func_177958_n() + 0.5D, (double)this.func_174877_v().func_177956_o() + 0.5D, (double)this.func_174877_v().func_177952_p() + 0.5D) <= 64.0D;
  }

  public void func_174889_b(EntityPlayer player) {
  }

  public void func_174886_c(EntityPlayer player) {
  }

  public boolean func_94041_b(int slot, ItemStack stack) {
    // Any item is valid for any in-range slot.
    return this.validSlot(slot);
  }

  public void func_145839_a(NBTTagCompound tag) {
    super.func_145839_a(tag);
    // Cleared before loading so that slots missing from the tag end up empty.
    this.inventory.clear();
    ItemStackHelper.func_191283_b(tag, this.inventory);
  }

  public NBTTagCompound func_189515_b(NBTTagCompound tag) {
    super.func_189515_b(tag);
    ItemStackHelper.func_191282_a(tag, this.inventory);
    return tag;
  }

  /**
   * Sends the full saved state to clients.
   */
  public NBTTagCompound func_189517_E_() {
    return this.func_189515_b(new NBTTagCompound());
  }

  public boolean func_191420_l() {
    for(int i = 0; i < this.func_70302_i_(); ++i) {
      if (!Legacy.empty(this.func_70301_a(i))) {
        return false;
      }
    }

    return true;
  }

  public ITextComponent func_145748_c_() {
    return new TextComponentString(this.func_70005_c_());
  }

  /**
   * No numbered fields: reads give 0, writes are ignored, and the field count is 0.
   */
  public int func_174887_a_(int id) {
    return 0;
  }

  public void func_174885_b(int id, int value) {
  }

  public int func_174890_g() {
    return 0;
  }

  public void func_174888_l() {
    this.inventory.clear();
    this.func_70296_d();
  }

}
