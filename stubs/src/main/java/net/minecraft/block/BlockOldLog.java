// Stand-in for the host API (1.12.2): the oak, spruce, birch and jungle log.
package net.minecraft.block;

import com.google.common.base.Predicate;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;

/**
 * Map color here comes only from the wood material; the game's log picks it by variant and axis.
 */
public class BlockOldLog extends BlockLog {
    public static final PropertyEnum<BlockPlanks.EnumType> field_176301_b = PropertyEnum.<BlockPlanks.EnumType>func_177708_a("variant", BlockPlanks.EnumType.class, new Predicate<BlockPlanks.EnumType>() {
        public boolean apply(BlockPlanks.EnumType type) {
            return type.func_176839_a() < 4;
        }
    });

    public BlockOldLog() {
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176301_b, BlockPlanks.EnumType.OAK).func_177226_a(field_176299_a, BlockLog.EnumAxis.Y));
    }

    public IBlockState func_176203_a(int meta) {
        IBlockState state = func_176223_P().func_177226_a(field_176301_b, BlockPlanks.EnumType.func_176837_a((meta & 3) % 4));
        return state.func_177226_a(field_176299_a, axisOf(meta));
    }

    private static BlockLog.EnumAxis axisOf(int meta) {
        switch (meta & 12) {
            case 0:
                return BlockLog.EnumAxis.Y;
            case 4:
                return BlockLog.EnumAxis.X;
            case 8:
                return BlockLog.EnumAxis.Z;
            default:
                return BlockLog.EnumAxis.NONE;
        }
    }

    private static int bitsOf(BlockLog.EnumAxis axis) {
        switch (axis) {
            case X:
                return 4;
            case Z:
                return 8;
            case NONE:
                return 12;
            default:
                return 0;
        }
    }

    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_176301_b).func_176839_a() | bitsOf(state.func_177229_b(field_176299_a));
    }

    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_176301_b, field_176299_a);
    }

    public int func_180651_a(IBlockState state) {
        return state.func_177229_b(field_176301_b).func_176839_a();
    }
}
