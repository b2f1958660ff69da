/*
 * Tests the combined-slab feature through its network requests rather than through normal clicks.
 * A placement request that carries the held slab merges it into the slab already at SLAB, and a
 * rotation request then turns the merged block to another axis. Setup lays a floor at height 63
 * and stands the player at the origin. Each request is applied on the next tick, and the tests
 * also cover a placement that is refused and a rotation that has no effect.
 */
package ru.belvoro.rbod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent.RightClickBlock;
import net.minecraftforge.fml.common.Launcher;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.BeforeClass;
import org.junit.Test;

import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.net.CombinedSlabNetwork;
import ru.belvoro.rbod.net.SlabRotationNetwork;
import ru.belvoro.rbod.slab.SlabState;
import ru.belvoro.rbod.tile.TileEntityCombinedSlab;

public class ListenerSlabsTest extends ModTest {
    /**
     * Every request and click targets this position, two blocks east of the player.
     */
    static final BlockPos SLAB = new BlockPos(2, 64, 0);

    @BeforeClass
    public static void start() throws Exception {
        boot(Side.SERVER);
        // Lays a 9 by 7 floor at height 63, covering x from -3 to 5 and z from -3 to 3.
        for (int x = -3; x <= 5; x++)
            for (int z = -3; z <= 3; z++)
                world.func_180501_a(new BlockPos(x, 63, z), Blocks.field_150348_b.func_176223_P(), 2);
        player.func_70012_b(0.5, 64, 0.5, 0F, 0F);
    }

    /**
     * Returns the stack the player actually holds, so later asserts can watch its count change.
     */
    private static ItemStack hold(ItemStack stack) {
        player.field_71071_by.field_70461_c = 0;
        player.field_71071_by.func_70299_a(0, stack);
        return player.func_184614_ca();
    }

    /**
     * Builds a request for SLAB on face 1 with the hit point at the block centre. The token is set
     * on the request afterwards.
     */
    private static CombinedSlabNetwork.Request place(long token, ItemStack held) {
        CombinedSlabNetwork.Request r = new CombinedSlabNetwork.Request(0, SLAB.func_177958_n(), SLAB.func_177956_o(),
                SLAB.func_177952_p(), 1, 0, held, 0.5F, 0.5F, 0.5F, false);
        r.token = token;
        return r;
    }

    /** The client sends the request, then its cancelled click still reaches the server, which drops it. */
    private static boolean send(CombinedSlabNetwork.Request request) {
        // Every test asserts that the result is true.
        CombinedSlabNetwork.request(request);
        RightClickBlock vanilla = new RightClickBlock(player, EnumHand.MAIN_HAND, SLAB, EnumFacing.UP, new Vec3d(2.5, 64.5, 0.5));
        MinecraftForge.EVENT_BUS.post(vanilla);
        return vanilla.isCanceled();
    }

    @Test
    public void b21And22CombinedSlabPlacedThroughTheRequestThenRotated() {
        world.func_180501_a(SLAB, Blocks.field_150333_U.func_176223_P(), 3);
        ItemStack held = hold(new ItemStack(Item.func_150898_a(Blocks.field_150376_bx), 4, 0));

        // Token 1 carries a one-item stack of another block with meta 1, which differs from the
        // four held items. Nothing changes: the original block stays and the held count is still
        // 4.
        assertTrue(send(place(1, new ItemStack(Item.func_150898_a(Blocks.field_150333_U), 1, 1))));
        Launcher.tick(1);
        assertSame(Blocks.field_150333_U, world.func_180495_p(SLAB).func_177230_c());
        assertEquals(4, held.func_190916_E());

        // With the held stack itself, token 2 merges the halves: the old slab becomes block 0, the
        // held slab block 1, on axis 0, and one item is used.
        assertTrue(send(place(2, held)));
        Launcher.tick(1);
        assertSame(RBoDMod.combinedSlab, world.func_180495_p(SLAB).func_177230_c());
        SlabState state = ((TileEntityCombinedSlab) world.func_175625_s(SLAB)).state();
        assertTrue(state.full());
        assertEquals(0, state.axis);
        assertSame(Blocks.field_150333_U, state.block(0));
        assertSame(Blocks.field_150376_bx, state.block(1));
        assertEquals(3, held.func_190916_E());

        // Aimed at the same block from face 1 with a hit y of 1.0. Sent with token 0 it leaves the
        // axis at 0, and the same request resent with token 1 turns it to axis 1.
        SlabRotationNetwork.Request turn = new SlabRotationNetwork.Request(0, 2, 64, 0, 1, 0, held, 0.5F, 1.0F, 0.5F, false);
        SlabRotationNetwork.request(turn);
        Launcher.tick(1);
        assertEquals(0, ((TileEntityCombinedSlab) world.func_175625_s(SLAB)).state().axis);
        turn.token = 1;
        SlabRotationNetwork.request(turn);
        Launcher.tick(1);
        state = ((TileEntityCombinedSlab) world.func_175625_s(SLAB)).state();
        assertEquals(1, state.axis);
        // After the turn the block's legacy meta reads 7 and block 1 is still the held slab.
        assertEquals(7, Legacy.meta(world, 2, 64, 0));
        assertSame(Blocks.field_150376_bx, state.block(1));
    }
}
