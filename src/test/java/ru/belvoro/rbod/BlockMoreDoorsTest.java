/*
 * Tests fence-joint cutting and the animated lever, trapdoor and door in a shared server world.
 * spot hands out a fresh position with stone below it. use puts a stack in the main hand and
 * activates the block from its top face at a chosen hit point, returning whether the click was
 * handled. tick runs one update on the position's tile entity and returns it, so tests can check
 * that the same instance survives a state change. Meta reads go through Legacy.
 */
package ru.belvoro.rbod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import net.minecraft.block.Block;
import net.minecraft.block.BlockDoor;
import net.minecraft.block.BlockLever;
import net.minecraft.block.BlockTrapDoor;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.BeforeClass;
import org.junit.Test;

import ru.belvoro.rbod.block.BlockJointFence;
import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.tile.TileEntityDoor;
import ru.belvoro.rbod.tile.TileEntityLever;
import ru.belvoro.rbod.tile.TileEntityTrapDoor;

public class BlockMoreDoorsTest extends ModTest {
    private static int next;

    @BeforeClass
    public static void start() throws Exception {
        boot(Side.SERVER);
    }

    /**
     * Each call moves 8 along x at y 64 and lays stone one block below, so placed blocks have
     * support.
     */
    private static BlockPos spot() {
        next += 8;
        BlockPos pos = new BlockPos(next, 64, 0);
        world.func_175656_a(pos.func_177977_b(), Blocks.field_150348_b.func_176223_P());
        return pos;
    }

    /**
     * The hit height is fixed at 1 with the UP face. hx and hz choose where on the top the click
     * lands, which the fence cut uses to choose a side.
     */
    private static boolean use(BlockPos pos, ItemStack held, float hx, float hz) {
        player.func_184611_a(EnumHand.MAIN_HAND, held);
        IBlockState state = world.func_180495_p(pos);
        return state.func_177230_c().func_180639_a(world, pos, state, player, EnumHand.MAIN_HAND, EnumFacing.UP, hx, 1F, hz);
    }

    /**
     * Throws if the position has no tile entity, or one that doesn't implement ITickable.
     */
    private static TileEntity tick(BlockPos pos) {
        TileEntity tile = world.func_175625_s(pos);
        ((ITickable) tile).func_73660_a();
        return tile;
    }

