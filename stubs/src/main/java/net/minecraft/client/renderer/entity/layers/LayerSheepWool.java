// Stand-in for the host API (1.12.2): the sheep wool layer (poses its model; draws nothing).
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.model.ModelSheep1;
import net.minecraft.client.renderer.entity.RenderSheep;
import net.minecraft.entity.passive.EntitySheep;

public class LayerSheepWool implements LayerRenderer<EntitySheep> {
    private final RenderSheep field_177163_b;
    private final ModelSheep1 field_177164_c = new ModelSheep1();

    public LayerSheepWool(RenderSheep sheepRendererIn) {
        this.field_177163_b = sheepRendererIn;
    }

    @Override
    public void func_177141_a(EntitySheep entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        if (!entitylivingbaseIn.func_70892_o() && !entitylivingbaseIn.func_82150_aj()) {
            // The game binds the wool texture and tints it by fleece colour first; this stub does
            // neither.
            this.field_177164_c.func_178686_a(this.field_177163_b.func_177087_b());
            this.field_177164_c.func_78086_a(entitylivingbaseIn, limbSwing, limbSwingAmount, partialTicks);
            this.field_177164_c.func_78088_a(entitylivingbaseIn, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
        }
    }

    @Override
    public boolean func_177142_b() {
        return true;
    }
}
