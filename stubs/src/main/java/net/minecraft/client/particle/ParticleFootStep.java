// Stand-in for the host API (1.12.2): a footstep particle.
package net.minecraft.client.particle;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.world.World;

/**
 * Drawing is inherited and empty here, while the real footstep draws its own fading footprint
 * texture.
 */
public class ParticleFootStep extends Particle {
    private int field_70576_a;
    private final int field_70575_b;
    private final TextureManager field_70578_aq;

    protected ParticleFootStep(TextureManager currentFootStepsIn, World worldIn, double xCoordIn, double yCoordIn, double zCoordIn) {
        super(worldIn, xCoordIn, yCoordIn, zCoordIn, 0.0D, 0.0D, 0.0D);
        this.field_70578_aq = currentFootStepsIn;
        this.field_187129_i = 0.0D;
        this.field_187130_j = 0.0D;
        this.field_187131_k = 0.0D;
        this.field_70575_b = 200;
    }

    @Override
    public void func_189213_a() {
        ++this.field_70576_a;
        if (this.field_70576_a == this.field_70575_b) {
            this.func_187112_i();
        }
    }

    @Override
    public int func_70537_b() {
        return 3;
    }
}
