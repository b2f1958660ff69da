// Stand-in for the host API (1.12.2): an image button.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

public class GuiButtonImage extends GuiButton {
    private final ResourceLocation resourceLocation;
    private final int xTexStart;
    private final int yTexStart;
    private final int yDiffText;

    public GuiButtonImage(int buttonId, int x, int y, int widthIn, int heightIn, int textureOffsetX, int textureOffsetY, int yDiffText, ResourceLocation resource) {
        super(buttonId, x, y, widthIn, heightIn, "");
        this.xTexStart = textureOffsetX;
        this.yTexStart = textureOffsetY;
        this.yDiffText = yDiffText;
        this.resourceLocation = resource;
    }

    public void func_191746_c(int x, int y) {
        this.field_146128_h = x;
        this.field_146129_i = y;
    }

    /**
     * Minecraft draws the texture region here, yDiffText lower when hovered; this only runs the
     * base hover check.
     */
    @Override
    public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks) {
        super.func_191745_a(mc, mouseX, mouseY, partialTicks);
    }
}
