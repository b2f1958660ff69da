/*
 * Raises Blocks.field_150458_ak blocks around running sprinklers to metadata 7 and gives growable
 * plants on them occasional extra update ticks. On every tenth server tick of each world, the
 * handler finds sprinkler tile entities and decides whether each is running. A sprinkler runs
 * through its power field, an adjacent windmill, or a chain of gearboxes, and the area around each
 * running one is served. The gearbox and windmill blocks, the sprinkler class and its power field
 * are looked up once and cached in fields shared by every world. Without both blocks the feature
 * does nothing.
 */
package ru.belvoro.rbod;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.IGrowable;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

import ru.belvoro.rbod.compat.GameRegistry;
import ru.belvoro.rbod.compat.Legacy;

public final class RBoDSprinklerFarming
{
        private static final String SPRINKLER_TILE = "ru.belvoro.rbod.mech.TileEntitySprinklerRB";
        private static final String MECH_MODID = "rbodmech";

        /**
         * Area served around a sprinkler: x and z within RADIUS, and y from DEPTH_BELOW below to
         * HEIGHT_ABOVE above, which gives 9 × 9 × 5 = 405 positions.
         */
        private static final int RADIUS = 4;
        private static final int DEPTH_BELOW = 3;
        private static final int HEIGHT_ABOVE = 1;
        /**
         * PERIOD is measured in world ticks, and GROWTH_BOOST_CHANCE is the N in a 1-in-N draw per
         * plant per serve. Together, each qualifying plant gets an extra update on average once
         * per 10 × 128 = 1280 ticks.
         */
        private static final int PERIOD = 10;
        private static final int GROWTH_BOOST_CHANCE = 128;
        private static final int[][] SIDES = {{0, 1, 0}, {0, -1, 0}, {0, 0, 1}, {0, 0, -1}, {1, 0, 0}, {-1, 0, 0}};
        /**
         * Most gearboxes chainReachesWindmill will queue, counting the one directly below the
         * sprinkler.
         */
        private static final int MAX_CHAIN = 12;

        private Block gearbox;
        private Block windmill;
        private boolean blocksResolved;
        private Class<?> sprinklerClass;
        private Field powerField;
        private boolean powerFieldResolved;

        @SubscribeEvent
        public void onWorldTick(TickEvent.WorldTickEvent event)
        {
                if (event.phase != TickEvent.Phase.END || event.side != Side.SERVER) return;
                World world = event.world;
                if (world == null || world.field_72995_K) return;
                // Runs only in the server-side END phase, and only on ticks where func_82737_E is
                // a multiple of PERIOD.
                if (world.func_82737_E() % PERIOD != 0L) return;
                if (!resolveBlocks()) return;

                List<TileEntity> sprinklers = null;
                Class<?> wanted = sprinklerClass;
                // Matching uses the cached class when Class.forName found it, and the class name
                // otherwise. Sprinklers are gathered into a separate list before any are served;
                // the list stays null when none are found.
                for (TileEntity tile : world.field_147482_g)
                {
                        boolean match = wanted != null
                                ? tile.getClass() == wanted
                                : SPRINKLER_TILE.equals(tile.getClass().getName());
                        if (!match) continue;
                        if (sprinklers == null) sprinklers = new ArrayList<TileEntity>();
                        sprinklers.add(tile);
                }
                if (sprinklers == null) return;

                for (TileEntity tile : sprinklers)
                {
                        // Tiles invalidated since they were collected are skipped.
                        if (tile.func_145837_r() || !isRunning(world, tile)) continue;
                        serveField(world, tile.func_174877_v().func_177958_n(), tile.func_174877_v().func_177956_o(), tile.func_174877_v().func_177952_p());
                }
        }

        private boolean resolveBlocks()
        {
                // The flag is set before the lookups, so they run only once per handler even when
                // rbodmech is absent; missing blocks are never looked up again. A failing
                // Class.forName only leaves sprinklerClass null, which switches matching to class
                // names.
                if (!blocksResolved)
                {
                        blocksResolved = true;
                        gearbox = GameRegistry.findBlock(MECH_MODID, "gearbox");
                        windmill = GameRegistry.findBlock(MECH_MODID, "windmill");
                        try
                        {
                                sprinklerClass = Class.forName(SPRINKLER_TILE);
                        }
                        catch (Throwable missMech)
                        {
                                sprinklerClass = null;
                        }
                }
                return gearbox != null && windmill != null;
        }

        // A sprinkler is running when it has power, when a spinning windmill is next to it,
        // or when a chain of gearboxes starting right below it reaches a spinning windmill.
        private boolean isRunning(World world, TileEntity tile)
        {
                int x = tile.func_174877_v().func_177958_n(), y = tile.func_174877_v().func_177956_o(), z = tile.func_174877_v().func_177952_p();

                if (readPower(tile) > 0) return true;

                // Fast path: windmill directly attached to the sprinkler, spinning right now.
                if (spinningWindmillNextTo(world, x, y, z)) return true;

                // Otherwise, try to reach a windmill through the gearbox below this sprinkler.
                if (world.func_180495_p(new BlockPos(x, y - 1, z)).func_177230_c() != gearbox) return false;
                // The gearbox just below counts as the first link in the chain.
                return chainReachesWindmill(world, x, y - 1, z);
        }

