// Stand-in for the host API (1.12.2): base of the loader's life-cycle events given to a mod's @Mod.EventHandler methods.
package net.minecraftforge.fml.common.event;

import net.minecraftforge.fml.common.ModContainer;

public class FMLEvent {
    public final String description() {
        String name = getClass().getSimpleName();
        return name.startsWith("FML") && name.endsWith("Event") ? name.substring(3, name.length() - 5) : name;
    }

    /** Called by the loader before the event is handed to a mod; does nothing by default. */
    public void applyModContainer(ModContainer activeContainer) {
    }
}
