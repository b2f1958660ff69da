/*
 * Every 40 ticks of total world time, the server checks whether it is raining in dimension 0 and,
 * if so, tries to make mushrooms spread near each player. For each player it picks 6 random
 * columns within 32 blocks horizontally and looks at the top block. If that block is a red, brown
 * or glowing mushroom being rained on, it spreads with a 1-in-4 chance. Spreading places a popping
 * variant of that mushroom in a random neighbouring air block where the mushroom can stay.
 */
package ru.belvoro.rbod;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockBush;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

import ru.belvoro.rbod.compat.Legacy;

public final class RBoDMushroomSpread {

    @SubscribeEvent
    public void onWorldTick(TickEvent.WorldTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.side != Side.SERVER) {
            return;
        }

        World world = event.world;

        if (world.field_73011_w.getDimension() != 0 || !world.func_72896_J()) {
            return;
        }

        // Uses total world time, so commands that change the time of day do not shift this 40-tick
        // schedule.
        if (world.func_82737_E() % 40L != 0L) {
            return;
        }

        Random rand = world.field_73012_v;

        for (EntityPlayer player : world.field_73010_i) {
            for (int attempt = 0; attempt < 6; attempt++) {
                // nextInt(65) - 32 gives an offset from -32 to 32 inclusive, so the sampled area
                // is a 65 by 65 square centred on the player.
                int x = (int) player.field_70165_t + rand.nextInt(65) - 32;
                int z = (int) player.field_70161_v + rand.nextInt(65) - 32;

                // Only the column's loaded state is tested here, at y 64. This keeps the height
                // and block lookups below from loading chunks.
                if (!world.func_175667_e(new BlockPos(x, 64, z))) {
                    continue;
                }

                int y = world.func_189649_b(x, z);
                Block block = world.func_180495_p(new BlockPos(x, y, z)).func_177230_c();

                // The three accepted blocks are exactly the keys that poppingFor maps, so the
                // block passed to spread always has a popping variant.
                if (block != Blocks.field_150337_Q &&
                        block != Blocks.field_150338_P &&
                        block != RBoDMod.glowingMushroom) {
                    continue;
                }

                if (!world.func_175727_C(new BlockPos(x, y, z))) {
                    continue;
                }

                if (rand.nextInt(4) == 0) {
                    spread(world, rand, block, x, y, z);
                }
            }
        }
    }

    /**
     * The target is one block away at most on each axis. nextInt(2) - nextInt(2) gives a y offset
     * of 0 half the time and -1 or +1 a quarter of the time each.
     */
    private static void spread(World world, Random rand, Block mushroom, int x, int y, int z) {
        int nx = x + rand.nextInt(3) - 1;
        int nz = z + rand.nextInt(3) - 1;
        int ny = y + rand.nextInt(2) - rand.nextInt(2);

        if (!world.func_175623_d(new BlockPos(nx, ny, nz))) {
            return;
        }

        if (!Legacy.canStay((BlockBush) mushroom, world, nx, ny, nz)) {
            return;
        }

        Block popping = poppingFor(mushroom);
        // Flag 3 triggers a block update and also sends the change to clients.
        world.func_180501_a(new BlockPos(nx, ny, nz), Legacy.state(popping != null ? popping : mushroom, 0), 3);
    }

    /**
     * Returns null for any block other than the three mushrooms. spread then falls back to placing
     * the original mushroom.
     */
    private static Block poppingFor(Block mushroom) {
        if (mushroom == Blocks.field_150337_Q) return RBoDMod.poppingRedMushroom;
        if (mushroom == Blocks.field_150338_P) return RBoDMod.poppingBrownMushroom;
        if (mushroom == RBoDMod.glowingMushroom) return RBoDMod.poppingGlowingMushroom;
        return null;
    }
}
