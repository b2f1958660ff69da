// Stand-in for the host API (1.12.2): a crop block.
package net.minecraft.block;

import java.util.Random;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.common.EnumPlantType;
import net.minecraft.world.IBlockAccess;

public class BlockCrops extends BlockBush implements IGrowable {
    public static final PropertyInteger field_176488_a = PropertyInteger.func_177719_a("age", 0, 7);

    protected BlockCrops() {
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(func_185524_e(), Integer.valueOf(0)));
        func_149675_a(true);
        func_149711_c(0.0F);
        func_149672_a(SoundType.field_185850_c);
        func_149649_H();
    }

    protected boolean func_185514_i(IBlockState state) {
        return state.func_177230_c() == Blocks.field_150458_ak;
    }

    protected PropertyInteger func_185524_e() {
        return field_176488_a;
    }

    public int func_185526_g() {
        return 7;
    }

    protected int func_185527_x(IBlockState state) {
        return state.func_177229_b(func_185524_e()).intValue();
    }

    public IBlockState func_185528_e(int age) {
        return func_176223_P().func_177226_a(func_185524_e(), Integer.valueOf(age));
    }

    public boolean func_185525_y(IBlockState state) {
        return func_185527_x(state) >= func_185526_g();
    }

    public void func_180650_b(World world, BlockPos pos, IBlockState state, Random random) {
        super.func_180650_b(world, pos, state, random);
        if (world.func_180495_p(pos).func_177230_c() != this) {
            return;
        }
        if (world.func_175671_l(pos.func_177984_a()) >= 9) {
            int age = func_185527_x(state);
            // The game divides 25 by a growth chance that rises with moist farmland and matching
            // crops nearby; this stub fixes the odds at 1 in 26, as if that chance were 1.
            if (age < func_185526_g() && random.nextInt(26) == 0) {
                world.func_180501_a(pos, func_185528_e(age + 1), 2);
            }
        }
    }

    public void func_176487_g(World world, BlockPos pos, IBlockState state) {
        int age = Math.min(func_185527_x(state) + func_185529_b(world), func_185526_g());
        world.func_180501_a(pos, func_185528_e(age), 2);
    }

    protected int func_185529_b(World world) {
        return MathHelper.func_76136_a(world.field_73012_v, 2, 5);
    }

    public boolean func_180671_f(World world, BlockPos pos, IBlockState state) {
        return (world.func_175699_k(pos) >= 8 || world.func_175678_i(pos)) && func_185514_i(world.func_180495_p(pos.func_177977_b()));
    }

    protected Item func_149866_i() {
        return Items.field_151014_N;
    }

    protected Item func_149865_P() {
        return Items.field_151015_O;
    }

    public Item func_180660_a(IBlockState state, Random random, int fortune) {
        return func_185525_y(state) ? func_149865_P() : func_149866_i();
    }

    public boolean func_176473_a(World world, BlockPos pos, IBlockState state, boolean isClient) {
        return !func_185525_y(state);
    }

    public boolean func_180670_a(World world, Random random, BlockPos pos, IBlockState state) {
        return true;
    }

    public void func_176474_b(World world, Random random, BlockPos pos, IBlockState state) {
        func_176487_g(world, pos, state);
    }

    public EnumPlantType getPlantType(IBlockAccess world, BlockPos pos) {
        return EnumPlantType.Crop;
    }

    public IBlockState func_176203_a(int meta) {
        return func_185528_e(meta);
    }

    public int func_176201_c(IBlockState state) {
        return func_185527_x(state);
    }

    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_176488_a);
    }
}
