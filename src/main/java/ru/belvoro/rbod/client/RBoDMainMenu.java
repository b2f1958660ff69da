/*
 * Swaps the vanilla main menu for GuiMainMenuRBoD whenever a screen is about to open.
 */
package ru.belvoro.rbod.client;

import net.minecraft.client.gui.GuiMainMenu;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import ru.belvoro.rbod.client.gui.GuiMainMenuRBoD;

public class RBoDMainMenu {
    @SubscribeEvent
    public void onGuiOpen(GuiOpenEvent event) {
        // The exact class check leaves subclasses of GuiMainMenu, and null screens, untouched.
        if (event.getGui() != null && event.getGui().getClass() == GuiMainMenu.class) {
            event.setGui(new GuiMainMenuRBoD());
        }
    }
}
