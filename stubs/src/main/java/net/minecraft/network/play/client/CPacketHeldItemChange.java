// Stand-in for the host API (1.12.2): the held item change packet.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayServer;

public class CPacketHeldItemChange implements Packet<INetHandlerPlayServer> {
    private int slotId;

    public CPacketHeldItemChange() {
    }

    public CPacketHeldItemChange(int slotId) {
        this.slotId = slotId;
    }

}
