/*
 * Tests vanilla blocks that the mod changes, along with some of its own: coral, improved stems and
 * their sprouts, the hibachi, the unlit torch, gravel drops and the fillable bookshelf. Setup goes
 * through set, which writes with flag 2, while in the coral test the changes whose effects are
 * checked go through func_175656_a. rolls scripts random answers for the stem and sprout updates.
 * drops counts and retires item entities in the same way as the other block tests.
 */
package ru.belvoro.rbod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockStem;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.BeforeClass;
import org.junit.Test;

import ru.belvoro.rbod.block.BlockStemImproved;
import ru.belvoro.rbod.compat.Legacy;

public class BlockPlantsTest extends ModTest {
    private static int next;

    @BeforeClass
    public static void start() throws Exception {
        boot(Side.SERVER);
    }

    /** A Random whose nextInt(bound) answers the given values in turn, then 0. */
    private static Random rolls(Integer... values) {
        ArrayDeque<Integer> queue = new ArrayDeque<Integer>(Arrays.asList(values));
        return new Random() {
            @Override
            public int nextInt(int bound) {
                return queue.isEmpty() ? 0 : queue.poll();
            }
        };
    }

    /**
     * Steps of 8 along x, one site per call.
     */
    private static BlockPos spot() {
        next += 8;
        return new BlockPos(next, 64, 0);
    }

    /**
     * Passes flag 2 to func_180501_a, unlike the direct func_175656_a calls used elsewhere.
     */
    private static void set(BlockPos pos, IBlockState state) {
        world.func_180501_a(pos, state, 2);
    }

    /**
     * Sums stack sizes of matching item entities not flagged by field_70128_L and retires each one
     * with func_70106_y.
     */
    private static int drops(Item item) {
        int n = 0;
        for (Object e : world.field_72996_f) {
            if (e instanceof EntityItem && !((EntityItem) e).field_70128_L && ((EntityItem) e).func_92059_d().func_77973_b() == item) {
                n += ((EntityItem) e).func_92059_d().func_190916_E();
                ((EntityItem) e).func_70106_y();
            }
        }
        return n;
    }

