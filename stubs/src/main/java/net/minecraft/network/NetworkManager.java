// Stand-in for the host API (1.12.2): a network connection (in-process: it keeps the packets sent through it).
package net.minecraft.network;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.util.text.ITextComponent;

public class NetworkManager {
    private final EnumPacketDirection direction;
    private final List<Packet<?>> sentPackets = new ArrayList<Packet<?>>();
    private INetHandler packetListener;
    private boolean open = true;
    private ITextComponent terminationReason;

    public NetworkManager(EnumPacketDirection direction) {
        this.direction = direction;
    }

    public void func_150719_a(INetHandler handler) {
        this.packetListener = handler;
    }

    public INetHandler func_150729_e() {
        return packetListener;
    }

    /**
     * Stored if open, else dropped; the game's class sends it, or queues it while closed.
     */
    public void func_179290_a(Packet<?> packet) {
        if (open) {
            sentPackets.add(packet);
        }
    }

    public boolean func_150724_d() {
        return open;
    }

}
