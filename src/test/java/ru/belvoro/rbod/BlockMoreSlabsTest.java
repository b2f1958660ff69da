/*
 * Tests glass slabs, their double form and the combined slab, which keeps a lower and an upper
 * half in a tile entity. combined puts a SlabState both into the block's meta and into the tile,
 * so the two agree within a test. drawn asks the block whether one side is drawn. dropped and
 * breakWith collect and retire item entities, so each break is measured on its own.
 */
package ru.belvoro.rbod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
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
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.BeforeClass;
import org.junit.Test;

import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.slab.SlabState;
import ru.belvoro.rbod.tile.TileEntityCombinedSlab;

public class BlockMoreSlabsTest extends ModTest {
    private static int next;

    @BeforeClass
    public static void start() throws Exception {
        boot(Side.SERVER);
    }

    /**
     * Steps of 8 along x, so each test builds on a site of its own.
     */
    private static BlockPos spot() {
        next += 8;
        return new BlockPos(next, 64, 0);
    }

    /**
     * Builds a one-item stack whose damage value picks the slab variant.
     */
    private static ItemStack slab(Block block, int damage) {
        return new ItemStack(Item.func_150898_a(block), 1, damage);
    }

    /**
     * The block is set first, with the meta from state.metadata(), and only then is the tile
     * fetched and given the full state; lower may be null, which the last test shows gives meta 1.
     */
    private static void combined(BlockPos pos, ItemStack lower, ItemStack upper) {
        SlabState state = new SlabState(0, lower, upper);
        world.func_175656_a(pos, Legacy.state(RBoDMod.combinedSlab, state.metadata()));
        ((TileEntityCombinedSlab) world.func_175625_s(pos)).set(state);
    }

    private static boolean drawn(BlockPos pos, EnumFacing side) {
        IBlockState state = world.func_180495_p(pos);
        return state.func_177230_c().func_176225_a(state, world, pos, side);
    }

    /**
     * Returns one entry per live item entity, whatever its stack size, and retires each one, so
     * the next call sees only newer drops.
     */
    private static List<Item> dropped() {
        List<Item> items = new ArrayList<Item>();
        for (Object e : world.field_72996_f) {
            if (e instanceof EntityItem && !((EntityItem) e).field_70128_L) {
                items.add(((EntityItem) e).func_92059_d().func_77973_b());
                ((EntityItem) e).func_70106_y();
            }
        }
        return items;
    }

    @Test
    public void d1GlassSlabHidesOnlyFacesACoveringNeighbourHides() {
        BlockPos pos = spot();
        BlockPos east = pos.func_177974_f();
        world.func_175656_a(pos, RBoDMod.glassSlab.func_176223_P());
        world.func_175656_a(east, RBoDMod.glassSlab.func_176223_P());
        // Two default glass slabs side by side hide the shared face.
        assertFalse(drawn(pos, EnumFacing.EAST));
        // Meta 9 goes in but 8 reads back, and a slab stored that way no longer hides the face.
        world.func_175656_a(east, Legacy.state(RBoDMod.glassSlab, 9));
        assertEquals(8, Legacy.meta(world, east.func_177958_n(), 64, 0));
        assertTrue(drawn(pos, EnumFacing.EAST));
        // A full Blocks.field_150359_w and a combined slab with two glass halves both hide the
        // face; a combined slab with a Blocks.field_150333_U lower half does not.
        world.func_175656_a(east, Blocks.field_150359_w.func_176223_P());
        assertFalse(drawn(pos, EnumFacing.EAST));
        combined(east, slab(RBoDMod.glassSlab, 0), slab(RBoDMod.glassSlab, 0));
        assertFalse(drawn(pos, EnumFacing.EAST));
        combined(east, slab(Blocks.field_150333_U, 0), slab(RBoDMod.glassSlab, 0));
        assertTrue(drawn(pos, EnumFacing.EAST));
        // With air on the east side, the face is drawn.
        world.func_175698_g(east);
        assertTrue(drawn(pos, EnumFacing.EAST));
    }

    @Test
    public void d1DoubleGlassSlabDropsAndPicksTheSingleSlab() {
        BlockPos pos = spot();
        world.func_175656_a(pos.func_177977_b(), Blocks.field_150348_b.func_176223_P());
        ItemStack held = new ItemStack(RBoDMod.glassSlab, 2);
        player.func_184611_a(EnumHand.MAIN_HAND, held);
        Item item = held.func_77973_b();
        // The first click, on the floor's top face, places one slab at pos.
        assertEquals(EnumActionResult.SUCCESS, item.func_180614_a(player, world, pos.func_177977_b(), EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1F, 0.5F));
        assertSame(RBoDMod.glassSlab, world.func_180495_p(pos).func_177230_c());
        // A second click at pos with hit y 0.5 merges it into RBoDMod.doubleGlassSlab and uses up
        // the stack of 2.
        assertEquals(EnumActionResult.SUCCESS, item.func_180614_a(player, world, pos, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 0.5F, 0.5F));
        assertTrue(held.func_190926_b());
        IBlockState state = world.func_180495_p(pos);
        assertSame(RBoDMod.doubleGlassSlab, state.func_177230_c());
        assertTrue(state.func_185917_h());
        // The double slab's drop and pick both resolve to the single glass slab item.
        assertSame(Item.func_150898_a(RBoDMod.glassSlab), RBoDMod.doubleGlassSlab.func_180660_a(state, world.field_73012_v, 0));
        assertSame(Item.func_150898_a(RBoDMod.glassSlab), RBoDMod.doubleGlassSlab.func_185473_a(world, pos, state).func_77973_b());
        // A double slab created with meta 8 reports meta 0.
        assertEquals(0, RBoDMod.doubleGlassSlab.func_176201_c(Legacy.state(RBoDMod.doubleGlassSlab, 8)));
    }

