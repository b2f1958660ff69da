// Stand-in for the host API (1.12.2): primed TNT.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityTNTPrimed extends Entity {
    private EntityLivingBase field_94084_b;
    private int field_70516_a = 80;

    public EntityTNTPrimed(World worldIn) {
        super(worldIn);
        this.field_70156_m = true;
        this.field_70178_ae = true;
        this.func_70105_a(0.98F, 0.98F);
    }

    public EntityTNTPrimed(World worldIn, double x, double y, double z, EntityLivingBase igniter) {
        this(worldIn);
        this.func_70107_b(x, y, z);
        float angle = (float) (Math.random() * (Math.PI * 2D));
        this.field_70159_w = (double) (-((float) Math.sin((double) angle)) * 0.02F);
        this.field_70181_x = 0.20000000298023224D;
        this.field_70179_y = (double) (-((float) Math.cos((double) angle)) * 0.02F);
        this.field_70169_q = x;
        this.field_70167_r = y;
        this.field_70166_s = z;
        this.field_94084_b = igniter;
    }

    @Override
    protected void func_70088_a() {
    }

    @Override
    protected boolean func_70041_e_() {
        return false;
    }

    @Override
    public boolean func_70067_L() {
        return !this.field_70128_L;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // The real entity also falls, moves, slows, bounces on the ground and puffs smoke each
        // tick; this stub only burns the fuse.
        --this.field_70516_a;
        if (this.field_70516_a <= 0) {
            this.func_70106_y();
            if (this.field_70170_p != null && !this.field_70170_p.field_72995_K) {
                this.func_70515_d();
            }
        }
    }

    private void func_70515_d() {
        this.field_70170_p.func_72876_a(this, this.field_70165_t, this.field_70163_u + (double) (this.field_70131_O / 16.0F),
                this.field_70161_v, 4.0F, true);
    }

    @Override
    public float func_70047_e() {
        return 0.0F;
    }

    public void func_184534_a(int fuseIn) {
        this.field_70516_a = fuseIn;
    }

    public int func_184536_l() {
        return this.field_70516_a;
    }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
        compound.func_74777_a("Fuse", (short) this.func_184536_l());
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
        this.func_184534_a(compound.func_74765_d("Fuse"));
    }
}
