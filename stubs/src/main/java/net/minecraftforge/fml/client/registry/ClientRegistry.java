// Stand-in for the host API (1.12.2): the loader's client registrations of key bindings and tile entity renderers.

package net.minecraftforge.fml.client.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.lang3.ArrayUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.tileentity.TileEntity;

public class ClientRegistry {
    private static final Map<Class<? extends TileEntity>, TileEntitySpecialRenderer<?>> specialRenderers =
            new LinkedHashMap<Class<? extends TileEntity>, TileEntitySpecialRenderer<?>>();

    public static synchronized <T extends TileEntity> void bindTileEntitySpecialRenderer(Class<T> tileEntityClass,
            TileEntitySpecialRenderer<? super T> specialRenderer) {
        specialRenderers.put(tileEntityClass, specialRenderer);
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
