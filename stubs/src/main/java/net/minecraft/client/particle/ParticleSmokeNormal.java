// Stand-in for the host API (1.12.2): a smoke particle.
package net.minecraft.client.particle;

import net.minecraft.world.World;

/**
 * The inherited draw is empty, so the growing size that the real smoke particle draws never shows.
 */
public class ParticleSmokeNormal extends Particle {
    float field_70587_a;

    protected ParticleSmokeNormal(World worldIn, double xCoordIn, double yCoordIn, double zCoordIn, double xSpeed, double ySpeed, double zSpeed, float scale) {
        super(worldIn, xCoordIn, yCoordIn, zCoordIn, 0.0D, 0.0D, 0.0D);
        this.field_187129_i *= 0.10000000149011612D;
        this.field_187130_j *= 0.10000000149011612D;
        this.field_187131_k *= 0.10000000149011612D;
        this.field_187129_i += xSpeed;
        this.field_187130_j += ySpeed;
        this.field_187131_k += zSpeed;
        float grey = (float) (Math.random() * 0.30000001192092896D);
        this.field_70552_h = grey;
        this.field_70553_i = grey;
        this.field_70551_j = grey;
        this.field_70544_f *= 0.75F;
        this.field_70544_f *= scale;
        this.field_70587_a = this.field_70544_f;
        this.field_70547_e = (int) (8.0D / (Math.random() * 0.8D + 0.2D));
        this.field_70547_e = (int) ((float) this.field_70547_e * scale);
    }

    @Override
    public void func_189213_a() {
        this.field_187123_c = this.field_187126_f;
        this.field_187124_d = this.field_187127_g;
        this.field_187125_e = this.field_187128_h;
        if (this.field_70546_d++ >= this.field_70547_e) {
            this.func_187112_i();
        }
        this.func_70536_a(7 - this.field_70546_d * 8 / this.field_70547_e);
        this.field_187130_j += 0.004D;
        this.func_187110_a(this.field_187129_i, this.field_187130_j, this.field_187131_k);
        // With no block collision here, the height stays the same only when vertical motion is
        // exactly zero.
        if (this.field_187127_g == this.field_187124_d) {
            this.field_187129_i *= 1.1D;
            this.field_187131_k *= 1.1D;
        }
        this.field_187129_i *= 0.9599999785423279D;
        this.field_187130_j *= 0.9599999785423279D;
        this.field_187131_k *= 0.9599999785423279D;
        if (this.field_187132_l) {
            this.field_187129_i *= 0.699999988079071D;
            this.field_187131_k *= 0.699999988079071D;
        }
    }
}
