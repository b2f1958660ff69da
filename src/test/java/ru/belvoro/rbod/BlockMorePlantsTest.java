/*
 * Tests the mod's plant and ground-clutter blocks by building support blocks with set, placing the
 * plant, then removing or swapping the support. Each test then checks with at and drops that the
 * plant was removed and dropped its item once. drops both counts matching item entities and
 * retires them, so one check's drops don't carry into the next. rolls scripts the answers to
 * random calls, and biome rewrites a chunk's biome array. The limegrass test uses fixed chunks 20
 * and 22 instead of spot so that biome can target them.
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
import net.minecraft.block.BlockBush;
import net.minecraft.block.BlockCrops;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.BeforeClass;
import org.junit.Test;

import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.item.ModItems;

public class BlockMorePlantsTest extends ModTest {
    /**
     * x counter for spot, shared by every test in the class.
     */
    private static int next;

    @BeforeClass
    public static void start() throws Exception {
        boot(Side.SERVER);
        // The time is set once for the whole class; no test here changes it again.
        world.func_72877_b(6000L);
    }

    /**
     * Only nextInt(int) is overridden: it ignores bound and answers the queued values in turn,
     * then 0 once they run out, so rolls(2, 3, 1) gives 2, 3, 1, 0, 0 and so on; other Random
     * methods still draw normally.
     */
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
     * Steps of 8, so the sites sit at x = 8, 16, 24 and onward.
     */
    private static BlockPos spot() {
        next += 8;
        return new BlockPos(next, 64, 0);
    }

    private static void set(BlockPos pos, Block block) {
        world.func_175656_a(pos, block.func_176223_P());
    }

    private static Block at(BlockPos pos) {
        return world.func_180495_p(pos).func_177230_c();
    }

    /**
     * Sums stack sizes, not entity counts, of item entities holding item. Entities with
     * field_70128_L set are skipped and each counted one gets func_70106_y, which is what keeps
     * later calls in a test from counting the same drop twice.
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

    /**
     * Casts to BlockBush, so it only works for blocks of that type, and it checks the block's
     * default state rather than whatever state is actually at pos.
     */
    private static boolean stays(Block bush, BlockPos pos) {
        return ((BlockBush) bush).func_180671_f(world, pos, bush.func_176223_P());
    }

    /**
     * Fills all 256 entries of the chunk at (chunkX, 0) with one biome id cast to a byte, so every
     * column in that chunk reports the same biome.
     */
    private static void biome(int chunkX, Biome biome) {
        byte[] ids = new byte[256];
        Arrays.fill(ids, (byte) Biome.func_185362_a(biome));
        world.func_72964_e(chunkX, 0).func_76616_a(ids);
    }

    @Test
    public void d3GlowingMushroomStaysOnStoneOnlyInTheDark() {
        BlockPos pos = spot();
        Block mushroom = RBoDMod.glowingMushroom;
        set(pos.func_177977_b(), Blocks.field_150348_b);
        set(pos.func_177984_a(), Blocks.field_150348_b);
        set(pos, mushroom);
        assertTrue(stays(mushroom, pos));
        // While enclosed, func_175699_k reads 5 at the mushroom's cell.
        assertEquals(5, world.func_175699_k(pos));
        // Removing only the block above pops the mushroom and yields one ModItems.glowingMushroom,
        // so it needs the cover and not just the floor.
        world.func_175698_g(pos.func_177984_a());
        assertSame(Blocks.field_150350_a, at(pos));
        assertEquals(1, drops(ModItems.glowingMushroom));
        set(pos.func_177977_b(), Blocks.field_150391_bh);
        set(pos, mushroom);
        // A different floor block also holds the mushroom.
        assertTrue(stays(mushroom, pos));
        // The pick result is the mod item, not an item made from the block.
        assertSame(ModItems.glowingMushroom, mushroom.func_185473_a(world, pos, world.func_180495_p(pos)).func_77973_b());
    }

    @Test
    public void d5TreeDropHangsUnderLeavesAndFallsAsItsItem() {
        BlockPos pos = spot();
        set(pos.func_177984_a(), Blocks.field_150362_t);
        set(pos, RBoDMod.appleRed);
        // The fruit hangs from the block above it; clearing that block removes the fruit and drops
        // one Items.field_151034_e.
        assertTrue(stays(RBoDMod.appleRed, pos));
        world.func_175698_g(pos.func_177984_a());
        assertSame(Blocks.field_150350_a, at(pos));
        assertEquals(1, drops(Items.field_151034_e));
        // The gold variant drops Items.field_151153_ao, while the acorn drops its own block item.
        assertSame(Items.field_151153_ao, RBoDMod.appleGold.func_180660_a(RBoDMod.appleGold.func_176223_P(), world.field_73012_v, 0));
        assertSame(Item.func_150898_a(RBoDMod.acorn), RBoDMod.acorn.func_180660_a(RBoDMod.acorn.func_176223_P(), world.field_73012_v, 0));
        set(pos.func_177977_b(), Blocks.field_150349_c);
        // pos is air again after the fruit fell; with a floor block set below, the acorn's default
        // state holds there.
        assertTrue(stays(RBoDMod.acorn, pos));
    }

    @Test
    public void d11PoppingPlantGrowsIntoItsPlantKeepingMeta() {
        BlockPos pos = spot();
        set(pos.func_177977_b(), Blocks.field_150349_c);
        // Meta 1 goes in through Legacy.state, and the test checks that the grown plant keeps it.
        world.func_175656_a(pos, Legacy.state(RBoDMod.poppingTallgrass, 1));
        // The tile entity is fetched once and ticked by hand in place of the world's update loop.
        TileEntity tile = world.func_175625_s(pos);
        // Ticking stops as soon as the block changes, and the cap of 20 makes a plant that never
        // grows fail the test rather than hang it.
        for (int i = 0; i < 20 && at(pos) == RBoDMod.poppingTallgrass; i++) {
            ((ITickable) tile).func_73660_a();
        }
        assertSame(Blocks.field_150329_H, at(pos));
        // The grown plant still reads meta 1.
        assertEquals(1, Legacy.meta(world, pos.func_177958_n(), 64, 0));
    }

    @Test
    public void d11PoppingPlantWithoutSupportIsRemoved() {
        BlockPos pos = spot();
        set(pos.func_177977_b(), Blocks.field_150349_c);
        // The popping mushroom is placed on the same floor as in the previous test.
        world.func_175656_a(pos, RBoDMod.poppingGlowingMushroom.func_176223_P());
        assertSame(RBoDMod.poppingGlowingMushroom, at(pos));
        set(pos.func_177977_b(), Blocks.field_150354_m);
        assertSame(Blocks.field_150350_a, at(pos));
        assertEquals(1, drops(ModItems.glowingMushroom));
    }

    @Test
    public void d14LimegrassSpreadsInGreenLandsAndDiesInTheDark() {
        // x = 324 and z = 4 lie in chunk (20, 0), the chunk whose biome is rewritten on the next
        // line.
        BlockPos pos = new BlockPos(20 * 16 + 4, 64, 4);
        biome(20, Biome.field_185377_q.func_82594_a(new net.minecraft.util.ResourceLocation("savanna")));
        set(pos, RBoDMod.limegrass);
        set(pos.func_177974_f(), Blocks.field_150346_d);
        // With the answers 2, 3 and 1, the spread lands on the east neighbour, which must turn
        // into limegrass.
        RBoDMod.limegrass.func_180650_b(world, pos, world.func_180495_p(pos), rolls(2, 3, 1));
        assertSame(RBoDMod.limegrass, at(pos.func_177974_f()));
        set(pos.func_177984_a(), Blocks.field_150348_b);
        set(pos.func_177981_b(2), Blocks.field_150348_b);
        RBoDMod.limegrass.func_180650_b(world, pos, world.func_180495_p(pos), rolls());
        assertSame(Blocks.field_150346_d, at(pos));
        // The block drops the item of Blocks.field_150346_d, not a limegrass item.
        assertSame(Item.func_150898_a(Blocks.field_150346_d), RBoDMod.limegrass.func_180660_a(RBoDMod.limegrass.func_176223_P(), world.field_73012_v, 0));

        // Chunk 22 keeps its generated biome; the same rolls must leave the neighbour unchanged
        // there.
        BlockPos plains = new BlockPos(22 * 16 + 4, 64, 4);
        set(plains, RBoDMod.limegrass);
        set(plains.func_177974_f(), Blocks.field_150346_d);
        RBoDMod.limegrass.func_180650_b(world, plains, world.func_180495_p(plains), rolls(2, 3, 1));
        assertSame(Blocks.field_150346_d, at(plains.func_177974_f()));
    }

    @Test
    public void d16BlueRoseAndFlowerLilyGrowOnSoilAndPopOffWithout() {
        // Both flowers must pass the same steps: refused on the first floor, accepted on the
        // second, and popped with one drop when the floor goes.
        for (Block flower : new Block[] {RBoDMod.blueRose, RBoDMod.flowerLily}) {
            BlockPos pos = spot();
            set(pos.func_177977_b(), Blocks.field_150348_b);
            // FAIL leaves pos as air, so nothing was placed.
            assertEquals(EnumActionResult.FAIL, use(flower, pos.func_177977_b(), EnumFacing.UP));
            assertSame(Blocks.field_150350_a, at(pos));
            set(pos.func_177977_b(), Blocks.field_150349_c);
            assertEquals(EnumActionResult.SUCCESS, use(flower, pos.func_177977_b(), EnumFacing.UP));
            assertSame(flower, at(pos));
            world.func_175698_g(pos.func_177977_b());
            assertSame(Blocks.field_150350_a, at(pos));
            assertEquals(1, drops(Item.func_150898_a(flower)));
        }
    }

    @Test
    public void d17BranchHangsFromALogAndFallsAsAStick() {
        BlockPos pos = spot();
        // The branch's support is the func_177976_e neighbour; without it canPlace is false.
        BlockPos log = pos.func_177976_e();
        Block branch = RBoDMod.branch;
        assertFalse(branch.func_176196_c(world, pos));
        set(log, Blocks.field_150364_r);
        assertTrue(branch.func_176196_c(world, pos));
        // Placing against face EAST gives meta 1, the same value that set with the default state
        // leaves at pos.
        assertEquals(1, branch.func_176201_c(branch.getStateForPlacement(world, pos, EnumFacing.EAST, 0F, 0F, 0F, 0, player, EnumHand.MAIN_HAND)));
        set(pos, branch);
        assertEquals(1, Legacy.meta(world, pos.func_177958_n(), 64, 0));
        BlockPos tip = pos.func_177974_f();
        // Using RBoDMod.branchExt on the branch fails and leaves the tip cell empty, while using
        // the branch item succeeds and puts a meta 1 piece there.
        assertEquals(EnumActionResult.FAIL, use(RBoDMod.branchExt, pos, EnumFacing.EAST));
        assertSame(Blocks.field_150350_a, at(tip));
        assertEquals(EnumActionResult.SUCCESS, use(branch, pos, EnumFacing.EAST));
        assertEquals(1, Legacy.meta(world, tip.func_177958_n(), 64, 0));
        // Removing the log takes down both the branch and its tip, and each drops one
        // Items.field_151055_y, for a total of 2.
        world.func_175698_g(log);
        assertSame(Blocks.field_150350_a, at(pos));
        assertSame(Blocks.field_150350_a, at(tip));
        assertEquals(2, drops(Items.field_151055_y));
    }

    @Test
    public void d20ShellLiesUnderWaterAndFloatsOffWhenItDrains() {
        Block shell = RBoDMod.shells[1];
        BlockPos pos = spot();
        set(pos.func_177977_b(), Blocks.field_150354_m);
        // On the floor alone, with air at pos, the shell cannot be placed.
        assertFalse(shell.func_176196_c(world, pos));
        set(pos, Blocks.field_150355_j);
        set(pos.func_177984_a(), Blocks.field_150355_j);
        assertEquals(EnumActionResult.SUCCESS, use(shell, pos.func_177977_b(), EnumFacing.UP));
        assertSame(shell, at(pos));
        // Clearing only the upper cell removes the shell and yields one drop of its item.
        world.func_175698_g(pos.func_177984_a());
        assertSame(Blocks.field_150350_a, at(pos));
        assertEquals(1, drops(Item.func_150898_a(shell)));
        // Index 5 of the shells array also drops its own block item.
        assertSame(Item.func_150898_a(RBoDMod.shells[5]), RBoDMod.shells[5].func_180660_a(RBoDMod.shells[5].func_176223_P(), world.field_73012_v, 0));
    }

    @Test
    public void d20GroundClutterDropsItsItemWhenTheGroundGoes() {
        BlockPos pos = spot();
        set(pos.func_177977_b(), Blocks.field_150348_b);
        // Placement needs a floor directly below: it is allowed at pos but not one cell higher.
        assertTrue(RBoDMod.groundFeather.func_176196_c(world, pos));
        assertFalse(RBoDMod.groundFeather.func_176196_c(world, pos.func_177984_a()));
        set(pos, RBoDMod.groundFeather);
        // The placed feather reports true from func_176200_f.
        assertTrue(RBoDMod.groundFeather.func_176200_f(world, pos));
        // Removing the floor drops one Items.field_151008_G.
        world.func_175698_g(pos.func_177977_b());
        assertSame(Blocks.field_150350_a, at(pos));
        assertEquals(1, drops(Items.field_151008_G));
        // groundBark's drop lookup returns null, so breaking it gives nothing from this method.
        assertEquals(null, RBoDMod.groundBark.func_180660_a(RBoDMod.groundBark.func_176223_P(), world.field_73012_v, 0));
    }

    @Test
    public void d22FloweringLilyPlacedOnWaterFromAboveAndLostWithIt() {
        BlockPos water = spot().func_177977_b();
        set(water, Blocks.field_150355_j);
        // The player stands over the water with a pitch of 90, so the item use on the next lines
        // aims straight down.
        player.func_70012_b(water.func_177958_n() + 0.5, 65, 0.5, 0F, 90F);
        ItemStack held = new ItemStack(RBoDMod.floweringLily, 2);
        player.func_184611_a(EnumHand.MAIN_HAND, held);
        // Using the item without a clicked block places the lily on the cell above the water and
        // takes one from the stack of 2.
        held.func_77973_b().func_77659_a(world, player, EnumHand.MAIN_HAND);
        BlockPos lily = water.func_177984_a();
        assertSame(RBoDMod.floweringLily, at(lily));
        assertEquals(1, held.func_190916_E());
        // The block-click path on the water returns PASS and doesn't place or spend anything.
        assertEquals(EnumActionResult.PASS, held.func_77973_b().func_180614_a(player, world, water, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1F, 0.5F));
        // Removing the water removes the lily and yields one drop.
        world.func_175698_g(water);
        assertSame(Blocks.field_150350_a, at(lily));
        assertEquals(1, drops(Item.func_150898_a(RBoDMod.floweringLily)));
        set(water, Blocks.field_150348_b);
        // With another block in place of the water, the same use places nothing and the stack
        // stays at 1.
        held.func_77973_b().func_77659_a(world, player, EnumHand.MAIN_HAND);
        assertSame(Blocks.field_150350_a, at(lily));
        assertEquals(1, held.func_190916_E());
    }

    @Test
    public void d25BeetrootSeedsPlantBeetrootsThatRipenIntoBeetroot() {
        BlockPos soil = spot().func_177977_b();
        set(soil, Blocks.field_150458_ak);
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(RBoDMod.beetrootSeeds, 3));
        // Clicking the top of Blocks.field_150458_ak plants RBoDMod.beetroots above it and takes
        // one seed from the stack of 3.
        assertEquals(EnumActionResult.SUCCESS, RBoDMod.beetrootSeeds.func_180614_a(player, world, soil, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1F, 0.5F));
        BlockPos crop = soil.func_177984_a();
        assertSame(RBoDMod.beetroots, at(crop));
        assertEquals(2, player.func_184614_ca().func_190916_E());
        BlockCrops beetroots = (BlockCrops) RBoDMod.beetroots;
        // An unripe crop drops the seeds item.
        assertSame(RBoDMod.beetrootSeeds, beetroots.func_180660_a(world.func_180495_p(crop), world.field_73012_v, 0));
        // The state from func_185528_e(7) drops RBoDMod.beetroot instead, and func_176473_a
        // returns false for it.
        IBlockState ripe = beetroots.func_185528_e(7);
        world.func_175656_a(crop, ripe);
        assertSame(RBoDMod.beetroot, beetroots.func_180660_a(world.func_180495_p(crop), world.field_73012_v, 0));
        assertFalse(beetroots.func_176473_a(world, crop, world.func_180495_p(crop), false));
    }
}