    @Test
    public void d31CoralStaysOnlyInWaterOnItsFloor() {
        BlockPos pos = spot();
        set(pos.func_177977_b(), Blocks.field_150354_m.func_176223_P());
        set(pos, Blocks.field_150355_j.func_176223_P());
        // Item damage 2 selects the coral variant, and the placed block reads meta 2.
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(RBoDMod.coral, 1, 2));
        assertEquals(EnumActionResult.SUCCESS, Item.func_150898_a(RBoDMod.coral).func_180614_a(player, world, pos.func_177977_b(), EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1F, 0.5F));
        assertEquals(2, Legacy.meta(world, pos.func_177958_n(), 64, 0));
        // A block set above the coral doesn't disturb it.
        world.func_175656_a(pos.func_177984_a(), Blocks.field_150348_b.func_176223_P());
        assertSame(RBoDMod.coral, world.func_180495_p(pos).func_177230_c());
        // Swapping its floor turns pos back to Blocks.field_150355_j and drops one coral.
        world.func_175656_a(pos.func_177977_b(), Blocks.field_150348_b.func_176223_P());
        assertSame(Blocks.field_150355_j, world.func_180495_p(pos).func_177230_c());
        assertEquals(1, drops(Item.func_150898_a(RBoDMod.coral)));
        // Placement needs both the floor and the water: it fails without the floor, and it still
        // fails with the floor back and air at pos.
        assertFalse(RBoDMod.coral.func_176196_c(world, pos));
        set(pos.func_177977_b(), Blocks.field_150354_m.func_176223_P());
        set(pos, Blocks.field_150350_a.func_176223_P());
        assertFalse(RBoDMod.coral.func_176196_c(world, pos));
    }

    /**
     * Lays a 3 by 3 layer one level down, replaces its centre with Blocks.field_150458_ak, and
     * puts the stem on top with BlockStem.field_176484_a set to 7.
     */
    private static BlockPos ripeStem(Block stem) {
        BlockPos pos = spot();
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                set(pos.func_177982_a(dx, -1, dz), Blocks.field_150346_d.func_176223_P());
            }
        }
        set(pos.func_177977_b(), Blocks.field_150458_ak.func_176223_P());
        set(pos, stem.func_176223_P().func_177226_a(BlockStem.field_176484_a, 7));
        return pos;
    }

    @Test
    public void d24RipeImprovedStemPlantsASproutAndLives() {
        Block stem = Blocks.field_150393_bb;
        assertTrue(stem instanceof BlockStemImproved);
        // The seed item's getPlant gives the same stem block.
        assertSame(stem, ((net.minecraft.item.ItemSeeds) Items.field_151080_bb).getPlant(world, BlockPos.field_177992_a).func_177230_c());
        BlockPos pos = ripeStem(stem);
        // The answers 0, 0, 1 put a sprout at func_177978_c, and the final 1 keeps the stem alive.
        stem.func_180650_b(world, pos, world.func_180495_p(pos), rolls(0, 0, 1));
        assertSame(RBoDMod.pumpkinSprout, world.func_180495_p(pos.func_177978_c()).func_177230_c());
        assertSame(stem, world.func_180495_p(pos).func_177230_c());
        // With a second answer of 1, the func_177968_d neighbour stays air.
        stem.func_180650_b(world, pos, world.func_180495_p(pos), rolls(0, 1, 1));
        assertSame(Blocks.field_150350_a, world.func_180495_p(pos.func_177968_d()).func_177230_c());
    }

    @Test
    public void d24StemDiesAfterFruitingOneTimeInThree() {
        BlockPos pos = ripeStem(Blocks.field_150394_bc);
        // Here the second answer 3 sends the sprout to func_177976_e, and a final 0 removes the
        // stem; the previous test shows a final 1 keeps it.
        Blocks.field_150394_bc.func_180650_b(world, pos, world.func_180495_p(pos), rolls(0, 3, 0));
        assertSame(RBoDMod.melonSprout, world.func_180495_p(pos.func_177976_e()).func_177230_c());
        assertSame(Blocks.field_150350_a, world.func_180495_p(pos).func_177230_c());
    }

    @Test
    public void d24RipeSproutTurnsIntoTheFruit() {
        BlockPos pos = spot();
        set(pos.func_177977_b(), Blocks.field_150458_ak.func_176223_P());
        set(pos, Legacy.state(RBoDMod.pumpkinSprout, 6));
        RBoDMod.pumpkinSprout.func_180650_b(world, pos, world.func_180495_p(pos), rolls(0, 0, 0, 0));
        assertSame(Blocks.field_150423_aK, world.func_180495_p(pos).func_177230_c());
        assertSame(Blocks.field_150346_d, world.func_180495_p(pos.func_177977_b()).func_177230_c());
    }

    @Test
    public void d4HibachiLitByRedstoneAndPutOutWithout() {
        BlockPos pos = spot();
        world.func_175656_a(pos, RBoDMod.hibachi.func_176223_P());
        // Placed alone, the hibachi leaves the cell above empty.
        assertSame(Blocks.field_150350_a, world.func_180495_p(pos.func_177984_a()).func_177230_c());
        // Setting Blocks.field_150451_bX beside it fills the cell above with
        // Blocks.field_150480_ab, and removing that block clears the cell again.
        world.func_175656_a(pos.func_177976_e(), Blocks.field_150451_bX.func_176223_P());
        assertSame(Blocks.field_150480_ab, world.func_180495_p(pos.func_177984_a()).func_177230_c());
        world.func_175698_g(pos.func_177976_e());
        assertSame(Blocks.field_150350_a, world.func_180495_p(pos.func_177984_a()).func_177230_c());
    }

    @Test
    public void d12UnlitTorchRelitWithFlintAndSteel() {
        BlockPos pos = spot();
        set(pos.func_177977_b(), Blocks.field_150348_b.func_176223_P());
        set(pos, Legacy.state(RBoDMod.torchOff, 5));
        IBlockState state = world.func_180495_p(pos);
        player.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
        // With an empty hand activation fails; the same state object is reused for the flint and
        // steel attempt.
        assertFalse(state.func_177230_c().func_180639_a(world, pos, state, player, EnumHand.MAIN_HAND, EnumFacing.UP, 0F, 0F, 0F));
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151033_d));
        assertTrue(state.func_177230_c().func_180639_a(world, pos, state, player, EnumHand.MAIN_HAND, EnumFacing.UP, 0F, 0F, 0F));
        // The relit torch becomes Blocks.field_150478_aa, keeps meta 5 and puts one point of
        // damage on the held stack.
        assertSame(Blocks.field_150478_aa, world.func_180495_p(pos).func_177230_c());
        assertEquals(5, Legacy.meta(world, pos.func_177958_n(), 64, 0));
        assertEquals(1, player.func_184614_ca().func_77952_i());
    }

    @Test
    public void d32PlacedGravelDropsItselfAndNaturalGravelMayGiveFlint() {
        Block gravel = Blocks.field_150351_n;
        BlockPos pos = spot();
        // Seed 5 makes the 60 draws repeatable, so the search for flint in the second loop always
        // ends the same way.
        world.field_73012_v.setSeed(5);
        for (int i = 0; i < 60; i++) {
            // Meta 1 drops its own item on each of the 60 draws.
            assertSame(Item.func_150898_a(gravel), gravel.func_180660_a(Legacy.state(gravel, 1), world.field_73012_v, 0));
        }
        boolean flint = false;
        for (int i = 0; i < 60; i++) {
            // With meta 0, at least one of the 60 draws must give Items.field_151145_ak.
            flint |= gravel.func_180660_a(Legacy.state(gravel, 0), world.field_73012_v, 0) == Items.field_151145_ak;
        }
        assertTrue(flint);
    }

    @Test
    public void d28FillableBookshelfTakesBooksAndGivesThemBack() {
        Block shelf = Blocks.field_150342_X;
        BlockPos pos = spot();
        world.func_175656_a(pos, shelf.func_176223_P());
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151122_aG, 5));
        // Four clicks but only three books move: the meta counts 3 stored and the hand keeps 2 of
        // the 5.
        for (int i = 0; i < 4; i++) {
            IBlockState state = world.func_180495_p(pos);
            state.func_177230_c().func_180639_a(world, pos, state, player, EnumHand.MAIN_HAND, EnumFacing.NORTH, 0F, 0F, 0F);
        }
        assertEquals(3, Legacy.meta(world, pos.func_177958_n(), 64, 0));
        assertEquals(2, player.func_184614_ca().func_190916_E());
        int books = 0;
        IBlockState state = world.func_180495_p(pos);
        // The drops return all three stored books, summed by stack size.
        for (ItemStack drop : shelf.getDrops(world, pos, state, 0)) {
            books += drop.func_77973_b() == Items.field_151122_aG ? drop.func_190916_E() : 0;
        }
        assertEquals(3, books);
    }
}
