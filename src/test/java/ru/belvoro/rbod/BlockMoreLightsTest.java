/*
 * Tests the lantern blocks against the static world and player, after start has run
 * boot(Side.SERVER) once for the class. Each test claims fresh ground from spot and builds what it
 * needs there with set or Legacy.state. It then calls the block's own methods directly and checks
 * the outcome through at, meta, animals or a count of dropped item entities. Random-driven updates
 * are pinned with ZEROS so each run gives the same outcome. World time and the player's position
 * are class-wide, so each test that depends on them sets them itself and puts the player back.
 */
package ru.belvoro.rbod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.BeforeClass;
import org.junit.Test;

import ru.belvoro.rbod.compat.Legacy;

public class BlockMoreLightsTest extends ModTest {
    /**
     * Static x counter for spot; it keeps growing across every test in the class, so no two tests
     * build on the same site.
     */
    private static int next;

    /** Every nextInt answers 0: the first column tried is the lantern's corner and the animal a cow. */
    private static final Random ZEROS = new Random() {
        @Override
        public int nextInt(int bound) {
            return 0;
        }
    };

    @BeforeClass
    public static void start() throws Exception {
        // Must come first: set, at, meta and every block call below work on the world and player
        // that boot leaves in place.
        boot(Side.SERVER);
        // This is the position the second d13 test returns the player to after moving it next to a
        // lantern.
        player.func_70107_b(0.5, 64, 0.5);
    }

    /**
     * Adds 40 before building the position, so the first call gives (40, 64, 0) and the second
     * (80, 64, 0); the wide spacing keeps one test's blocks and animals out of another test's
     * counting box.
     */
    private static BlockPos spot() {
        next += 40;
        return new BlockPos(next, 64, 0);
    }

    private static void set(BlockPos pos, Block block) {
        world.func_175656_a(pos, block.func_176223_P());
    }

    private static Block at(BlockPos pos) {
        return world.func_180495_p(pos).func_177230_c();
    }

