/*
 * Keeps block and item rendering handlers in static maps and hands out render ids; entity
 * renderers go straight to Forge's RenderingRegistry.
 */
package ru.belvoro.rbod.compat.client;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraftforge.fml.client.registry.IRenderFactory;

public final class RenderingRegistry {
    /**
     * Keyed by each handler's getRenderId; a second handler with the same id replaces the first.
     */
    static final Map<Integer, ISimpleBlockRenderingHandler> BLOCK_HANDLERS = new HashMap<Integer, ISimpleBlockRenderingHandler>();
    /**
     * Identity map, so items match by reference rather than by equals.
     */
    static final Map<Item, IItemRenderer> ITEM_HANDLERS = new IdentityHashMap<Item, IItemRenderer>();
    /**
     * Ids start at 1000 and grow by one per call; none is ever handed out twice.
     */
    private static int nextId = 1000;

    private RenderingRegistry() {
    }

    public static int getNextAvailableRenderId() {
        return nextId++;
    }

    public static void registerBlockHandler(ISimpleBlockRenderingHandler handler) {
        BLOCK_HANDLERS.put(handler.getRenderId(), handler);
    }

    public static <T extends Entity> void registerEntityRenderingHandler(Class<T> type,
                                                                        IRenderFactory<? super T> factory) {
        net.minecraftforge.fml.client.registry.RenderingRegistry.registerEntityRenderingHandler(type, factory);
    }

    public static void registerItemRenderer(Item item, IItemRenderer renderer) {
        ITEM_HANDLERS.put(item, renderer);
        // Besides being stored, the renderer is passed to LegacyRender.installItemRenderer.
        LegacyRender.installItemRenderer(item, renderer);
    }
}
