// Stand-in for the host API (1.12.2): the experience packet.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayClient;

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

    public float func_149397_c() {
        return experienceBar;
    }

    public int func_149396_d() {
        return totalExperience;
    }

    public int func_149395_e() {
        return level;
    }
}
