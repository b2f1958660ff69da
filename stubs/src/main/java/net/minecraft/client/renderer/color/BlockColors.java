// Stand-in for the host API (1.12.2): the block colour handlers (none registered: every block keeps its texture colour, -1).
package net.minecraft.client.renderer.color;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public class BlockColors {
    public static BlockColors func_186723_a() {
        return new BlockColors();
    }

    public int func_186724_a(IBlockState state, IBlockAccess blockAccess, BlockPos pos, int renderPass) {
        return -1;
    }
}
