/*
 * Exercises single decorative blocks in one server world shared by every test. Each test claims a
 * fresh spot and places blocks with set or direct world calls. It then drives block methods and
 * reads back the block, meta, bounding box and dropped items. spot advances a static counter, so
 * tests never build on each other's positions. drops both counts and kills matching item entities,
 * so each reading only sees items dropped since the last reading for that item.
 */
package ru.belvoro.rbod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.Launcher;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.BeforeClass;
import org.junit.Test;

import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.tile.TileEntityWindow;

public class BlockMoreDecorTest extends ModTest {
    /**
     * Only spot changes this, and it only grows, so no spot is handed out twice in a run.
     */
    private static int next;

    @BeforeClass
    public static void start() throws Exception {
        boot(Side.SERVER);
    }

    /**
     * The first call gives x 8, then 16, 24 and so on, always at y 64 and z 0.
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
     * Reads metadata through Legacy.meta from the position's three coordinates.
     */
    private static int meta(BlockPos pos) {
        return Legacy.meta(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
    }

    /**
     * Walks the loaded entity list, skipping item entities with field_70128_L set, and adds up
     * stack sizes for the given item. Each counted entity is killed, so a later call won't count
     * it again.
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
     * Asks the block for the box of its current state at pos, so the result reflects shapes that
     * depend on neighbours, as d9 relies on.
     */
    private static AxisAlignedBB box(BlockPos pos) {
        IBlockState state = world.func_180495_p(pos);
        return state.func_177230_c().func_185496_a(state, world, pos);
    }

    @Test
    public void d8WindowFacesAlongTheAxisThePlacerStandsOn() {
        // Placement is run twice from different player positions. With offsets 2.5 on x and 0.8 on
        // z (larger on x) the meta is 1. With 0.7 on x and -3 on z (larger on z) the meta is 0.
        BlockPos pos = spot();
        set(pos, RBoDMod.window);
        assertTrue(world.func_175625_s(pos) instanceof TileEntityWindow);
        player.func_70107_b(pos.func_177958_n() + 2.5, 64, 0.8);
        RBoDMod.window.func_180633_a(world, pos, world.func_180495_p(pos), player, new ItemStack(RBoDMod.window));
        assertEquals(1, meta(pos));
        player.func_70107_b(pos.func_177958_n() + 0.7, 64, -3);
        RBoDMod.window.func_180633_a(world, pos, world.func_180495_p(pos), player, new ItemStack(RBoDMod.window));
        assertEquals(0, meta(pos));
        assertFalse(world.func_180495_p(pos).func_185914_p());
    }

    @Test
    public void d9BoardsStretchTowardsWhatTheyJoin() {
        // Alone, the boards are a centred post from 0.25 to 0.75. With boards on one z side and a
        // window on the other, the box spans z 0..1 and narrows x to 0.3125..0.6875. Stone on the
        // func_177976_e side then stretches min x to 0 and max x to 0.75. A field_150359_w block
        // on the opposite side leaves the box unchanged, so that block is not joined.
        BlockPos pos = spot();
        set(pos, RBoDMod.boards);
        assertEquals(new AxisAlignedBB(0.25, 0, 0.25, 0.75, 1, 0.75), box(pos));
        set(pos.func_177978_c(), RBoDMod.boards);
        set(pos.func_177968_d(), RBoDMod.window);
        assertEquals(new AxisAlignedBB(0.3125, 0, 0, 0.6875, 1, 1), box(pos));
        set(pos.func_177976_e(), Blocks.field_150348_b);
        assertEquals(new AxisAlignedBB(0, 0, 0, 0.75, 1, 1), box(pos));
        set(pos.func_177974_f(), Blocks.field_150359_w);
        assertEquals(new AxisAlignedBB(0, 0, 0, 0.75, 1, 1), box(pos));
    }

    @Test
    public void d15MoltenObsidianBurnsWhatTouchesItAndDropsObsidian() {
        // Both contact methods, func_176199_a on one pig and func_180634_a on a second pig, must
        // take exactly 1 health from the same starting value.
        BlockPos pos = spot();
        set(pos, RBoDMod.moltenObsidian);
        EntityPig pig = new EntityPig(world);
        float health = pig.func_110143_aJ();
        RBoDMod.moltenObsidian.func_176199_a(world, pos, pig);
        assertEquals(health - 1F, pig.func_110143_aJ(), 1e-4F);
        EntityPig other = new EntityPig(world);
        RBoDMod.moltenObsidian.func_180634_a(world, pos, world.func_180495_p(pos), other);
        assertEquals(health - 1F, other.func_110143_aJ(), 1e-4F);
        // The drop lookup must give the item of Blocks.field_150343_Z, and the placed state must
        // report 7 from func_185906_d.
        assertSame(Item.func_150898_a(Blocks.field_150343_Z), RBoDMod.moltenObsidian.func_180660_a(world.func_180495_p(pos), world.field_73012_v, 0));
        assertEquals(7, world.func_180495_p(pos).func_185906_d());
    }

    @Test
    public void d16TileReedBaleAndCageDropThemselves() {
        // For each of the three blocks the drops must be exactly one stack of that block's own
        // item. func_185914_p must be true for all of them but the cage.
        for (Block block : new Block[] {RBoDMod.tile, RBoDMod.reedBale, RBoDMod.cage}) {
            BlockPos pos = spot();
            set(pos, block);
            IBlockState state = world.func_180495_p(pos);
            List<ItemStack> items = block.getDrops(world, pos, state, 0);
            assertEquals(1, items.size());
            assertSame(Item.func_150898_a(block), items.get(0).func_77973_b());
            assertEquals(block != RBoDMod.cage, state.func_185914_p());
        }
    }

    @Test
    public void d18SlimeLayerClingsToTheClickedWallAndFallsWithIt() {
        // Using the layer on the top face of the stone below fails and places nothing there.
        BlockPos pos = spot();
        Block slime = RBoDMod.slimeLayer;
        set(pos.func_177977_b(), Blocks.field_150348_b);
        assertEquals(EnumActionResult.FAIL, use(slime, pos.func_177977_b(), EnumFacing.UP));
        assertSame(Blocks.field_150350_a, at(pos));
        set(pos.func_177978_c(), Blocks.field_150348_b);
        set(pos.func_177968_d(), Blocks.field_150348_b);
        // With stone on both the func_177978_c and func_177968_d sides, placement against NORTH
        // yields meta 2. Using the layer on the SOUTH face of the func_177978_c stone succeeds
        // with meta 3.
        assertEquals(2, slime.func_176201_c(slime.func_180642_a(world, pos, EnumFacing.NORTH, 0.5F, 0.5F, 1F, 0, player)));
        assertEquals(EnumActionResult.SUCCESS, use(slime, pos.func_177978_c(), EnumFacing.SOUTH));
        assertEquals(3, meta(pos));
        // The box ends at z 0.125, and the state has no collision box.
        assertEquals(0.125, box(pos).field_72334_f, 1e-6);
        assertNull(world.func_180495_p(pos).func_185890_d(world, pos));
        // Removing the stone it wasn't placed against leaves the layer. Removing the clicked stone
        // turns the spot to air and drops exactly one layer item.
        world.func_175698_g(pos.func_177968_d());
        assertSame(slime, at(pos));
        world.func_175698_g(pos.func_177978_c());
        assertSame(Blocks.field_150350_a, at(pos));
        assertEquals(1, drops(Item.func_150898_a(slime)));
    }

    @Test
    public void d23SmokeSitsOnSolidGroundAndClearsAway() {
        // Smoke can't stay above air but can stay above stone.
        BlockPos pos = spot();
        Block smoke = RBoDMod.smoking;
        assertFalse(smoke.func_176196_c(world, pos));
        set(pos.func_177977_b(), Blocks.field_150348_b);
        assertTrue(smoke.func_176196_c(world, pos));
        set(pos, smoke);
        // One func_180650_b call clears the placed smoke. Removing the stone beneath a fresh one
        // clears it too, and no item is dropped.
        smoke.func_180650_b(world, pos, world.func_180495_p(pos), world.field_73012_v);
        assertSame(Blocks.field_150350_a, at(pos));
        set(pos, smoke);
        world.func_175698_g(pos.func_177977_b());
        assertSame(Blocks.field_150350_a, at(pos));
        assertNull(smoke.func_180660_a(smoke.func_176223_P(), world.field_73012_v, 0));
    }

    @Test
    public void d29SnowLayerFallsThroughAirAndRestsOnAFenceCap() {
        // The meta 2 snow state starts at y 70, with stone placed 8 below at 62.
        BlockPos pos = spot().func_177981_b(6);
        Block snow = Blocks.field_150431_aC;
        set(pos.func_177979_c(8), Blocks.field_150348_b);
        world.func_175656_a(pos, Legacy.state(snow, 2));
        // After 40 ticks the state has left 70, and the same state sits 7 below at 63, directly on
        // the stone.
        Launcher.tick(40);
        assertSame(Blocks.field_150350_a, at(pos));
        assertSame(Legacy.state(snow, 2), world.func_180495_p(pos.func_177979_c(7)));
        BlockPos post = spot();
        set(post, Blocks.field_180407_aO);
        // On the block at post the snow may stay. Its box then shrinks to 0.375..0.625 across and
        // 0.125 high.
        assertTrue(snow.func_176196_c(world, post.func_177984_a()));
        world.func_175656_a(post.func_177984_a(), snow.func_176223_P());
        assertEquals(new AxisAlignedBB(0.375, 0, 0.375, 0.625, 0.125, 0.625), box(post.func_177984_a()));
        // The meta 2 state yields three drop entries.
        assertEquals(3, snow.getDrops(world, pos, Legacy.state(snow, 2), 0).size());
    }

    @Test
    public void d29SnowMeltsBesideABrightLight() {
        // Builds stone, then a field_150433_aE block, then a field_150431_aC layer on top, with
        // field_150426_aN beside the middle block.
        BlockPos pos = spot();
        set(pos.func_177977_b(), Blocks.field_150348_b);
        set(pos, Blocks.field_150433_aE);
        set(pos.func_177984_a(), Blocks.field_150431_aC);
        set(pos.func_177974_f(), Blocks.field_150426_aN);
        // One func_180650_b call turns the middle block into air and drops 4 field_151126_ay
        // items. The layer above then clears on its own call.
        Blocks.field_150433_aE.func_180650_b(world, pos, world.func_180495_p(pos), world.field_73012_v);
        assertSame(Blocks.field_150350_a, at(pos));
        assertEquals(4, drops(Items.field_151126_ay));
        Blocks.field_150431_aC.func_180650_b(world, pos.func_177984_a(), world.func_180495_p(pos.func_177984_a()), world.field_73012_v);
        assertSame(Blocks.field_150350_a, at(pos.func_177984_a()));
    }
}