    /**
     * Splits the position into its three coordinates because Legacy.meta takes them separately.
     */
    private static int meta(BlockPos pos) {
        return Legacy.meta(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
    }

    /**
     * Counts animals of any kind, not just cows, in a box built from pos and widened by the
     * argument 8; the d13 tests use it both for "none spawned" and "none added".
     */
    private static int animals(BlockPos pos) {
        return world.func_72872_a(EntityAnimal.class, new AxisAlignedBB(pos).func_186662_g(8)).size();
    }

    /**
     * Builds the scene both d13 tests share and returns the lantern's position.
     */
    private static BlockPos lanternOverGrass() {
        BlockPos pos = spot();
        set(pos.func_177977_b(), Blocks.field_150348_b);
        // The lantern goes in with meta 5 through Legacy.state rather than its default state.
        world.func_175656_a(pos, Legacy.state(RBoDMod.lantern, 5));
        set(pos.func_177982_a(-5, -1, -5), Blocks.field_150349_c);
        // The block at offset (-5, -1, -5) is the corner column that ZEROS sends the lantern to,
        // so a spawn lands on top of it.
        return pos;
    }

    @Test
    public void d13LanternSpawnsAFarmAnimalOnGrassAtNight() {
        // The time is set and the world ticked once before the lantern update runs; the next test
        // uses the same order for each of its phases.
        world.func_72877_b(18000L);
        world.func_72835_b();
        BlockPos pos = lanternOverGrass();
        // Runs one lantern update directly with ZEROS instead of waiting for a random tick.
        RBoDMod.lantern.func_180650_b(world, pos, world.func_180495_p(pos), ZEROS);
        // The box sits at offset (-5, 0, -5), the cell just above the corner block laid one level
        // down, so exactly one cow must stand there.
        assertEquals(1, world.func_72872_a(EntityCow.class, new AxisAlignedBB(pos.func_177982_a(-5, 0, -5))).size());
    }

    @Test
    public void d13LanternSpawnsNothingByDayNearAPlayerOrAmongFiveAnimals() {
        // First phase: with this time value the update must add no animal.
        world.func_72877_b(6000L);
        world.func_72835_b();
        BlockPos pos = lanternOverGrass();
        RBoDMod.lantern.func_180650_b(world, pos, world.func_180495_p(pos), ZEROS);
        assertEquals(0, animals(pos));
        world.func_72877_b(18000L);
        world.func_72835_b();
        // Second phase: the time is back to the spawning value, and the only other change is the
        // player standing 3 blocks east of the lantern; that alone must prevent the spawn.
        player.func_70107_b(pos.func_177958_n() + 3, 64, 0.5);
        RBoDMod.lantern.func_180650_b(world, pos, world.func_180495_p(pos), ZEROS);
        assertEquals(0, animals(pos));
        // The player goes back to its start, so the third phase tests crowding alone.
        player.func_70107_b(0.5, 64, 0.5);
        // Five cows are added at the lantern's x plus 0.5 and z = 2.5, well inside the counting
        // box.
        for (int i = 0; i < 5; i++) {
            EntityCow cow = new EntityCow(world);
            cow.func_70107_b(pos.func_177958_n() + 0.5, 64, 2.5);
            world.func_72838_d(cow);
        }
        RBoDMod.lantern.func_180650_b(world, pos, world.func_180495_p(pos), ZEROS);
        // Still five, not six: with five animals already near, the update adds none.
        assertEquals(5, animals(pos));
    }

    @Test
    public void d19IronLanternMountsOnTheClickedFaceAndFallsWithIt() {
        BlockPos pos = spot();
        Block lantern = RBoDMod.ironLanternOff;
        // With nothing around it, the lantern cannot be placed at pos; after the two neighbours
        // below are set, it can.
        assertFalse(lantern.func_176196_c(world, pos));
        set(pos.func_177977_b(), Blocks.field_150348_b);
        set(pos.func_177968_d(), Blocks.field_150348_b);
        assertTrue(lantern.func_176196_c(world, pos));
        // The placement meta follows the clicked face: UP and DOWN give 12 and NORTH gives 8, with
        // hit coordinates that match each face.
        assertEquals(12, lantern.func_176201_c(lantern.func_180642_a(world, pos, EnumFacing.UP, 0.5F, 0F, 0.5F, 0, player)));
        assertEquals(8, lantern.func_176201_c(lantern.func_180642_a(world, pos, EnumFacing.NORTH, 0.5F, 0.5F, 1F, 0, player)));
        assertEquals(12, lantern.func_176201_c(lantern.func_180642_a(world, pos, EnumFacing.DOWN, 0.5F, 1F, 0.5F, 0, player)));
        // Placed with meta 12, the lantern must outlast removal of the func_177968_d neighbour but
        // not of the func_177977_b one, so meta 12 ties it to the block below.
        world.func_175656_a(pos, Legacy.state(lantern, 12));
        world.func_175698_g(pos.func_177968_d());
        assertSame(lantern, at(pos));
        world.func_175698_g(pos.func_177977_b());
        assertSame(Blocks.field_150350_a, at(pos));
        // Scans every entity in the world for item entities carrying the lantern's item; exactly
        // one means the lantern dropped once when it fell.
        int dropped = 0;
        for (Object e : world.field_72996_f) {
            if (e instanceof EntityItem && ((EntityItem) e).func_92059_d().func_77973_b() == Item.func_150898_a(lantern)) {
                dropped++;
            }
        }
        assertEquals(1, dropped);
    }

    @Test
    public void d19UnlitIronLanternIsLitWithFlintAndSteel() {
        BlockPos pos = spot();
        set(pos.func_177968_d(), Blocks.field_150348_b);
        // Meta 8 is paired with the func_177968_d neighbour, the same combination the previous
        // test gets from clicking NORTH.
        world.func_175656_a(pos, Legacy.state(RBoDMod.ironLanternOff, 8));
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151055_y));
        // With the first item in hand, activation returns false and the lantern stays unlit.
        assertFalse(RBoDMod.ironLanternOff.func_180639_a(world, pos, world.func_180495_p(pos), player, EnumHand.MAIN_HAND, EnumFacing.NORTH, 0.5F, 0.5F, 1F));
        ItemStack flint = new ItemStack(Items.field_151033_d);
        player.func_184611_a(EnumHand.MAIN_HAND, flint);
        // With the flint stack in hand, activation succeeds; the following asserts check the swap
        // to RBoDMod.ironLantern, the kept meta 8, one point of damage on the held stack and a
        // value of 15 from func_185906_d.
        assertTrue(RBoDMod.ironLanternOff.func_180639_a(world, pos, world.func_180495_p(pos), player, EnumHand.MAIN_HAND, EnumFacing.NORTH, 0.5F, 0.5F, 1F));
        assertSame(RBoDMod.ironLantern, at(pos));
        assertEquals(8, meta(pos));
        assertEquals(1, flint.func_77952_i());
        assertEquals(15, world.func_180495_p(pos).func_185906_d());
        // The lit lantern refuses a second activation even with the same item in hand.
        assertFalse(RBoDMod.ironLantern.func_180639_a(world, pos, world.func_180495_p(pos), player, EnumHand.MAIN_HAND, EnumFacing.NORTH, 0.5F, 0.5F, 1F));
        // The lit lantern drops the unlit lantern's item, so lighting never changes which item is
        // recovered.
        assertSame(Item.func_150898_a(RBoDMod.ironLanternOff), RBoDMod.ironLantern.func_180660_a(world.func_180495_p(pos), world.field_73012_v, 0));
    }
}
