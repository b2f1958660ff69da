// Stand-in for the host API (1.12.2): a life-cycle event that moves the loader to its next state.
package net.minecraftforge.fml.common.event;

public abstract class FMLStateEvent extends FMLEvent {
    public FMLStateEvent(Object... data) {
    }
}
