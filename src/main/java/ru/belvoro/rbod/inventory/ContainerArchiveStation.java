/*
 * Swaps vanilla recipe lookup for a StationRecipes lookup on a standard 3x3 workbench container.
 * The constructor hands the crafting grid to the station. Each grid change is then resolved on the
 * server only: the station picks a recipe, the limited-crafting gamerule may veto it, and the
 * result slot is filled and pushed to the client in a slot packet.
 */
package ru.belvoro.rbod.inventory;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.ContainerWorkbench;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.network.play.server.SPacketSetSlot;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ContainerArchiveStation extends ContainerWorkbench {
  final StationRecipes station;
  private final Block block;
  private final World world;
  private final BlockPos pos;
  private final EntityPlayer player;

  ContainerArchiveStation(final InventoryPlayer inventory,
      final World world,
      final BlockPos pos,
      final Block block,
      final StationRecipes station) {
    super(inventory, world, pos);
    this.station = station;
    this.world = world;
    this.pos = pos;
    this.block = block;
    this.player = inventory.field_70458_d;

    station.bind(this.field_75162_e);
  }

  @Override
  public boolean func_75145_c(final EntityPlayer player) {
    // Stays open only while the block at pos is still this station's block and the player's
    // squared distance is at most 64, that is within 8 blocks.
    return this.world.func_180495_p(this.pos).func_177230_c() == this.block && player.func_174831_c(this.pos) <= 64.0D;
  }

  @Override
  public void func_75130_a(final IInventory changed) {
    // The client never computes a result; it waits for the SPacketSetSlot sent below.
    if (this.world.field_72995_K) {
      return;
    }
    IRecipe recipe = this.station.find(this.field_75162_e, this.world);
    final EntityPlayerMP serverPlayer = this.player instanceof EntityPlayerMP ? (EntityPlayerMP) this.player : null;
    // Under doLimitedCrafting, a non-dynamic station recipe the player has not unlocked is not
    // dropped at once: it survives when the vanilla recipe for the same grid gives the same output
    // item and that vanilla recipe is unlocked.
    if (recipe != null && !recipe.func_192399_d() && serverPlayer != null && this.world.func_82736_K()
        .func_82766_b("doLimitedCrafting") && !serverPlayer.func_192037_E().func_193830_f(recipe)) {
      final IRecipe known = CraftingManager.func_192413_b(this.field_75162_e, this.world);
      if (known == null || !ItemStack.func_179545_c(known.func_77571_b(), recipe.func_77571_b()) || !serverPlayer.func_192037_E()
          .func_193830_f(known)) {
        recipe = null;
      }
    }
    // A null recipe clears the result slot to the empty stack, and that empty stack is still sent,
    // so the client's slot also empties.
    final ItemStack output = recipe == null ? ItemStack.field_190927_a : recipe.func_77572_b(this.field_75162_e);
    this.field_75160_f.func_193056_a(recipe);
    this.field_75160_f.func_70299_a(0, output);
    if (serverPlayer != null && serverPlayer.field_71135_a != null) {
      serverPlayer.field_71135_a.func_147359_a(new SPacketSetSlot(this.field_75152_c, 0, output));
    }
  }
}
