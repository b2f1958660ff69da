// Stand-in for the host API (1.12.2): the event sent after the server has stopped.
package net.minecraftforge.fml.common.event;

public class FMLServerStoppedEvent extends FMLStateEvent {
    public FMLServerStoppedEvent(Object... data) {
        super(data);
    }
}
