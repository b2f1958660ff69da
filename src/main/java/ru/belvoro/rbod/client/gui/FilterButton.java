/*
 * Renders a 26-by-16 toggle for a GuiRecipeBook from that book's texture, picking the sprite
 * column from the owner's isOnlyCraftable state and dimming it while the cursor is away.
 */
package ru.belvoro.rbod.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.GlStateManager;

public class FilterButton extends GuiButton
{
    private final GuiRecipeBook owner;

    public FilterButton(int buttonId, int x, int y, GuiRecipeBook guiRecipeBook)
    {
        super(buttonId, x, y, 26, 16, "");
        this.owner = guiRecipeBook;
    }

    @Override
    public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks)
    {
        if (!this.field_146125_m)
            return;
        boolean hover = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
        // When not hovered, the sprite is tinted to 85% brightness on each colour channel. It is
        // drawn in full white when hovered.
        float shade = hover ? 1.0F : 0.85F;
        GlStateManager.func_179131_c(shade, shade, shade, 1F);
        mc.func_110434_K().func_110577_a(GuiRecipeBook.BOOK_TEXTURE);
        // Only-craftable mode uses u 180 and the other mode uses u 152, both at v 41.
        func_73729_b(field_146128_h, field_146129_i, owner.isOnlyCraftable() ? 180 : 152, 41, field_146120_f, field_146121_g);
        // The colour is reset to opaque white so the dimming does not carry over into whatever is
        // drawn next.
        GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
    }
}
