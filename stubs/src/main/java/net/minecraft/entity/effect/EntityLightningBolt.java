// Stand-in for the host API (1.12.2): a lightning bolt; it lives for a few ticks.
package net.minecraft.entity.effect;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityLightningBolt extends EntityWeatherEffect {
    private int field_70262_b;
    public long field_70264_a;
    private int field_70263_c;
    private final boolean field_184529_d;

    public EntityLightningBolt(World worldIn, double x, double y, double z, boolean effectOnlyIn) {
        super(worldIn);
        this.func_70012_b(x, y, z, 0.0F, 0.0F);
        this.field_70262_b = 2;
        this.field_70264_a = this.field_70146_Z.nextLong();
        this.field_70263_c = this.field_70146_Z.nextInt(3) + 1;
        this.field_184529_d = effectOnlyIn;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // Unlike the real bolt, which also thunders, lights fires and strikes entities in reach,
        // this stub only counts down its flashes.
        --this.field_70262_b;
        if (this.field_70262_b < 0) {
            if (this.field_70263_c == 0) {
                this.func_70106_y();
            } else if (this.field_70262_b < -this.field_70146_Z.nextInt(10)) {
                --this.field_70263_c;
                this.field_70262_b = 1;
                this.field_70264_a = this.field_70146_Z.nextLong();
            }
        }
    }

    @Override
    protected void func_70088_a() {
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
    }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
    }
}
