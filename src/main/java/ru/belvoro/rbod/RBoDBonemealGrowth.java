/*
 * Replaces the bonemeal effect on Blocks.field_150349_c when the config allows it and
 * RBoDMod.poppingTallgrass exists. Where field_72995_K is false, it scatters plants with grow and
 * plays a sound. On both sides it sets the event result to ALLOW. Running at lowest priority, and
 * only while the result is still DEFAULT, lets earlier handlers decide first.
 */
package ru.belvoro.rbod;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.BonemealEvent;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import ru.belvoro.rbod.compat.Legacy;

public final class RBoDBonemealGrowth
{
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onBonemeal(BonemealEvent event)
    {
        if (event.isCanceled() || event.getResult() != Event.Result.DEFAULT)
        {
            return;
        }
        if (event.getBlock().func_177230_c() != Blocks.field_150349_c)
        {
            return;
        }
        if (!RBoDConfig.bonemealGrassAnimation || RBoDMod.poppingTallgrass == null)
        {
            return;
        }

        if (!event.getWorld().field_72995_K)
        {
            grow(event.getWorld(), event.getWorld().field_73012_v, event.getPos().func_177958_n(), event.getPos().func_177956_o(), event.getPos().func_177952_p());
            Legacy.playSoundEffect(event.getWorld(), event.getPos().func_177958_n(), event.getPos().func_177956_o(), event.getPos().func_177952_p(), "dig.grass", 1.0F, 1.0F);
        }
        // Set on both sides, although only one side runs grow.
        event.setResult(Event.Result.ALLOW);
    }

    // random walk over grass from the target block, planting popping tall grass or a biome flower
    private static void grow(World world, Random random, int x, int y, int z)
    {
        int attempt;
        int step;
        int px;
        int py;
        int pz;

        attempts:
        for (attempt = 0; attempt < 128; ++attempt)
        {
            px = x;
            py = y + 1;
            pz = z;

            // The walk gets longer with the attempt number. Attempts 0 to 15 take no steps and use
            // the block just above the target; attempts 112 to 127 take 7 steps.
            for (step = 0; step < attempt / 16; ++step)
            {
                px += random.nextInt(3) - 1;
                // With r and s each from 0 to 2, (r-1)*s/2 under integer division is nonzero only
                // when s is 2 and r is not 1. That gives -1 or +1, so 2 steps in 9 change height.
                py += (random.nextInt(3) - 1) * random.nextInt(3) / 2;
                pz += random.nextInt(3) - 1;

                // A step that leaves the grass surface, or lands in a block whose default state
                // passes func_185915_l, drops the whole attempt via the labelled continue.
                if (world.func_180495_p(new BlockPos(px, py - 1, pz)).func_177230_c() != Blocks.field_150349_c || world.func_180495_p(new BlockPos(px, py, pz)).func_177230_c().func_176223_P().func_185915_l())
                {
                    continue attempts;
                }
            }

            // Only positions with Material.field_151579_a are planted. 7 in 8 get popping tall
            // grass at metadata 1 where Legacy.canStay allows Blocks.field_150329_H; 1 in 8 get
            // the biome's flower.
            if (world.func_180495_p(new BlockPos(px, py, pz)).func_177230_c().func_176223_P().func_185904_a() == Material.field_151579_a)
            {
                if (random.nextInt(8) != 0)
                {
                    if (Legacy.canStay(Blocks.field_150329_H, world, px, py, pz))
                    {
                        world.func_180501_a(new BlockPos(px, py, pz), Legacy.state(RBoDMod.poppingTallgrass, 1), 3);
                    }
                }
                else
                {
                    // The biome is looked up at y 0 of the column.
                    world.func_180494_b(new BlockPos(px, 0, pz)).plantFlower(world, random, new BlockPos(px, py, pz));
                }
            }
        }
    }
}
