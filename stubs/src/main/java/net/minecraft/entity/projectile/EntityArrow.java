// Stand-in for the host API (1.12.2): an arrow.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IProjectile;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public abstract class EntityArrow extends Entity implements IProjectile {
    protected boolean field_70254_i;
    protected int field_70252_j;
    public EntityArrow.PickupStatus field_70251_a = EntityArrow.PickupStatus.DISALLOWED;
    public int field_70249_b;
    public Entity field_70250_c;
    private double field_70255_ao = 2.0D;
    private int field_70256_ap;
    private boolean critical;

    public EntityArrow(World worldIn) {
        super(worldIn);
        this.func_70105_a(0.5F, 0.5F);
    }

    public EntityArrow(World worldIn, double x, double y, double z) {
        this(worldIn);
        this.func_70107_b(x, y, z);
    }

    public EntityArrow(World worldIn, EntityLivingBase shooter) {
        this(worldIn, shooter.field_70165_t, shooter.field_70163_u + (double) shooter.func_70047_e() - 0.10000000149011612D,
                shooter.field_70161_v);
        this.field_70250_c = shooter;
        if (shooter instanceof EntityPlayer) {
            this.field_70251_a = EntityArrow.PickupStatus.ALLOWED;
        }
    }

    @Override
    protected void func_70088_a() {
    }

    public void func_184547_a(Entity shooter, float pitch, float yaw, float pitchOffset, float velocity, float inaccuracy) {
        float x = -((float) Math.sin(Math.toRadians(yaw))) * (float) Math.cos(Math.toRadians(pitch));
        float y = -((float) Math.sin(Math.toRadians(pitch + pitchOffset)));
        float z = (float) Math.cos(Math.toRadians(yaw)) * (float) Math.cos(Math.toRadians(pitch));
        this.func_70186_c((double) x, (double) y, (double) z, velocity, inaccuracy);
        this.field_70159_w += shooter.field_70159_w;
        this.field_70179_y += shooter.field_70179_y;
        if (!shooter.field_70122_E) {
            this.field_70181_x += shooter.field_70181_x;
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
        this.field_70252_j = 0;
    }

    public void func_70239_b(double damageIn) {
        this.field_70255_ao = damageIn;
    }

    public double func_70242_d() {
        return this.field_70255_ao;
    }

    public void func_70240_a(int knockbackStrengthIn) {
        this.field_70256_ap = knockbackStrengthIn;
    }

    protected abstract ItemStack func_184550_j();

    @Override
    protected boolean func_70041_e_() {
        return false;
    }

    @Override
    public void func_70014_b(NBTTagCompound compound) {
        // Unlike the real class, writes no xTile, yTile, zTile, inTile or inData keys.
        compound.func_74777_a("life", (short) this.field_70252_j);
        compound.func_74774_a("shake", (byte) this.field_70249_b);
        compound.func_74774_a("inGround", (byte) (this.field_70254_i ? 1 : 0));
        compound.func_74774_a("pickup", (byte) this.field_70251_a.ordinal());
        compound.func_74780_a("damage", this.field_70255_ao);
        compound.func_74757_a("crit", this.critical);
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
        this.field_70252_j = compound.func_74765_d("life");
        this.field_70249_b = compound.func_74771_c("shake") & 255;
        this.field_70254_i = compound.func_74771_c("inGround") == 1;
        if (compound.func_150297_b("damage", 99)) {
            this.field_70255_ao = compound.func_74769_h("damage");
        }
        // Without a pickup key the status is kept; the real class then falls back to a legacy
        // player key.
        if (compound.func_150297_b("pickup", 99)) {
            this.field_70251_a = EntityArrow.PickupStatus.func_188795_a(compound.func_74771_c("pickup"));
        }
        this.critical = compound.func_74767_n("crit");
    }

    public static enum PickupStatus {
        DISALLOWED,
        ALLOWED,
        CREATIVE_ONLY;

        public static EntityArrow.PickupStatus func_188795_a(int ordinal) {
            if (ordinal < 0 || ordinal > values().length) {
                ordinal = 0;
            }
            return values()[ordinal];
        }
    }
}
