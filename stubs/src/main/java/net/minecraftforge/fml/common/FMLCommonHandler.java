// Stand-in for the host API (1.12.2): the loader's side and server holder.

package net.minecraftforge.fml.common;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.relauncher.Side;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

    private Side side = Side.SERVER;
    private MinecraftServer server;

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    public Side getSide() {
        return side;
    }

    /**
     * Forge picks the effective side from the calling thread; this stub always returns the side
     * the launcher set.
     */
    public Side getEffectiveSide() {
        return side;
    }

    public MinecraftServer getMinecraftServerInstance() {
        return server;
    }

    public ModContainer findContainerFor(Object mod) {
        if (mod instanceof String) {
            return Loader.instance().getIndexedModList().get(mod);
        }
        for (ModContainer mc : Loader.instance().getModList()) {
            if (mc.getMod() == mod) {
                return mc;
            }
        }
        return null;
    }

    void setSide(Side side) {
        this.side = side;
    }

    void setServer(MinecraftServer server) {
        this.server = server;
    }
}
