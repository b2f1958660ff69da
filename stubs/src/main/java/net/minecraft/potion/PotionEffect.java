// Stand-in for the host API (1.12.2): an active potion effect with duration and amplifier.
package net.minecraft.potion;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;

public class PotionEffect implements Comparable<PotionEffect> {
    private final Potion field_188420_b;
    private int field_76460_b;
    private int field_76461_c;
    private boolean field_82723_d;
    private boolean field_188421_h;

    public PotionEffect(Potion potion) {
        this(potion, 0, 0);
    }

    public PotionEffect(Potion potion, int duration) {
        this(potion, duration, 0);
    }

    public PotionEffect(Potion potion, int duration, int amplifier) {
        this(potion, duration, amplifier, false, true);
    }

    public PotionEffect(Potion potion, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this.field_188420_b = potion;
        this.field_76460_b = duration;
        this.field_76461_c = amplifier;
        this.field_82723_d = ambient;
        this.field_188421_h = showParticles;
    }

    public PotionEffect(PotionEffect other) {
        this(other.field_188420_b, other.field_76460_b, other.field_76461_c, other.field_82723_d,
                other.field_188421_h);
    }

    public Potion func_188419_a() {
        return this.field_188420_b;
    }

    public int func_76459_b() {
        return this.field_76460_b;
    }

    public boolean func_76455_a(EntityLivingBase entity) {
        if (this.field_76460_b > 0) {
            if (this.field_188420_b.func_76397_a(this.field_76460_b, this.field_76461_c)) {
                this.field_188420_b.func_76394_a(entity, this.field_76461_c);
            }
            --this.field_76460_b;
        }
        return this.field_76460_b > 0;
    }

    public String func_76453_d() {
        return this.field_188420_b.func_76393_a();
    }

    /**
     * Equality and the hash here have no splash flag to compare, unlike the real class, which
     * includes it in both.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PotionEffect)) {
            return false;
        }
        PotionEffect effect = (PotionEffect) other;
        return this.field_76460_b == effect.field_76460_b && this.field_76461_c == effect.field_76461_c
                && this.field_82723_d == effect.field_82723_d && this.field_188420_b == effect.field_188420_b;
    }

    @Override
    public int hashCode() {
        int hash = this.field_188420_b.hashCode();
        hash = 31 * hash + this.field_76460_b;
        hash = 31 * hash + this.field_76461_c;
        return 31 * hash + (this.field_82723_d ? 1 : 0);
    }

    @Override
    public String toString() {
        String text = this.func_76453_d() + (this.field_76461_c > 0 ? " x " + (this.field_76461_c + 1) : "")
                + ", Duration: " + this.field_76460_b;
        return this.field_82723_d ? text + ", Ambient: true" : text;
    }

    /**
     * The real class also breaks ties by the potion's liquid colour in both branches, and compares
     * the ambient flag before duration in the second; this stub compares only the ambient flag or
     * only the duration.
     */
    @Override
    public int compareTo(PotionEffect other) {
        if (this.field_76460_b > 32147 && other.field_76460_b > 32147
                || this.field_82723_d && other.field_82723_d) {
            return Boolean.compare(this.field_82723_d, other.field_82723_d);
        }
        return Integer.compare(this.field_76460_b, other.field_76460_b);
    }
}
