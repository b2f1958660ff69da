/*
 * Trapdoor made of two equal 16x2x16 slabs from the same texture area, drawn together by
 * renderDoor() at 1/16 scale.
 */
package ru.belvoro.rbod.client.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;

public class ModelTrapDoor extends ModelBase {

    public ModelRenderer box1;
    public ModelRenderer box2;

    public ModelTrapDoor() {
        this.box1 = new ModelRenderer(this, 0 , 0).func_78787_b(64, 32);
        this.box1.func_78789_a(0,0,0,16,2,16);
        // Pivot y -2 puts this slab directly above box2 (y -2 to 0 against 0 to 2), giving a door
        // 4 units thick.
        box1.func_78793_a(0,-2,0);

        this.box2 = new ModelRenderer(this, 0, 0).func_78787_b(64,32);
        this.box2.func_78789_a(0,0,0,16,2,16);
        box2.func_78793_a(0, 0, 0);
    }
    public void renderDoor(){
        box1.func_78785_a(0.0625F);
        box2.func_78785_a(0.0625F);
    }
}
