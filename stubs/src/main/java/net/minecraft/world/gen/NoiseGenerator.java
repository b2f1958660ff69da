// Stand-in for the host API (1.12.2): a noise generator.
package net.minecraft.world.gen;

public abstract class NoiseGenerator {
}
