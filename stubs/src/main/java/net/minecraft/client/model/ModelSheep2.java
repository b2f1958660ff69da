// Stand-in for the host API (1.12.2): the sheep model.
package net.minecraft.client.model;

public class ModelSheep2 extends ModelQuadruped {
    public ModelSheep2() {
        super(12, 0.0F);
        this.field_78150_a = new ModelRenderer(this, 0, 0);
        this.field_78150_a.func_78793_a(0.0F, 6.0F, -8.0F);
        this.field_78148_b = new ModelRenderer(this, 28, 8);
        this.field_78148_b.func_78793_a(0.0F, 5.0F, 2.0F);
    }
}
