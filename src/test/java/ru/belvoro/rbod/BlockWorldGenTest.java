/*
 * Tests world generation with every rare feature's rarity set to 1. terrain builds a known
 * two-by-two chunk patch of land, sea or grove; populate snapshots the surrounding blocks, runs
 * the registered generators for one chunk and tallies the changed blocks by their new block's
 * registry name; count sums chosen names from that tally. BlockWorldGenOffTest reuses these static
 * helpers under its own config.
 */
package ru.belvoro.rbod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.chunk.ChunkPrimer;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.BeforeClass;
import org.junit.Test;

import ru.belvoro.rbod.world.BiomeGreenLands;

public class BlockWorldGenTest extends ModTest {
    @BeforeClass
    public static void start() throws Exception {
        boot(Side.SERVER, "world:I:fairyRingsRarity=1", "world:I:standingStonesRarity=1",
                "world:I:oldHomesteadsRarity=1", "world:I:grottosRarity=1", "world:I:sunkenRuinsRarity=1",
                "world:I:herobrineWorksRarity=1", "world:I:abandonedWindmillsRarity=1");
    }

    /**
     * Values for terrain's kind argument.
     */
    static final int LAND = 0, SEA = 1, FOREST = 2;

    /** Fills the 32x32 columns from chunk (cx, cz): stone below, then grass land, sea over sand, or a grove. */
    static void terrain(int cx, int cz, int kind) {
        for (int dx = 0; dx < 32; dx++) {
            for (int dz = 0; dz < 32; dz++) {
                int x = cx * 16 + dx, z = cz * 16 + dz;
                // The sea floor's stone stops at 54, land's at 58.
                int top = kind == SEA ? 54 : 58;
                for (int y = 1; y <= top; y++) {
                    // From y 6 to 14, columns where x + z is even are left empty, which gives the
                    // populated chunk a checkerboard of underground gaps.
                    boolean cave = y >= 6 && y <= 14 && (x + z) % 2 == 0;
                    if (!cave) {
                        set(x, y, z, Blocks.field_150348_b.func_176223_P());
                    }
                }
                // Sea columns get sand at 55 and water from 56 to 62, then skip the land layers.
                if (kind == SEA) {
                    set(x, 55, z, Blocks.field_150354_m.func_176223_P());
                    for (int y = 56; y <= 62; y++) {
                        set(x, y, z, Blocks.field_150355_j.func_176223_P());
                    }
                    continue;
                }
                // Land and grove columns get dirt from 59 to 61 and grass at 62.
                for (int y = 59; y <= 61; y++) {
                    set(x, y, z, Blocks.field_150346_d.func_176223_P());
                }
                set(x, 62, z, Blocks.field_150349_c.func_176223_P());
                if (kind == FOREST) {
                    // Trunks stand on every column where x and z are both multiples of 3, six
                    // blocks high from 63 to 68; the leaf block at 69 is set on every column, so
                    // between trunks it sits over air.
                    boolean trunk = x % 3 == 0 && z % 3 == 0;
                    for (int y = 63; y <= 68 && trunk; y++) {
                        set(x, y, z, Blocks.field_150364_r.func_176223_P());
                    }
                    set(x, 69, z, Blocks.field_150362_t.func_176223_P());
                }
            }
        }
        // For a sea patch, the biome arrays of all four chunks, (0,0), (1,0), (0,1) and (1,1) from
        // the origin, are overwritten with the ocean biome id.
        if (kind == SEA) {
            for (int i = 0; i < 4; i++) {
                byte[] biomes = world.func_72964_e(cx + i % 2, cz + i / 2).func_76605_m();
                java.util.Arrays.fill(biomes, (byte) Biome.func_185362_a(Biomes.field_76771_b));
            }
        }
    }

    static void set(int x, int y, int z, IBlockState state) {
        world.func_180501_a(new BlockPos(x, y, z), state, 2);
    }

    /** Populates chunk (cx, cz) as the host does and counts the blocks that changed, by their new block. */
    static Map<String, Integer> populate(int cx, int cz) {
        // Snapshots x and z from 8 before the chunk to 24 past its end, 48 columns each way, for y
        // 0 to 99: 230,400 positions. Changes outside this box are not seen.
        Map<BlockPos, IBlockState> before = new HashMap<BlockPos, IBlockState>();
        for (int x = cx * 16 - 8; x < cx * 16 + 40; x++) {
            for (int z = cz * 16 - 8; z < cz * 16 + 40; z++) {
                for (int y = 0; y < 100; y++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    before.put(pos, world.func_180495_p(pos));
                }
            }
        }
        // Runs every registered generator for the chunk, with null passed for both generator
        // arguments.
        GameRegistry.generateWorld(cx, cz, world, null, null);
        Map<String, Integer> changed = new TreeMap<String, Integer>();
        for (Map.Entry<BlockPos, IBlockState> e : before.entrySet()) {
            IBlockState now = world.func_180495_p(e.getKey());
            // Compares states by reference, so a block replaced with the same state does not count
            // as changed.
            if (now != e.getValue()) {
                String name = String.valueOf(now.func_177230_c().getRegistryName());
                // A TreeMap keeps names sorted, so the map printed in failure messages is stable.
                changed.merge(name, 1, Integer::sum);
            }
        }
        return changed;
    }

