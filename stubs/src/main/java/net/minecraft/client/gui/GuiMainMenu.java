// Stand-in for the host API (1.12.2): the main menu screen.
package net.minecraft.client.gui;

public class GuiMainMenu extends GuiScreen {
    public GuiMainMenu() {
    }

    @Override
    public boolean func_73868_f() {
        return false;
    }
}
