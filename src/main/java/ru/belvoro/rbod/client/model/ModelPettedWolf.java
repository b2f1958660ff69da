/*
 * Wraps the wolf's head part in a PettingPose.Tracker. The head is restored before each vanilla
 * animation pass, and the petting pose is applied only after the rotation angles are set, so it
 * lands on the final vanilla pose.
 */
package ru.belvoro.rbod.client.model;

import net.minecraft.client.model.ModelWolf;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
Applies the pitch and the offset.
 */
@SideOnly(Side.CLIENT)
public final class ModelPettedWolf extends ModelWolf {
    private final PettingPose.Tracker pettingPose = new PettingPose.Tracker(field_78185_a);

    /**
     * Restoring here as well means both vanilla passes begin from the restored head, whichever one
     * is called first.
     */
    @Override
    public void func_78086_a(EntityLivingBase animal, float swing, float amount, float partialTick) {
        pettingPose.restore();
        super.func_78086_a(animal, swing, amount, partialTick);
    }

    @Override
    public void func_78087_a(float swing, float amount, float age, float yaw, float pitch, float scale, Entity animal) {
        pettingPose.restore();
        super.func_78087_a(swing, amount, age, yaw, pitch, scale, animal);
        pettingPose.apply(animal);
    }
}
