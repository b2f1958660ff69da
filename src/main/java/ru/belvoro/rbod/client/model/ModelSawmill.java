/*
 * Holds the sawmill's parts for a caller to draw. These are a 16x4x16 base, two 6x16x14 side walls
 * with a 2-unit gap between them (x 7 to 9), a 16x2x2 pole across the top and three flat parts of
 * zero thickness.
 */
package ru.belvoro.rbod.client.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;

public class ModelSawmill extends ModelBase {

    public ModelRenderer[] box = new ModelRenderer[3];
    public ModelRenderer pole;
    public ModelRenderer gear1;
    public ModelRenderer gear2;
    public ModelRenderer saw;
    public ModelSawmill(){
        this.pole = new ModelRenderer(this, 0, 0).func_78787_b(32, 32);
        this.gear1 = new ModelRenderer(this, 0, 0).func_78787_b(32, 32);
        this.gear2 = new ModelRenderer(this, 0, 0).func_78787_b(32, 32);
        this.saw = new ModelRenderer(this, 0, 0).func_78787_b(32, 32);
        for(int i =0; i < box.length; i++)
            this.box[i] = new ModelRenderer(this, 0, 0).func_78787_b(64, 64);
        this.box[0].func_78789_a(0, 0, 0, 16, 4, 16);
        this.box[1].func_78789_a(1,1,1,6,16,14);
        this.box[2].func_78789_a(9,1,1,6,16,14);
        this.pole.func_78789_a(0, 16, 7, 16, 2, 2);
        // Zero width in x makes a flat 16x16 square. Spanning -8 to 8 centres it on the origin, so
        // rotating it spins the saw about its middle.
        this.saw.func_78789_a(0, -8, -8, 0, 16, 16);
        this.gear1.func_78789_a(0, 0, 0, 0, 16, 16);
        // The two gears lie in the planes x = 0 and x = 16, the outer faces.
        this.gear2.func_78789_a(16, 0, 0, 0, 16, 16);
    }
}
