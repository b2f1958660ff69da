/*
 * Sprinkler parts on a 32x32 texture, for a caller to draw. These are an 8x2x8 base centred at x
 * and z 4 to 12, a 4x6x4 central column at 6 to 10, and two 2x6x2 posts at x 7 to 9.
 */
package ru.belvoro.rbod.client.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;

public class ModelSprinklerRB extends ModelBase {

    public ModelRenderer[] box = new ModelRenderer[3];
    public ModelRenderer base;

    public ModelSprinklerRB() {
        base = new ModelRenderer(this, 0, 0).func_78787_b(32,32);
        for (int i = 0; i < box.length; i++)
            box[i] = new ModelRenderer(this,0,0).func_78787_b(32,32);
        this.base.func_78789_a(4, 0, 4, 8, 2, 8);
        this.box[0].func_78789_a(6, 0, 6, 4, 6, 4);
        // One post sits at z 0 to 2 and the other at z 16 to 18.
        this.box[1].func_78789_a(7, 0, 0, 2, 6, 2);
        this.box[2].func_78789_a(7, 0, 16, 2, 6, 2);
    }
}
