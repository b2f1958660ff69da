// Stand-in for the host API (1.12.2): the entity animation packet.
package net.minecraft.network.play.server;

import net.minecraft.entity.Entity;
import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayClient;

/**
 * Unlike the game's, this lacks read, write and process.
 */
public class SPacketAnimation implements Packet<INetHandlerPlayClient> {
    private int entityId;
    private int type;

    public SPacketAnimation() {
    }

    public SPacketAnimation(Entity entity, int type) {
        this.entityId = entity.func_145782_y();
        this.type = type;
    }

}
