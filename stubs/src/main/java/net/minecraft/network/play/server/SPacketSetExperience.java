// Stand-in for the host API (1.12.2): the experience packet.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayClient;

/**
 * Unlike the game's, this has no getters or serialization.
 */
public class SPacketSetExperience implements Packet<INetHandlerPlayClient> {
    private float experienceBar;
    private int totalExperience;
    private int level;

    public SPacketSetExperience() {
    }

    public SPacketSetExperience(float experienceBar, int totalExperience, int level) {
        this.experienceBar = experienceBar;
        this.totalExperience = totalExperience;
        this.level = level;
    }

}
