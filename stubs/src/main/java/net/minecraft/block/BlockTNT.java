// Stand-in for the host API (1.12.2): TNT.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityTNTPrimed;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockTNT extends Block {
    public static final PropertyBool field_176246_a = PropertyBool.func_177716_a("explode");

    public BlockTNT() {
        super(Material.field_151590_u);
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176246_a, Boolean.FALSE));
    }

    public void func_176206_d(World world, BlockPos pos, IBlockState state) {
        func_180692_a(world, pos, state, null);
    }

    public void func_180692_a(World world, BlockPos pos, IBlockState state, EntityLivingBase igniter) {
        if (!world.field_72995_K && state.func_177229_b(field_176246_a).booleanValue()) {
            // Only spawns the primed TNT here, unlike Minecraft, which also plays the TNT priming
            // sound at the new entity.
            world.func_72838_d(new EntityTNTPrimed(world, pos.func_177958_n() + 0.5F, pos.func_177956_o(), pos.func_177952_p() + 0.5F, igniter));
        }
    }

    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(field_176246_a, Boolean.valueOf((meta & 1) > 0));
    }

    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_176246_a).booleanValue() ? 1 : 0;
    }

    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_176246_a);
    }
}
