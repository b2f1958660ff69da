// Stand-in for the host API (1.12.2): the spring generator.
package net.minecraft.world.gen.feature;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Places its block in stone where stone is above and below and exactly three of the four sides are
 * stone and the fourth is air.
 */
public class WorldGenLiquids extends WorldGenerator {
    private final Block field_150521_a;

    public WorldGenLiquids(Block blockIn) {
        this.field_150521_a = blockIn;
    }

    public boolean func_180709_b(World worldIn, Random rand, BlockPos position) {
        Block stone = Blocks.field_150348_b;
        if (worldIn.func_180495_p(position.func_177984_a()).func_177230_c() != stone
                || worldIn.func_180495_p(position.func_177977_b()).func_177230_c() != stone) {
            return false;
        }
        IBlockState here = worldIn.func_180495_p(position);
        if (!worldIn.func_175623_d(position) && here.func_177230_c() != stone) {
            return false;
        }
        int stoneSides = 0;
        int airSides = 0;
        for (EnumFacing facing : new EnumFacing[] {EnumFacing.NORTH, EnumFacing.SOUTH, EnumFacing.WEST, EnumFacing.EAST}) {
            BlockPos side = position.func_177972_a(facing);
            if (worldIn.func_180495_p(side).func_177230_c() == stone) {
                stoneSides++;
            }
            if (worldIn.func_175623_d(side)) {
                airSides++;
            }
        }
        if (stoneSides == 3 && airSides == 1) {
            worldIn.func_180501_a(position, field_150521_a.func_176223_P(), 2);
        }
        return true;
    }
}
