/*
 * Layers eating, sleeping and petting poses on the vanilla cow, in that order on each frame.
 * setLivingAnimations restores both poses and runs the vanilla pass. It also caches the entity and
 * partial tick, because setRotationAngles receives no partial tick. setRotationAngles restores
 * again and runs vanilla. It then lowers and tips the head for eating, folds the body if sleeping,
 * and applies petting last.
 */
package ru.belvoro.rbod.client.model;

import net.minecraft.client.model.ModelCow;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
Applies the sleep position, the pitch, and the offset.
 */
@SideOnly(Side.CLIENT)
public class ModelSleepingCow extends ModelCow {
    private final SleepPose sleepPose = new SleepPose(
            field_78150_a, field_78148_b, field_78149_c, field_78146_d, field_78147_e, field_78144_f);
    private final PettingPose.Tracker pettingPose = new PettingPose.Tracker(field_78150_a);
    private Entity animatedEntity;
    private float partialTick;

    @Override
    public void func_78086_a(EntityLivingBase entity, float limbSwing, float amount, float partialTick) {
        pettingPose.restore();
        sleepPose.beginLivingAnimations();
        super.func_78086_a(entity, limbSwing, amount, partialTick);
        animatedEntity = entity;
        this.partialTick = partialTick;
        // The head pivot drops with eating progress: a lowering of 0 keeps y at 4, and a lowering
        // of 0.5 gives 4 + 3 = 7.
        field_78150_a.field_78797_d = 4 + EatingPose.lowering(EatingPose.ticks(entity), partialTick)*6;
    }

    @Override
    public void func_78087_a(float limbSwing, float amount, float age, float yaw, float pitch, float scale, Entity entity) {
        pettingPose.restore();
        sleepPose.restoreAnimation();
        super.func_78087_a(limbSwing, amount, age, yaw, pitch, scale, entity);
        int eating = EatingPose.ticks(entity);
        // The cached tick is used only for the entity that had the living pass; any other entity
        // gets 0.
        float partial = animatedEntity == entity ? partialTick : 0;
        // Set again here, after restoreAnimation and super, so the eating height holds for this
        // pass.
        field_78150_a.field_78797_d = 4 + EatingPose.lowering(eating, partial)*6;
        if (eating > 0) {
            // Only while eating does the eating pitch replace the vanilla head pitch.
            field_78150_a.field_78795_f = EatingPose.pitch(eating, partial);
        }
        if (SleepPose.isSleeping(entity)) {
            sleepPose.quadruped(this, 16, 22, 18, 10);
        }
        // Petting comes last, so it sits on top of the eating and sleeping poses.
        pettingPose.apply(entity);
    }
}