    static int count(Map<String, Integer> changed, String... names) {
        int n = 0;
        for (String name : names) {
            // Names missing from the tally count as 0.
            n += changed.getOrDefault(name, 0);
        }
        return n;
    }

    @Test
    public void c1PopulatedLandGetsRingsStonesGrottoAndDiamonds() {
        terrain(0, 0, LAND);
        Map<String, Integer> changed = populate(0, 0);
        assertTrue(changed.toString(), count(changed, "minecraft:brown_mushroom", "minecraft:red_mushroom") >= 12);
        assertTrue(changed.toString(), count(changed, "minecraft:mossy_cobblestone", "minecraft:cobblestone") > 0);
        assertTrue(changed.toString(), count(changed, "minecraft:diamond_ore") > 0);
        assertTrue(changed.toString(), count(changed, "minecraft:water") > 0);
        assertTrue(changed.toString(), count(changed, "rbod:glowing_mushroom_block") > 0);
    }

    @Test
    public void c1PopulatedSeaGetsShellsAndSunkenRuins() {
        // Chunk 16 keeps the sea patch clear of the land patch at chunks 0 and 1.
        terrain(16, 0, SEA);
        Map<String, Integer> changed = populate(16, 0);
        assertTrue(changed.toString(), count(changed, "minecraft:stonebrick") > 0);
        assertTrue(changed.toString(), count(changed, "rbod:shell", "rbod:shell_blue", "rbod:shell_cyan",
                "rbod:shell_purple", "rbod:shell_red") > 0);
    }

    @Test
    public void c1PopulatedGroveGetsBranchesLitterAndApples() {
        terrain(24, 0, FOREST);
        Map<String, Integer> changed = populate(24, 0);
        assertTrue(changed.toString(), count(changed, "rbod:branch") > 0);
        assertTrue(changed.toString(), count(changed, "rbod:ground_bark_oak", "rbod:ground_branch_oak") > 0);
        assertTrue(changed.toString(), count(changed, "rbod:apple_red") > 0);
    }

    @Test
    public void c1WindmillBuiltOnAFlatSiteWithItsLootChest() {
        terrain(40, 0, LAND);
        // Calls the windmill generator directly at block x 640, the first block of chunk 40 where
        // the land patch starts, with a fixed seed of 3.
        ru.belvoro.rbod.world.AbandonedWindmillGenerator.generate(new java.util.Random(3), world, 640, 0);
        TileEntityChest chest = null;
        int planks = 0;
        // Scans the patch's 32 by 32 columns from y 63 to 79, keeping the last chest found; if
        // none is found, chest stays null and the check below throws.
        for (int x = 640; x < 672; x++) {
            for (int z = 0; z < 32; z++) {
                for (int y = 63; y < 80; y++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    Block block = world.func_180495_p(pos).func_177230_c();
                    planks += block == Blocks.field_150344_f ? 1 : 0;
                    if (world.func_175625_s(pos) instanceof TileEntityChest) {
                        chest = (TileEntityChest) world.func_175625_s(pos);
                    }
                }
            }
        }
        assertTrue(planks > 10);
        assertEquals(RBoDChestLoot.ABANDONED_WINDMILL, chest.func_184276_b());
        // After this call with the player, at least one chest slot must hold an item.
        chest.func_184281_d(player);
        boolean filled = false;
        for (int i = 0; i < chest.func_70302_i_(); i++) {
            filled |= !chest.func_70301_a(i).func_190926_b();
        }
        assertTrue(filled);
    }

    @Test
    public void c3GreenLandsTakesTheSavannaAndSurfacesWithLimegrass() {
        Biome biome = Biome.field_185377_q.func_82594_a(new net.minecraft.util.ResourceLocation("savanna"));
        assertTrue(biome instanceof BiomeGreenLands);
        assertTrue(Biomes.field_150588_X instanceof BiomeGreenLands);
        ChunkPrimer primer = new ChunkPrimer();
        // Column (3, 3) of the primer is stone from 0 to 69; after the biome fills its surface, y
        // 69 must be limegrass and y 68 dirt.
        for (int y = 0; y < 70; y++) {
            primer.func_177855_a(3, y, 3, Blocks.field_150348_b.func_176223_P());
        }
        biome.func_180622_a(world, new java.util.Random(1), primer, 3, 3, 1.0D);
        assertSame(RBoDMod.limegrass, primer.func_177856_a(3, 69, 3).func_177230_c());
        assertSame(Blocks.field_150346_d, primer.func_177856_a(3, 68, 3).func_177230_c());
    }
}
