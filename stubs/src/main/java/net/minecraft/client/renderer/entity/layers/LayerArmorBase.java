// Stand-in for the host API (1.12.2): the armor layer base (draws nothing).
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;

public abstract class LayerArmorBase<T extends ModelBase> implements LayerRenderer<EntityLivingBase> {
    protected T field_177189_c;
    protected T field_177186_d;
    private final RenderLivingBase<?> field_177190_a;

    public LayerArmorBase(RenderLivingBase<?> rendererIn) {
        this.field_177190_a = rendererIn;
        this.func_177177_a();
    }

    /**
     * The game draws each worn armor piece here; this stub draws nothing and never calls the
     * slot-visibility method.
     */
    @Override
    public void func_177141_a(EntityLivingBase entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
    }

    @Override
    public boolean func_177142_b() {
        return false;
    }

    protected abstract void func_177177_a();

    protected abstract void func_188359_a(T p_188359_1_, EntityEquipmentSlot slotIn);
}
