// Stand-in for the host API (1.12.2): the acacia and dark oak leaves.
package net.minecraft.block;

import com.google.common.base.Predicate;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

/**
 * Dark oak leaves drop no apples here, unlike the game's.
 */
public class BlockNewLeaf extends BlockLeaves {
    public static final PropertyEnum<BlockPlanks.EnumType> field_176240_P = PropertyEnum.<BlockPlanks.EnumType>func_177708_a("variant", BlockPlanks.EnumType.class, new Predicate<BlockPlanks.EnumType>() {
        public boolean apply(BlockPlanks.EnumType type) {
            return type.func_176839_a() >= 4;
        }
    });

    public BlockNewLeaf() {
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176240_P, BlockPlanks.EnumType.ACACIA).func_177226_a(field_176236_b, Boolean.TRUE).func_177226_a(field_176237_a, Boolean.TRUE));
    }

    public int func_180651_a(IBlockState state) {
        return state.func_177229_b(field_176240_P).func_176839_a() - 4;
    }

    public BlockPlanks.EnumType func_176233_b(int meta) {
        return BlockPlanks.EnumType.func_176837_a((meta & 1) + 4);
    }

    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(field_176240_P, func_176233_b(meta)).func_177226_a(field_176237_a, Boolean.valueOf((meta & 4) == 0))
                .func_177226_a(field_176236_b, Boolean.valueOf((meta & 8) > 0));
    }

    public int func_176201_c(IBlockState state) {
        int meta = state.func_177229_b(field_176240_P).func_176839_a() - 4;
        if (!state.func_177229_b(field_176237_a).booleanValue()) {
            meta |= 4;
        }
        if (state.func_177229_b(field_176236_b).booleanValue()) {
            meta |= 8;
        }
        return meta;
    }

    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_176240_P, field_176236_b, field_176237_a);
    }

    public List<ItemStack> onSheared(ItemStack item, IBlockAccess world, BlockPos pos, int fortune) {
        List<ItemStack> drops = new ArrayList<ItemStack>();
        drops.add(new ItemStack(this, 1, world.func_180495_p(pos).func_177229_b(field_176240_P).func_176839_a() - 4));
        return drops;
    }
}
