// Stand-in for the host API (1.12.2): the options screen.
package net.minecraft.client.gui;

import net.minecraft.client.settings.GameSettings;

public class GuiOptions extends GuiScreen {
    private final GuiScreen field_146441_g;
    private final GameSettings field_146443_h;

    public GuiOptions(GuiScreen p_i1046_1_, GameSettings p_i1046_2_) {
        this.field_146441_g = p_i1046_1_;
        this.field_146443_h = p_i1046_2_;
    }

    @Override
    public void func_146281_b() {
        this.field_146297_k.field_71474_y.func_74303_b();
    }
}
