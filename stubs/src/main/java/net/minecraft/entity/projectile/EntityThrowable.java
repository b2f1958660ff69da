// Stand-in for the host API (1.12.2): a thrown entity.
package net.minecraft.entity.projectile;

import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IProjectile;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public abstract class EntityThrowable extends Entity implements IProjectile {
    protected boolean field_174854_a;
    public int field_70191_b;
    protected EntityLivingBase field_70192_c;
    private String field_85053_h;

    public EntityThrowable(World worldIn) {
        super(worldIn);
        this.func_70105_a(0.25F, 0.25F);
    }

    public EntityThrowable(World worldIn, double x, double y, double z) {
        this(worldIn);
        this.func_70107_b(x, y, z);
    }

    public EntityThrowable(World worldIn, EntityLivingBase throwerIn) {
        this(worldIn, throwerIn.field_70165_t, throwerIn.field_70163_u + (double) throwerIn.func_70047_e() - 0.10000000149011612D,
                throwerIn.field_70161_v);
        this.field_70192_c = throwerIn;
    }

    @Override
    protected void func_70088_a() {
    }

    public void func_184538_a(Entity entityThrower, float rotationPitchIn, float rotationYawIn, float pitchOffset,
            float velocity, float inaccuracy) {
        float x = -((float) Math.sin(Math.toRadians(rotationYawIn))) * (float) Math.cos(Math.toRadians(rotationPitchIn));
        float y = -((float) Math.sin(Math.toRadians(rotationPitchIn + pitchOffset)));
        float z = (float) Math.cos(Math.toRadians(rotationYawIn)) * (float) Math.cos(Math.toRadians(rotationPitchIn));
        this.func_70186_c((double) x, (double) y, (double) z, velocity, inaccuracy);
        this.field_70159_w += entityThrower.field_70159_w;
        this.field_70179_y += entityThrower.field_70179_y;
        if (!entityThrower.field_70122_E) {
            this.field_70181_x += entityThrower.field_70181_x;
        }
    }

    @Override
    public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy) {
        double length = Math.sqrt(x * x + y * y + z * z);
        // A zero vector leaves motion and rotation unchanged here; the real class divides by the
        // zero length anyway.
        if (length == 0.0D) {
            return;
        }
        x = x / length + this.field_70146_Z.nextGaussian() * 0.007499999832361937D * (double) inaccuracy;
        y = y / length + this.field_70146_Z.nextGaussian() * 0.007499999832361937D * (double) inaccuracy;
        z = z / length + this.field_70146_Z.nextGaussian() * 0.007499999832361937D * (double) inaccuracy;
        this.field_70159_w = x * (double) velocity;
        this.field_70181_x = y * (double) velocity;
        this.field_70179_y = z * (double) velocity;
        double horizontal = Math.sqrt(x * x + z * z);
        this.field_70177_z = (float) (Math.atan2(x, z) * (180D / Math.PI));
        this.field_70125_A = (float) (Math.atan2(y, horizontal) * (180D / Math.PI));
        this.field_70126_B = this.field_70177_z;
        this.field_70127_C = this.field_70125_A;
    }

    /** Flies by its motion; a block or an entity (not its thrower in the first ticks) on the way is the impact. */
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        Vec3d from = new Vec3d(this.field_70165_t, this.field_70163_u, this.field_70161_v);
        Vec3d to = new Vec3d(this.field_70165_t + this.field_70159_w, this.field_70163_u + this.field_70181_x, this.field_70161_v + this.field_70179_y);
        RayTraceResult hit = this.field_70170_p.func_72933_a(from, to);
        if (hit != null) {
            to = hit.field_72307_f;
        }
        double nearest = Double.MAX_VALUE;
        AxisAlignedBB path = this.func_174813_aQ().func_72321_a(this.field_70159_w, this.field_70181_x, this.field_70179_y).func_186662_g(1.0D);
        for (Entity entity : this.field_70170_p.func_72839_b(this, path)) {
            if (!entity.func_70067_L() || entity == this.field_70192_c && this.field_70173_aa < 5) {
                continue;
            }
            RayTraceResult box = entity.func_174813_aQ().func_186662_g(0.3D).func_72327_a(from, to);
            if (box != null && from.func_72436_e(box.field_72307_f) < nearest) {
                nearest = from.func_72436_e(box.field_72307_f);
                hit = new RayTraceResult(entity);
            }
        }
        if (hit != null) {
            this.func_70184_a(hit);
        }
        this.func_70107_b(to.field_72450_a, to.field_72448_b, to.field_72449_c);
        // Drag is 0.99 on every tick here; the real class uses 0.8 while the entity is in water.
        this.field_70159_w *= 0.99D;
        this.field_70181_x = this.field_70181_x * 0.99D - this.func_70185_h();
        this.field_70179_y *= 0.99D;
    }

    protected float func_70185_h() {
        return 0.03F;
    }

    protected abstract void func_70184_a(RayTraceResult result);

    public EntityLivingBase func_85052_h() {
        // Looks up only a player by the stored UUID; the real class first tries the string as a
        // player name and, on a server world, then any living entity with that UUID.
        if (this.field_70192_c == null && this.field_85053_h != null && !this.field_85053_h.isEmpty() && this.field_70170_p != null) {
            try {
                this.field_70192_c = this.field_70170_p.func_152378_a(UUID.fromString(this.field_85053_h));
            } catch (IllegalArgumentException e) {
                this.field_70192_c = null;
            }
        }
        return this.field_70192_c;
    }

    @Override
    public void func_70014_b(NBTTagCompound compound) {
        // Unlike the real class, writes no xTile, yTile, zTile or inTile keys.
        compound.func_74774_a("shake", (byte) this.field_70191_b);
        compound.func_74774_a("inGround", (byte) (this.field_174854_a ? 1 : 0));
        if (this.field_70192_c != null) {
            compound.func_74778_a("ownerName", this.field_70192_c.func_110124_au().toString());
        }
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
        this.field_70191_b = compound.func_74771_c("shake") & 255;
        this.field_174854_a = compound.func_74771_c("inGround") == 1;
        this.field_70192_c = null;
        this.field_85053_h = compound.func_74779_i("ownerName");
    }
}
