// Stand-in for the host API (1.12.2): the tile entity renderer table (tile entity class to renderer).
package net.minecraft.client.renderer.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.tileentity.TileEntity;

public class TileEntityRendererDispatcher {
    public final Map<Class<? extends TileEntity>, TileEntitySpecialRenderer<? extends TileEntity>> field_147559_m = new HashMap<Class<? extends TileEntity>, TileEntitySpecialRenderer<? extends TileEntity>>();
    public static TileEntityRendererDispatcher field_147556_a = new TileEntityRendererDispatcher();
    public TextureManager field_147553_e;

    /**
     * Empty here; the game's constructor fills the table with its built-in renderers and hands
     * each this dispatcher.
     */
    private TileEntityRendererDispatcher() {
    }

    @SuppressWarnings("unchecked")
    public <T extends TileEntity> TileEntitySpecialRenderer<T> func_147546_a(Class<? extends TileEntity> teClass) {
        TileEntitySpecialRenderer<? extends TileEntity> renderer = this.field_147559_m.get(teClass);
        if (renderer == null && teClass != TileEntity.class) {
            renderer = this.<T>func_147546_a((Class<? extends TileEntity>) teClass.getSuperclass());
            this.field_147559_m.put(teClass, renderer);
        }
        return (TileEntitySpecialRenderer<T>) renderer;
    }

}
