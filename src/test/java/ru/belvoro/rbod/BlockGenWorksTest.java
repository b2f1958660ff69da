/*
 * Boots a server with both rarities at 1, and with decorations, ore changes and the other listed
 * structures turned off. Each test lays flat blocks over chosen chunks with
 * BlockGenFeaturesTest.fill, populates one chunk with BlockWorldGenTest.populate, and checks the
 * returned map of block names to counts. Each site gets a different base: bare stone, a grass
 * layer, dirt capped by stone, a flat stone plot, and the same plot with one raised block.
 * standingTree reads the world directly, to confirm a trunk that the map alone can't show.
 */
package ru.belvoro.rbod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.BeforeClass;
import org.junit.Test;

/** Herobrine's works and old homesteads at rarity 1, with decorations, ores and other structures off. */
public class BlockGenWorksTest extends ModTest {
    @BeforeClass
    public static void start() throws Exception {
        // Switching the other generators off keeps them from adding entries, so the exact map
        // sizes asserted below stay stable.
        boot(Side.SERVER, "world:I:herobrineWorksRarity=1", "world:I:oldHomesteadsRarity=1",
                "world:B:worldDecorations=false", "gameplay:B:harderOres=false", "world:B:fairyRings=false",
                "world:B:standingStones=false", "world:B:grottos=false", "world:B:sunkenRuins=false",
                "world:B:abandonedWindmills=false", "world:B:waterFortresses=false");
    }

    static final IBlockState STONE = Blocks.field_150348_b.func_176223_P(), DIRT = Blocks.field_150346_d.func_176223_P();

    /**
     * Scans columns 10..15 of the chunk on both axes (for cx 4 that is x 74..79). It counts how
     * many field_150364_r blocks stand one above another, starting at 63, and returns true as soon
     * as one column has a run of 4 or more.
     */
    static boolean standingTree(int cx, int cz) {
        for (int x = cx * 16 + 10; x <= cx * 16 + 15; x++) {
            for (int z = cz * 16 + 10; z <= cz * 16 + 15; z++) {
                int logs = 0;
                while (world.func_180495_p(new BlockPos(x, 63 + logs, z)).func_177230_c() == Blocks.field_150364_r) {
                    logs++;
                }
                if (logs >= 4) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void c1HerobrineWorksEachBuiltOnlyWhereItsSiteAllows() {
        // Solid stone up to 50 with nothing above it: the map must hold at least 20 air and no
        // other name. The sites sit four chunks apart so that they don't share ground.
        BlockGenFeaturesTest.fill(0, 0, 0, 1, 0, 31, 50, 31, STONE);
        Map<String, Integer> tunnel = BlockWorldGenTest.populate(0, 0);
        assertTrue(tunnel.toString(), BlockWorldGenTest.count(tunnel, "minecraft:air") >= 20);
        assertEquals(tunnel.toString(), 1, tunnel.size());

        // A single grass layer at 62 in chunk 4 must get a trunk found by standingTree, and no air
        // or sand in the map.
        BlockGenFeaturesTest.fill(4, 0, 0, 62, 0, 31, 62, 31, Blocks.field_150349_c.func_176223_P());
        Map<String, Integer> tree = BlockWorldGenTest.populate(4, 0);
        assertTrue(tree.toString(), standingTree(4, 0));
        assertEquals(tree.toString(), 0, BlockWorldGenTest.count(tree, "minecraft:air", "minecraft:sand"));

        // Dirt below a stone layer at 62 in chunk 8 must give exactly 35 sand and no other name.
        BlockGenFeaturesTest.fill(8, 0, 0, 1, 0, 31, 61, 31, DIRT);
        BlockGenFeaturesTest.fill(8, 0, 0, 62, 0, 31, 62, 31, STONE);
        Map<String, Integer> pyramid = BlockWorldGenTest.populate(8, 0);
        assertEquals(pyramid.toString(), 35, BlockWorldGenTest.count(pyramid, "minecraft:sand"));
        assertEquals(pyramid.toString(), 1, pyramid.size());
    }

    @Test
    public void c1HomesteadRaisedOnAFlatPlotButNotWhereOneBlockSteps() {
        // On a flat stone plot at 62, every name in the map must match one of the four listed. The
        // two cobblestone kinds together must come to more than 5.
        BlockGenFeaturesTest.fill(0, 8, 0, 62, 0, 31, 62, 31, STONE);
        Map<String, Integer> plot = BlockWorldGenTest.populate(0, 8);
        assertTrue(plot.toString(), BlockWorldGenTest.count(plot, "minecraft:cobblestone", "minecraft:mossy_cobblestone") > 5);
        for (String name : plot.keySet()) {
            assertTrue(plot.toString(), name.matches("minecraft:(cobblestone|mossy_cobblestone|log|chest)"));
        }

        // The same plot in chunk 4,8, plus one stone at 14,63,14, has a one-block step, and
        // populate must then return an empty map.
        BlockGenFeaturesTest.fill(4, 8, 0, 62, 0, 31, 62, 31, STONE);
        BlockGenFeaturesTest.fill(4, 8, 14, 63, 14, 14, 63, 14, STONE);
        assertTrue(BlockWorldGenTest.populate(4, 8).isEmpty());
    }
}
