/*
 * A normal smoke particle that other packages can build: the host's constructor is protected.
 */
package ru.belvoro.rbod.compat.client;

import net.minecraft.client.particle.ParticleSmokeNormal;
import net.minecraft.world.World;

public class SmokeParticle extends ParticleSmokeNormal {
    public SmokeParticle(World world, double x, double y, double z, double mx, double my, double mz, float scale) {
        super(world, x, y, z, mx, my, mz, scale);
    }
}
