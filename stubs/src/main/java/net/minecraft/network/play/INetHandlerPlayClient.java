// Stand-in for the host API (1.12.2): the client-side play handler.
package net.minecraft.network.play;

import net.minecraft.network.INetHandler;

public interface INetHandlerPlayClient extends INetHandler {
}
