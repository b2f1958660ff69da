// Stand-in for the host API (1.12.2): the grass block.
package net.minecraft.block;

import java.util.Random;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockGrass extends Block implements IGrowable {
    public static final PropertyBool field_176498_a = PropertyBool.func_177716_a("snowy");

    protected BlockGrass() {
        super(Material.field_151577_b);
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176498_a, Boolean.FALSE));
        func_149675_a(true);
    }

    public IBlockState func_176221_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        Block above = world.func_180495_p(pos.func_177984_a()).func_177230_c();
        return state.func_177226_a(field_176498_a, Boolean.valueOf(above == Blocks.field_150433_aE || above == Blocks.field_150431_aC));
    }

    public void func_180650_b(World world, BlockPos pos, IBlockState state, Random random) {
        if (world.field_72995_K) {
            return;
        }
        // Only the decay half of the game's tick is here, so grass never spreads to nearby dirt,
        // however bright the light above it.
        if (world.func_175671_l(pos.func_177984_a()) < 4 && world.func_180495_p(pos.func_177984_a()).func_185891_c() > 2) {
            world.func_175656_a(pos, Blocks.field_150346_d.func_176223_P());
        }
    }

    public Item func_180660_a(IBlockState state, Random random, int fortune) {
        return Blocks.field_150346_d.func_180660_a(Blocks.field_150346_d.func_176223_P(), random, fortune);
    }

    public boolean func_176473_a(World world, BlockPos pos, IBlockState state, boolean isClient) {
        return true;
    }

    public boolean func_180670_a(World world, Random random, BlockPos pos, IBlockState state) {
        return true;
    }

    public void func_176474_b(World world, Random random, BlockPos pos, IBlockState state) {
        BlockPos up = pos.func_177984_a();
        for (int i = 0; i < 128; i++) {
            BlockPos at = up;
            int j = 0;
            while (true) {
                if (j >= i / 16) {
                    // Each free spot gets tall grass only, on one try in eight. In the game, a
                    // free spot gets tall grass seven times in eight and a flower otherwise.
                    if (world.func_175623_d(at) && random.nextInt(8) == 0) {
                        IBlockState plant = Blocks.field_150329_H.func_176223_P();
                        if (Blocks.field_150329_H.func_180671_f(world, at, plant)) {
                            world.func_180501_a(at, plant, 3);
                        }
                    }
                    break;
                }
                at = at.func_177982_a(random.nextInt(3) - 1, (random.nextInt(3) - 1) * random.nextInt(3) / 2, random.nextInt(3) - 1);
                if (world.func_180495_p(at.func_177977_b()).func_177230_c() != Blocks.field_150349_c || world.func_180495_p(at).func_185915_l()) {
                    break;
                }
                j++;
            }
        }
    }

    public int func_176201_c(IBlockState state) {
        return 0;
    }

    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_176498_a);
    }
}
