// Stand-in for the host API (1.12.2): the world selection screen.
package net.minecraft.client.gui;

public class GuiWorldSelection extends GuiScreen {
    protected GuiScreen field_184864_a;

    public GuiWorldSelection(GuiScreen parentScreenIn) {
        this.field_184864_a = parentScreenIn;
    }
}
