/*
 * Tests how client input reaches the server world: keys are pressed through KeyBinding or posted
 * as Forge input and click events on the shared client player, and Launcher.tick carries the
 * resulting messages to the server, where the results are checked. start reuses
 * ClientEffectsTest's world after join, installs a controller that logs each slot send into
 * slotsSent before passing it on, and lays a stone floor in the server world. reset closes any
 * screen and puts the server player and the client player at 0.5, 64, 0.5 with the capability flag
 * that h3 turns on set false. both and hold mirror blocks and held stacks on the two sides so that
 * client checks and server state agree.
 */
package ru.belvoro.rbod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent.RightClickBlock;
import net.minecraftforge.fml.common.Launcher;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import ru.belvoro.rbod.entity.EntityMinecartGeared;
import ru.belvoro.rbod.inventory.ContainerQuiverPlayer;
import ru.belvoro.rbod.slab.SlabState;
import ru.belvoro.rbod.tile.TileEntityCombinedSlab;

/** The client's keys and clicks that become messages: cart brake, creative pick-block, slab placing and turning. */
public class ClientMoreKeysTest extends ModTest {
    static Minecraft mc;
    static WorldClient client;
    static EntityPlayerSP me;
    /**
     * Each entry holds the stack and the slot index passed to the controller.
     */
    static final List<Object[]> slotsSent = new ArrayList<>();

    @BeforeClass
    public static void start() throws Exception {
        boot(Side.CLIENT);
        ClientMoreReceiversTest.join();
        mc = ClientEffectsTest.mc;
        client = ClientEffectsTest.client;
        me = ClientEffectsTest.me;
        mc.field_71442_b = new PlayerControllerMP(mc, me.field_71174_a) {
            @Override
            public void func_78761_a(ItemStack stack, int slot) {
                slotsSent.add(new Object[] {stack, slot});
                // super still runs, so the send goes through after being recorded.
                super.func_78761_a(stack, slot);
            }
        };
        // 9 by 7 stone floor at 63 in the server world only.
        for (int x = -3; x <= 5; x++)
            for (int z = -3; z <= 3; z++)
                world.func_180501_a(new BlockPos(x, 63, z), Blocks.field_150348_b.func_176223_P(), 2);
    }

    @Before
    public void reset() {
        KeyBinding.func_74506_a();
        mc.field_71462_r = null;
        for (EntityPlayer p : new EntityPlayer[] {player, me}) {
            p.func_70012_b(0.5, 64, 0.5, 0F, 0F);
            p.field_71075_bZ.field_75098_d = false;
        }
    }

    /**
     * Same state and flag on the server world and then the client world.
     */
    private static void both(BlockPos pos, net.minecraft.block.state.IBlockState state) {
        world.func_180501_a(pos, state, 2);
        client.func_180501_a(pos, state, 2);
    }

    private static void hold(ItemStack stack) {
        for (EntityPlayer p : new EntityPlayer[] {player, me}) {
            // Slot 0 is selected and filled on both players.
            p.field_71071_by.field_70461_c = 0;
            p.field_71071_by.func_70299_a(0, stack.func_77946_l());
        }
    }

    @Test
    public void h2BrakeKeyBrakesTheRiddenCartUntilAScreenOpens() {
        EntityMinecartGeared cart = new EntityMinecartGeared(world, 20.5, 64.0625, 0.5);
        world.func_72838_d(cart);
        // The client copy takes the server cart's entity id so messages about that id find it.
        EntityMinecartGeared seen = new EntityMinecartGeared(client, 20.5, 64.0625, 0.5);
        seen.func_145769_d(cart.func_145782_y());
        client.func_72838_d(seen);
        assertTrue(player.func_184220_m(cart));
        assertTrue(me.func_184220_m(seen));
        try {
            // The binding in field_74314_A is set held by its key code; after two ticks the server
            // cart brakes.
            KeyBinding.func_74510_a(mc.field_71474_y.field_74314_A.func_151463_i(), true);
            Launcher.tick(2);
            assertTrue(cart.isBraking());
            // Any open screen makes the next two ticks release the brake.
            mc.field_71462_r = new GuiScreen() { };
            Launcher.tick(2);
            assertFalse("with a screen open the key counts as released", cart.isBraking());
        } finally {
            // Runs even on failure so later tests do not start with riders.
            player.func_184210_p();
            me.func_184210_p();
        }
    }

