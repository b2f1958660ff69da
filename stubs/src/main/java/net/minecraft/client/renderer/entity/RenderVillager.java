// Stand-in for the host API (1.12.2): the villager renderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelVillager;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.client.renderer.entity.layers.LayerCustomHead;

public class RenderVillager extends RenderLiving<EntityVillager> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/villager/villager.png");

    public RenderVillager(RenderManager renderManagerIn) {
        super(renderManagerIn, new ModelVillager(0.0F), 0.5F);
        this.func_177094_a(new LayerCustomHead(((ModelVillager) this.field_77045_g).field_78191_a));
    }

    /**
     * Fixed here; the game's picks the texture by the villager's profession.
     */
    @Override
    protected ResourceLocation func_110775_a(EntityVillager entity) {
        return TEXTURE;
    }

    @Override
    public ModelVillager func_177087_b() {
        return (ModelVillager) super.func_177087_b();
    }
}
