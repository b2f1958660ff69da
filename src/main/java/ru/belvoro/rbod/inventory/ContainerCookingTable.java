/*
 * The cooking table's crafting grid: a workbench container whose result comes from the
 * StationRecipes.KITCHEN recipes and which stays open while the cooking table stands at the
 * position.
 */
package ru.belvoro.rbod.inventory;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import ru.belvoro.rbod.RBoDMod;

public class ContainerCookingTable extends ContainerArchiveStation {
  public ContainerCookingTable(final InventoryPlayer inventory, final World world, final int x, final int y, final int z) {
    super(inventory, world, new BlockPos(x, y, z), RBoDMod.cookingTable, StationRecipes.KITCHEN);
  }
}
