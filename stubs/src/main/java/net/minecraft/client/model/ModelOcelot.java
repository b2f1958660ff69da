// Stand-in for the host API (1.12.2): the ocelot model (its parts are private, as in the game).
package net.minecraft.client.model;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

/**
 * Only a head and a body exist. The living-animation step always takes the game's standing pose,
 * never its sneaking, sprinting or sitting ones, and nothing is drawn.
 */
public class ModelOcelot extends ModelBase {
    private final ModelRenderer field_78156_g;
    private final ModelRenderer field_78160_h;

    public ModelOcelot() {
        this.field_78156_g = new ModelRenderer(this, "head");
        this.field_78156_g.func_78789_a(-2.5F, -2.0F, -3.0F, 5, 4, 5);
        this.field_78156_g.func_78793_a(0.0F, 15.0F, -9.0F);
        this.field_78160_h = new ModelRenderer(this, 20, 0);
        this.field_78160_h.func_78793_a(0.0F, 12.0F, -10.0F);
    }

    @Override
    public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        this.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entityIn);
    }

    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entityIn) {
        this.field_78156_g.field_78795_f = headPitch * 0.017453292F;
        this.field_78156_g.field_78796_g = netHeadYaw * 0.017453292F;
    }

    @Override
    public void func_78086_a(EntityLivingBase entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTickTime) {
        this.field_78160_h.field_78797_d = 12.0F;
        this.field_78160_h.field_78798_e = -10.0F;
        this.field_78156_g.field_78797_d = 15.0F;
        this.field_78156_g.field_78798_e = -9.0F;
        this.field_78160_h.field_78795_f = ((float) Math.PI / 2F);
    }
}
