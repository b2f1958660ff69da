// Stand-in for the host API (1.12.2): the item renderer (draws nothing).
package net.minecraft.client.renderer;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.block.model.ModelManager;
import net.minecraft.client.renderer.color.ItemColors;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.item.ItemStack;

public class RenderItem implements net.minecraft.client.resources.IResourceManagerReloadListener {
    public float field_77023_b;
    private final TextureManager field_175057_n;
    private final ItemColors field_184395_f;

    /**
     * Unlike the game's, the model manager is ignored: no item model mesher is built and no items
     * are registered.
     */
    public RenderItem(TextureManager p_i46552_1_, ModelManager p_i46552_2_, ItemColors p_i46552_3_) {
        this.field_175057_n = p_i46552_1_;
        this.field_184395_f = p_i46552_3_;
    }

    public void func_181564_a(ItemStack stack, ItemCameraTransforms.TransformType cameraTransformType) {
    }

    public void func_180450_b(ItemStack stack, int xPosition, int yPosition) {
    }

    public void func_180453_a(FontRenderer fr, ItemStack stack, int xPosition, int yPosition, String text) {
    }

    @Override
    public void func_110549_a(IResourceManager resourceManager) {
    }
}
