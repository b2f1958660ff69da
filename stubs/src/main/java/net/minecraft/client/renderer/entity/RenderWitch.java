// Stand-in for the host API (1.12.2): the witch renderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelWitch;
import net.minecraft.entity.monster.EntityWitch;
import net.minecraft.util.ResourceLocation;


public class RenderWitch extends RenderLiving<EntityWitch> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/witch.png");

    public RenderWitch(RenderManager renderManagerIn) {
        // Unlike the game's witch renderer, no held-item layer is added here.
        super(renderManagerIn, new ModelWitch(0.0F), 0.5F);

    }

    @Override
    protected ResourceLocation func_110775_a(EntityWitch entity) {
        return TEXTURE;
    }

    @Override
    public ModelWitch func_177087_b() {
        return (ModelWitch) super.func_177087_b();
    }
}
