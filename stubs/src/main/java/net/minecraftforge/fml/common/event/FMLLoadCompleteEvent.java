// Stand-in for the host API (1.12.2): the event sent once every mod has loaded.
package net.minecraftforge.fml.common.event;

public class FMLLoadCompleteEvent extends FMLStateEvent {
    public FMLLoadCompleteEvent(Object... data) {
        super(data);
    }
}
