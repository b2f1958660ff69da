/*
 * Exercises the mod's blocks and items in a booted server world: cooking over a hibachi, the organ
 * sound from reed bales under a note block, a sprinkler driven by a windmill, and steel smithing
 * at lava and an anvil. A lowest-priority listener copies every sound that survives the other
 * listeners into the static list heard, and tests clear it before the post they inspect. The
 * helpers place blocks by old-style meta, drop item entities, and run a block's activation as the
 * shared test player. Random ticks are set to 0 at boot so that random block updates do not
 * disturb the setups.
 */
package ru.belvoro.rbod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.PlaySoundAtEntityEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent.RightClickItem;
import net.minecraftforge.event.world.NoteBlockEvent;
import net.minecraftforge.fml.common.Launcher;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.BeforeClass;
import org.junit.Test;

import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.mech.RBoDMechAddon;
import ru.belvoro.rbod.smithing.Smithing;
import ru.belvoro.rbod.smithing.SteelWork;
import ru.belvoro.rbod.tile.TileEntitySmithingAnvil;

public class ListenerBlocksTest extends ModTest {
    /**
     * Static and shared by every test in the class, so a test clears it right before the event it
     * checks.
     */
    static final List<String> heard = new ArrayList<String>();

    public static final class Ear {
        @SubscribeEvent(priority = EventPriority.LOWEST)
        public void on(PlaySoundAtEntityEvent e) {
            // Running at LOWEST priority means a sound changed by another listener is recorded in
            // its final form. Cancelled events and null sounds are skipped.
            if (!e.isCanceled() && e.getSound() != null) heard.add(String.valueOf(e.getSound().func_187503_a()));
        }
    }

    @BeforeClass
    public static void start() throws Exception {
        boot(Side.SERVER);
        MinecraftForge.EVENT_BUS.register(new Ear());
        // Game rule values are passed as strings; "0" turns random ticks off.
        world.func_82736_K().func_82764_b("randomTickSpeed", "0");
    }

    /**
     * Goes through Legacy.state so tests can name block variants by meta number.
     */
    static void set(int x, int y, int z, net.minecraft.block.Block block, int meta) {
        world.func_180501_a(new BlockPos(x, y, z), Legacy.state(block, meta), 2);
    }

    private static EntityItem drop(int x, int z, ItemStack stack) {
        // The item is centred in the column and spawned at y 65.05, so it sits inside the block
        // placed at height 65.
        EntityItem item = new EntityItem(world, x + 0.5, 65.05, z + 0.5, stack);
        world.func_72838_d(item);
        return item;
    }

    @Test
    public void b14FoodCooksInFireOverAHibachi() {
        set(100, 64, 0, RBoDMod.hibachi, 0);
        set(100, 65, 0, Blocks.field_150480_ab, 0);
        set(110, 64, 0, Blocks.field_150348_b, 0);
        set(110, 65, 0, Blocks.field_150480_ab, 0);
        // Two equal stacks of three: one over the hibachi at x 100, and a control at x 110 over a
        // different block with the same block at 65.
        EntityItem pork = drop(100, 0, new ItemStack(Items.field_151147_al, 3));
        EntityItem raw = drop(110, 0, new ItemStack(Items.field_151147_al, 3));
        // Only the first item is set burning. It must end up as the other item type, still three
        // of them and no longer burning, while the control keeps its original item.
        pork.func_70015_d(5);
        Launcher.tick(4);
        assertSame(Items.field_151157_am, pork.func_92059_d().func_77973_b());
        assertEquals(3, pork.func_92059_d().func_190916_E());
        assertFalse(pork.func_70027_ad());
        assertSame(Items.field_151147_al, raw.func_92059_d().func_77973_b());
    }

    @Test
    public void b18NoteBlockOverReedBalesPlaysTheOrgan() {
        set(200, 63, 0, RBoDMod.reedBale, 0);
        set(200, 62, 0, RBoDMod.reedBale, 0);
        // Built for 200,64,0, directly above the two reed bales at heights 63 and 62.
        NoteBlockEvent.Play play = new NoteBlockEvent.Play(world, new BlockPos(200, 64, 0), world.func_180495_p(new BlockPos(200, 64, 0)), 12, 0);
        heard.clear();
        MinecraftForge.EVENT_BUS.post(play);
        // The listener cancels the note block event and plays its own sound instead. With two
        // bales the recorded name is organ_1.
        assertTrue(play.isCanceled());
        assertTrue(heard.toString(), heard.contains("rbod:note.organ_1"));

        set(200, 61, 0, Blocks.field_150424_aL, 0);
        heard.clear();
        // A third block under the bales at height 61 changes the expected sound to organ_pedal_2.
        MinecraftForge.EVENT_BUS.post(new NoteBlockEvent.Play(world, new BlockPos(200, 64, 0), world.func_180495_p(new BlockPos(200, 64, 0)), 12, 0));
        assertTrue(heard.toString(), heard.contains("rbod:note.organ_pedal_2"));

        // This test places nothing under 210,64,0, so the event must pass through uncancelled.
        play = new NoteBlockEvent.Play(world, new BlockPos(210, 64, 0), world.func_180495_p(new BlockPos(210, 64, 0)), 12, 0);
        MinecraftForge.EVENT_BUS.post(play);
        assertFalse(play.isCanceled());
    }

