// Stand-in for the host API (1.12.2): a fence.
package net.minecraft.block;

import java.util.List;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockFence extends Block {
    public static final PropertyBool field_176526_a = PropertyBool.func_177716_a("north");
    public static final PropertyBool field_176525_b = PropertyBool.func_177716_a("east");
    public static final PropertyBool field_176527_M = PropertyBool.func_177716_a("south");
    public static final PropertyBool field_176528_N = PropertyBool.func_177716_a("west");
    public static final AxisAlignedBB field_185671_f = new AxisAlignedBB(0.375D, 0.0D, 0.375D, 0.625D, 1.5D, 0.625D);

    public BlockFence(Material material, MapColor color) {
        super(material, color);
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176526_a, Boolean.FALSE).func_177226_a(field_176525_b, Boolean.FALSE)
                .func_177226_a(field_176527_M, Boolean.FALSE).func_177226_a(field_176528_N, Boolean.FALSE));
    }

    /**
     * Only the central post is added as a collision box. In the game, a side box is also added for
     * each direction where the fence connects.
     */
    public void func_185477_a(IBlockState state, World world, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> boxes, Entity entity, boolean actualState) {
        AxisAlignedBB post = field_185671_f.func_72317_d(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        if (entityBox.func_72326_a(post)) {
            boxes.add(post);
        }
    }

    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        state = func_176221_a(state, world, pos);
        double minX = state.func_177229_b(field_176528_N).booleanValue() ? 0.0D : 0.375D;
        double maxX = state.func_177229_b(field_176525_b).booleanValue() ? 1.0D : 0.625D;
        double minZ = state.func_177229_b(field_176526_a).booleanValue() ? 0.0D : 0.375D;
        double maxZ = state.func_177229_b(field_176527_M).booleanValue() ? 1.0D : 0.625D;
        return new AxisAlignedBB(minX, 0.0D, minZ, maxX, 1.0D, maxZ);
    }

    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    public boolean func_176205_b(IBlockAccess world, BlockPos pos) {
        return false;
    }

    public boolean func_176524_e(IBlockAccess world, BlockPos pos, EnumFacing facing) {
        IBlockState state = world.func_180495_p(pos);
        Block block = state.func_177230_c();
        if (block instanceof BlockFence) {
            return block.func_149688_o(state) == field_149764_J || block.func_149688_o(state) != Material.field_151576_e && field_149764_J != Material.field_151576_e;
        }
        // Any fence gate counts, whichever way it faces. In the game, a gate joins only when its
        // side toward the fence is a post.
        return block instanceof BlockFenceGate || state.func_185904_a().func_76218_k() && state.func_185917_h();
    }

    public IBlockState func_176221_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        return state.func_177226_a(field_176526_a, Boolean.valueOf(func_176524_e(world, pos.func_177972_a(EnumFacing.NORTH), EnumFacing.SOUTH)))
                .func_177226_a(field_176525_b, Boolean.valueOf(func_176524_e(world, pos.func_177972_a(EnumFacing.EAST), EnumFacing.WEST)))
                .func_177226_a(field_176527_M, Boolean.valueOf(func_176524_e(world, pos.func_177972_a(EnumFacing.SOUTH), EnumFacing.NORTH)))
                .func_177226_a(field_176528_N, Boolean.valueOf(func_176524_e(world, pos.func_177972_a(EnumFacing.WEST), EnumFacing.EAST)));
    }

    public int func_176201_c(IBlockState state) {
        return 0;
    }

    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_176526_a, field_176525_b, field_176528_N, field_176527_M);
    }
}
