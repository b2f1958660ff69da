// Stand-in for the host API (1.12.2): the multiplayer server list screen.
package net.minecraft.client.gui;

public class GuiMultiplayer extends GuiScreen {
    private final GuiScreen field_146798_g;

    public GuiMultiplayer(GuiScreen parentScreenIn) {
        this.field_146798_g = parentScreenIn;
    }
}
