// Stand-in for the host API (1.12.2): the order in which the event bus calls listeners (HIGHEST first).
package net.minecraftforge.fml.common.eventhandler;

public enum EventPriority {
    HIGHEST,
    HIGH,
    NORMAL,
    LOW,
    LOWEST
}
