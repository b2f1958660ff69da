// Stand-in for the host API (1.12.2): the behaviours of a block state.
package net.minecraft.block.state;

import net.minecraft.block.Block;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public interface IBlockBehaviors {
    boolean func_189547_a(World world, BlockPos pos, int id, int param);

    void func_189546_a(World world, BlockPos pos, Block block, BlockPos fromPos);
}
