// Stand-in for the host API (1.12.2): the zombie model.
package net.minecraft.client.model;

import net.minecraft.entity.Entity;

/**
 * Both arm pitches are fixed at minus half pi, unlike the real zombie model, where they follow the
 * attack swing and raised arms.
 */
public class ModelZombie extends ModelBiped {
    public ModelZombie() {
        this(0.0F, false);
    }

    public ModelZombie(float modelSize, boolean p_i1168_2_) {
        super(modelSize, 0.0F, 64, p_i1168_2_ ? 32 : 64);
    }

    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entityIn) {
        super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entityIn);
        this.field_178723_h.field_78795_f = -((float) Math.PI / 2F);
        this.field_178724_i.field_78795_f = -((float) Math.PI / 2F);
    }
}
