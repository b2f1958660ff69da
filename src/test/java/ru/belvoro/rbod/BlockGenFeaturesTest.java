/*
 * Drives the world generators over hand-built scenes in a booted server world. Each test lays
 * stone, dirt, grass, sand or water over a 32 by 32 block area, which is chunks (cx, cz) to (cx +
 * 1, cz + 1), runs the registered generators for chunk (cx, cz) and counts the blocks that result.
 * Features that appear only by chance are searched for over a row of chunks spaced so the areas
 * don't overlap, and the first chunk that shows one is rebuilt under a contrary condition and
 * populated again.
 */
package ru.belvoro.rbod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Map;

import net.minecraft.block.BlockLog;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.BeforeClass;
import org.junit.Test;

/** The decorator's beaches, sand blending, pools, corals, lilies, fallen oaks, winter and coal pockets. */
public class BlockGenFeaturesTest extends ModTest {
    @BeforeClass
    public static void start() throws Exception {
        boot(Side.SERVER, "world:B:herobrineWorks=false", "world:B:oldHomesteads=false", "world:B:fairyRings=false",
                "world:B:standingStones=false", "world:B:grottos=false", "world:B:sunkenRuins=false",
                "world:B:abandonedWindmills=false", "world:B:waterFortresses=false");
    }

    /**
     * Shared default states; count compares only their blocks unless asked to be exact.
     */
    static final IBlockState AIR = Blocks.field_150350_a.func_176223_P(), STONE = Blocks.field_150348_b.func_176223_P(),
            DIRT = Blocks.field_150346_d.func_176223_P(), GRASS = Blocks.field_150349_c.func_176223_P(),
            SAND = Blocks.field_150354_m.func_176223_P(), WATER = Blocks.field_150355_j.func_176223_P();

    /** Sets the box given relative to chunk (cx, cz)'s corner. */
    static void fill(int cx, int cz, int x0, int y0, int z0, int x1, int y1, int z1, IBlockState state) {
        // Bounds are inclusive and offset by the chunk's corner, so x 0..31 spans chunks cx and cx
        // + 1; flag 2 sets blocks without neighbour updates, so nothing reacts while a scene is
        // built.
        for (int x = x0; x <= x1; x++) {
            for (int z = z0; z <= z1; z++) {
                for (int y = y0; y <= y1; y++) {
                    world.func_180501_a(new BlockPos(cx * 16 + x, y, cz * 16 + z), state, 2);
                }
            }
        }
    }

    /** Stone, three dirt and grass at top over the 32x32 columns from chunk (cx, cz). */
    static void land(int cx, int cz, int top) {
        // With top 62 this gives stone at 1..58, dirt at 59..61 and grass at 62.
        fill(cx, cz, 0, 1, 0, 31, top - 4, 31, STONE);
        fill(cx, cz, 0, top - 3, 0, 31, top - 1, 31, DIRT);
        fill(cx, cz, 0, top, 0, 31, top, 31, GRASS);
    }

    static void biome(int cx, int cz, Biome biome) {
        // i % 2 and i / 2 step through the offsets (0, 0), (1, 0), (0, 1) and (1, 1), the same
        // four chunks that land and count cover.
        for (int i = 0; i < 4; i++) {
            Arrays.fill(world.func_72964_e(cx + i % 2, cz + i / 2).func_76605_m(), (byte) Biome.func_185362_a(biome));
        }
    }

    static int count(int cx, int cz, int y0, int y1, IBlockState wanted) {
        return count(cx, cz, y0, y1, wanted, false);
    }

    /**
     * With exact the whole state is compared, so a log's axis matters; otherwise only the block.
     */
    static int count(int cx, int cz, int y0, int y1, IBlockState wanted, boolean exact) {
        int n = 0;
        for (int x = cx * 16; x < cx * 16 + 32; x++) {
            for (int z = cz * 16; z < cz * 16 + 32; z++) {
                for (int y = y0; y <= y1; y++) {
                    IBlockState state = world.func_180495_p(new BlockPos(x, y, z));
                    n += (exact ? state.equals(wanted) : state.func_177230_c() == wanted.func_177230_c()) ? 1 : 0;
                }
            }
        }
        return n;
    }

    static void populate(int cx, int cz) {
        // Runs the registered world generators for chunk (cx, cz) with no chunk generator or
        // provider passed.
        GameRegistry.generateWorld(cx, cz, world, null, null);
    }

