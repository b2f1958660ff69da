/*
 * Draws a 20-by-18 button from the crafting-table container texture, choosing one of two sprite
 * rows by whether the cursor is over it.
 */
package ru.belvoro.rbod.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.ResourceLocation;

public class CraftBookButton extends GuiButton
{
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/gui/container/crafting_table.png");

    public CraftBookButton(int buttonId, int x, int y)
    {
        super(buttonId, x, y, 20, 18, "");
    }

    public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks)
    {
        if(!field_146125_m)
            return;
        // The hit test is half-open: a cursor on the left or top edge counts as inside, but one
        // exactly at field_146128_h + field_146120_f does not.
        boolean hover = mouseX >= field_146128_h && mouseY >= field_146129_i && mouseX < field_146128_h + field_146120_f && mouseY < field_146129_i + field_146121_g;
        GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
        mc.func_110434_K().func_110577_a(TEXTURE);
        // The sprite is taken from v 168 when not hovered and from v 187 when hovered, with a
        // source size of field_146120_f by field_146121_g.
        func_73729_b(field_146128_h, field_146129_i, 0, !hover ? 168 : 187, field_146120_f, field_146121_g);
    }
}
