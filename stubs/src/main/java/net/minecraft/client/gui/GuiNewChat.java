// Stand-in for the host API (1.12.2): the chat overlay (keeps the printed lines; draws nothing).
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.util.text.ITextComponent;

public class GuiNewChat extends Gui {
    private final Minecraft field_146247_f;
    private final List<ITextComponent> chatLines = new ArrayList<ITextComponent>();

    public GuiNewChat(Minecraft mcIn) {
        this.field_146247_f = mcIn;
    }

    public void func_146227_a(ITextComponent chatComponent) {
        this.chatLines.add(0, chatComponent);
    }

}
