// Stand-in for the host API (1.12.2): a network packet.
package net.minecraft.network;

public interface Packet<T extends INetHandler> {
}
