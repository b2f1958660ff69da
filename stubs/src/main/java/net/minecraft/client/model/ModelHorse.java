// Stand-in for the host API (1.12.2): the horse model (its parts are private, as in the game).
package net.minecraft.client.model;

import net.minecraft.entity.EntityLivingBase;

/**
 * Only the body and head parts are kept, leaving out the legs, tail and saddle pieces of the
 * game's model, and one part in the head set gets no box. Nothing is drawn, since render is
 * inherited empty. The living-animation step ignores the entity, the swing values and the partial
 * tick, so every horse gets the same head pose.
 */
public class ModelHorse extends ModelBase {
    private final ModelRenderer field_110709_a;
    private final ModelRenderer field_110705_d;
    private final ModelRenderer field_110706_e;
    private final ModelRenderer field_110703_f;
    private final ModelRenderer field_110704_g;
    private final ModelRenderer field_110716_h;
    private final ModelRenderer field_110717_i;
    private final ModelRenderer field_110714_j;
    private final ModelRenderer field_110715_k;
    private final ModelRenderer field_110700_P;
    private final ModelRenderer field_110699_Q;
    private final ModelRenderer field_110702_R;
    private final ModelRenderer field_110701_S;

    public ModelHorse() {
        this.field_78090_t = 128;
        this.field_78089_u = 128;
        this.field_110715_k = new ModelRenderer(this, 0, 34);
        this.field_110715_k.func_78789_a(-5.0F, -8.0F, -19.0F, 10, 10, 24);
        this.field_110715_k.func_78793_a(0.0F, 11.0F, 9.0F);
        this.field_110709_a = new ModelRenderer(this, 0, 0);
        this.field_110709_a.func_78789_a(-2.5F, -10.0F, -1.5F, 5, 5, 7);
        this.field_110709_a.func_78793_a(0.0F, 4.0F, -10.0F);
        this.field_110705_d = new ModelRenderer(this, 0, 0);
        this.field_110705_d.func_78789_a(0.45F, -12.0F, 4.0F, 2, 3, 1);
        this.field_110705_d.func_78793_a(0.0F, 4.0F, -10.0F);
        this.field_110706_e = new ModelRenderer(this, 0, 0);
        this.field_110706_e.func_78789_a(-2.45F, -12.0F, 4.0F, 2, 3, 1);
        this.field_110706_e.func_78793_a(0.0F, 4.0F, -10.0F);
        this.field_110703_f = new ModelRenderer(this, 0, 12);
        this.field_110703_f.func_78789_a(-2.0F, -16.0F, 4.0F, 2, 7, 1);
        this.field_110703_f.func_78793_a(0.0F, 4.0F, -10.0F);
        this.field_110704_g = new ModelRenderer(this, 0, 12);
        this.field_110704_g.func_78789_a(0.0F, -16.0F, 4.0F, 2, 7, 1);
        this.field_110704_g.func_78793_a(0.0F, 4.0F, -10.0F);
        this.field_110716_h = new ModelRenderer(this, 0, 12);
        this.field_110716_h.func_78789_a(-2.05F, -9.8F, -2.0F, 4, 14, 8);
        this.field_110716_h.func_78793_a(0.0F, 4.0F, -10.0F);
        this.field_110717_i = new ModelRenderer(this, 80, 12);
        this.field_110717_i.func_78793_a(0.0F, 4.0F, -10.0F);
        this.field_110714_j = new ModelRenderer(this, 58, 0);
        this.field_110714_j.func_78789_a(-1.0F, -11.5F, 5.0F, 2, 16, 4);
        this.field_110714_j.func_78793_a(0.0F, 4.0F, -10.0F);
        this.field_110700_P = new ModelRenderer(this, 74, 13);
        this.field_110700_P.func_78789_a(1.5F, -8.0F, -4.0F, 1, 2, 2);
        this.field_110700_P.func_78793_a(0.0F, 4.0F, -10.0F);
        this.field_110699_Q = new ModelRenderer(this, 74, 13);
        this.field_110699_Q.func_78789_a(-2.5F, -8.0F, -4.0F, 1, 2, 2);
        this.field_110699_Q.func_78793_a(0.0F, 4.0F, -10.0F);
        this.field_110702_R = new ModelRenderer(this, 44, 10);
        this.field_110702_R.func_78789_a(2.6F, -6.0F, -6.0F, 0, 3, 16);
        this.field_110702_R.func_78793_a(0.0F, 4.0F, -10.0F);
        this.field_110701_S = new ModelRenderer(this, 44, 5);
        this.field_110701_S.func_78789_a(-2.6F, -6.0F, -6.0F, 0, 3, 16);
        this.field_110701_S.func_78793_a(0.0F, 4.0F, -10.0F);
    }

    /** Puts the head parts back at their resting pose; the game's head swing from the horse state is not simulated. */
    @Override
    public void func_78086_a(EntityLivingBase entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTickTime) {
        super.func_78086_a(entitylivingbaseIn, limbSwing, limbSwingAmount, partialTickTime);
        ModelRenderer[] head = {this.field_110709_a, this.field_110705_d, this.field_110706_e, this.field_110703_f, this.field_110704_g,
            this.field_110716_h, this.field_110717_i, this.field_110714_j, this.field_110700_P, this.field_110699_Q, this.field_110702_R, this.field_110701_S};
        for (ModelRenderer part : head) {
            part.field_78797_d = 4.0F;
            part.field_78798_e = -10.0F;
            part.field_78795_f = 0.5235988F;
        }
    }
}