    @Test
    public void c1BeachesSandTheShoreAndSandBlendsOnlyOnLowGround() {
        // A water strip 4 wide and 16 long is cut into grass at 60..62; more than 20 sand or
        // gravel changes must appear, counted by name from the map BlockWorldGenTest.populate
        // returns.
        land(0, 0, 62);
        fill(0, 0, 14, 60, 8, 17, 62, 23, WATER);
        Map<String, Integer> changed = BlockWorldGenTest.populate(0, 0);
        assertTrue(changed.toString(), BlockWorldGenTest.count(changed, "minecraft:sand", "minecraft:gravel") > 20);

        // Sand laid on low ground at 61..62 must blend, shown by at least one sand or grass
        // change.
        land(4, 0, 62);
        fill(4, 0, 12, 61, 12, 19, 62, 19, SAND);
        changed = BlockWorldGenTest.populate(4, 0);
        assertTrue(changed.toString(), BlockWorldGenTest.count(changed, "minecraft:sand", "minecraft:grass") > 0);

        // The same kind of water and sand on ground raised to 76 must change no sand, gravel,
        // grass or dirt.
        land(8, 0, 76);
        fill(8, 0, 9, 74, 8, 10, 76, 23, WATER);
        fill(8, 0, 16, 75, 12, 21, 76, 19, SAND);
        changed = BlockWorldGenTest.populate(8, 0);
        assertEquals(changed.toString(), 0, BlockWorldGenTest.count(changed, "minecraft:sand", "minecraft:gravel",
                "minecraft:grass", "minecraft:dirt"));
    }

    /** Stone with stacked 3-high chambers every 4 blocks; a corridor in each leads out past the chunk's 16x16 area. */
    static void chambers(int cx, int cz, boolean corridor) {
        // Stone fills 4..27 from y 1 to 59, and each chamber is 8 by 8 at 12..19; f from 8 to 48
        // gives eleven chambers, 3 high with one stone layer between. Rewriting the box also
        // clears any water a previous populate left.
        fill(cx, cz, 4, 1, 4, 27, 59, 27, STONE);
        for (int f = 8; f <= 48; f += 4) {
            fill(cx, cz, 12, f + 1, 12, 19, f + 3, 19, AIR);
            if (corridor) {
                // Each corridor is one block high along z 15, from x 20, beside the chamber's edge
                // at 19, out to 25.
                fill(cx, cz, 20, f + 1, 15, 25, f + 1, 15, AIR);
            }
        }
    }

    @Test
    public void c1UndergroundPoolFillsAClosedPocketButNotOneOpenPastTheChunk() {
        int cx = -1;
        // Chunks four apart keep each 32-block area separate; up to 30 are tried until one gets
        // water.
        for (int i = 0; i < 30 && cx < 0; i++) {
            chambers(4 * i, 8, false);
            populate(4 * i, 8);
            cx = count(4 * i, 8, 1, 59, WATER) > 0 ? 4 * i : -1;
        }
        assertTrue(cx >= 0);
        // At least 64 cells, the size of one chamber's floor, must fill.
        assertTrue(count(cx, 8, 1, 59, WATER) >= 64);
        // The same chunk rebuilt with corridors must end with no water.
        chambers(cx, 8, true);
        populate(cx, 8);
        assertEquals(0, count(cx, 8, 1, 59, WATER));
    }

    static void sea(int cx, int cz, Biome biome) {
        // Stone up to 54, sand at 55..61, one layer of water at 62 and air at 63.
        fill(cx, cz, 0, 1, 0, 31, 54, 31, STONE);
        fill(cx, cz, 0, 55, 0, 31, 61, 31, SAND);
        fill(cx, cz, 0, 62, 0, 31, 62, 31, WATER);
        fill(cx, cz, 0, 63, 0, 31, 63, 31, AIR);
        biome(cx, cz, biome);
    }

    @Test
    public void c1CoralsAndLiliesGrowInRiverWaterButNotInPlainsWater() {
        IBlockState coral = RBoDMod.coral.func_176223_P(), lily = RBoDMod.floweringLily.func_176223_P();
        int cx = -1;
        // Up to 40 river chunks are tried until coral appears in 56..62; lilies must then sit on
        // the surface at 63.
        for (int i = 0; i < 40 && cx < 0; i++) {
            sea(4 * i, 16, Biomes.field_76781_i);
            populate(4 * i, 16);
            cx = count(4 * i, 16, 56, 62, coral) > 0 ? 4 * i : -1;
        }
        assertTrue(cx >= 0);
        assertTrue(count(cx, 16, 63, 63, lily) > 0);
        int corals = count(cx, 16, 62, 62, coral);
        // Each y 62 cell is told that the cell above changed, and the coral count at 62 must stay
        // the same afterwards.
        for (int x = cx * 16; x < cx * 16 + 32; x++) {
            for (int z = 16 * 16; z < 16 * 16 + 32; z++) {
                world.func_190524_a(new BlockPos(x, 62, z), Blocks.field_150350_a, new BlockPos(x, 63, z));
            }
        }
        assertEquals(corals, count(cx, 16, 62, 62, coral));
        // sea rewrites 55..63, clearing the river's corals and lilies, so the zeros below come
        // from the plains populate alone.
        sea(cx, 16, Biomes.field_76772_c);
        populate(cx, 16);
        assertEquals(0, count(cx, 16, 56, 62, coral));
        assertEquals(0, count(cx, 16, 63, 63, lily));
    }