    @Test
    public void d2CombinedSlabIsAsHardAsItsHardestHalfAndDropsHarvestableHalves() {
        BlockPos pos = spot();
        combined(pos, slab(Blocks.field_150333_U, 0), slab(RBoDMod.glassSlab, 0));
        IBlockState state = world.func_180495_p(pos);
        Block block = state.func_177230_c();
        // Hardness 2.0 comes from the Blocks.field_150333_U half, the harder of the two.
        assertEquals(2.0F, block.func_176195_g(state, world, pos), 0F);
        // getDrops lists both halves, but an empty hand recovers only the glass half; with
        // Items.field_151035_b both come back.
        assertEquals(2, block.getDrops(world, pos, state, 0).size());
        List<Item> items = breakWith(pos, ItemStack.field_190927_a);
        assertEquals(1, items.size());
        assertSame(Item.func_150898_a(RBoDMod.glassSlab), items.get(0));
        combined(pos, slab(Blocks.field_150333_U, 0), slab(RBoDMod.glassSlab, 0));
        items = breakWith(pos, new ItemStack(Items.field_151035_b));
        assertEquals(2, items.size());
        assertTrue(items.contains(Item.func_150898_a(Blocks.field_150333_U)));
    }

    /** Breaks the block as the host does for a player holding the stack; returns what dropped. */
    private static List<Item> breakWith(BlockPos pos, ItemStack held) {
        IBlockState state = world.func_180495_p(pos);
        player.func_184611_a(EnumHand.MAIN_HAND, held);
        // Clears earlier drops first, so the returned list holds only this break's items.
        dropped();
        // removedByPlayer must return true before the harvest call that creates the drops.
        assertTrue(state.func_177230_c().removedByPlayer(state, world, pos, player, true));
        state.func_177230_c().func_180657_a(world, player, pos, state, world.func_175625_s(pos), held);
        assertSame(Blocks.field_150350_a, world.func_180495_p(pos).func_177230_c());
        return dropped();
    }

    @Test
    public void d2CombinedSlabPicksTheHalfUnderTheCursor() {
        BlockPos pos = spot();
        combined(pos, slab(Blocks.field_150333_U, 0), slab(RBoDMod.glassSlab, 0));
        IBlockState state = world.func_180495_p(pos);
        double x = pos.func_177958_n();
        // Hits on the EAST face at y 64.7 and 64.2 land on the upper and lower halves, and a hit
        // on the top face picks the upper half.
        RayTraceResult high = new RayTraceResult(new Vec3d(x + 1, 64.7, 0.5), EnumFacing.EAST, pos);
        RayTraceResult low = new RayTraceResult(new Vec3d(x + 1, 64.2, 0.5), EnumFacing.EAST, pos);
        RayTraceResult top = new RayTraceResult(new Vec3d(x + 0.5, 65, 0.5), EnumFacing.UP, pos);
        assertSame(Item.func_150898_a(RBoDMod.glassSlab), state.func_177230_c().getPickBlock(state, high, world, pos, player).func_77973_b());
        assertSame(Item.func_150898_a(Blocks.field_150333_U), state.func_177230_c().getPickBlock(state, low, world, pos, player).func_77973_b());
        assertSame(Item.func_150898_a(RBoDMod.glassSlab), state.func_177230_c().getPickBlock(state, top, world, pos, player).func_77973_b());
        // With a null lower half the meta is 1; the bottom face is not solid and the top face is.
        combined(pos, null, slab(Blocks.field_150333_U, 0));
        assertEquals(1, Legacy.meta(world, pos.func_177958_n(), 64, 0));
        assertFalse(state.func_177230_c().isSideSolid(world.func_180495_p(pos), world, pos, EnumFacing.DOWN));
        assertTrue(state.func_177230_c().isSideSolid(world.func_180495_p(pos), world, pos, EnumFacing.UP));
        // A low hit now picks the only remaining half, the upper one, because the lower half is
        // gone.
        assertSame(Item.func_150898_a(Blocks.field_150333_U), state.func_177230_c().getPickBlock(state, low, world, pos, player).func_77973_b());
    }
}
