/*
 * A wooden table with a kitchen: a main-hand click opens the cooking table's crafting grid, GUI id
 * RBoDGuiHandler.COOKING_TABLE, on the server, and counts as handled on both sides.
 */
package ru.belvoro.rbod.block;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import ru.belvoro.rbod.RBoDGuiHandler;
import ru.belvoro.rbod.RBoDMod;

public class BlockCookingTable extends BlockWoodenTable {
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        if (hand != EnumHand.MAIN_HAND) return false;
        if (!world.field_72995_K) {
            player.openGui(RBoDMod.instance, RBoDGuiHandler.COOKING_TABLE, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        }
        return true;
    }
}