    static void winterLand(int cx, int cz, Biome biome) {
        // Tall grass covers 4 by 16 cells at 63 and water 4 by 16 at 60..62, and a 3 by 3 leaf
        // layer at 67 rests on a log column at (16, 16) from 63 to 66.
        land(cx, cz, 62);
        fill(cx, cz, 8, 63, 8, 11, 63, 23, Blocks.field_150329_H.func_176223_P());
        fill(cx, cz, 20, 60, 8, 23, 62, 23, WATER);
        fill(cx, cz, 15, 67, 15, 17, 67, 17, Blocks.field_150362_t.func_176223_P());
        fill(cx, cz, 16, 63, 16, 16, 66, 16, Blocks.field_150364_r.func_176223_P());
        biome(cx, cz, biome);
    }

    @Test
    public void c1WinterSnowsAndFreezesAColdBiomeOnly() {
        // In the cold biome no tall grass may remain, at least 40 of the 64 water surface cells
        // must freeze, at least 100 snow layers lie at 63 and exactly 9 at 68, one on each leaf.
        winterLand(0, 24, Biomes.field_76777_m);
        populate(0, 24);
        assertEquals(0, count(0, 24, 63, 63, Blocks.field_150329_H.func_176223_P()));
        assertTrue(count(0, 24, 62, 62, Blocks.field_150432_aD.func_176223_P()) >= 40);
        assertTrue(count(0, 24, 63, 63, Blocks.field_150431_aC.func_176223_P()) >= 100);
        assertEquals(9, count(0, 24, 68, 68, Blocks.field_150431_aC.func_176223_P()));

        // In plains all 64 tall grass stay and no ice or snow forms anywhere from 0 to 99.
        winterLand(4, 24, Biomes.field_76772_c);
        populate(4, 24);
        assertEquals(64, count(4, 24, 63, 63, Blocks.field_150329_H.func_176223_P()));
        assertEquals(0, count(4, 24, 0, 99, Blocks.field_150432_aD.func_176223_P()));
        assertEquals(0, count(4, 24, 0, 99, Blocks.field_150431_aC.func_176223_P()));
    }

    @Test
    public void c1FallenOakLiesOnLevelGrassButNotOnASteepSlope() {
        IBlockState fallen = Blocks.field_150364_r.func_176223_P().func_177226_a(BlockLog.field_176299_a, BlockLog.EnumAxis.X);
        int cx = -1;
        // Up to 600 chunks two apart, each with only a 17 by 17 grass sheet at y 60, are tried
        // until an x-axis log lies at 61..63; exact matching leaves upright logs out.
        for (int i = 0; i < 600 && cx < 0; i++) {
            fill(2 * i, 40, 8, 60, 8, 24, 60, 24, GRASS);
            populate(2 * i, 40);
            cx = count(2 * i, 40, 61, 63, fallen, true) > 0 ? 2 * i : -1;
        }
        assertTrue(cx >= 0);
        // The fallen oak must be exactly 5 logs and come with more than 10 leaves.
        assertEquals(5, count(cx, 40, 61, 62, fallen, true));
        assertTrue(count(cx, 40, 61, 64, Blocks.field_150362_t.func_176223_P()) > 10);
        // Clearing 55..127 removes that oak; each column x then gets grass at 60 + 2 * (x - 8), so
        // the ground climbs 2 blocks per block from 60 to 92.
        fill(cx, 40, 0, 55, 0, 31, 127, 31, AIR);
        for (int x = 8; x <= 24; x++) {
            fill(cx, 40, x, 60 + 2 * (x - 8), 8, x, 60 + 2 * (x - 8), 24, GRASS);
        }
        populate(cx, 40);
        assertEquals(0, count(cx, 40, 55, 127, fallen, true));
    }

    @Test
    public void c1CoalPocketsOpenBesideACaveShaft() {
        IBlockState coal = Blocks.field_150365_q.func_176223_P();
        boolean found = false;
        // Up to 8 chunks four apart are tried, and the test passes once any coal ore appears.
        for (int i = 0; i < 8 && !found; i++) {
            int cx = 4 * i;
            // Columns 7..24 become full-height air or stone; a column is a shaft when wx + 2 * wz
            // is a multiple of 5. Its four neighbours give that sum plus or minus 1 and 2, so in
            // the pattern every stone column has exactly one shaft beside it. For cx 0, x 7 and z
            // 7: 7 + 2 * 519 = 1045, a shaft.
            for (int x = 7; x <= 24; x++) {
                for (int z = 7; z <= 24; z++) {
                    int wx = cx * 16 + x, wz = 32 * 16 + z;
                    boolean shaft = Math.floorMod(wx + 2 * wz, 5) == 0;
                    fill(cx, 32, x, 0, z, x, 255, z, shaft ? AIR : STONE);
                }
            }
            populate(cx, 32);
            found = count(cx, 32, 0, 255, coal) > 0;
        }
        assertTrue(found);
    }
}
