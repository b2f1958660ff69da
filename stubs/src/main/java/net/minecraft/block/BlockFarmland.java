// Stand-in for the host API (1.12.2): farmland.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public class BlockFarmland extends Block {
    protected BlockFarmland() {
        super(Material.field_151578_c);
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176531_a, Integer.valueOf(0)));
        // Random ticks are switched on, but this stub defines no tick or fall handling, so
        // moisture never changes and the block never turns back to dirt. In the game, farmland
        // dries out away from water and is trampled when something lands on it.
        func_149675_a(true);
        func_149713_g(255);
    }

    public static final PropertyInteger field_176531_a = PropertyInteger.func_177719_a("moisture", 0, 7);
    protected static final AxisAlignedBB field_194405_c = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 0.9375D, 1.0D);

    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        return field_194405_c;
    }

    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(field_176531_a, Integer.valueOf(meta & 7));
    }

    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_176531_a).intValue();
    }

    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_176531_a);
    }
}
