// Stand-in for the host API (1.12.2): the client play connection (packets go to its network manager).
package net.minecraft.client.network;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayClient;

/**
 * Sent packets go straight to the network manager, as in the real class, but none of the real
 * class's packet handler methods exist here.
 */
public class NetHandlerPlayClient implements INetHandlerPlayClient {
    private final NetworkManager field_147302_e;
    private final Minecraft field_147299_f;
    private final GuiScreen field_147307_j;
    private final GameProfile field_175107_d;

    public NetHandlerPlayClient(Minecraft mcIn, GuiScreen screen, NetworkManager networkManagerIn, GameProfile profileIn) {
        this.field_147299_f = mcIn;
        this.field_147307_j = screen;
        this.field_147302_e = networkManagerIn;
        this.field_175107_d = profileIn;
    }

    public GameProfile func_175105_e() {
        return this.field_175107_d;
    }

    public void func_147297_a(Packet<?> packetIn) {
        this.field_147302_e.func_179290_a(packetIn);
    }

    public NetworkManager func_147298_b() {
        return this.field_147302_e;
    }
}
