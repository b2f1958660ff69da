// Stand-in for the host API (1.12.2): stairs.
package net.minecraft.block;

import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockStairs extends Block {
    public static final PropertyDirection field_176309_a = BlockHorizontal.field_185512_D;
    public static final PropertyEnum<BlockStairs.EnumHalf> field_176308_b = PropertyEnum.<BlockStairs.EnumHalf>func_177709_a("half", BlockStairs.EnumHalf.class);
    public static final PropertyEnum<BlockStairs.EnumShape> field_176310_M = PropertyEnum.<BlockStairs.EnumShape>func_177709_a("shape", BlockStairs.EnumShape.class);
    private final Block field_150149_b;
    private final IBlockState field_150151_M;

    protected BlockStairs(IBlockState modelState) {
        super(modelState.func_177230_c().field_149764_J);
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176309_a, EnumFacing.NORTH).func_177226_a(field_176308_b, BlockStairs.EnumHalf.BOTTOM)
                .func_177226_a(field_176310_M, BlockStairs.EnumShape.STRAIGHT));
        this.field_150149_b = modelState.func_177230_c();
        this.field_150151_M = modelState;
        func_149711_c(field_150149_b.field_149782_v);
        func_149752_b(field_150149_b.field_149781_w / 3.0F);
        func_149672_a(field_150149_b.field_149762_H);
        func_149713_g(255);
    }

    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
        IBlockState state = super.func_180642_a(world, pos, facing, hitX, hitY, hitZ, meta, placer);
        state = state.func_177226_a(field_176309_a, EnumFacing.func_176733_a(placer.field_70177_z)).func_177226_a(field_176310_M, BlockStairs.EnumShape.STRAIGHT);
        return facing != EnumFacing.DOWN && (facing == EnumFacing.UP || hitY <= 0.5D)
                ? state.func_177226_a(field_176308_b, BlockStairs.EnumHalf.BOTTOM) : state.func_177226_a(field_176308_b, BlockStairs.EnumHalf.TOP);
    }

    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(field_176308_b, (meta & 4) > 0 ? BlockStairs.EnumHalf.TOP : BlockStairs.EnumHalf.BOTTOM)
                .func_177226_a(field_176309_a, EnumFacing.func_82600_a(5 - (meta & 3)));
    }

    public int func_176201_c(IBlockState state) {
        int meta = 0;
        if (state.func_177229_b(field_176308_b) == BlockStairs.EnumHalf.TOP) {
            meta |= 4;
        }
        return meta | 5 - state.func_177229_b(field_176309_a).func_176745_a();
    }

    public IBlockState func_185499_a(IBlockState state, Rotation rotation) {
        EnumFacing facing = state.func_177229_b(field_176309_a);
        int turns = rotation == Rotation.CLOCKWISE_90 ? 1 : rotation == Rotation.CLOCKWISE_180 ? 2 : rotation == Rotation.COUNTERCLOCKWISE_90 ? 3 : 0;
        for (int i = 0; i < turns; i++) {
            facing = facing.func_176746_e();
        }
        return state.func_177226_a(field_176309_a, facing);
    }

    /**
     * Returns the stored state untouched, so the shape stays as stored, and placement and meta
     * decoding here always leave it STRAIGHT. In Minecraft this method instead works out inner or
     * outer corner shapes from neighbouring stairs.
     */
    public IBlockState func_176221_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        return state;
    }

    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_176309_a, field_176308_b, field_176310_M);
    }

    public enum EnumHalf implements IStringSerializable {
        TOP("top"),
        BOTTOM("bottom");

        private final String name;

        EnumHalf(String name) {
            this.name = name;
        }

        public String toString() {
            return name;
        }

        public String func_176610_l() {
            return name;
        }
    }

    public enum EnumShape implements IStringSerializable {
        STRAIGHT("straight"),
        INNER_LEFT("inner_left"),
        INNER_RIGHT("inner_right"),
        OUTER_LEFT("outer_left"),
        OUTER_RIGHT("outer_right");

        private final String name;

        EnumShape(String name) {
            this.name = name;
        }

        public String toString() {
            return name;
        }

        public String func_176610_l() {
            return name;
        }
    }
}
