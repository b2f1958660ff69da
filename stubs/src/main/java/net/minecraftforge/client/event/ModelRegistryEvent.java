// Stand-in for the host API (1.12.2): posted when mods should register their item and block models.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class ModelRegistryEvent extends Event {
}
