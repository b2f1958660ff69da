// Stand-in for the host API (1.12.2): the biped renderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.layers.LayerCustomHead;
import net.minecraft.entity.EntityLiving;
import net.minecraft.util.ResourceLocation;

public class RenderBiped<T extends EntityLiving> extends RenderLiving<T> {
    private static final ResourceLocation field_177118_j = new ResourceLocation("textures/entity/steve.png");

    public RenderBiped(RenderManager renderManagerIn, ModelBiped modelBipedIn, float shadowSize) {
        super(renderManagerIn, modelBipedIn, shadowSize);
        // Only the head layer; the game's also adds elytra and held-item layers.
        this.func_177094_a(new LayerCustomHead(modelBipedIn.field_78116_c));
    }

    @Override
    protected ResourceLocation func_110775_a(T entity) {
        return field_177118_j;
    }
}
