/*
 * Door geometry on a 64×64 texture: two slabs read the same texture region at 0,0, and the second
 * is pivoted 2 units back so the pair is 4 deep. Both are drawn only through renderDoor.
 */
package ru.belvoro.rbod.client.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;

/** Модель двери: два блока 16×32×2, второй сдвинут на 2 по Z. */
public class ModelDoor extends ModelBase
{
    public ModelRenderer box = (new ModelRenderer(this, 0, 0)).func_78787_b(64, 64);
    public ModelRenderer box2;

    public ModelDoor()
    {
        this.box.func_78789_a(0.0F, 0.0F, 0.0F, 16, 32, 2);
        this.box.func_78793_a(0.0F, 0.0F, 0.0F);

        this.box2 = (new ModelRenderer(this, 0, 0)).func_78787_b(64, 64);
        this.box2.func_78789_a(0.0F, 0.0F, 0.0F, 16, 32, 2);
        this.box2.func_78793_a(0.0F, 0.0F, -2.0F);
    }

    /** Отрисовывает обе части двери. */
    public void renderDoor() {
        // 0.0625 is 1/16, so a 16×32 slab spans 1×2 units.
        this.box.func_78785_a(0.0625F);
        this.box2.func_78785_a(0.0625F);
    }
}
