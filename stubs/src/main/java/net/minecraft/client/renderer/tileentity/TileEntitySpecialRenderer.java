// Stand-in for the host API (1.12.2): the tile entity special renderer (draws nothing).
package net.minecraft.client.renderer.tileentity;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

public abstract class TileEntitySpecialRenderer<T extends TileEntity> {
    protected TileEntityRendererDispatcher field_147501_a;

    public void func_192841_a(T te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
    }

    public void func_147497_a(TileEntityRendererDispatcher rendererDispatcherIn) {
        this.field_147501_a = rendererDispatcherIn;
    }

    protected void func_147499_a(ResourceLocation location) {
        // A missing dispatcher just skips the bind here; the game reads the dispatcher without a
        // null check.
        TextureManager textureManager = this.field_147501_a == null ? null : this.field_147501_a.field_147553_e;
        if (textureManager != null) {
            textureManager.func_110577_a(location);
        }
    }

}
