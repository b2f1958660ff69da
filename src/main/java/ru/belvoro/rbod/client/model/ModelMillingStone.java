/*
 * Builds a one-block cube from two stacked 16x8x16 halves, each textured from its own area of a
 * 64x64 sheet (rows 0 and 32), and draws both with render().
 */
package ru.belvoro.rbod.client.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;

public class ModelMillingStone extends ModelBase {

    public ModelRenderer block1;
    public ModelRenderer block2;

    public ModelMillingStone() {
        this.block1 = new ModelRenderer(this, 0, 0).func_78787_b(64, 64);
        this.block2 = new ModelRenderer(this, 0, 32).func_78787_b(64, 64);
        this.block1.func_78789_a(0, 0, 0, 16, 8, 16);
        this.block2.func_78789_a(0, 8, 0, 16, 8, 16);

    }

    public void render(){
        // 0.0625 is 1/16, so the 16 model units span exactly one block.
        block1.func_78785_a(0.0625F);
        block2.func_78785_a(0.0625F);
    }
}
