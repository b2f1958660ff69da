// Stand-in for the host API (1.12.2): a network handler.
package net.minecraft.network;

public interface INetHandler {
}
