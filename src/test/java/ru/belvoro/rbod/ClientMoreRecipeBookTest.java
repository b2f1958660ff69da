/*
 * Drives the stonecutter's recipe book on a booted client that shares a joined session with the
 * server-side player, by reading the screen's button list and calling its mouse and key handlers
 * through reflection. open() has the server open the station and checks that the client screen
 * carries the same window id, so each test starts from a filled first page. search() finds the
 * text box from the previous-page button's position and types into it. The tests cover paging with
 * wraparound, name search combined with the craftable filter as the inventory changes, buying a
 * recipe's study with levels checked on both sides, and where the processor screen draws its
 * labels.
 */
package ru.belvoro.rbod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiFurnace;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import ru.belvoro.rbod.client.gui.GuiProcessor;
import ru.belvoro.rbod.client.gui.GuiRecipeBook;
import ru.belvoro.rbod.client.gui.RecipeSlot;
import ru.belvoro.rbod.inventory.CraftingStudy;

/** The recipe book over the stonecutter (search, craftable filter, pages, study purchase) and the processor screen. */
public class ClientMoreRecipeBookTest extends ModTest {
    /**
     * Copied from ClientEffectsTest after the join in start(), so every test here works on the
     * same connected client, client world and client player.
     */
    static Minecraft mc;
    static WorldClient client;
    static EntityPlayerSP me;
    /**
     * The stonecutter's position; open() passes the same 0, 64, 3 to openGui, so the two must
     * change together.
     */
    static final BlockPos CUTTER = new BlockPos(0, 64, 3);

    @BeforeClass
    public static void start() throws Exception {
        boot(Side.CLIENT);
        // The join runs before the handles are copied, so the copies are those of the joined
        // session.
        ClientMoreReceiversTest.join();
        mc = ClientEffectsTest.mc;
        client = ClientEffectsTest.client;
        me = ClientEffectsTest.me;
        // Places the stonecutter in the server world and moves the server player a few blocks from
        // it before any test opens the book.
        world.func_175656_a(CUTTER, RBoDMod.stonecutter.func_176223_P());
        player.func_70107_b(0.5, 64, 0.5);
    }

    /**
     * Each test starts with an empty client inventory, zero levels on both players and no
     * rbodCrafts entry on either, so a study learned or levels spent in one test cannot carry into
     * the next.
     */
    @Before
    public void reset() {
        me.field_71071_by.func_174888_l();
        me.field_71068_ca = 0;
        player.field_71068_ca = 0;
        player.getEntityData().func_82580_o("rbodCrafts");
        me.getEntityData().func_82580_o("rbodCrafts");
    }

    /** The server opens the stonecutter and the client shows the screen its handler gives, under the same window id. */
    private static GuiRecipeBook open() throws Exception {
        player.openGui(RBoDMod.instance, RBoDGuiHandler.STONECUTTER, world, 0, 64, 3);
        GuiRecipeBook book = (GuiRecipeBook) mc.field_71462_r;
        // The server's container and the screen's container must carry the same window id, or the
        // screen's clicks would address another window.
        assertEquals(player.field_71070_bA.field_75152_c, book.field_147002_h.field_75152_c);
        // If the screen shows no recipe slots, button 0 is clicked once before returning; the
        // tests then expect a full first page.
        if (slots(book).isEmpty()) {
            click(book, button(book, 0));
        }
        return book;
    }

    @SuppressWarnings("unchecked")
    private static List<GuiButton> buttons(GuiScreen screen) throws Exception {
        // The field is read by name with setAccessible, and the screen's own list object is
        // returned, so every read reflects the current buttons.
        Field list = GuiScreen.class.getDeclaredField("field_146292_n");
        list.setAccessible(true);
        return (List<GuiButton>) list.get(screen);
    }

    /**
     * Rebuilt on every call in the screen's list order, so a caller must call it again after any
     * click or tick to see the current page.
     */
    private static List<RecipeSlot> slots(GuiScreen screen) throws Exception {
        List<RecipeSlot> slots = new ArrayList<>();
        for (GuiButton button : buttons(screen)) {
            if (button instanceof RecipeSlot) slots.add((RecipeSlot) button);
        }
        return slots;
    }

    private static GuiButton button(GuiScreen screen, int id) throws Exception {
        for (GuiButton button : buttons(screen)) {
            if (button.field_146127_k == id) return button;
        }
        // A missing id fails the test at once instead of returning null.
        throw new AssertionError("no button " + id);
    }

    private static void click(GuiScreen screen, GuiButton button) throws Exception {
        // Presses one pixel inside the button's top-left corner, which lies within the bounds of
        // any button at least two pixels wide and tall.
        press(screen, button.field_146128_h + 1, button.field_146129_i + 1);
    }

    private static void press(GuiScreen screen, int x, int y) throws Exception {
        Method press = GuiScreen.class.getDeclaredMethod("func_73864_a", int.class, int.class, int.class);
        press.setAccessible(true);
        // The last argument 0 is the mouse button handed to the screen's click handler.
        press.invoke(screen, x, y, 0);
    }

    private static void type(GuiScreen screen, String text) throws Exception {
        Method key = GuiScreen.class.getDeclaredMethod("func_73869_a", char.class, int.class);
        key.setAccessible(true);
        // Every character goes out with the same key code 30, so only the char tells the screen
        // which key was typed.
        for (char c : text.toCharArray()) key.invoke(screen, c, 30);
    }

