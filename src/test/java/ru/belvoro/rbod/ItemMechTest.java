/*
 * Checks the mechanical addon in a shared server world: windmill blades and turning, gearbox
 * pulses driving a sprinkler, and skill-gated placement of mechanisms. A windmill's state is read
 * as the low bit of its block metadata through Legacy.meta, 1 meaning turning; blades are added
 * one at a time by activating the windmill while holding a windmill detail. Each test builds at
 * its own x, and the placement check posts a Forge PlaceEvent and reads back whether it was
 * cancelled.
 */
package ru.belvoro.rbod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.BlockSnapshot;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.Launcher;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.BeforeClass;
import org.junit.Test;

import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.mech.RBoDMechAddon;
import ru.belvoro.rbod.mech.TileEntityWindmillRB;
import ru.belvoro.rbod.skills.SkillData;

public class ItemMechTest extends ModTest {
    @BeforeClass
    public static void start() throws Exception {
        boot(Side.SERVER);
    }

    private static void place(BlockPos pos, Block block) {
        // Flag 3 in the vanilla convention both notifies neighbours and sends the change to
        // clients, so neighbouring mechanisms react to the placement.
        world.func_180501_a(pos, block.func_176223_P(), 3);
    }

    private static boolean addBlade(BlockPos pos) {
        // A fresh stack of one detail goes into the hand on each call, so an accepted blade
        // empties the hand, and a refused one leaves a count of 1.
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(RBoDMechAddon.windmillDetail, 1));
        return RBoDMechAddon.windmill.func_180639_a(world, pos, world.func_180495_p(pos), player, EnumHand.MAIN_HAND, EnumFacing.NORTH, 0.5F, 0.5F, 0.5F);
    }

    private static BlockPos windmillWithBlades(int x, int blades) {
        BlockPos pos = new BlockPos(x, 70, 0);
        place(pos, RBoDMechAddon.windmill);
        // Every blade must be accepted, so asking for more than the windmill holds fails here.
        for (int i = 0; i < blades; i++) assertTrue(addBlade(pos));
        return pos;
    }

    @Test
    public void f1WindmillTurnsWithTwoBladesAndOpenAir() {
        BlockPos one = windmillWithBlades(0, 1);
        Launcher.tick(12);
        // With one blade the low bit stays 0 after 12 ticks, and the blade has left the hand.
        assertEquals(0, Legacy.meta(world, 0, 70, 0) & 1);
        assertTrue(player.func_184614_ca().func_190926_b());
        assertTrue(addBlade(one));
        Launcher.tick(11);
        // A second blade makes it turn within 11 ticks, and the tile entity counts 2 blades.
        assertEquals(1, Legacy.meta(world, 0, 70, 0) & 1);
        assertEquals(2, ((TileEntityWindmillRB) world.func_175625_s(one)).bladeCount);

        // Stone directly above removes the open air, and the windmill stops.
        place(one.func_177984_a(), Blocks.field_150348_b);
        Launcher.tick(11);
        assertEquals("roofed", 0, Legacy.meta(world, 0, 70, 0) & 1);
    }

    @Test
    public void f1WindmillTakesEightBladesAndReturnsThemWhenBroken() {
        BlockPos pos = windmillWithBlades(20, 8);
        // A ninth blade is refused and stays in the hand.
        assertFalse(addBlade(pos));
        assertEquals(1, player.func_184614_ca().func_190916_E());
        world.func_175698_g(pos);
        // Breaking the windmill drops all eight blades as one stack within a box grown by 1 around
        // it.
        List<EntityItem> drops = world.func_72872_a(EntityItem.class, new AxisAlignedBB(pos).func_186662_g(1));
        assertEquals(1, drops.size());
        assertSame(RBoDMechAddon.windmillDetail, drops.get(0).func_92059_d().func_77973_b());
        assertEquals(8, drops.get(0).func_92059_d().func_190916_E());
    }

    @Test
    public void f1GearboxPulsesBesideAnActiveWindmillAndDrivesTheSprinkler() {
        // The row is windmill at x 40, gearboxes at 41 and 42, a sprinkler above the second
        // gearbox, and dry farmland two blocks off it along x and z, at (44, 70, 2).
        BlockPos mill = windmillWithBlades(40, 2);
        BlockPos box = mill.func_177974_f();
        place(box, RBoDMechAddon.gearbox);
        BlockPos chained = box.func_177974_f();
        place(chained, RBoDMechAddon.gearbox);
        place(chained.func_177984_a(), RBoDMechAddon.sprinkler);
        BlockPos soil = chained.func_177982_a(2, 0, 2);
        world.func_175656_a(soil, Legacy.state(Blocks.field_150458_ak, 0));
        boolean on = false, offAfterOn = false, chainOn = false;
        // Samples the gearboxes every tick for 40 ticks, recording whether the first one turned
        // on, went off after being on, and whether the chained one ever turned on.
        for (int i = 0; i < 40; i++) {
            Launcher.tick(1);
            // Every block in this row is at y 70 and z 0, so only x comes from the position.
            boolean now = (Legacy.meta(world, box.func_177958_n(), 70, 0) & 1) == 1;
            if (on && !now) offAfterOn = true;
            on |= now;
            chainOn |= (Legacy.meta(world, chained.func_177958_n(), 70, 0) & 1) == 1;
        }
        assertTrue(on);
        assertTrue("a pulse, not a steady signal", offAfterOn);
        assertTrue("passed to the next gearbox", chainOn);
        // Metadata 7 on the farmland means the sprinkler has fully wetted it.
        assertEquals("the sprinkler wets the farmland", 7, Legacy.meta(world, soil.func_177958_n(), soil.func_177956_o(), soil.func_177952_p()));

        // A gearbox with no windmill beside it leaves its farmland's metadata at 0 after 30 ticks.
        BlockPos idle = new BlockPos(60, 70, 0);
        place(idle, RBoDMechAddon.gearbox);
        place(idle.func_177984_a(), RBoDMechAddon.sprinkler);
        world.func_175656_a(idle.func_177982_a(2, 0, 2), Legacy.state(Blocks.field_150458_ak, 0));
        Launcher.tick(30);
        assertEquals(0, Legacy.meta(world, 62, 70, 2));
    }

    /**
     * Puts the block at (80, 70, 0), sets the mechanics skill and the creative flag, posts a
     * PlaceEvent whose snapshot holds air and which was placed against stone, and reports whether
     * a handler cancelled it. The finally block resets both flags even when posting throws.
     */
    private static boolean placementCancelled(Block block, boolean mechanics, boolean creative) {
        BlockPos pos = new BlockPos(80, 70, 0);
        world.func_175656_a(pos, block.func_176223_P());
        SkillData.get(player).mechanics = mechanics;
        player.field_71075_bZ.field_75098_d = creative;
        try {
            BlockEvent.PlaceEvent event = new BlockEvent.PlaceEvent(new BlockSnapshot(world, pos, Blocks.field_150350_a.func_176223_P()),
                    Blocks.field_150348_b.func_176223_P(), player, EnumHand.MAIN_HAND);
            MinecraftForge.EVENT_BUS.post(event);
            return event.isCanceled();
        } finally {
            SkillData.get(player).mechanics = false;
            player.field_71075_bZ.field_75098_d = false;
        }
    }

    @Test
    public void f1MechanismsArePlacedOnlyWithTheMechanicsSkill() {
        // Without the skill and outside creative, gearbox and sprinkler placement is cancelled;
        // the skill or creative mode each allow it, and stone is never blocked.
        assertTrue(placementCancelled(RBoDMechAddon.gearbox, false, false));
        assertTrue(placementCancelled(RBoDMechAddon.sprinkler, false, false));
        assertFalse(placementCancelled(RBoDMechAddon.windmill, true, false));
        assertFalse(placementCancelled(RBoDMechAddon.gearbox, false, true));
        assertFalse(placementCancelled(Blocks.field_150348_b, false, false));
    }
}
