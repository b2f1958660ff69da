// Stand-in for the host API (1.12.2): a failure while saving a world.
package net.minecraft.world;

public class MinecraftException extends Exception {
    public MinecraftException(String msg) {
        super(msg);
    }
}