        /**
         * Checks the six face neighbours for the windmill block with metadata bit 1 set.
         */
        private boolean spinningWindmillNextTo(World world, int x, int y, int z)
        {
                for (int[] side : SIDES)
                {
                        int nx = x + side[0];
                        int ny = y + side[1];
                        int nz = z + side[2];
                        if (world.func_180495_p(new BlockPos(nx, ny, nz)).func_177230_c() == windmill &&
                            (Legacy.meta(world, nx, ny, nz) & 1) == 1) return true;
                }
                return false;
        }

        /**
         * Breadth-first search over face-connected gearboxes, with the queue stored as packed x,
         * y, z triples in one int array. count counts ints, so count / 3 is the number of
         * gearboxes queued; the loop bound grows as gearboxes are added, and each is tested for a
         * neighbouring windmill in queue order. Once MAX_CHAIN gearboxes are queued, no more are
         * added. For example, a windmill at the far end of a straight line of 13 gearboxes is
         * never reached, and the method returns false.
         */
        private boolean chainReachesWindmill(World world, int x, int y, int z)
        {
                int[] queue = new int[MAX_CHAIN * 3];
                int count = 0;
                queue[count++] = x;
                queue[count++] = y;
                queue[count++] = z;

                for (int i = 0; i < count / 3; i++)
                {
                        int cx = queue[i * 3], cy = queue[i * 3 + 1], cz = queue[i * 3 + 2];
                        if (spinningWindmillNextTo(world, cx, cy, cz)) return true;

                        for (int[] side : SIDES)
                        {
                                if (count / 3 >= MAX_CHAIN) break;
                                int nx = cx + side[0];
                                int ny = cy + side[1];
                                int nz = cz + side[2];
                                if (world.func_180495_p(new BlockPos(nx, ny, nz)).func_177230_c() != gearbox) continue;
                                if (alreadyQueued(queue, count / 3, nx, ny, nz)) continue;
                                queue[count++] = nx;
                                queue[count++] = ny;
                                queue[count++] = nz;
                        }
                }
                return false;
        }

        /**
         * Scans every triple queued so far, processed or not, so a loop of gearboxes is never
         * queued twice.
         */
        private static boolean alreadyQueued(int[] queue, int count, int x, int y, int z)
        {
                for (int i = 0; i < count; i++)
                        if (queue[i * 3] == x && queue[i * 3 + 1] == y && queue[i * 3 + 2] == z) return true;
                return false;
        }

        /**
         * Visits every position in the box around the sprinkler, skipping unloaded ones. A
         * Blocks.field_150458_ak block below metadata 7 is raised to 7 with flag 2, and every
         * other block is offered to boostGrowth.
         */
        private void serveField(World world, int x, int y, int z)
        {
                Random rand = world.field_73012_v;
                for (int dx = -RADIUS; dx <= RADIUS; dx++)
                        for (int dz = -RADIUS; dz <= RADIUS; dz++)
                                for (int dy = -DEPTH_BELOW; dy <= HEIGHT_ABOVE; dy++)
                                {
                                        int bx = x + dx, by = y + dy, bz = z + dz;
                                        if (!world.func_175667_e(new BlockPos(bx, by, bz))) continue;

                                        Block block = world.func_180495_p(new BlockPos(bx, by, bz)).func_177230_c();

                                        if (block == Blocks.field_150458_ak)
                                        {
                                                if (Legacy.meta(world, bx, by, bz) < 7)
                                                        Legacy.setMeta(world, bx, by, bz, 7, 2);
                                        }
                                        else boostGrowth(world, rand, block, bx, by, bz);
                                }
        }

        /**
         * Gives an IGrowable sitting on a Blocks.field_150458_ak block one extra update tick, with
         * 1-in-GROWTH_BOOST_CHANCE odds and only while func_176473_a reports it can still grow.
         * The cheaper checks run before the random draw, so the random generator is used only for
         * qualifying plants.
         */
        private void boostGrowth(World world, Random rand, Block block, int x, int y, int z)
        {
                if (!(block instanceof IGrowable)) return;
                if (world.func_180495_p(new BlockPos(x, y - 1, z)).func_177230_c() != Blocks.field_150458_ak) return;
                if (!((IGrowable) block).func_176473_a(world, new BlockPos(x, y, z), world.func_180495_p(new BlockPos(x, y, z)), false))
                        return;
                if (rand.nextInt(GROWTH_BOOST_CHANCE) != 0) return;
                block.func_180650_b(world, new BlockPos(x, y, z), world.func_180495_p(new BlockPos(x, y, z)), rand);
        }

        /**
         * Looks up a public field named power on the class of the first tile passed in, and caches
         * the result for all later tiles, even when it is missing. A missing field or a failing
         * read counts as 0, so such sprinklers run only through windmills.
         */
        private int readPower(TileEntity tile)
        {
                if (!powerFieldResolved)
                {
                        powerFieldResolved = true;
                        try
                        {
                                powerField = tile.getClass().getField("power");
                        }
                        catch (Throwable ignored)
                        {
                                powerField = null;
                        }
                }
                if (powerField == null) return 0;
                try
                {
                        return powerField.getInt(tile);
                }
                catch (Throwable t)
                {
                        return 0;
                }
        }
}
