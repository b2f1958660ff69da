// Stand-in for the host API (1.12.2): the wooden slabs.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;

/**
 * Unlike the real wooden slab, the map colour does not follow the plank variant, and drops are not
 * mapped to the single slab item.
 */
public abstract class BlockWoodSlab extends BlockSlab {
    public static final PropertyEnum<BlockPlanks.EnumType> field_176557_b = PropertyEnum.<BlockPlanks.EnumType>func_177709_a("variant", BlockPlanks.EnumType.class);

    public BlockWoodSlab() {
        super(Material.field_151575_d);
        IBlockState state = field_176227_L.func_177621_b();
        if (!func_176552_j()) {
            state = state.func_177226_a(field_176554_a, BlockSlab.EnumBlockHalf.BOTTOM);
        }
        func_180632_j(state.func_177226_a(field_176557_b, BlockPlanks.EnumType.OAK));
    }

    public String func_150002_b(int meta) {
        return super.func_149739_a() + "." + BlockPlanks.EnumType.func_176837_a(meta).func_176840_c();
    }

    public IProperty<?> func_176551_l() {
        return field_176557_b;
    }

    public Comparable<?> func_185674_a(ItemStack stack) {
        return BlockPlanks.EnumType.func_176837_a(stack.func_77960_j() & 7);
    }

    public IBlockState func_176203_a(int meta) {
        IBlockState state = func_176223_P().func_177226_a(field_176557_b, BlockPlanks.EnumType.func_176837_a(meta & 7));
        if (!func_176552_j()) {
            state = state.func_177226_a(field_176554_a, (meta & 8) == 0 ? BlockSlab.EnumBlockHalf.BOTTOM : BlockSlab.EnumBlockHalf.TOP);
        }
        return state;
    }

    public int func_176201_c(IBlockState state) {
        int meta = state.func_177229_b(field_176557_b).func_176839_a();
        if (!func_176552_j() && state.func_177229_b(field_176554_a) == BlockSlab.EnumBlockHalf.TOP) {
            meta |= 8;
        }
        return meta;
    }

    protected BlockStateContainer func_180661_e() {
        return func_176552_j() ? new BlockStateContainer(this, field_176557_b) : new BlockStateContainer(this, field_176554_a, field_176557_b);
    }

    public int func_180651_a(IBlockState state) {
        return state.func_177229_b(field_176557_b).func_176839_a();
    }
}