    @Test
    public void h3CreativePickBlockFillsTheSelectedSlotOfTheQuiverInventory() {
        assertTrue(me.field_71069_bz instanceof ContainerQuiverPlayer);
        BlockPos pos = new BlockPos(3, 64, 3);
        client.func_180501_a(pos, Blocks.field_150348_b.func_176223_P(), 2);
        // Crosshair on stone at 3, 64, 3 with hotbar slot 2 selected and empty.
        mc.field_71476_x = new RayTraceResult(new Vec3d(3.5, 65, 3.5), EnumFacing.UP, pos);
        me.field_71071_by.field_70461_c = 2;
        me.field_71071_by.func_70299_a(2, ItemStack.field_190927_a);
        int pick = mc.field_71474_y.field_74322_I.func_151463_i();
        KeyBinding.func_74507_a(pick);
        MinecraftForge.EVENT_BUS.post(new InputEvent.MouseInputEvent());
        // In survival the mouse event sends nothing and slot 2 stays empty.
        assertTrue("not in survival", slotsSent.isEmpty());
        assertTrue(me.field_71071_by.func_70301_a(2).func_190926_b());

        me.field_71075_bZ.field_75098_d = true;
        // With the flag on, a key event sends one stone stack to slot 38, which is 36 plus
        // selected index 2, and slot 2 now holds stone.
        MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
        assertEquals(1, slotsSent.size());
        assertSame(Item.func_150898_a(Blocks.field_150348_b), ((ItemStack) slotsSent.get(0)[0]).func_77973_b());
        assertEquals(38, slotsSent.get(0)[1]);
        assertSame(Item.func_150898_a(Blocks.field_150348_b), me.field_71071_by.func_70301_a(2).func_77973_b());
    }

    @Test
    public void h4ClickOnASlabSendsThePlacementAndTheServerCombinesIt() {
        BlockPos slab = new BlockPos(2, 64, 0);
        both(slab, Blocks.field_150333_U.func_176223_P());
        hold(new ItemStack(Item.func_150898_a(Blocks.field_150376_bx), 4, 0));
        Vec3d hit = new Vec3d(2.5, 64.5, 0.5);
        // The crosshair names the block above the slab, so the click handler leaves the event
        // uncanceled.
        mc.field_71476_x = new RayTraceResult(hit, EnumFacing.UP, slab.func_177984_a());
        RightClickBlock elsewhere = new RightClickBlock(me, EnumHand.MAIN_HAND, slab, EnumFacing.UP, hit);
        MinecraftForge.EVENT_BUS.post(elsewhere);
        assertFalse("the crosshair is on another block", elsewhere.isCanceled());

        mc.field_71476_x = new RayTraceResult(hit, EnumFacing.UP, slab);
        RightClickBlock click = new RightClickBlock(me, EnumHand.MAIN_HAND, slab, EnumFacing.UP, hit);
        // With the crosshair on the slab the event is canceled; after one tick the server block is
        // the combined slab, full, with the held slab as block(1), and the held count drops from 4
        // to 3.
        MinecraftForge.EVENT_BUS.post(click);
        assertTrue(click.isCanceled());
        Launcher.tick(1);
        assertSame(RBoDMod.combinedSlab, world.func_180495_p(slab).func_177230_c());
        SlabState state = ((TileEntityCombinedSlab) world.func_175625_s(slab)).state();
        assertTrue(state.full());
        assertSame(Blocks.field_150376_bx, state.block(1));
        assertEquals(3, player.func_184614_ca().func_190916_E());
    }

    @Test
    public void h4RotateKeyTurnsTheSlabUnderTheCrosshairOnlyWithNoScreenOpen() {
        BlockPos slab = new BlockPos(2, 64, -2);
        both(slab, Blocks.field_150333_U.func_176223_P());
        hold(new ItemStack(Item.func_150898_a(Blocks.field_150333_U), 1, 0));
        mc.field_71476_x = new RayTraceResult(new Vec3d(2.5, 64.5, -1.5), EnumFacing.UP, slab);
        // Key code 19 is pressed once with a screen open, then a key event and a tick: the slab is
        // unchanged.
        int rotate = 19;
        mc.field_71462_r = new GuiScreen() { };
        KeyBinding.func_74507_a(rotate);
        MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
        Launcher.tick(1);
        assertSame(Blocks.field_150333_U, world.func_180495_p(slab).func_177230_c());

        mc.field_71462_r = null;
        // With no screen the same press turns it into a combined slab on axis 1.
        KeyBinding.func_74507_a(rotate);
        MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
        Launcher.tick(1);
        assertSame(RBoDMod.combinedSlab, world.func_180495_p(slab).func_177230_c());
        assertEquals(1, ((TileEntityCombinedSlab) world.func_175625_s(slab)).state().axis);
    }
}
