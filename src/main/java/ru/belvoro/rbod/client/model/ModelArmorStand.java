/*
 * Rebuilds the inherited biped parts as thin rods and bars, adds four stand pieces, pins the pose
 * in func_78087_a and draws the extra pieces after the inherited ones in func_78088_a. Every box
 * receives modelSize as its inflation, so a larger value grows all cubes equally, the stand pieces
 * included.
 */
package ru.belvoro.rbod.client.model;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * Стойка для брони: biped-модель на 64×64 + доп. кубики стойки (правая/левая/пояс/основание).
 * Поза — неподвижная, руки слегка разведены.
 */
public class ModelArmorStand extends ModelBiped
{
    /**
     * Stand pieces other than standBase pivot at the origin, so their box coordinates are model
     * coordinates; none of them is ever rotated, so they keep their construction pose.
     */
    public ModelRenderer standRightSide;
    public ModelRenderer standLeftSide;
    public ModelRenderer standWaist;
    public ModelRenderer standBase;

    public ModelArmorStand()
    {
        this(0.0F);
    }

    public ModelArmorStand(float modelSize)
    {
        super(modelSize, 0.0F, 64, 64);

        // field_78116_c is a 2×7×2 rod rising from its pivot, spanning y −7..0.
        this.field_78116_c = new ModelRenderer(this, 0, 0);
        this.field_78116_c.func_78790_a(-1.0F, -7.0F, -1.0F, 2, 7, 2, modelSize);
        this.field_78116_c.func_78793_a(0.0F, 0.0F, 0.0F);

        // Слой шапки без кубов
        this.field_178720_f = new ModelRenderer(this, 32, 0);

        this.field_78115_e = new ModelRenderer(this, 0, 26);
        this.field_78115_e.func_78790_a(-6.0F, 0.0F, -1.5F, 12, 3, 3, modelSize);
        this.field_78115_e.func_78793_a(0.0F, 0.0F, 0.0F);

        this.field_178723_h = new ModelRenderer(this, 24, 0);
        this.field_178723_h.func_78790_a(-2.0F, -2.0F, -1.0F, 2, 12, 2, modelSize);
        this.field_178723_h.func_78793_a(-5.0F, 2.0F, 0.0F);

        this.field_178724_i = new ModelRenderer(this, 32, 16);
        // Mirrored texture on field_178724_i and field_178722_k, which sit at +5 and +1.9 on X,
        // opposite field_178723_h and field_178721_j at −5 and −1.9.
        this.field_178724_i.field_78809_i = true;
        this.field_178724_i.func_78790_a(0.0F, -2.0F, -1.0F, 2, 12, 2, modelSize);
        this.field_178724_i.func_78793_a(5.0F, 2.0F, 0.0F);

        this.field_178721_j = new ModelRenderer(this, 8, 0);
        this.field_178721_j.func_78790_a(-1.0F, 0.0F, -1.0F, 2, 11, 2, modelSize);
        this.field_178721_j.func_78793_a(-1.9F, 12.0F, 0.0F);

        this.field_178722_k = new ModelRenderer(this, 40, 16);
        this.field_178722_k.field_78809_i = true;
        this.field_178722_k.func_78790_a(-1.0F, 0.0F, -1.0F, 2, 11, 2, modelSize);
        this.field_178722_k.func_78793_a(1.9F, 12.0F, 0.0F);

        this.standRightSide = new ModelRenderer(this, 16, 0);
        this.standRightSide.func_78790_a(-3.0F, 3.0F, -1.0F, 2, 7, 2, modelSize);
        this.standRightSide.func_78793_a(0.0F, 0.0F, 0.0F);

        this.standLeftSide = new ModelRenderer(this, 48, 16);
        this.standLeftSide.func_78790_a(1.0F, 3.0F, -1.0F, 2, 7, 2, modelSize);
        this.standLeftSide.func_78793_a(0.0F, 0.0F, 0.0F);

        this.standWaist = new ModelRenderer(this, 0, 48);
        this.standWaist.func_78790_a(-4.0F, 10.0F, -1.0F, 8, 2, 2, modelSize);
        this.standWaist.func_78793_a(0.0F, 0.0F, 0.0F);

        // Box y 11 plus pivot y 12 puts the 12×1×12 plate at y 23..24, directly under
        // field_178721_j and field_178722_k, whose boxes end at 12 + 11 = 23.
        this.standBase = new ModelRenderer(this, 0, 32);
        this.standBase.func_78790_a(-6.0F, 11.0F, -6.0F, 12, 1, 12, modelSize);
        this.standBase.func_78793_a(0.0F, 12.0F, 0.0F);
    }

    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entityIn)
    {
        // super runs first and computes its pose, then every value set below overrides that pose;
        // moving this call after them would undo the fixed pose.
        super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entityIn);
        // field_78116_c and field_178720_f get all three angles zeroed, so netHeadYaw and
        // headPitch have no visible effect.
        this.field_78116_c.field_78795_f = 0.0F;
        this.field_78116_c.field_78796_g = 0.0F;
        this.field_78116_c.field_78808_h = 0.0F;
        this.field_178720_f.field_78795_f = 0.0F;
        this.field_178720_f.field_78796_g = 0.0F;
        this.field_178720_f.field_78808_h = 0.0F;
        this.field_178723_h.field_78795_f = 0.0F;
        this.field_178723_h.field_78796_g = 0.0F;
        // The two arm parts keep only a 0.1 rad Z tilt, with opposite signs on the two sides.
        this.field_178723_h.field_78808_h = 0.1F;
        this.field_178724_i.field_78795_f = 0.0F;
        this.field_178724_i.field_78796_g = 0.0F;
        this.field_178724_i.field_78808_h = -0.1F;
        // Only X is zeroed on these two parts; their Y and Z keep whatever super set.
        this.field_178721_j.field_78795_f = 0.0F;
        this.field_178722_k.field_78795_f = 0.0F;
    }

    @Override
    public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        super.func_78088_a(entityIn, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
        // Drawn after the inherited parts at the same scale. They are children of no inherited
        // part, so they follow none of its rotations.
        this.standRightSide.func_78785_a(scale);
        this.standLeftSide.func_78785_a(scale);
        this.standWaist.func_78785_a(scale);
        this.standBase.func_78785_a(scale);
    }
}
