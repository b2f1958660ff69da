// Stand-in for the host API (1.12.2): the chicken model.
package net.minecraft.client.model;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.MathHelper;

/**
 * Only the legs and wings get boxes here, while the game also gives the head, bill, chin and body
 * theirs. Rendering poses the parts and draws nothing. The posing matches the game's, with each
 * wing's roll taken straight from the third pose argument.
 */
public class ModelChicken extends ModelBase {
    public ModelRenderer field_78142_a;
    public ModelRenderer field_78140_b;
    public ModelRenderer field_78141_c;
    public ModelRenderer field_78138_d;
    public ModelRenderer field_78139_e;
    public ModelRenderer field_78136_f;
    public ModelRenderer field_78137_g;
    public ModelRenderer field_78143_h;

    public ModelChicken() {
        this.field_78142_a = new ModelRenderer(this, 0, 0);
        this.field_78142_a.func_78793_a(0.0F, 15.0F, -4.0F);
        this.field_78137_g = new ModelRenderer(this, 14, 0);
        this.field_78137_g.func_78793_a(0.0F, 15.0F, -4.0F);
        this.field_78143_h = new ModelRenderer(this, 14, 4);
        this.field_78143_h.func_78793_a(0.0F, 15.0F, -4.0F);
        this.field_78140_b = new ModelRenderer(this, 0, 9);
        this.field_78140_b.func_78793_a(0.0F, 16.0F, 0.0F);
        this.field_78141_c = new ModelRenderer(this, 26, 0);
        this.field_78141_c.func_78789_a(-1.0F, 0.0F, -3.0F, 3, 5, 3);
        this.field_78141_c.func_78793_a(-2.0F, 19.0F, 1.0F);
        this.field_78138_d = new ModelRenderer(this, 26, 0);
        this.field_78138_d.func_78789_a(-1.0F, 0.0F, -3.0F, 3, 5, 3);
        this.field_78138_d.func_78793_a(1.0F, 19.0F, 1.0F);
        this.field_78139_e = new ModelRenderer(this, 24, 13);
        this.field_78139_e.func_78789_a(0.0F, 0.0F, -3.0F, 1, 4, 6);
        this.field_78139_e.func_78793_a(-4.0F, 13.0F, 0.0F);
        this.field_78136_f = new ModelRenderer(this, 24, 13);
        this.field_78136_f.func_78789_a(-1.0F, 0.0F, -3.0F, 1, 4, 6);
        this.field_78136_f.func_78793_a(4.0F, 13.0F, 0.0F);
    }

    @Override
    public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        this.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entityIn);
    }

    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entityIn) {
        this.field_78142_a.field_78795_f = headPitch * 0.017453292F;
        this.field_78142_a.field_78796_g = netHeadYaw * 0.017453292F;
        this.field_78137_g.field_78795_f = this.field_78142_a.field_78795_f;
        this.field_78137_g.field_78796_g = this.field_78142_a.field_78796_g;
        this.field_78143_h.field_78795_f = this.field_78142_a.field_78795_f;
        this.field_78143_h.field_78796_g = this.field_78142_a.field_78796_g;
        this.field_78140_b.field_78795_f = ((float) Math.PI / 2F);
        this.field_78141_c.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        this.field_78138_d.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
        this.field_78139_e.field_78808_h = ageInTicks;
        this.field_78136_f.field_78808_h = -ageInTicks;
    }
}
