/*
 * The old item renderer interface: RenderingRegistry keeps one per item and LegacyRender calls it
 * from a stack renderer with the view it maps from the camera transform.
 */
package ru.belvoro.rbod.compat.client;

import net.minecraft.item.ItemStack;

public interface IItemRenderer {
    enum ItemRenderType { ENTITY, EQUIPPED, EQUIPPED_FIRST_PERSON, INVENTORY }

    enum ItemRendererHelper {}

    boolean handleRenderType(ItemStack item, ItemRenderType type);

    boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper);

    void renderItem(ItemRenderType type, ItemStack item, Object... data);
}
