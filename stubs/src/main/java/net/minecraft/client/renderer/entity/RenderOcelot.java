// Stand-in for the host API (1.12.2): the ocelot renderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelOcelot;
import net.minecraft.entity.passive.EntityOcelot;
import net.minecraft.util.ResourceLocation;


public class RenderOcelot extends RenderLiving<EntityOcelot> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/cat/ocelot.png");

    public RenderOcelot(RenderManager renderManagerIn) {
        super(renderManagerIn, new ModelOcelot(), 0.4F);

    }

    /**
     * Fixed here; the game's picks the texture by tamed skin type.
     */
    @Override
    protected ResourceLocation func_110775_a(EntityOcelot entity) {
        return TEXTURE;
    }
}
