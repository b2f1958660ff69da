// Stand-in for the host API (1.12.2): the quadruped model.
package net.minecraft.client.model;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.MathHelper;

/**
 * Parts get rotation points but no boxes, and the scale argument is unused, unlike the game.
 * Rendering only poses the parts, so the two child offset fields never apply. The pose itself
 * matches the game's.
 */
public class ModelQuadruped extends ModelBase {
    public ModelRenderer field_78150_a;
    public ModelRenderer field_78148_b;
    public ModelRenderer field_78149_c;
    public ModelRenderer field_78146_d;
    public ModelRenderer field_78147_e;
    public ModelRenderer field_78144_f;
    protected float field_78145_g = 8.0F;
    protected float field_78151_h = 4.0F;

    public ModelQuadruped(int height, float scale) {
        this.field_78150_a = new ModelRenderer(this, 0, 0);
        this.field_78150_a.func_78793_a(0.0F, (float) (18 - height), -6.0F);
        this.field_78148_b = new ModelRenderer(this, 28, 8);
        this.field_78148_b.func_78793_a(0.0F, (float) (17 - height), 2.0F);
        this.field_78149_c = new ModelRenderer(this, 0, 16);
        this.field_78149_c.func_78793_a(-3.0F, (float) (24 - height), 7.0F);
        this.field_78146_d = new ModelRenderer(this, 0, 16);
        this.field_78146_d.func_78793_a(3.0F, (float) (24 - height), 7.0F);
        this.field_78147_e = new ModelRenderer(this, 0, 16);
        this.field_78147_e.func_78793_a(-3.0F, (float) (24 - height), -5.0F);
        this.field_78144_f = new ModelRenderer(this, 0, 16);
        this.field_78144_f.func_78793_a(3.0F, (float) (24 - height), -5.0F);
    }

    @Override
    public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        this.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entityIn);
    }

    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entityIn) {
        this.field_78150_a.field_78795_f = headPitch * 0.017453292F;
        this.field_78150_a.field_78796_g = netHeadYaw * 0.017453292F;
        this.field_78148_b.field_78795_f = ((float) Math.PI / 2F);
        this.field_78149_c.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        this.field_78146_d.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
        this.field_78147_e.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
        this.field_78144_f.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
    }
}
