// Stand-in for the host API (1.12.2): the particle manager (keeps and ticks the added particles; draws nothing).
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.world.World;

/**
 * All particles go into one list with no limit, whereas the real manager sorts them by layer and
 * drops the oldest past 16384 per layer.
 */
public class ParticleManager {
    protected World field_78878_a;
    private final TextureManager field_78877_c;
    private final List<Particle> particles = new ArrayList<Particle>();

    public ParticleManager(World worldIn, TextureManager rendererIn) {
        this.field_78878_a = worldIn;
        this.field_78877_c = rendererIn;
    }

    public void func_78873_a(Particle effect) {
        if (effect != null) {
            this.particles.add(effect);
        }
    }

    public void func_78868_a() {
        List<Particle> ticking = new ArrayList<Particle>(this.particles);
        for (Particle particle : ticking) {
            particle.func_189213_a();
        }
        for (Iterator<Particle> it = this.particles.iterator(); it.hasNext();) {
            if (!it.next().func_187113_k()) {
                it.remove();
            }
        }
    }

}
