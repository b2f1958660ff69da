// Stand-in for the host API (1.12.2): the loader's client registrations of key bindings and tile entity renderers.

package net.minecraftforge.fml.client.registry;

import org.apache.commons.lang3.ArrayUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.tileentity.TileEntity;

public class ClientRegistry {
    public static synchronized <T extends TileEntity> void bindTileEntitySpecialRenderer(Class<T> tileEntityClass,
            TileEntitySpecialRenderer<? super T> specialRenderer) {
        TileEntityRendererDispatcher.field_147556_a.field_147559_m.put(tileEntityClass, specialRenderer);
        specialRenderer.func_147497_a(TileEntityRendererDispatcher.field_147556_a);
    }

    /** Adds the binding to the game settings' list, so it shows among the controls. */
    public static void registerKeyBinding(KeyBinding key) {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc != null && mc.field_71474_y != null) {
            KeyBinding[] keys = mc.field_71474_y.field_74324_K;
            mc.field_71474_y.field_74324_K = keys == null ? new KeyBinding[] {key} : ArrayUtils.add(keys, key);
        }
    }
}
