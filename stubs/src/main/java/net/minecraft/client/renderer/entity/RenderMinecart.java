// Stand-in for the host API (1.12.2): the minecart renderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.item.EntityMinecart;
import net.minecraft.util.ResourceLocation;

public class RenderMinecart<T extends EntityMinecart> extends Render<T> {
    private static final ResourceLocation field_110804_g = new ResourceLocation("textures/entity/minecart.png");

    /**
     * No minecart model is created here, unlike the game's.
     */
    public RenderMinecart(RenderManager renderManagerIn) {
        super(renderManagerIn);
        this.field_76989_e = 0.5F;
    }

    @Override
    protected ResourceLocation func_110775_a(T entity) {
        return field_110804_g;
    }
}
