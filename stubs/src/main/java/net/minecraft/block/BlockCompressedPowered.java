// Stand-in for the host API (1.12.2): a powered storage block (redstone block).
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public class BlockCompressedPowered extends Block {
    /**
     * The game's constructor takes a material and a map colour; this one fixes the material.
     */
    public BlockCompressedPowered() {
        super(Material.field_151573_f);
    }

    public boolean func_149744_f(IBlockState state) {
        return true;
    }

    public int func_180656_a(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) {
        return 15;
    }
}
