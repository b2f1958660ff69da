// Stand-in for the host API (1.12.2): a melon or pumpkin stem.
package net.minecraft.block;

import com.google.common.base.Predicate;
import java.util.Random;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockStem extends BlockBush implements IGrowable {
    public static final PropertyInteger field_176484_a = PropertyInteger.func_177719_a("age", 0, 7);
    public static final PropertyDirection field_176483_b = PropertyDirection.func_177712_a("facing", new Predicate<EnumFacing>() {
        public boolean apply(EnumFacing facing) {
            return facing != EnumFacing.DOWN;
        }
    });
    private final Block field_149877_a;

    protected BlockStem(Block crop) {
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176484_a, Integer.valueOf(0)).func_177226_a(field_176483_b, EnumFacing.UP));
        this.field_149877_a = crop;
        func_149675_a(true);
        func_149711_c(0.0F);
        func_149672_a(SoundType.field_185848_a);
    }

    public IBlockState func_176221_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        state = state.func_177226_a(field_176483_b, EnumFacing.UP);
        for (EnumFacing facing : EnumFacing.Plane.HORIZONTAL) {
            if (world.func_180495_p(pos.func_177972_a(facing)).func_177230_c() == field_149877_a && state.func_177229_b(field_176484_a).intValue() == 7) {
                return state.func_177226_a(field_176483_b, facing);
            }
        }
        return state;
    }

    protected boolean func_185514_i(IBlockState state) {
        return state.func_177230_c() == Blocks.field_150458_ak;
    }

    public void func_180650_b(World world, BlockPos pos, IBlockState state, Random random) {
        super.func_180650_b(world, pos, state, random);
        // The growth roll here is a fixed 1 in 26. Minecraft's stem instead rolls nextInt((int)(25
        // / chance) + 1), where the chance comes from the surrounding farmland and crops, so this
        // stem grows at the rate Minecraft gives for a chance of 1.
        if (world.func_180495_p(pos).func_177230_c() != this || world.func_175671_l(pos.func_177984_a()) < 9 || random.nextInt(26) != 0) {
            return;
        }
        int age = state.func_177229_b(field_176484_a).intValue();
        if (age < 7) {
            world.func_180501_a(pos, state.func_177226_a(field_176484_a, Integer.valueOf(age + 1)), 2);
            return;
        }
        for (EnumFacing facing : EnumFacing.Plane.HORIZONTAL) {
            if (world.func_180495_p(pos.func_177972_a(facing)).func_177230_c() == field_149877_a) {
                return;
            }
        }
        BlockPos target = pos.func_177972_a(EnumFacing.Plane.HORIZONTAL.func_179518_a(random));
        Block soil = world.func_180495_p(target.func_177977_b()).func_177230_c();
        if (world.func_175623_d(target) && (soil == Blocks.field_150458_ak || soil == Blocks.field_150346_d || soil == Blocks.field_150349_c)) {
            world.func_175656_a(target, field_149877_a.func_176223_P());
        }
    }

    public void func_176482_g(World world, BlockPos pos, IBlockState state) {
        int age = Math.min(7, state.func_177229_b(field_176484_a).intValue() + MathHelper.func_76136_a(world.field_73012_v, 2, 5));
        world.func_180501_a(pos, state.func_177226_a(field_176484_a, Integer.valueOf(age)), 2);
    }

    public boolean func_176473_a(World world, BlockPos pos, IBlockState state, boolean isClient) {
        return state.func_177229_b(field_176484_a).intValue() != 7;
    }

    public boolean func_180670_a(World world, Random random, BlockPos pos, IBlockState state) {
        return true;
    }

    public void func_176474_b(World world, Random random, BlockPos pos, IBlockState state) {
        func_176482_g(world, pos, state);
    }

    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(field_176484_a, Integer.valueOf(meta & 7));
    }

    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_176484_a).intValue();
    }

    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_176484_a, field_176483_b);
    }
}
