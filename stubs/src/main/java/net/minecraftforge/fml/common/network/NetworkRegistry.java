// Stand-in for the host API (1.12.2): the loader's channel and GUI handler registry.

package net.minecraftforge.fml.common.network;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.ModContainer;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

public enum NetworkRegistry {
    INSTANCE;

    private final Map<String, SimpleNetworkWrapper> channels = new HashMap<String, SimpleNetworkWrapper>();
    private final Map<Object, IGuiHandler> guiHandlers = new HashMap<Object, IGuiHandler>();

    public SimpleNetworkWrapper newSimpleChannel(String name) {
        if (channels.containsKey(name)) {
            throw new RuntimeException("Channel " + name + " already registered");
        }
        SimpleNetworkWrapper wrapper = new SimpleNetworkWrapper(name);
        channels.put(name, wrapper);
        return wrapper;
    }

    public boolean hasChannel(String channelName, net.minecraftforge.fml.relauncher.Side source) {
        // The source side is ignored here, while the host class looks in the channel map for that
        // side.
        return channels.containsKey(channelName);
    }

    public void registerGuiHandler(Object mod, IGuiHandler handler) {
        guiHandlers.put(mod, handler);
    }

    private IGuiHandler handlerFor(ModContainer mc) {
        return mc == null ? null : guiHandlers.get(mc.getMod());
    }

    public Container getRemoteGuiContainer(ModContainer mc, EntityPlayerMP player, int modGuiId, World world,
            int x, int y, int z) {
        IGuiHandler handler = handlerFor(mc);
        Object element = handler == null ? null : handler.getServerGuiElement(modGuiId, player, world, x, y, z);
        // An element that is not a Container gives null here, while the host class casts it and
        // throws.
        return element instanceof Container ? (Container) element : null;
    }

    public Object getLocalGuiContainer(ModContainer mc, EntityPlayer player, int modGuiId, World world,
            int x, int y, int z) {
        IGuiHandler handler = handlerFor(mc);
        return handler == null ? null : handler.getClientGuiElement(modGuiId, player, world, x, y, z);
    }

    public static class TargetPoint {
        public final double x;
        public final double y;
        public final double z;
        public final double range;
        public final int dimension;

        public TargetPoint(int dimension, double x, double y, double z, double range) {
            this.x = x;
            this.y = y;
            this.z = z;
            this.range = range;
            this.dimension = dimension;
        }
    }
}
