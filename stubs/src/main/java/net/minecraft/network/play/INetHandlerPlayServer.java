// Stand-in for the host API (1.12.2): the server-side play handler.
package net.minecraft.network.play;

import net.minecraft.network.INetHandler;

public interface INetHandlerPlayServer extends INetHandler {
}
