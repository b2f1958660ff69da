/*
 * A chicken made of a head with bill and chin, a body, two legs and two wings. The living pass
 * resets the sleep and petting poses, the rotation pass turns the head, swings the legs and flaps
 * the wings, then lays the sleeping pose over it (SleepPose.chicken) and the petting pose last,
 * as ModelSleepingCow and ModelSleepingPig do for theirs.
 */
package ru.belvoro.rbod.client.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class ModelChick extends ModelBase {
    public final ModelRenderer head;
    public final ModelRenderer bill;
    public final ModelRenderer chin;
    public final ModelRenderer body;
    public final ModelRenderer rightLeg;
    public final ModelRenderer leftLeg;
    public final ModelRenderer rightWing;
    public final ModelRenderer leftWing;
    private final SleepPose sleepPose;
    private final PettingPose.Tracker pettingPose;

    public ModelChick() {
        // The head, bill and chin share the pivot (0, 15, -4), so the rotations later set on all
        // three turn them together as one head.
        head = part(0, 0, -2.0F, -6.0F, -2.0F, 4, 6, 3, 0.0F, 15.0F, -4.0F);
        bill = part(14, 0, -2.0F, -4.0F, -4.0F, 4, 2, 2, 0.0F, 15.0F, -4.0F);
        chin = part(14, 4, -1.0F, -2.0F, -3.0F, 2, 2, 2, 0.0F, 15.0F, -4.0F);
        body = part(0, 9, -3.0F, -4.0F, -3.0F, 6, 8, 6, 0.0F, 16.0F, 0.0F);
        rightLeg = part(26, 0, -1.0F, 0.0F, -3.0F, 3, 5, 3, -2.0F, 19.0F, 1.0F);
        leftLeg = part(26, 0, -1.0F, 0.0F, -3.0F, 3, 5, 3, 1.0F, 19.0F, 1.0F);
        rightWing = part(24, 13, 0.0F, 0.0F, -3.0F, 1, 4, 6, -4.0F, 13.0F, 0.0F);
        leftWing = part(24, 13, -1.0F, 0.0F, -3.0F, 1, 4, 6, 4.0F, 13.0F, 0.0F);
        sleepPose = new SleepPose(head, bill, chin, body, rightLeg, leftLeg, rightWing, leftWing);
        pettingPose = new PettingPose.Tracker(head, bill, chin);
    }

    /**
     * Makes one box part: u and v are its texture offset, x, y, z its corner relative to the
     * pivot, then its size in pixels, then where the pivot sits in the model.
     */
    private ModelRenderer part(int u, int v, float x, float y, float z, int width, int height, int depth, float pivotX, float pivotY, float pivotZ) {
        ModelRenderer part = new ModelRenderer(this, u, v);
        part.func_78789_a(x, y, z, width, height, depth);
        part.func_78793_a(pivotX, pivotY, pivotZ);
        return part;
    }

    @Override
    public void func_78088_a(Entity entity, float limbSwing, float amount, float age, float yaw, float pitch, float scale) {
        // The rotation pass runs first so every part is drawn in its posed position, not in the
        // angles left from the last frame.
        func_78087_a(limbSwing, amount, age, yaw, pitch, scale, entity);
        for (ModelRenderer part : new ModelRenderer[] {head, bill, chin, body, rightLeg, leftLeg, rightWing, leftWing}) {
            part.func_78785_a(scale);
        }
    }

    @Override
    public void func_78086_a(EntityLivingBase entity, float limbSwing, float amount, float partialTick) {
        // The poses are undone in the reverse of the order the rotation pass lays them on, petting
        // first and sleep second, before the base class runs.
        pettingPose.restore();
        sleepPose.beginLivingAnimations();
        super.func_78086_a(entity, limbSwing, amount, partialTick);
    }

    @Override
    public void func_78087_a(float limbSwing, float amount, float age, float yaw, float pitch, float scale, Entity entity) {
        pettingPose.restore();
        sleepPose.restoreAnimation();
        // Degrees become radians, since 0.017453292 is pi / 180; a pitch of 30 gives about 0.5236.
        float headPitch = pitch * 0.017453292F, headYaw = yaw * 0.017453292F;
        for (ModelRenderer part : new ModelRenderer[] {head, bill, chin}) {
            part.field_78795_f = headPitch;
            part.field_78796_g = headYaw;
        }
        // A quarter turn about X lays the upright 6 by 8 by 6 body box flat along the chicken.
        body.field_78795_f = (float) Math.PI / 2.0F;
        // The left leg's phase is shifted by pi, so the legs swing opposite: with amount 1 and
        // limbSwing 0 the right leg is at 1.4 and the left at -1.4 radians.
        rightLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.4F * amount;
        leftLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * amount;
        // The age argument carries the wing flap angle.
        rightWing.field_78808_h = age;
        // The opposite sign mirrors the flap, so both wings open outward together.
        leftWing.field_78808_h = -age;
        // The sleep pose comes after the base angles so it overrides them.
        if (SleepPose.isSleeping(entity)) {
            sleepPose.chicken(this);
        }
        // The petting pose is applied last so it overrides both the base angles and any sleep
        // pose.
        pettingPose.apply(entity);
    }
}
