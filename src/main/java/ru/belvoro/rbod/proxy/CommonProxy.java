/*
 * Default proxy in which every method does nothing and placeCombinedSlab answers false. A call
 * made through this type has no effect unless a subclass such as ClientProxy overrides it.
 */
package ru.belvoro.rbod.proxy;

import java.util.BitSet;
import java.util.UUID;

import ru.belvoro.rbod.compat.PlayerInteractEvent;

public class CommonProxy {

    public void receiveWetness(int dimension, int entityId, UUID uuid, int ticks) {
    }

    public void receiveStamina(int entity, int dimension, int value) {
    }

    public void receiveCrafts(int window, int entity, int dimension, BitSet known) {
    }

    public void registerOptionalHungerHud() {
    }

    public void receiveAnimalPetting(int dimension, int entityId, UUID uuid, long tick) {
    }

    /**
     * Placing a combined slab is reported as not done whenever this is not overridden.
     */
    public boolean placeCombinedSlab(PlayerInteractEvent event) { return false; }

    public void receiveAnimalSleep(int dimension, int entityId, UUID uuid, boolean asleep, boolean snapshot, long token) {
    }

    public void receiveAnimalEating(int dimension, int entityId, UUID uuid, int remainingTicks, long serverTick, long token) {
    }

    public void registerRenderers() {
    }

    public void overrideMechRenderers() {
    }
}
