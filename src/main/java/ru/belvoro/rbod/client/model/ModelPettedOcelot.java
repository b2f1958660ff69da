/*
 * Adds the petting pose to the ocelot's head, using a Tracker built around the head part taken by
 * reflection. restore() runs before each vanilla pass and apply() runs after the rotation pass.
 * The vanilla code therefore starts from the restored head, and the petting change sits on top of
 * its result for that entity.
 */
package ru.belvoro.rbod.client.model;

import net.minecraft.client.model.ModelOcelot;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.relauncher.ReflectionHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
Applies the pitch and the offset.
 */
@SideOnly(Side.CLIENT)
public final class ModelPettedOcelot extends ModelOcelot {
    /**
     * Must stay declared above pettingPose, because field initializers run in order and the
     * Tracker is built from this part.
     */
    private final ModelRenderer petHead = ReflectionHelper.getPrivateValue(ModelOcelot.class, this,
            "ocelotHead", "field_78156_g");
    private final PettingPose.Tracker pettingPose = new PettingPose.Tracker(petHead);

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
