// Stand-in for the host API (1.12.2): a torch.
package net.minecraft.block;

import com.google.common.base.Predicate;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockTorch extends Block {
    public static final PropertyDirection field_176596_a = PropertyDirection.func_177712_a("facing", new Predicate<EnumFacing>() {
        public boolean apply(EnumFacing facing) {
            return facing != EnumFacing.DOWN;
        }
    });
    protected static final AxisAlignedBB field_185738_b = new AxisAlignedBB(0.4000000059604645D, 0.0D, 0.4000000059604645D, 0.6000000238418579D, 0.6000000238418579D, 0.6000000238418579D);
    protected static final AxisAlignedBB field_185739_c = new AxisAlignedBB(0.3499999940395355D, 0.20000000298023224D, 0.699999988079071D, 0.6499999761581421D, 0.800000011920929D, 1.0D);
    protected static final AxisAlignedBB field_185740_d = new AxisAlignedBB(0.3499999940395355D, 0.20000000298023224D, 0.0D, 0.6499999761581421D, 0.800000011920929D, 0.30000001192092896D);
    protected static final AxisAlignedBB field_185741_e = new AxisAlignedBB(0.699999988079071D, 0.20000000298023224D, 0.3499999940395355D, 1.0D, 0.800000011920929D, 0.6499999761581421D);
    protected static final AxisAlignedBB field_185742_f = new AxisAlignedBB(0.0D, 0.20000000298023224D, 0.3499999940395355D, 0.30000001192092896D, 0.800000011920929D, 0.6499999761581421D);

    protected BlockTorch() {
        super(Material.field_151594_q);
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176596_a, EnumFacing.UP));
        func_149675_a(true);
    }

    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        switch (state.func_177229_b(field_176596_a)) {
            case EAST:
                return field_185742_f;
            case WEST:
                return field_185741_e;
            case SOUTH:
                return field_185740_d;
            case NORTH:
                return field_185739_c;
            default:
                return field_185738_b;
        }
    }

    public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        return field_185506_k;
    }

    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    private boolean func_176594_d(World world, BlockPos pos) {
        // Accepts only a block whose top face is solid. Minecraft also lets a torch stand on
        // fences, cobblestone walls and plain or stained glass.
        return world.func_180495_p(pos).isSideSolid(world, pos, EnumFacing.UP);
    }

    public boolean func_176196_c(World world, BlockPos pos) {
        for (EnumFacing facing : field_176596_a.func_177700_c()) {
            if (func_176595_b(world, pos, facing)) {
                return true;
            }
        }
        return false;
    }

    private boolean func_176595_b(World world, BlockPos pos, EnumFacing facing) {
        BlockPos behind = pos.func_177972_a(facing.func_176734_d());
        if (facing == EnumFacing.UP) {
            return func_176594_d(world, behind);
        }
        return facing.func_176740_k().func_176722_c() && world.func_180495_p(behind).isSideSolid(world, behind, facing);
    }

    public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
        if (func_176595_b(world, pos, facing)) {
            return func_176223_P().func_177226_a(field_176596_a, facing);
        }
        for (EnumFacing horizontal : EnumFacing.Plane.HORIZONTAL) {
            if (func_176595_b(world, pos, horizontal)) {
                return func_176223_P().func_177226_a(field_176596_a, horizontal);
            }
        }
        return func_176223_P();
    }

    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.CUTOUT;
    }

    public IBlockState func_176203_a(int meta) {
        IBlockState state = func_176223_P();
        switch (meta) {
            case 1:
                return state.func_177226_a(field_176596_a, EnumFacing.EAST);
            case 2:
                return state.func_177226_a(field_176596_a, EnumFacing.WEST);
            case 3:
                return state.func_177226_a(field_176596_a, EnumFacing.SOUTH);
            case 4:
                return state.func_177226_a(field_176596_a, EnumFacing.NORTH);
            default:
                return state.func_177226_a(field_176596_a, EnumFacing.UP);
        }
    }

    public int func_176201_c(IBlockState state) {
        switch (state.func_177229_b(field_176596_a)) {
            case EAST:
                return 1;
            case WEST:
                return 2;
            case SOUTH:
                return 3;
            case NORTH:
                return 4;
            default:
                return 5;
        }
    }

    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_176596_a);
    }
}
