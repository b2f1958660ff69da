// Stand-in for the host API (1.12.2): the loader's connection events.
package net.minecraftforge.fml.common.network;

import net.minecraft.network.INetHandler;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.INetHandlerPlayClient;
import net.minecraftforge.fml.common.eventhandler.Event;

public class FMLNetworkEvent<T extends INetHandler> extends Event {
    private final T handler;
    private final NetworkManager manager;

    FMLNetworkEvent(T thing, NetworkManager manager) {
        this.handler = thing;
        this.manager = manager;
    }

    public T getHandler() {
        return handler;
    }

    public NetworkManager getManager() {
        return manager;
    }

    /** Posted on the client when its connection to the server closes. */
    public static class ClientDisconnectionFromServerEvent extends FMLNetworkEvent<INetHandlerPlayClient> {
        public ClientDisconnectionFromServerEvent(NetworkManager manager) {
            super(handlerOf(manager), manager);
        }

        private static INetHandlerPlayClient handlerOf(NetworkManager manager) {
            // A null manager or a non-client handler gives null here, while the host class casts
            // the manager's handler and fails on either.
            Object handler = manager == null ? null : manager.func_150729_e();
            return handler instanceof INetHandlerPlayClient ? (INetHandlerPlayClient) handler : null;
        }
    }
}