    private static int meta(BlockPos pos) {
        return Legacy.meta(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
    }

    @Test
    public void d26AxeCutsTheFenceJoinOnBothSidesAndAStickRestoresIt() {
        // The vanilla fence block must be a BlockJointFence. It is placed with the shared use
        // helper and must burn at flammability 20. A second fence at east makes connects true in
        // direction 3.
        BlockPos pos = spot();
        BlockPos east = pos.func_177974_f();
        Block fence = Blocks.field_180407_aO;
        assertTrue(fence instanceof BlockJointFence);
        use(fence, pos.func_177977_b(), EnumFacing.UP);
        assertSame(fence, world.func_180495_p(pos).func_177230_c());
        assertEquals(20, fence.getFlammability(world, pos, EnumFacing.UP));
        world.func_175656_a(east, fence.func_176223_P());
        BlockJointFence joint = (BlockJointFence) fence;
        assertTrue(joint.connects(world, pos.func_177958_n(), 64, 0, 3));
        ItemStack axe = new ItemStack(Items.field_151053_p);
        // An axe click at hx 0.95 cuts the join from both sides: meta 8 on pos and 4 on east.
        // These are 1 << 3 and 1 << 2, the directions then passed to connects. The box at pos ends
        // at 0.625, and the axe takes 1 damage.
        assertTrue(use(pos, axe, 0.95F, 0.5F));
        assertEquals(8, meta(pos));
        assertEquals(4, meta(east));
        assertFalse(joint.connects(world, pos.func_177958_n(), 64, 0, 3));
        assertFalse(joint.connects(world, east.func_177958_n(), 64, 0, 2));
        assertEquals(0.625, joint.func_185496_a(world.func_180495_p(pos), world, pos).field_72336_d, 1e-6);
        assertEquals(1, axe.func_77952_i());
        // A stick clicked at hx 0.05 on east returns both metas to 0 and rejoins the fences.
        assertTrue(use(east, new ItemStack(Items.field_151055_y), 0.05F, 0.5F));
        assertEquals(0, meta(pos));
        assertEquals(0, meta(east));
        assertTrue(joint.connects(world, pos.func_177958_n(), 64, 0, 3));
    }

    /**
     * Cancels every block place event for as long as it is registered.
     */
    public static class Refuse {
        @SubscribeEvent
        public void place(BlockEvent.PlaceEvent event) {
            event.setCanceled(true);
        }
    }

    @Test
    public void d26RefusedCutLeavesBothFencesWhole() {
        BlockPos pos = spot();
        world.func_175656_a(pos, Blocks.field_180407_aO.func_176223_P());
        world.func_175656_a(pos.func_177968_d(), Blocks.field_180407_aO.func_176223_P());
        Refuse refuse = new Refuse();
        // Registered only around the click and removed in finally, so the shared event bus doesn't
        // keep refusing placements in later tests.
        MinecraftForge.EVENT_BUS.register(refuse);
        try {
            assertTrue(use(pos, new ItemStack(Items.field_151053_p), 0.5F, 0.95F));
        } finally {
            MinecraftForge.EVENT_BUS.unregister(refuse);
        }
        // The click still reports handled, yet with placement refused both fences keep meta 0 and
        // stay joined in direction 1.
        assertEquals(0, meta(pos));
        assertEquals(0, meta(pos.func_177968_d()));
        assertTrue(((BlockJointFence) Blocks.field_180407_aO).connects(world, pos.func_177958_n(), 64, 0, 1));
    }

    @Test
    public void d26FenceCutTowardsAPickedSide() {
        // Fixed cases: a hit at 0.1 with first argument 1 gives 2. Centred hits give 1 for first
        // argument 3 with last 0, and 0 for first argument 1 with last 180.
        assertEquals(2, BlockJointFence.pickedDirection(1, 0.1F, 0.5F, 0F));
        assertEquals(1, BlockJointFence.pickedDirection(3, 0.5F, 0.5F, 0F));
        assertEquals(0, BlockJointFence.pickedDirection(1, 0.5F, 0.5F, 180F));
    }

    @Test
    public void d27AnimatedLeverSwingsItsHandleWhenFlipped() {
        BlockPos pos = spot();
        Block lever = Blocks.field_150442_at;
        world.func_175656_a(pos, lever.func_176223_P().func_177226_a(BlockLever.field_176360_a, BlockLever.EnumOrientation.UP_Z));
        // With orientation UP_Z, the first tick sets angle to -0.75.
        TileEntityLever tile = (TileEntityLever) tick(pos);
        assertEquals(-0.75F, tile.angle, 1e-6F);
        // An empty-hand click sets the field_176359_b property, and the same tile entity survives.
        // The next tick moves angle to -0.375, a step of 0.375, while prevAngle keeps -0.75.
        assertTrue(use(pos, ItemStack.field_190927_a, 0.5F, 0.5F));
        assertTrue(world.func_180495_p(pos).func_177229_b(BlockLever.field_176359_b));
        assertSame(tile, tick(pos));
        assertEquals(-0.375F, tile.angle, 1e-6F);
        assertEquals(-0.75F, tile.prevAngle, 1e-6F);
    }

    @Test
    public void d27AnimatedTrapdoorSwingsOpenAndIronStaysShut() {
        BlockPos pos = spot();
        world.func_175656_a(pos, Blocks.field_150415_aT.func_176223_P());
        TileEntityTrapDoor tile = (TileEntityTrapDoor) tick(pos);
        // After the opening click, one tick brings angle to 0.2. openProgress at 0.5 gives 0.1,
        // half of that.
        assertTrue(use(pos, ItemStack.field_190927_a, 0.5F, 0.5F));
        assertTrue(world.func_180495_p(pos).func_177229_b(BlockTrapDoor.field_176283_b));
        assertSame(tile, tick(pos));
        assertEquals(0.2F, tile.angle, 1e-6F);
        assertEquals(0.1F, tile.openProgress(0.5F), 1e-6F);
        // The iron variant also gets a TileEntityTrapDoor, but it refuses an empty-hand click.
        BlockPos iron = spot();
        world.func_175656_a(iron, Blocks.field_180400_cw.func_176223_P());
        assertTrue(world.func_175625_s(iron) instanceof TileEntityTrapDoor);
        assertFalse(use(iron, ItemStack.field_190927_a, 0.5F, 0.5F));
    }

    @Test
    public void d27AnimatedDoorSwingsFromItsLowerHalf() {
        BlockPos pos = spot();
        Block door = Blocks.field_180413_ao;
        // Both halves are set by hand, and only the lower half carries a TileEntityDoor.
        IBlockState lower = door.func_176223_P().func_177226_a(BlockDoor.field_176523_O, BlockDoor.EnumDoorHalf.LOWER);
        world.func_175656_a(pos, lower);
        world.func_175656_a(pos.func_177984_a(), lower.func_177226_a(BlockDoor.field_176523_O, BlockDoor.EnumDoorHalf.UPPER));
        assertNull(world.func_175625_s(pos.func_177984_a()));
        TileEntityDoor tile = (TileEntityDoor) tick(pos);
        // Clicking the upper half sets the open property on the lower state. One tick of the same
        // tile then gives angle 0.2.
        assertTrue(use(pos.func_177984_a(), ItemStack.field_190927_a, 0.5F, 0.5F));
        assertTrue(world.func_180495_p(pos).func_177229_b(BlockDoor.field_176519_b));
        assertSame(tile, tick(pos));
        assertEquals(0.2F, tile.angle, 1e-6F);
        // The iron door gets the tile entity too, but it refuses an empty-hand click.
        BlockPos iron = spot();
        IBlockState ironLower = Blocks.field_150454_av.func_176223_P().func_177226_a(BlockDoor.field_176523_O, BlockDoor.EnumDoorHalf.LOWER);
        world.func_175656_a(iron, ironLower);
        assertTrue(world.func_175625_s(iron) instanceof TileEntityDoor);
        assertFalse(use(iron, ItemStack.field_190927_a, 0.5F, 0.5F));
    }
}
