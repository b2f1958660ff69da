// Stand-in for the host API (1.12.2): the witch model.
package net.minecraft.client.model;

/**
 * Adds two parts and boxes only one. The game's model stacks more hat pieces and overrides the
 * pose.
 */
public class ModelWitch extends ModelVillager {
    private final ModelRenderer field_82901_h;
    private final ModelRenderer field_82902_i;

    public ModelWitch(float scale) {
        super(scale, 0.0F, 64, 128);
        this.field_82901_h = new ModelRenderer(this).func_78787_b(64, 128);
        this.field_82901_h.func_78793_a(0.0F, -2.0F, 0.0F);
        this.field_82898_f.func_78792_a(this.field_82901_h);
        this.field_82902_i = new ModelRenderer(this).func_78787_b(64, 128);
        this.field_82902_i.func_78793_a(-5.0F, -10.03125F, -5.0F);
        this.field_82902_i.func_78784_a(0, 64).func_78789_a(0.0F, 0.0F, 0.0F, 10, 2, 10);
        this.field_78191_a.func_78792_a(this.field_82902_i);
    }
}
