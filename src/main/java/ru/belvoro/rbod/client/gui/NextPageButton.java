/*
 * Draws a recipe panel page arrow from the shared recipe book texture, picking the texture cell by
 * direction and hover and fading it when disabled.
 */
package ru.belvoro.rbod.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.GlStateManager;

/**
 * Page arrow from the recipe book texture: 12x17, one column per direction,
 * one row for normal and one for hover.
 */
public class NextPageButton extends GuiButton {

    private final boolean forward;

    public NextPageButton(int id, int x, int y, boolean forward) {
        super(id, x, y, 12, 17, "");
        this.forward = forward;
    }

    @Override
    public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks) {
        if (!this.field_146125_m)
            return;

        // Half-open hit test on the button's own rectangle.
        boolean hover = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i
                && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
        // Disabled arrows are drawn faded.
        GlStateManager.func_179131_c(1F, 1F, 1F, this.field_146124_l ? 1F : 0.35F);
        GlStateManager.func_179147_l();
        mc.func_110434_K().func_110577_a(GuiRecipeBook.BOOK_TEXTURE);
        // Forward arrows use texture x 1 and backward x 14; y 226 is used only when hovered and
        // enabled, else 208, so a disabled arrow never shows hover.
        func_73729_b(this.field_146128_h, this.field_146129_i, forward ? 1 : 14, hover && this.field_146124_l ? 226 : 208, this.field_146120_f, this.field_146121_g);
        GlStateManager.func_179084_k();
        GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
    }
}
