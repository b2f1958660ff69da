// Stand-in for the host API (1.12.2): the loader's table of entity renderers.

package net.minecraftforge.fml.client.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;

public class RenderingRegistry {
    private static final RenderingRegistry INSTANCE = new RenderingRegistry();

    private final Map<Class<? extends Entity>, IRenderFactory<? extends Entity>> entityRenderers =
            new LinkedHashMap<Class<? extends Entity>, IRenderFactory<? extends Entity>>();
    private final Map<Class<? extends Entity>, Render<? extends Entity>> entityRenderersOld =
            new LinkedHashMap<Class<? extends Entity>, Render<? extends Entity>>();

    public static <T extends Entity> void registerEntityRenderingHandler(Class<T> entityClass,
            IRenderFactory<? super T> renderFactory) {
        INSTANCE.entityRenderers.put(entityClass, renderFactory);
    }

    @Deprecated
    public static void registerEntityRenderingHandler(Class<? extends Entity> entityClass,
            Render<? extends Entity> renderer) {
        INSTANCE.entityRenderersOld.put(entityClass, renderer);
    }

    /** Creates the registered renderers for the render manager's table, as the game does when it starts. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void loadEntityRenderers(RenderManager manager,
            Map<Class<? extends Entity>, Render<? extends Entity>> renderMap) {
        renderMap.putAll(INSTANCE.entityRenderersOld);
        for (Map.Entry<Class<? extends Entity>, IRenderFactory<? extends Entity>> entry
                : INSTANCE.entityRenderers.entrySet()) {
            renderMap.put(entry.getKey(), (Render) entry.getValue().createRenderFor(manager));
        }
    }
}
