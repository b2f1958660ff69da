/*
 * Table parts for a caller to draw from one 64x64 texture: a 16x2x16 top at y 14 to 16, four
 * 2x20x2 legs, and a 16x2x2 pole at x 7 to 23.
 */
package ru.belvoro.rbod.client.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;

public class ModelTable extends ModelBase {

    public ModelRenderer plane1;
    public ModelRenderer[] leg = new ModelRenderer[4];
    public ModelRenderer pole;

    public ModelTable() {
        this.plane1 = new ModelRenderer(this, 0, 0).func_78787_b(64, 64);
        this.pole = new ModelRenderer(this, 0, 0).func_78787_b(64, 64);
        // All four legs get the same box at the origin and no pivot, so any spreading to the
        // corners must happen when they are drawn.
        for (int i = 0; i < 4; i++) {
            this.leg[i] = new ModelRenderer(this, 0, 0).func_78787_b(64, 64);
            this.leg[i].func_78789_a(0, 0, 0, 2, 20, 2);
        }
        this.plane1.func_78789_a(0, 14, 0, 16, 2, 16);
        this.pole.func_78789_a(7, 7, 0, 16, 2, 2);
    }
}
