// Stand-in for the host API (1.12.2): the pig model.
package net.minecraft.client.model;

public class ModelPig extends ModelQuadruped {
    public ModelPig() {
        this(0.0F);
    }

    public ModelPig(float scale) {
        super(6, scale);
        this.field_78145_g = 4.0F;
    }
}
