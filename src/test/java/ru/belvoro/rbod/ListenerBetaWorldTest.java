/*
 * Checks that the mod's beta world type builds terrain from a seed and nothing else. The class
 * boots a server-side environment once and looks up the world type by its registered name. Each
 * call to chunk then builds a fresh server world and asks that type's generator for one chunk. The
 * test scans a grid of chunks for three kinds of feature, then compares two generations from one
 * seed with a generation from another seed.
 */
package ru.belvoro.rbod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.profiler.Profiler;
import net.minecraft.world.GameType;
import net.minecraft.world.WorldServer;
import net.minecraft.world.WorldSettings;
import net.minecraft.world.WorldType;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.fml.common.Launcher;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.BeforeClass;
import org.junit.Test;

public class ListenerBetaWorldTest extends ModTest {
    /**
     * Set once in start and shared by every chunk the class builds.
     */
    static WorldType beta;

    @BeforeClass
    public static void start() throws Exception {
        boot(Side.SERVER);
        // The assertNotNull right after fails the whole class early if the name is not registered.
        beta = WorldType.func_77130_a("rbod_beta");
        assertNotNull(beta);
    }

    /**
     * A new world is built on every call, so two calls with the same seed and coordinates give
     * separate chunks that the determinism check can compare.
     */
    private static Chunk chunk(long seed, int x, int z) {
        WorldSettings settings = new WorldSettings(seed, GameType.SURVIVAL, true, false, beta);
        WorldServer w = new WorldServer(Launcher.server(), null, new WorldInfo(settings, "beta"), 0, new Profiler());
        return beta.getChunkGenerator(w, "").func_185932_a(x, z);
    }

    /**
     * Returns only the block type, dropping the state's other properties.
     */
    private static Block at(Chunk c, int x, int y, int z) {
        return c.func_186032_a(x, y, z).func_177230_c();
    }

    @Test
    public void c2BetaWorldTypeFillsAChunkFromItsSeed() {
        boolean stone = false, sea = false, cave = false;
        // Chunk coordinates run from -24 to 24 in steps of 6, which is 9 by 9 = 81 chunks at most.
        // Only the outer loop tests the three flags, so the scan stops at the next outer step
        // after all are found.
        for (int cx = -24; cx <= 24 && !(stone && sea && cave); cx += 6)
            for (int cz = -24; cz <= 24; cz += 6) {
                Chunk c = chunk(42L, cx, cz);
                for (int x = 0; x < 16; x++)
                    for (int z = 0; z < 16; z++) {
                        // Needs one block type at height 63 and the empty block directly above it
                        // at 64, so a sea surface with open space over it.
                        sea |= at(c, x, 63, z) == Blocks.field_150355_j && at(c, x, 64, z) == Blocks.field_150350_a;
                        for (int y = 1; y < 48; y++) {
                            Block b = at(c, x, y, z);
                            stone |= b == Blocks.field_150348_b;
                            // A cave is an empty block with the stone block right above it, so a
                            // hollow with a roof. Heights stay below 48 so open ground near the
                            // surface is not counted.
                            cave |= b == Blocks.field_150350_a && at(c, x, y + 1, z) == Blocks.field_150348_b;
                        }
                    }
            }
        assertTrue(stone);
        assertTrue(sea);
        assertTrue(cave);

        // Seed 42 must give the same chunk twice, compared state by state over heights 0 to 127.
        // Seed 43 must differ from it in at least one position.
        Chunk a = chunk(42L, 1, 2), b = chunk(42L, 1, 2), other = chunk(43L, 1, 2);
        boolean differs = false;
        for (int x = 0; x < 16; x++)
            for (int z = 0; z < 16; z++)
                for (int y = 0; y < 128; y++) {
                    assertEquals(a.func_186032_a(x, y, z), b.func_186032_a(x, y, z));
                    differs |= a.func_186032_a(x, y, z) != other.func_186032_a(x, y, z);
                }
        assertTrue(differs);
    }
}
