/*
 * Checks the classic flood and sponge rules on a booted server world. Each test builds its own
 * stone basin at its own x (100, 200, 300, 400 or 500), then places water, seeds or loads a flood,
 * or runs a sponge, and counts blocks in the basin's y 60 layer.
 */
package ru.belvoro.rbod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import net.minecraft.block.Block;
import net.minecraft.block.BlockSponge;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.Launcher;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.BeforeClass;
import org.junit.Test;

import ru.belvoro.rbod.compat.ClassicRules;
import ru.belvoro.rbod.world.ClassicFloods;

public class BlockFloodsTest extends ModTest {
    @BeforeClass
    public static void start() throws Exception {
        boot(Side.SERVER);
    }

    /** A stone basin, inside size x size, floor at y 59, walls up to 62, its corner at (x0, 60, z0). */
    private static void basin(int x0, int z0, int size) {
        // The loops run one cell past the interior on every side, so a size of 4 lays a 6 by 6
        // floor whose outer ring rises to a wall; flag 2 sets each block without neighbour
        // updates.
        for (int x = x0 - 1; x <= x0 + size; x++) {
            for (int z = z0 - 1; z <= z0 + size; z++) {
                boolean wall = x < x0 || z < z0 || x >= x0 + size || z >= z0 + size;
                for (int y = 59; y <= (wall ? 62 : 59); y++) {
                    world.func_180501_a(new BlockPos(x, y, z), Blocks.field_150348_b.func_176223_P(), 2);
                }
            }
        }
    }

    /**
     * Compares blocks only, so any state of the block is counted, over the size by size interior
     * at height y.
     */
    private static int count(int x0, int z0, int size, int y, Block block) {
        int n = 0;
        for (int x = x0; x < x0 + size; x++) {
            for (int z = z0; z < z0 + size; z++) {
                n += world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == block ? 1 : 0;
            }
        }
        return n;
    }

    @Test
    public void c4ClassicWaterFloodsTheBasinWithStillWater() {
        // One classic water block in a 4 by 4 basin must become 16 still water blocks within 20
        // ticks. None may appear at y 61, and (98, 60, 1), one past the wall at x 99, must stay
        // air.
        basin(100, 0, 4);
        world.func_175656_a(new BlockPos(101, 60, 1), RBoDMod.waterClassic.func_176223_P());
        Launcher.tick(20);
        assertEquals(16, count(100, 0, 4, 60, Blocks.field_150355_j));
        assertEquals(0, count(100, 0, 4, 61, Blocks.field_150355_j));
        assertSame(Blocks.field_150350_a, world.func_180495_p(new BlockPos(98, 60, 1)).func_177230_c());
    }

    @Test
    public void c4FloodStateSavedWithTheWorldCarriesOn() {
        basin(200, 0, 12);
        // A 12 by 12 basin holds 144 cells; one advance must leave fewer than 144 flooded, so the
        // save below is taken mid-flood.
        ClassicFloods.placeSeed(world, 205, 60, 5, 0);
        ClassicFloods.get(world).advance(world);
        assertTrue(count(200, 0, 12, 60, Blocks.field_150355_j) < 144);
        // The state goes to NBT, is read into a fresh instance under the same storage name and
        // replaces the live one, so the next 20 ticks must finish the flood from the loaded data.
        NBTTagCompound saved = ClassicFloods.get(world).func_189551_b(new NBTTagCompound());
        ClassicFloods loaded = new ClassicFloods("rbod_classic_floods");
        loaded.func_76184_a(saved);
        world.getPerWorldStorage().func_75745_a("rbod_classic_floods", loaded);
        Launcher.tick(20);
        assertEquals(144, count(200, 0, 12, 60, Blocks.field_150355_j));
    }

    @Test
    public void c4CorruptSavedWaveIsDropped() {
        basin(300, 0, 4);
        // A hand-built wave whose frontier lies beside one placed water block; after 5 ticks the
        // basin must still hold just that block, so the loaded wave spreads nothing.
        NBTTagCompound wave = new NBTTagCompound();
        wave.func_74768_a("Id", 7);
        wave.func_74768_a("Used", 1);
        wave.func_74783_a("Visited", new int[] {300, 60, 0});
        wave.func_74783_a("Frontier", new int[] {301, 60, 0});
        NBTTagList waves = new NBTTagList();
        waves.func_74742_a(wave);
        NBTTagCompound saved = new NBTTagCompound();
        saved.func_74782_a("Waves", waves);
        world.func_175656_a(new BlockPos(300, 60, 0), Blocks.field_150355_j.func_176223_P());
        ClassicFloods loaded = new ClassicFloods("rbod_classic_floods");
        loaded.func_76184_a(saved);
        world.getPerWorldStorage().func_75745_a("rbod_classic_floods", loaded);
        Launcher.tick(5);
        assertEquals(1, count(300, 0, 4, 60, Blocks.field_150355_j));
    }

    /** The host's own sponge absorbs when placed, so the water is poured after it, without notifying it. */
    private static void pool(BlockPos sponge, int x0, int size) {
        basin(x0, 0, size);
        world.func_180501_a(sponge, Blocks.field_150360_v.func_176223_P(), 2);
        for (int x = x0; x < x0 + size; x++) {
            for (int z = 0; z < size; z++) {
                // Only air cells are filled, so the sponge's cell is skipped and a pool of size n
                // holds n * n - 1 water blocks.
                if (world.func_175623_d(new BlockPos(x, 60, z))) {
                    world.func_180501_a(new BlockPos(x, 60, z), Blocks.field_150355_j.func_176223_P(), 2);
                }
            }
        }
    }

    @Test
    public void c5DrySpongeDrainsWaterWithinTwoBlocks() {
        // The 7 by 7 pool holds 48 water cells, and the 5 by 5 square around the sponge holds 24
        // of them, so 24 stay. (401, 1) is two off on both axes and drains; the corner (400, 0),
        // three off, keeps its water.
        BlockPos sponge = new BlockPos(403, 60, 3);
        pool(sponge, 400, 7);
        ClassicRules.tickBlock(Blocks.field_150360_v, world, sponge, world.func_180495_p(sponge));
        assertEquals(48 - 24, count(400, 0, 7, 60, Blocks.field_150355_j));
        assertSame(Blocks.field_150350_a, world.func_180495_p(new BlockPos(401, 60, 1)).func_177230_c());
        assertSame(Blocks.field_150355_j, world.func_180495_p(new BlockPos(400, 60, 0)).func_177230_c());
    }

    @Test
    public void c5SpongeUnderSandOrWetDrainsNothing() {
        // A 5 by 5 pool holds 24 water cells; both absorb calls below must leave all 24.
        BlockPos sponge = new BlockPos(502, 60, 2);
        pool(sponge, 500, 5);
        world.func_180501_a(sponge.func_177984_a(), Blocks.field_150354_m.func_176223_P(), 2);
        ClassicRules.absorbWater(Blocks.field_150360_v, world, sponge);
        // The sand is gone before the second call, so only the sponge's wet property is left to
        // stop it.
        world.func_180501_a(sponge.func_177984_a(), Blocks.field_150350_a.func_176223_P(), 2);
        world.func_180501_a(sponge, Blocks.field_150360_v.func_176223_P().func_177226_a(BlockSponge.field_176313_a, true), 2);
        ClassicRules.absorbWater(Blocks.field_150360_v, world, sponge);
        assertEquals(24, count(500, 0, 5, 60, Blocks.field_150355_j));
    }
}
