// Stand-in for the host API (1.12.2): gravel.
package net.minecraft.block;

import java.util.Random;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public class BlockGravel extends BlockFalling {
    public Item func_180660_a(IBlockState state, Random random, int fortune) {
        if (fortune > 3) {
            fortune = 3;
        }
        return random.nextInt(10 - fortune * 3) == 0 ? Items.field_151145_ak : super.func_180660_a(state, random, fortune);
    }

    public MapColor func_180659_g(IBlockState state, IBlockAccess world, BlockPos pos) {
        return MapColor.field_151665_m;
    }
}
