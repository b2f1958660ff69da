// Stand-in for the host API (1.12.2): the thrown item renderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

public class RenderSnowball<T extends Entity> extends Render<T> {
    protected final Item field_177084_a;
    private final RenderItem field_177083_e;

    /**
     * No draw override: the game's renders the item through the item renderer.
     */
    public RenderSnowball(RenderManager renderManagerIn, Item itemIn, RenderItem itemRendererIn) {
        super(renderManagerIn);
        this.field_177084_a = itemIn;
        this.field_177083_e = itemRendererIn;
    }

    @Override
    protected ResourceLocation func_110775_a(T entity) {
        return TextureMap.field_110575_b;
    }
}
