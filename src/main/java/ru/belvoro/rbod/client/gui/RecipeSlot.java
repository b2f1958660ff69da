/*
 * A 25×25 recipe-grid button that draws its own background sprite and a translucent highlight; its
 * owner sets craftable and selected, and isHovered gives the same hit test for use outside
 * drawing.
 */
package ru.belvoro.rbod.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.GlStateManager;

/**
 * Ячейка рецепта в сетке книги рецептов. Кнопка (наследует GuiButton).
 * Рисует фон из текстуры книги и подсветку при выборе или наведении.
 */
public class RecipeSlot extends GuiButton
{
    public final RecipeIndex.Entry entry;
    /**
     * Chooses the background sprite column: 28 when true, 54 when false, both at row 204. The
     * sprite is drawn one unit left and two units up, so the 26×27 sprite frames the 25×25 slot.
     */
    public boolean craftable = true;
    public boolean selected;

    public RecipeSlot(int id, int x, int y, RecipeIndex.Entry entry)
    {
        super(id, x, y, 25, 25, ""); // 25×25
        this.entry = entry;
    }

    @Override
    public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks)
    {
        // Returns before touching colour or texture state while field_146125_m is false.
        if (!this.field_146125_m) return;
        GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
        mc.func_110434_K().func_110577_a(GuiRecipeBook.BOOK_TEXTURE);
        boolean hover = isHovered(mouseX, mouseY);
        // Фон: спрайт 26×27, другой вариант, если рецепт нельзя скрафтить.
        this.func_73729_b(this.field_146128_h - 1, this.field_146129_i - 2, this.craftable ? 28 : 54, 204, 26, 27);
        // Selection wins over hover, so a selected slot under the cursor gets only the 0x60 alpha
        // fill, which is twice the 0x30 hover alpha.
        if (this.selected)
        {
            this.func_73733_a(this.field_146128_h, this.field_146129_i, this.field_146128_h + this.field_146120_f, this.field_146129_i + this.field_146121_g, 0x60FFFFFF, 0x60FFFFFF);
        }
        else if (hover)
        {
            this.func_73733_a(this.field_146128_h, this.field_146129_i, this.field_146128_h + this.field_146120_f, this.field_146129_i + this.field_146121_g, 0x30FFFFFF, 0x30FFFFFF);
        }
    }

    /**
     * Left and top edges count, right and bottom edges do not: with field_146128_h 10 and
     * field_146120_f 25, mouseX 10..34 hits and 35 misses.
     */
    public boolean isHovered(int mouseX, int mouseY)
    {
        return mouseX >= this.field_146128_h && mouseY >= this.field_146129_i
                && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
    }
}
