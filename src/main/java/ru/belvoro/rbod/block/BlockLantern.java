/*
 * Defines a torch-style light block whose display tick draws nothing and whose update tick may
 * spawn a farm animal nearby. The Forge overrides turn BlockPos arguments into coordinates for the
 * older-style methods that do the work. A spawn needs night, no player within 10 blocks, fewer
 * than 5 animals in the surrounding box and a one-in-three roll; up to 8 random columns are then
 * scanned for grass with two air blocks above it, and the first fit gets one random animal.
 */
package ru.belvoro.rbod.block;

import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * A torch-bright light without flame particles. At night, with no player
 * close by and few animals around, it now and then spawns a farm animal on
 * grass near it.
 */
public class BlockLantern extends net.minecraft.block.BlockTorch
        implements ru.belvoro.rbod.compat.LegacyVisual
{
    public BlockLantern()
    {
        func_149711_c(0.0F);
        func_149715_a(1.0F);
        func_149672_a(net.minecraft.block.SoundType.field_185852_e);
        // func_149675_a(true) is what lets func_180650_b and updateTick run for this block.
        func_149675_a(true);
    }

    @SideOnly(Side.CLIENT)
    public void randomDisplayTick(World world, int x, int y, int z, Random rand)
    {
        // No particles: the torch's flame is suppressed.
    }

    public void updateTick(World world, int x, int y, int z, Random rand)
    {
        // All spawning happens on the side where field_72995_K is false.
        if (world.field_72995_K)
        {
            return;
        }

        // Only at night, with no player within 10 blocks and fewer than 5
        // animals around; then one tick in three tries up to 8 spots.
        if (!world.func_72935_r()
                && world.func_184137_a(x + 0.5, y + 0.5, z + 0.5, 10.0D, false) == null)
        {
            net.minecraft.util.math.AxisAlignedBB range =
                    new net.minecraft.util.math.AxisAlignedBB(x - 8, y - 5, z - 8, x + 9, y + 6, z + 9);
            if (world.func_72872_a(net.minecraft.entity.passive.EntityAnimal.class, range).size() < 5)
            {
                if (rand.nextInt(3) == 0)
                {
                    for (int tries = 0; tries < 8; ++tries)
                    {
                        // Each try picks a column within 5 blocks of the lantern on x and z.
                        int sx = x + rand.nextInt(11) - 5;
                        int sz = z + rand.nextInt(11) - 5;
                        int sy = y + 3;
                        // The scan runs from 3 above the lantern down to 4 below, 8 blocks,
                        // stepping past anything that is not field_150349_c.
                        while (sy >= y - 4)
                        {
                            if (world.func_180495_p(new BlockPos(sx, sy, sz)).func_177230_c() != net.minecraft.init.Blocks.field_150349_c)
                            {
                                --sy;
                                continue;
                            }
                            // Both blocks above the grass must be air so the animal has room to
                            // stand.
                            if (world.func_175623_d(new BlockPos(sx, sy + 1, sz))
                                    && world.func_175623_d(new BlockPos(sx, sy + 2, sz)))
                            {
                                net.minecraft.entity.EntityLiving animal = createAnimal(world, rand);
                                animal.func_70012_b(sx + 0.5, sy + 1, sz + 0.5,
                                        rand.nextFloat() * 360.0F, 0.0F);
                                world.func_72838_d(animal);
                                // At most one animal is spawned per tick.
                                return;
                            }
                            // Only the topmost matching block in a column is tried; if it is
                            // covered, the scan moves on to the next try.
                            break;
                        }
                    }
                }
            }
        }
    }

    private static net.minecraft.entity.EntityLiving createAnimal(World world, Random rand)
    {
        // Each of the four animals has a one-in-four chance.
        switch (rand.nextInt(4))
        {
            case 0:
                return new net.minecraft.entity.passive.EntityCow(world);
            case 1:
                return new net.minecraft.entity.passive.EntityPig(world);
            case 2:
                return new net.minecraft.entity.passive.EntitySheep(world);
            default:
                return new net.minecraft.entity.passive.EntityChicken(world);
        }
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_180655_c(IBlockState state, World world, BlockPos pos, Random random)
    {
        // Passes through to the empty randomDisplayTick, so no particles appear.
        randomDisplayTick(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), random);
    }

    @Override
    public void func_180650_b(World world, BlockPos pos, IBlockState state, Random random)
    {
        updateTick(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), random);
    }

    @Override
    protected net.minecraft.block.state.BlockStateContainer func_180661_e()
    {
        return ru.belvoro.rbod.compat.RenderState.container(this, super.func_180661_e(), false);
    }

    @Override
    @SuppressWarnings("deprecation")
    public IBlockState getExtendedState(IBlockState state, IBlockAccess world, BlockPos pos)
    {
        return ru.belvoro.rbod.compat.RenderState.extend(state, world, pos);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public net.minecraft.util.BlockRenderLayer func_180664_k()
    {
        // TRANSLUCENT for pass 1, otherwise CUTOUT_MIPPED.
        return getRenderBlockPass() == 1
                ? net.minecraft.util.BlockRenderLayer.TRANSLUCENT
                : net.minecraft.util.BlockRenderLayer.CUTOUT_MIPPED;
    }
}
