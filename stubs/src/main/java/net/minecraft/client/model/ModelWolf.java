// Stand-in for the host API (1.12.2): the wolf model.
package net.minecraft.client.model;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.MathHelper;

/**
 * Parts get no boxes, and the living-animation step always uses the game's standing pose. The
 * anger-dependent tail sway, the sitting pose, and the head tilt and shake angles that the game
 * reads from the wolf are absent, so the entity and partial tick go unused. Nothing is drawn.
 */
public class ModelWolf extends ModelBase {
    public ModelRenderer field_78185_a;
    public ModelRenderer field_78183_b;
    public ModelRenderer field_78184_c;
    public ModelRenderer field_78181_d;
    public ModelRenderer field_78182_e;
    public ModelRenderer field_78179_f;
    public ModelRenderer field_78180_g;
    public ModelRenderer field_78186_h;

    public ModelWolf() {
        this.field_78185_a = new ModelRenderer(this, 0, 0);
        this.field_78185_a.func_78793_a(-1.0F, 13.5F, -7.0F);
        this.field_78183_b = new ModelRenderer(this, 18, 14);
        this.field_78183_b.func_78793_a(0.0F, 14.0F, 2.0F);
        this.field_78186_h = new ModelRenderer(this, 21, 0);
        this.field_78186_h.func_78793_a(-1.0F, 14.0F, 2.0F);
        this.field_78184_c = new ModelRenderer(this, 0, 18);
        this.field_78184_c.func_78793_a(-2.5F, 16.0F, 7.0F);
        this.field_78181_d = new ModelRenderer(this, 0, 18);
        this.field_78181_d.func_78793_a(0.5F, 16.0F, 7.0F);
        this.field_78182_e = new ModelRenderer(this, 0, 18);
        this.field_78182_e.func_78793_a(-2.5F, 16.0F, -4.0F);
        this.field_78179_f = new ModelRenderer(this, 0, 18);
        this.field_78179_f.func_78793_a(0.5F, 16.0F, -4.0F);
        this.field_78180_g = new ModelRenderer(this, 9, 18);
        this.field_78180_g.func_78793_a(-1.0F, 12.0F, 8.0F);
    }

    @Override
    public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        this.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entityIn);
    }

    @Override
    public void func_78086_a(EntityLivingBase entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTickTime) {
        this.field_78183_b.func_78793_a(0.0F, 14.0F, 2.0F);
        this.field_78183_b.field_78795_f = ((float) Math.PI / 2F);
        this.field_78186_h.func_78793_a(-1.0F, 14.0F, -3.0F);
        this.field_78186_h.field_78795_f = this.field_78183_b.field_78795_f;
        this.field_78180_g.func_78793_a(-1.0F, 12.0F, 8.0F);
        this.field_78184_c.func_78793_a(-2.5F, 16.0F, 7.0F);
        this.field_78181_d.func_78793_a(0.5F, 16.0F, 7.0F);
        this.field_78182_e.func_78793_a(-2.5F, 16.0F, -4.0F);
        this.field_78179_f.func_78793_a(0.5F, 16.0F, -4.0F);
        this.field_78184_c.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        this.field_78181_d.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
        this.field_78182_e.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
        this.field_78179_f.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
    }

    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entityIn) {
        this.field_78185_a.field_78795_f = headPitch * 0.017453292F;
        this.field_78185_a.field_78796_g = netHeadYaw * 0.017453292F;
        this.field_78180_g.field_78795_f = ageInTicks;
    }
}
