// Stand-in for the host API (1.12.2): the scaled screen size.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution {
    private final double field_78332_d;
    private final double field_78333_e;
    private int field_78331_b;
    private int field_78329_d;
    private int field_78334_c;

    public ScaledResolution(Minecraft minecraftClient) {
        this.field_78331_b = minecraftClient.field_71443_c;
        this.field_78329_d = minecraftClient.field_71440_d;
        this.field_78334_c = 1;
        int guiScale = minecraftClient.field_71474_y == null ? 0 : minecraftClient.field_71474_y.field_74335_Z;
        if (guiScale == 0) {
            guiScale = 1000;
        }
        while (this.field_78334_c < guiScale && this.field_78331_b / (this.field_78334_c + 1) >= 320
                && this.field_78329_d / (this.field_78334_c + 1) >= 240) {
            ++this.field_78334_c;
        }
        // No step here lowers an odd factor above 1 for the Unicode font, as Minecraft does.
        this.field_78332_d = (double) this.field_78331_b / (double) this.field_78334_c;
        this.field_78333_e = (double) this.field_78329_d / (double) this.field_78334_c;
        this.field_78331_b = (int) Math.ceil(this.field_78332_d);
        this.field_78329_d = (int) Math.ceil(this.field_78333_e);
    }

    public int func_78326_a() {
        return this.field_78331_b;
    }

    public int func_78328_b() {
        return this.field_78329_d;
    }

    public int func_78325_e() {
        return this.field_78334_c;
    }
}
