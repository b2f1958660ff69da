// Stand-in for the host API (1.12.2): the living entity renderer (poses its model and runs its layers; draws nothing).
package net.minecraft.client.renderer.entity;

import java.util.List;

import com.google.common.collect.Lists;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.EntityLivingBase;

public abstract class RenderLivingBase<T extends EntityLivingBase> extends Render<T> {
    protected ModelBase field_77045_g;
    protected List<LayerRenderer<T>> field_177097_h = Lists.<LayerRenderer<T>>newArrayList();

    public RenderLivingBase(RenderManager renderManagerIn, ModelBase modelBaseIn, float shadowSizeIn) {
        super(renderManagerIn);
        this.field_77045_g = modelBaseIn;
        this.field_76989_e = shadowSizeIn;
    }

    @SuppressWarnings("unchecked")
    public <V extends EntityLivingBase, U extends LayerRenderer<V>> boolean func_177094_a(U layer) {
        return this.field_177097_h.add((LayerRenderer<T>) layer);
    }

    public ModelBase func_177087_b() {
        return this.field_77045_g;
    }

    @Override
    public void func_76986_a(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
        this.field_77045_g.field_78093_q = entity.func_184218_aH();
        this.field_77045_g.field_78091_s = entity.func_70631_g_();
        float ageInTicks = this.func_77044_a(entity, partialTicks);
        this.func_77043_a(entity, ageInTicks, entityYaw, partialTicks);
        float scale = this.func_188322_c(entity, partialTicks);
        this.field_77045_g.func_78086_a(entity, 0.0F, 0.0F, partialTicks);
        // Limb swing, head yaw and pitch are passed as zero; the game's interpolates them from the
        // entity.
        this.field_77045_g.func_78087_a(0.0F, 0.0F, ageInTicks, 0.0F, 0.0F, scale, entity);
        this.func_77036_a(entity, 0.0F, 0.0F, ageInTicks, 0.0F, 0.0F, scale);
        this.func_177093_a(entity, 0.0F, 0.0F, partialTicks, ageInTicks, 0.0F, 0.0F, scale);
        super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
    }

    public float func_188322_c(T entitylivingbaseIn, float partialTicks) {
        this.func_77041_b(entitylivingbaseIn, partialTicks);
        return 0.0625F;
    }

    protected void func_77036_a(T entitylivingbaseIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor) {
        // No invisibility or translucency check here, unlike the game's; only the texture decides.
        if (this.func_180548_c(entitylivingbaseIn)) {
            this.field_77045_g.func_78088_a(entitylivingbaseIn, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor);
        }
    }

    /**
     * Empty here; the game's turns the model to the body yaw and tilts dying entities.
     */
    protected void func_77043_a(T entityLiving, float p_77043_2_, float rotationYaw, float partialTicks) {
    }

    protected float func_77044_a(T livingBase, float partialTicks) {
        return (float) livingBase.field_70173_aa + partialTicks;
    }

    protected void func_177093_a(T entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scaleIn) {
        for (LayerRenderer<T> layer : this.field_177097_h) {
            layer.func_177141_a(entitylivingbaseIn, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scaleIn);
        }
    }

    protected void func_77041_b(T entitylivingbaseIn, float partialTickTime) {
    }
}
