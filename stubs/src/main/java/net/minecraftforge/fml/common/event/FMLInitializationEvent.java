// Stand-in for the host API (1.12.2): the main initialisation life-cycle event.
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent extends FMLStateEvent {
    public FMLInitializationEvent(Object... data) {
        super(data);
    }
}
