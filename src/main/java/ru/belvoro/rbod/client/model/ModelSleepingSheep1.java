/*
 * Adds sleeping and petting poses to ModelSheep1. Both poses are restored before each vanilla
 * pass. After the rotation pass the sleep pose is laid on only for a sleeping entity, and petting
 * is applied last. Unlike the cow and pig models, this one sets no eating height or pitch itself.
 */
package ru.belvoro.rbod.client.model;

import net.minecraft.client.model.ModelSheep1;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
Applies the sleep position, the pitch, and the offset.
 */
@SideOnly(Side.CLIENT)
public class ModelSleepingSheep1 extends ModelSheep1 {
    private final SleepPose sleepPose = new SleepPose(
            field_78150_a, field_78148_b, field_78149_c, field_78146_d, field_78147_e, field_78144_f);
    private final PettingPose.Tracker pettingPose = new PettingPose.Tracker(field_78150_a);

    @Override
    public void func_78086_a(EntityLivingBase entity, float limbSwing, float amount, float partialTick) {
        pettingPose.restore();
        sleepPose.beginLivingAnimations();
        super.func_78086_a(entity, limbSwing, amount, partialTick);
    }

    @Override
    public void func_78087_a(float limbSwing, float amount, float age, float yaw, float pitch, float scale, Entity entity) {
        pettingPose.restore();
        sleepPose.restoreAnimation();
        super.func_78087_a(limbSwing, amount, age, yaw, pitch, scale, entity);
        if (SleepPose.isSleeping(entity)) {
            // Same arguments as ModelSleepingSheep2, so both sheep models fold into the same
            // sleeping shape.
            sleepPose.quadruped(this, 15.25F, 21.5F, 20, 12);
        }
        // Applied last so the petting change sits on top of the sleeping pose.
        pettingPose.apply(entity);
    }
}
