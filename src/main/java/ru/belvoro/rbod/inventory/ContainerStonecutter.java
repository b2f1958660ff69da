/*
 * The stonecutter's crafting grid: a workbench container whose result comes from the
 * StationRecipes.STONECUTTER recipes and which stays open while the stonecutter stands at the
 * position.
 */
package ru.belvoro.rbod.inventory;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import ru.belvoro.rbod.RBoDMod;

public class ContainerStonecutter extends ContainerArchiveStation {
  public ContainerStonecutter(final InventoryPlayer inventory, final World world, final int x, final int y, final int z) {
    super(inventory, world, new BlockPos(x, y, z), RBoDMod.stonecutter, StationRecipes.STONECUTTER);
  }
}
