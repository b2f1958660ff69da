// Stand-in for the host API (1.12.2): the loader's client state queries.

package net.minecraftforge.client;

import net.minecraft.util.BlockRenderLayer;

public class MinecraftForgeClient {
    public static BlockRenderLayer getRenderLayer() {
        return ForgeHooksClient.renderLayer.get();
    }
}
