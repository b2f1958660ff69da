// Stand-in for the host API (1.12.2): the redstone torch.
package net.minecraft.block;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

/**
 * Never switches off here, unlike the game's torch, which goes off when its support is powered.
 */
public class BlockRedstoneTorch extends BlockTorch {
    protected BlockRedstoneTorch(boolean isOn) {
        super();
        this.field_150113_a = isOn;
        func_149675_a(true);
    }

    private final boolean field_150113_a;

    public boolean func_149744_f(IBlockState state) {
        return true;
    }

    public int func_180656_a(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) {
        return field_150113_a && state.func_177229_b(field_176596_a) != side ? 15 : 0;
    }
}
