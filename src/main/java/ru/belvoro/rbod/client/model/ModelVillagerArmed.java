/*
 * Villager model that draws its own six parts instead of the vanilla ones: a head, a body with a
 * wider robe layer, two arms and two legs. The arms and legs swing like a walking biped. The
 * constructor hides the inherited parts and builds the new ones on a 64x64 texture. render()
 * recomputes the angles and draws only the new parts. setRotationAngles lets the superclass pose
 * its own parts before posing these.
 */
package ru.belvoro.rbod.client.model;

import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.model.ModelVillager;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.MathHelper;

public final class ModelVillagerArmed extends ModelVillager {
    private final ModelRenderer head;
    private final ModelRenderer body;
    private final ModelRenderer rightArm;
    private final ModelRenderer leftArm;
    private final ModelRenderer rightLeg;
    private final ModelRenderer leftLeg;

    /**
     * scale inflates every box by that amount, and the robe gets 0.5 more.
     */
    public ModelVillagerArmed(float scale) {
        super(scale, 0, 64, 64);

        field_78090_t = 64;
        field_78089_u = 64;
        // Hide the inherited villager parts; this model draws its own.
        this.field_78191_a.field_78806_j = false;
        this.field_78189_b.field_78806_j = false;
        this.field_78190_c.field_78806_j = false;
        this.field_78187_d.field_78806_j = false;
        this.field_78188_e.field_78806_j = false;

        head = new ModelRenderer(this, 0, 0);
        head.func_78790_a(-4.0F, -8.0F, -4.0F, 8, 8, 8, scale);
        head.func_78793_a(0.0F, 0.0F, 0.0F);

        body = new ModelRenderer(this, 16, 16);
        body.func_78790_a(-4.0F, 0.0F, -2.0F, 8, 12, 4, scale);
        // setTextureOffset returns the same renderer, so the robe is a second 8x18x6 box on the
        // body. It is read from (0, 38) and inflated by scale + 0.5 so it wraps the inner body.
        body.func_78784_a(0, 38).func_78790_a(-4.0F, 0.0F, -3.0F, 8, 18, 6, scale+0.5F);
        body.func_78793_a(0.0F, 0.0F, 0.0F);

        rightArm = new ModelRenderer(this, 48, 48);
        rightArm.func_78790_a(-3.0F, -2.0F, -2.0F, 4, 12, 4, scale);
        rightArm.func_78793_a(-5.0F, 2.0F, 0.0F);

        leftArm = new ModelRenderer(this, 48, 48);
        // Mirroring lets the left arm reuse the right arm's texture area at (48, 48), flipped.
        leftArm.field_78809_i = true;
        leftArm.func_78790_a(-1.0F, -2.0F, -2.0F, 4, 12, 4, scale);
        leftArm.func_78793_a(5.0F, 2.0F, 0.0F);

        rightLeg = new ModelRenderer(this, 0, 22);
        rightLeg.func_78790_a(-2.0F, 0.0F, -2.0F, 4, 12, 4, scale);
        rightLeg.func_78793_a(-2.0F, 12.0F, 0.0F);

        leftLeg = new ModelRenderer(this, 0, 22);
        // Mirrored for the same reason, sharing the right leg's texture at (0, 22).
        leftLeg.field_78809_i = true;
        leftLeg.func_78790_a(-2.0F, 0.0F, -2.0F, 4, 12, 4, scale);
        leftLeg.func_78793_a(2.0F, 12.0F, 0.0F);
    }

    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale) {
        // Angles are set here because the draw calls below do not go through the superclass
        // render.
        func_78087_a(limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale,entity);
        head.func_78785_a(scale);
        body.func_78785_a(scale);
        rightLeg.func_78785_a(scale);
        leftLeg.func_78785_a(scale);
        rightArm.func_78785_a(scale);
        leftArm.func_78785_a(scale);
    }

    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw,
                             float headPitch, float f4, Entity entityIn) {
        float PI = (float)Math.PI;
        // The superclass still poses its own hidden parts; this model's parts are set after it.
        super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, f4, entityIn);
        // Dividing by 180/PI turns degrees into radians, so a yaw of 90 gives about 1.571.
        this.head.field_78796_g = headYaw / (180F / PI);
        this.head.field_78795_f = headPitch / (180F / PI);
        // Each leg swings by cos(limbSwing * 0.6662) * 0.7 * limbSwingAmount radians, and the left
        // leg is shifted by PI so the legs move opposite each other. With limbSwing 0 and amount
        // 1, the right leg is at 0.7 and the left at -0.7.
        this.rightLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.4F * limbSwingAmount*0.5F;
        this.leftLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + PI) * 1.4F * limbSwingAmount*0.5F;
        // Legs and arms never turn sideways; their y rotation is held at 0.
        this.rightLeg.field_78796_g = 0.0F;
        this.leftLeg.field_78796_g = 0.0F;

        // Each arm takes the phase of the opposite leg. At limbSwing 0 and amount 1, the right arm
        // is at -0.7 and the left at 0.7.
        this.rightArm.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + PI) * 1.4F * limbSwingAmount*0.5F;
        this.leftArm.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.4F * limbSwingAmount*0.5F;
        this.rightArm.field_78796_g = 0.0F;
        this.leftArm.field_78796_g = 0.0F;
    }
}
