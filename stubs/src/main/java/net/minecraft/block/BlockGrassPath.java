// Stand-in for the host API (1.12.2): the grass path.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public class BlockGrassPath extends Block {
    /**
     * No neighbour check is done, so the path never turns back to dirt when something solid covers
     * it, as it does in the game.
     */
    protected BlockGrassPath() {
        super(Material.field_151578_c);
        func_149713_g(255);
    }

    protected static final AxisAlignedBB field_185668_a = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 0.9375D, 1.0D);

    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        return field_185668_a;
    }

    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    public boolean func_149686_d(IBlockState state) {
        return false;
    }
}
