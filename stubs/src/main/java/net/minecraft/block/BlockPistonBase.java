// Stand-in for the host API (1.12.2): a piston.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;

public class BlockPistonBase extends BlockDirectional {
    public static final PropertyBool field_176320_b = PropertyBool.func_177716_a("extended");
    private final boolean field_150082_a;

    public BlockPistonBase(boolean sticky) {
        super(Material.field_76233_E);
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176387_N, EnumFacing.NORTH).func_177226_a(field_176320_b, Boolean.FALSE));
        this.field_150082_a = sticky;
        func_149672_a(SoundType.field_185851_d);
        func_149711_c(0.5F);
    }

    public boolean func_149686_d(IBlockState state) {
        return !state.func_177229_b(field_176320_b).booleanValue();
    }

    public boolean func_149662_c(IBlockState state) {
        return !state.func_177229_b(field_176320_b).booleanValue();
    }

    public static EnumFacing func_176317_b(int meta) {
        int index = meta & 7;
        return index > 5 ? null : EnumFacing.func_82600_a(index);
    }

    /**
     * For facing indexes 6 and 7, where the static helper above gives null, this stub falls back
     * to NORTH; vanilla 1.12.2 puts that null facing into the state directly, with no fallback.
     */
    public IBlockState func_176203_a(int meta) {
        EnumFacing facing = func_176317_b(meta);
        return func_176223_P().func_177226_a(field_176387_N, facing == null ? EnumFacing.NORTH : facing).func_177226_a(field_176320_b, Boolean.valueOf((meta & 8) > 0));
    }

    public int func_176201_c(IBlockState state) {
        int meta = state.func_177229_b(field_176387_N).func_176745_a();
        return state.func_177229_b(field_176320_b).booleanValue() ? meta | 8 : meta;
    }

    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_176387_N, field_176320_b);
    }
}
