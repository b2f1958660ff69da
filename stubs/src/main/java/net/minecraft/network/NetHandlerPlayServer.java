// Stand-in for the host API (1.12.2): the server-side play handler of one player.
package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.play.INetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ITickable;
import net.minecraft.util.text.ITextComponent;

public class NetHandlerPlayServer implements INetHandlerPlayServer, ITickable {
    public final NetworkManager field_147371_a;
    private final MinecraftServer serverController;
    public EntityPlayerMP field_147369_b;

    public NetHandlerPlayServer(MinecraftServer server, NetworkManager networkManager, EntityPlayerMP player) {
        this.serverController = server;
        this.field_147371_a = networkManager;
        networkManager.func_150719_a(this);
        this.field_147369_b = player;
        player.field_71135_a = this;
    }

    /**
     * Empty here; the game's handler does its per-tick work, such as keep-alive checks, in this
     * method.
     */
    public void func_73660_a() {
    }

    public void func_147359_a(Packet<?> packet) {
        field_147371_a.func_179290_a(packet);
    }

}
