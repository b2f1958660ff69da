// Stand-in for the host API (1.12.2): the pig saddle layer (poses its model; draws nothing).
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.model.ModelPig;
import net.minecraft.client.renderer.entity.RenderPig;
import net.minecraft.entity.passive.EntityPig;

public class LayerSaddle implements LayerRenderer<EntityPig> {
    private final RenderPig field_177156_b;
    private final ModelPig field_177157_c = new ModelPig(0.5F);

    public LayerSaddle(RenderPig pigRendererIn) {
        this.field_177156_b = pigRendererIn;
    }

    @Override
    public void func_177141_a(EntityPig entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        if (entitylivingbaseIn.func_70901_n()) {
            // The game first binds the saddle texture; this stub binds no texture.
            this.field_177157_c.func_178686_a(this.field_177156_b.func_177087_b());
            this.field_177157_c.func_78088_a(entitylivingbaseIn, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
        }
    }

    @Override
    public boolean func_177142_b() {
        return false;
    }
}
