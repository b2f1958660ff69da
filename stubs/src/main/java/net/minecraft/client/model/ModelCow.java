// Stand-in for the host API (1.12.2): the cow model.
package net.minecraft.client.model;

public class ModelCow extends ModelQuadruped {
    public ModelCow() {
        super(12, 0.0F);
        this.field_78145_g = 10.0F;
        this.field_78151_h = 4.0F;
    }
}
