// Stand-in for the host API (1.12.2): the loader's client hooks.

package net.minecraftforge.client;

import net.minecraft.util.BlockRenderLayer;

public class ForgeHooksClient {
    static final ThreadLocal<BlockRenderLayer> renderLayer = new ThreadLocal<BlockRenderLayer>();

    public static void setRenderLayer(BlockRenderLayer layer) {
        renderLayer.set(layer);
    }
}
