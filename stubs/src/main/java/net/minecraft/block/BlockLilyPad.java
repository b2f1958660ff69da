// Stand-in for the host API (1.12.2): the lily pad.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * Boats pass without breaking it here, whereas the game's lily pad is destroyed when a boat
 * collides with it.
 */
public class BlockLilyPad extends BlockBush {
    protected static final AxisAlignedBB field_185523_a = new AxisAlignedBB(0.0625D, 0.0D, 0.0625D, 0.9375D, 0.09375D, 0.9375D);

    protected BlockLilyPad() {
    }

    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        return field_185523_a;
    }

    public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        return field_185523_a;
    }

    protected boolean func_185514_i(IBlockState state) {
        Material material = state.func_185904_a();
        return material == Material.field_151586_h && state.func_177228_b().containsKey(BlockLiquid.field_176367_b)
                && state.func_177229_b(BlockLiquid.field_176367_b).intValue() == 0 || material == Material.field_151588_w;
    }

    public boolean func_180671_f(World world, BlockPos pos, IBlockState state) {
        return pos.func_177956_o() >= 0 && pos.func_177956_o() < 256 && func_185514_i(world.func_180495_p(pos.func_177977_b()));
    }

    public int func_176201_c(IBlockState state) {
        return 0;
    }
}
