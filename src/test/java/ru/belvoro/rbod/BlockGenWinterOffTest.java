/*
 * Boots a server with winterDecorations off, prepares chunk 0,0 with winterLand and the biome
 * field_76777_m, and populates it. It then expects 64 of one block state over the bounds 63..63,
 * and none of two other block states over the bounds 0..99.
 */
package ru.belvoro.rbod;

import static org.junit.Assert.assertEquals;

import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.BeforeClass;
import org.junit.Test;

/** winterDecorations off while worldDecorations stays on. */
public class BlockGenWinterOffTest extends ModTest {
    @BeforeClass
    public static void start() throws Exception {
        // Each argument after the side is a category:type:name=value override; only
        // winterDecorations is changed here.
        boot(Side.SERVER, "world:B:winterDecorations=false");
    }

    @Test
    public void c1WinterOffLeavesAColdBiomeUnfrozen() {
        BlockGenFeaturesTest.winterLand(0, 0, Biomes.field_76777_m);
        BlockGenFeaturesTest.populate(0, 0);
        assertEquals(64, BlockGenFeaturesTest.count(0, 0, 63, 63, Blocks.field_150329_H.func_176223_P()));
        // A zero count over the wide 0..99 span means neither of these two states may be placed
        // anywhere in that range.
        assertEquals(0, BlockGenFeaturesTest.count(0, 0, 0, 99, Blocks.field_150432_aD.func_176223_P()));
        assertEquals(0, BlockGenFeaturesTest.count(0, 0, 0, 99, Blocks.field_150431_aC.func_176223_P()));
    }
}