    /** Focuses the search box, placed 28,12 inside the panel that starts at the left edge of the arrows' panel. */
    private static void search(GuiRecipeBook book, String text) throws Exception {
        GuiButton prev = button(book, 1);
        // The panel's left edge is 52 left of the previous button and its top 135 above it. Adding
        // 30 and 14 lands two pixels inside the box's corner at 28,12: with the button at 200,150
        // the press falls at 178,29.
        press(book, prev.field_146128_h - 52 + 30, prev.field_146129_i - 135 + 14);
        type(book, text);
    }

    @Test
    public void h6PanelPagesThroughTheStationsRecipesAndWraps() throws Exception {
        GuiRecipeBook book = open();
        assertEquals(20, slots(book).size());
        RecipeSlot first = slots(book).get(0);
        click(book, button(book, 1));
        int last = slots(book).size();
        assertTrue(last > 0 && last < 20);
        click(book, button(book, 2));
        assertSame("next from the last page wraps to the first", first.entry, slots(book).get(0).entry);
        click(book, button(book, 2));
        assertEquals(20, slots(book).size());
        assertFalse(first.entry == slots(book).get(0).entry);
    }

    @Test
    public void h6SearchNarrowsToMatchingNamesAndTheFilterToWhatTheInventoryCrafts() throws Exception {
        GuiRecipeBook book = open();
        search(book, "anvil");
        assertEquals(1, slots(book).size());
        assertSame(Item.func_150898_a(Blocks.field_150467_bQ), slots(book).get(0).entry.output.func_77973_b());
        assertFalse("nothing in the inventory makes it", slots(book).get(0).craftable);
        assertFalse(button(book, 1).field_146124_l);

        click(book, button(book, 3));
        assertTrue(book.isOnlyCraftable());
        assertTrue(slots(book).isEmpty());
        me.field_71071_by.func_70299_a(0, new ItemStack(Blocks.field_150339_S, 3));
        me.field_71071_by.func_70299_a(1, new ItemStack(Items.field_151042_j, 3));
        for (int i = 0; i < 20; i++) book.func_73876_c();
        assertTrue("three ingots are one short", slots(book).isEmpty());
        me.field_71071_by.func_70299_a(2, new ItemStack(Items.field_151042_j, 1));
        for (int i = 0; i < 20; i++) book.func_73876_c();
        assertEquals(1, slots(book).size());
        click(book, button(book, 3));
        assertFalse(book.isOnlyCraftable());
    }

    @Test
    public void h6ClickingAnUnlearnedRecipeBuysItsStudyWhenTheLevelsSuffice() throws Exception {
        GuiRecipeBook book = open();
        search(book, "anvil");
        // The anvil's study, used to ask each side whether it has been learned.
        CraftingStudy anvil = CraftingStudy.price(new ItemStack(Blocks.field_150467_bQ));
        player.field_71068_ca = 6;
        me.field_71068_ca = 4;
        click(book, slots(book).get(0));
        assertEquals("too few levels: nothing is sent", 6, player.field_71068_ca);
        me.field_71068_ca = 6;
        click(book, slots(book).get(0));
        assertEquals(1, player.field_71068_ca);
        assertTrue(anvil.learned(player));
        assertTrue("the server's list came back", anvil.learned(me));
        assertFalse(slots(book).get(0).selected);
        click(book, slots(book).get(0));
        assertTrue("a learned recipe is selected instead", slots(book).get(0).selected);
        assertEquals(1, player.field_71068_ca);
    }

    /** A font that keeps what is written and where. */
    static final class Font extends FontRenderer {
        /**
         * Each drawn string is kept as text@x,y with the coordinates truncated to int, in drawing
         * order.
         */
        final List<String> lines = new ArrayList<>();

        Font() {
            super(Minecraft.func_71410_x().field_71474_y, new ResourceLocation("textures/font/ascii.png"), null, false);
        }

        @Override
        public int func_175065_a(String text, float x, float y, int color, boolean shadow) {
            // Records before delegating, so normal drawing still happens and its return value
            // passes through unchanged.
            lines.add(text + "@" + (int) x + "," + (int) y);
            return super.func_175065_a(text, x, y, color, shadow);
        }
    }

    @Test
    public void h7ProcessorScreenTitlesTheMachineAndPlacesTheInventoryLabelInItsTallerPanel() {
        BlockPos mill = new BlockPos(4, 64, 4);
        // The block is set in both the server and the client world, so each side finds a millstone
        // at 4,64,4.
        world.func_175656_a(mill, RBoDMod.millstone.func_176223_P());
        client.func_175656_a(mill, RBoDMod.millstone.func_176223_P());
        FontRenderer plain = mc.field_71466_p;
        Font font = new Font();
        mc.field_71466_p = font;
        try {
            player.openGui(RBoDMod.instance, RBoDGuiHandler.PROCESSOR, world, 4, 64, 4);
            GuiProcessor screen = (GuiProcessor) mc.field_71462_r;
            screen.func_73863_a(0, 0, 0F);
            String title = "tile.millstone.name";
            assertEquals(2, font.lines.size());
            assertEquals(title + "@" + (176 - 6 * title.length()) / 2 + ",6", font.lines.get(0));
            assertEquals("container.inventory@8,92", font.lines.get(1));

            font.lines.clear();
            mc.func_147108_a(new GuiFurnace(me.field_71071_by, new InventoryBasic("Kiln", true, 12)));
            mc.field_71462_r.func_73863_a(0, 0, 0F);
            assertEquals("Kiln@" + (176 - 24) / 2 + ",6", font.lines.get(0));
        } finally {
            mc.field_71466_p = plain;
            mc.func_147108_a(null);
        }
    }
}
