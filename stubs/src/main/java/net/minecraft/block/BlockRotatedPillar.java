// Stand-in for the host API (1.12.2): a block laid along an axis.
package net.minecraft.block;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * No rotation override here, while the game's pillar swaps X and Z when turned a quarter.
 */
public abstract class BlockRotatedPillar extends Block {
    public static final PropertyEnum<EnumFacing.Axis> field_176298_M = PropertyEnum.<EnumFacing.Axis>func_177709_a("axis", EnumFacing.Axis.class);

    protected BlockRotatedPillar(Material material) {
        super(material);
    }

    protected BlockRotatedPillar(Material material, MapColor color) {
        super(material, color);
    }

    public IBlockState func_176203_a(int meta) {
        EnumFacing.Axis axis = EnumFacing.Axis.Y;
        int bits = meta & 12;
        if (bits == 4) {
            axis = EnumFacing.Axis.X;
        } else if (bits == 8) {
            axis = EnumFacing.Axis.Z;
        }
        return func_176223_P().func_177226_a(field_176298_M, axis);
    }

    public int func_176201_c(IBlockState state) {
        EnumFacing.Axis axis = state.func_177229_b(field_176298_M);
        return axis == EnumFacing.Axis.X ? 4 : axis == EnumFacing.Axis.Z ? 8 : 0;
    }

    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_176298_M);
    }

    public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
        return super.func_180642_a(world, pos, facing, hitX, hitY, hitZ, meta, placer).func_177226_a(field_176298_M, facing.func_176740_k());
    }
}
