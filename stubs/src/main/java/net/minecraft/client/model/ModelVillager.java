// Stand-in for the host API (1.12.2): the villager model.
package net.minecraft.client.model;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.MathHelper;

/**
 * No part gets a box here, and the first constructor argument goes unused, whereas the game's
 * constructor builds every box with it as the inflation. Rendering only poses the parts, and the
 * posing matches the game's.
 */
public class ModelVillager extends ModelBase {
    public ModelRenderer field_78191_a;
    public ModelRenderer field_78189_b;
    public ModelRenderer field_78190_c;
    public ModelRenderer field_78187_d;
    public ModelRenderer field_78188_e;
    public ModelRenderer field_82898_f;

    public ModelVillager(float scale) {
        this(scale, 0.0F, 64, 64);
    }

    public ModelVillager(float scale, float p_i1164_2_, int width, int height) {
        this.field_78191_a = new ModelRenderer(this).func_78787_b(width, height);
        this.field_78191_a.func_78793_a(0.0F, 0.0F + p_i1164_2_, 0.0F);
        this.field_82898_f = new ModelRenderer(this).func_78787_b(width, height);
        this.field_82898_f.func_78793_a(0.0F, p_i1164_2_ - 2.0F, 0.0F);
        this.field_78191_a.func_78792_a(this.field_82898_f);
        this.field_78189_b = new ModelRenderer(this).func_78787_b(width, height);
        this.field_78189_b.func_78793_a(0.0F, 0.0F + p_i1164_2_, 0.0F);
        this.field_78190_c = new ModelRenderer(this).func_78787_b(width, height);
        this.field_78190_c.func_78793_a(0.0F, 0.0F + p_i1164_2_ + 2.0F, 0.0F);
        this.field_78187_d = new ModelRenderer(this, 0, 22).func_78787_b(width, height);
        this.field_78187_d.func_78793_a(-2.0F, 12.0F + p_i1164_2_, 0.0F);
        this.field_78188_e = new ModelRenderer(this, 0, 22).func_78787_b(width, height);
        this.field_78188_e.field_78809_i = true;
        this.field_78188_e.func_78793_a(2.0F, 12.0F + p_i1164_2_, 0.0F);
    }

    @Override
    public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        this.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entityIn);
    }

    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entityIn) {
        this.field_78191_a.field_78796_g = netHeadYaw * 0.017453292F;
        this.field_78191_a.field_78795_f = headPitch * 0.017453292F;
        this.field_78190_c.field_78797_d = 3.0F;
        this.field_78190_c.field_78798_e = -1.0F;
        this.field_78190_c.field_78795_f = -0.75F;
        this.field_78187_d.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.4F * limbSwingAmount * 0.5F;
        this.field_78188_e.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount * 0.5F;
        this.field_78187_d.field_78796_g = 0.0F;
        this.field_78188_e.field_78796_g = 0.0F;
    }
}
