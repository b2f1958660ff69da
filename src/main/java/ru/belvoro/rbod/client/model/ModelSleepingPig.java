/*
 * Layers eating, sleeping and petting poses on the vanilla pig, in that order on each frame.
 * setLivingAnimations restores both poses and runs the vanilla pass. It also caches the entity and
 * partial tick, since setRotationAngles has none. setRotationAngles restores again and runs
 * vanilla. It then sets the eating head height and pitch, folds the body when sleeping, and
 * applies petting last.
 */
package ru.belvoro.rbod.client.model;

import net.minecraft.client.model.ModelPig;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
Applies the sleep position, the pitch, and the offset.
 */
@SideOnly(Side.CLIENT)
public class ModelSleepingPig extends ModelPig {
    private final SleepPose sleepPose = new SleepPose(
            field_78150_a, field_78148_b, field_78149_c, field_78146_d, field_78147_e, field_78144_f);
    private final PettingPose.Tracker pettingPose = new PettingPose.Tracker(field_78150_a);
    private Entity animatedEntity;
    private float partialTick;

    public ModelSleepingPig(float inflation) {
        // Passes the inflation straight to ModelPig.
        super(inflation);
    }

    @Override
    public void func_78086_a(EntityLivingBase entity, float limbSwing, float amount, float partialTick) {
        pettingPose.restore();
        sleepPose.beginLivingAnimations();
        super.func_78086_a(entity, limbSwing, amount, partialTick);
        animatedEntity = entity;
        this.partialTick = partialTick;
        // The head pivot starts at 12 and drops by up to 6 while eating. For example, a lowering
        // of 0.5 gives 12 + 3 = 15.
        field_78150_a.field_78797_d = 12 + EatingPose.lowering(EatingPose.ticks(entity), partialTick)*6;
    }

    @Override
    public void func_78087_a(float limbSwing, float amount, float age, float yaw, float pitch, float scale, Entity entity) {
        pettingPose.restore();
        sleepPose.restoreAnimation();
        super.func_78087_a(limbSwing, amount, age, yaw, pitch, scale, entity);
        int eating = EatingPose.ticks(entity);
        // Only the entity that had the living pass reuses the cached tick; any other entity falls
        // back to 0.
        float partial = animatedEntity == entity ? partialTick : 0;
        // Reapplied after restoreAnimation and super so the eating height holds for this pass.
        field_78150_a.field_78797_d = 12 + EatingPose.lowering(eating, partial)*6;
        if (eating > 0) {
            // The eating pitch overrides the vanilla head pitch only while the eating counter is
            // above 0.
            field_78150_a.field_78795_f = EatingPose.pitch(eating, partial);
        }
        if (SleepPose.isSleeping(entity)) {
            // The pig passes its own values, which differ from the cow's.
            sleepPose.quadruped(this, 16, 21.5F, 17, 13);
        }
        pettingPose.apply(entity);
    }
}
