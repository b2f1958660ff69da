// Stand-in for the host API (1.12.2): a listener of a world's events (on the client, the renderer), here only its particles.
package net.minecraft.world;

public interface IWorldEventListener {
    void func_180442_a(int particleID, boolean ignoreRange, double xCoord, double yCoord, double zCoord, double xSpeed, double ySpeed, double zSpeed, int... parameters);
}
