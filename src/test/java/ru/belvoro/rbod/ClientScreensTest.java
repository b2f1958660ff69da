/*
 * Checks the client's screen swaps. Opening the vanilla main menu shows GuiMainMenuRBoD instead,
 * whose logo letters start raised and settle to height 0 over 200 client ticks. Button 20 there
 * opens the credits, and button 0 in the credits returns to the same menu object. Opening a
 * furnace screen on a 12-slot inventory yields GuiProcessor, and opening a crafting screen yields
 * GuiRecipeBook.
 */
package ru.belvoro.rbod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiCrafting;
import net.minecraft.client.gui.inventory.GuiFurnace;
import net.minecraft.inventory.InventoryBasic;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.BeforeClass;
import org.junit.Test;

import ru.belvoro.rbod.client.gui.GuiCreditsRBoD;
import ru.belvoro.rbod.client.gui.GuiMainMenuRBoD;
import ru.belvoro.rbod.client.gui.GuiProcessor;
import ru.belvoro.rbod.client.gui.GuiRecipeBook;
import ru.belvoro.rbod.client.gui.LogoEffectRandomizer;

/** Screens on the client side: the main menu and credits, and the container screen swaps. */
public class ClientScreensTest extends ModTest {
    static Minecraft mc;

    @BeforeClass
    public static void start() throws Exception {
        boot(Side.CLIENT);
        ClientEffectsTest.openClientWorld();
        mc = ClientEffectsTest.mc;
    }

    /** Clicks the button with the id, as the host does on a mouse press over it. */
    private static void click(GuiScreen screen, int id) throws Exception {
        Field list = GuiScreen.class.getDeclaredField("field_146292_n");
        list.setAccessible(true);
        for (Object b : (List<?>) list.get(screen)) {
            GuiButton button = (GuiButton) b;
            if (button.field_146127_k == id) {
                Method press = GuiScreen.class.getDeclaredMethod("func_73864_a", int.class, int.class, int.class);
                press.setAccessible(true);
                // One pixel inside the button's top-left corner, with mouse button 0.
                press.invoke(screen, button.field_146128_h + 1, button.field_146129_i + 1, 0);
                return;
            }
        }
        throw new AssertionError("no button " + id);
    }

    @Test
    public void h8MainMenuReplacesVanillaItsLettersSettleAndCreditsComeBack() throws Exception {
        mc.func_147108_a(new GuiMainMenu());
        assertSame(GuiMainMenuRBoD.class, mc.field_71462_r.getClass());
        GuiScreen menu = mc.field_71462_r;
        // The private letters grid is read by reflection; the loop below skips null entries in it.
        Field field = GuiMainMenuRBoD.class.getDeclaredField("letters");
        field.setAccessible(true);
        LogoEffectRandomizer[][] letters = (LogoEffectRandomizer[][]) field.get(menu);
        LogoEffectRandomizer first = letters[0][0];
        assertTrue(first.height > 0);
        // 200 client ticks are expected to be enough for every letter to reach height 0 exactly.
        for (int i = 0; i < 200; i++) {
            mc.func_71407_l();
        }
        for (LogoEffectRandomizer[] column : letters) {
            for (LogoEffectRandomizer letter : column) {
                if (letter != null) {
                    assertEquals(0.0, letter.height, 0);
                }
            }
        }
        click(menu, 20);
        assertSame(GuiCreditsRBoD.class, mc.field_71462_r.getClass());
        click(mc.field_71462_r, 0);
        // assertSame requires the credits to return to the very menu object, not to a new one.
        assertSame(menu, mc.field_71462_r);
    }

    @Test
    public void h5FurnaceScreenBecomesTheProcessorAndCraftingTheRecipeBook() {
        // the machine has the 12 slots that the transformer's furnaceSize gives a patched furnace
        mc.func_147108_a(new GuiFurnace(mc.field_71439_g.field_71071_by, new InventoryBasic("furnace", false, 12)));
        assertSame(GuiProcessor.class, mc.field_71462_r.getClass());
        // 48 is the machine's 12 slots plus the player's 36 inventory slots.
        assertEquals(48, ((GuiProcessor) mc.field_71462_r).field_147002_h.field_75151_b.size());
        mc.func_147108_a(new GuiCrafting(mc.field_71439_g.field_71071_by, mc.field_71441_e));
        assertSame(GuiRecipeBook.class, mc.field_71462_r.getClass());
        mc.func_147108_a(null);
    }
}
