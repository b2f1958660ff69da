// Stand-in for the host API (1.12.2): the in-game overlay (draws nothing).
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiIngame extends Gui {
    protected final Minecraft field_73839_d;
    protected int field_73837_f;
    protected final GuiNewChat field_73840_e;

    public GuiIngame(Minecraft mcIn) {
        this.field_73839_d = mcIn;
        this.field_73840_e = new GuiNewChat(mcIn);
    }

    public GuiNewChat func_146158_b() {
        return this.field_73840_e;
    }

    /**
     * Only counts ticks; Minecraft's overlay also runs its message timers.
     */
    public void func_73830_a() {
        ++this.field_73837_f;
    }

}
