// Stand-in for the host API (1.12.2): the direction of a connection.
package net.minecraft.network;

public enum EnumPacketDirection {
    SERVERBOUND,
    CLIENTBOUND
}