    @Test
    public void b23SprinklerBesideASpinningWindmillWatersFarmland() {
        // Two identical setups 20 blocks apart, each with a target block 4 over in x and z and one
        // level down. Only the setup at x 300 gets a windmill above the sprinkler.
        for (int ox : new int[] {300, 320}) {
            set(ox, 64, 0, RBoDMechAddon.sprinkler, 0);
            set(ox + 4, 63, 4, Blocks.field_150458_ak, 0);
        }
        set(300, 65, 0, RBoDMechAddon.windmill, 1);
        Launcher.tick(10);
        // After 10 ticks the target next to the windmill reads meta 7, and the one without a
        // windmill stays at 0.
        assertEquals(7, Legacy.meta(world, 304, 63, 4));
        assertEquals(0, Legacy.meta(world, 324, 63, 4));
    }

    /**
     * Activates whatever block is at pos as the shared player, using the main hand, the top face
     * and the hit point 0.5, 1, 0.5. The result depends on the slot selected at that moment.
     */
    private static void use(BlockPos pos) {
        world.func_180495_p(pos).func_177230_c().func_180639_a(world, pos, world.func_180495_p(pos), player,
                EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1F, 0.5F);
    }

    @Test
    public void b28SteelBlankHeatedAtLavaIsHammeredIntoAnIngot() {
        set(400, 62, 0, Blocks.field_150353_l, 0);
        // Lava is at 400,62,0, below where the player will stand. The anvil is two blocks east at
        // 402,64,0 and is set with its default state.
        BlockPos anvil = new BlockPos(402, 64, 0);
        world.func_180501_a(anvil, Smithing.anvil.func_176223_P(), 3);
        // A pitch of 90 turns the player to look straight down.
        player.func_70012_b(400.5, 63, 0.5, 0F, 90F);
        // Slot 0 holds two blanks, slot 1 a hammer, and slot 0 is selected.
        player.field_71071_by.func_70299_a(0, new ItemStack(Smithing.blank, 2));
        player.field_71071_by.func_70299_a(1, new ItemStack(Smithing.hammer));
        player.field_71071_by.field_70461_c = 0;

        // The right-click is cancelled and heats one blank: the held stack becomes one item with
        // damage 1, and the other blank shows up alone in slot 2.
        RightClickItem click = new RightClickItem(player, EnumHand.MAIN_HAND);
        MinecraftForge.EVENT_BUS.post(click);
        assertTrue(click.isCanceled());
        ItemStack hot = player.func_184614_ca();
        assertEquals(1, hot.func_77960_j());
        assertEquals(1, hot.func_190916_E());
        assertEquals(1, player.field_71071_by.func_70301_a(2).func_190916_E());

        // Using the anvil with the hot blank makes it the workpiece and empties the hand.
        use(anvil);
        TileEntitySmithingAnvil tile = (TileEntitySmithingAnvil) world.func_175625_s(anvil);
        assertSame(Smithing.blank, tile.getWorkpiece().func_77973_b());
        assertTrue(player.func_184614_ca().func_190926_b());

        // Each round waits eight ticks and then strikes twice. Progress must rise by exactly one
        // per round, so it goes from 0 to 7 over seven rounds.
        player.field_71071_by.field_70461_c = 1;
        for (int i = 0; i < 7; i++) {
            Launcher.tick(8);
            use(anvil);
            use(anvil);
            assertEquals(i + 1, SteelWork.progress(tile.getWorkpiece()));
        }
        // One more timed strike, the eighth, turns the workpiece into the steel ingot.
        Launcher.tick(8);
        use(anvil);
        assertSame(Smithing.steelIngot, tile.getWorkpiece().func_77973_b());

        // Slot 0 is empty since the blank was put down, so using the anvil with it takes the ingot
        // back.
        player.field_71071_by.field_70461_c = 0;
        use(anvil);
        assertSame(Smithing.steelIngot, player.func_184614_ca().func_77973_b());

        // Slot 2 holds the blank that was never heated, and it goes onto the anvil. A timed hammer
        // strike then leaves progress 0 and damage 0.
        player.field_71071_by.field_70461_c = 2;
        use(anvil);
        player.field_71071_by.field_70461_c = 1;
        Launcher.tick(8);
        use(anvil);
        assertEquals(0, SteelWork.progress(tile.getWorkpiece()));
        assertEquals(0, tile.getWorkpiece().func_77960_j());

        ItemStack pickaxe = new ItemStack(Smithing.steelPickaxe);
        // The pickaxe must return exactly 7 for the first state. With the pickaxe in the main
        // hand, the player check on the second state must pass.
        assertEquals(7F, Smithing.steelPickaxe.func_150893_a(pickaxe, Blocks.field_150348_b.func_176223_P()), 0F);
        player.func_184611_a(EnumHand.MAIN_HAND, pickaxe);
        assertTrue(player.func_184823_b(Blocks.field_150352_o.func_176223_P()));
    }
}
