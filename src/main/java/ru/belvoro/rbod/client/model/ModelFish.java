/*
 * Fish shape built from six small cubes on a 16×32 texture, placed by field values set once in the
 * constructor and drawn in func_78088_a; nothing in this class changes them afterwards.
 */
package ru.belvoro.rbod.client.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class ModelFish extends ModelBase
{
    ModelRenderer body;
    ModelRenderer head;
    ModelRenderer butt;
    ModelRenderer tail;
    ModelRenderer backFin;
    ModelRenderer bellyFin;

    public ModelFish() {
        float tilt = 0.7853982F; // 45°
        float pixel = 0.0625F; // один пиксель

        this.body = new ModelRenderer(this, 0, 0).func_78787_b(16, 32);
        // body gets no rotation and no extra field values, so it is the reference the other cubes
        // are placed against.
        this.body.func_78789_a(0, 0, 0, 4, 4, 2);

        this.head = new ModelRenderer(this, 0, 11).func_78787_b(16, 32);
        this.head.func_78789_a(0, 0, 0, 3, 3, 2);
        this.head.field_82906_o = 0.0F;
        this.head.field_82907_q = 0.0025F;
        // head, butt, tail and both fins are turned 45° about Z. No rotation point is set, so each
        // turns about its own box corner at 0,0,0.
        this.head.field_78808_h = tilt;

        this.butt = new ModelRenderer(this, 0, 6).func_78787_b(16, 32);
        this.butt.func_78789_a(0, 0, 0, 3, 3, 2);
        // 4 * pixel = 0.25 starts butt where the 4-wide body ends; tail at 7 * pixel = 0.4375
        // follows the 3-wide butt.
        this.butt.field_82906_o = 4 * pixel;
        this.butt.field_82907_q = 0.0025F;
        this.butt.field_78808_h = tilt;

        this.tail = new ModelRenderer(this, 0, 16).func_78787_b(16, 32);
        this.tail.func_78789_a(0, 0, 0, 3, 3, 1);
        this.tail.field_82906_o = 7 * pixel;
        this.tail.field_82907_q = 0.03125F;
        this.tail.field_78808_h = tilt;

        this.backFin = new ModelRenderer(this, 0, 20).func_78787_b(16, 32);
        this.backFin.func_78789_a(0, 0, 0, 2, 2, 1);
        // backFin at −pixel and bellyFin at 1.75 * pixel on field_82908_p put them on opposite
        // sides of body; both read the texture at 0,20 and sit 2 * pixel along field_82906_o.
        this.backFin.field_82908_p = -pixel;
        this.backFin.field_82907_q = 0.03125F;
        this.backFin.field_82906_o = 2 * pixel;
        this.backFin.field_78808_h = tilt;

        this.bellyFin = new ModelRenderer(this, 0, 20).func_78787_b(16, 32);
        this.bellyFin.func_78789_a(0, 0, 0, 2, 2, 1);
        this.bellyFin.field_82908_p = 1.75f * pixel;
        this.bellyFin.field_82907_q = 0.03125F;
        this.bellyFin.field_82906_o = 2 * pixel;
        this.bellyFin.field_78808_h = tilt;
    }

    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch,
                                    float scale)
    {
        this.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        // head, butt and tail always use 0.06 instead of scale, so with a scale of 0.0625 they
        // come out 4% smaller than body and the fins.
        this.head.func_78785_a(0.06F);
        this.body.func_78785_a(scale);
        this.butt.func_78785_a(0.06F);
        this.tail.func_78785_a(0.06F);
        this.backFin.func_78785_a(scale);
        this.bellyFin.func_78785_a(scale);
    }
}
