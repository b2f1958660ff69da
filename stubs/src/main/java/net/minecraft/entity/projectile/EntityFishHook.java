// Stand-in for the host API (1.12.2): a fishing bobber.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityFishHook extends Entity {
    private boolean field_146051_au;
    private int field_146045_ax;
    private EntityPlayer field_146042_b;
    public Entity field_146043_c;

    public EntityFishHook(World worldIn, EntityPlayer fishingPlayer) {
        super(worldIn);
        this.func_70105_a(0.25F, 0.25F);
        this.field_146042_b = fishingPlayer;
        if (fishingPlayer != null) {
            fishingPlayer.field_71104_cf = this;
            this.func_70012_b(fishingPlayer.field_70165_t, fishingPlayer.field_70163_u + (double) fishingPlayer.func_70047_e(),
                    fishingPlayer.field_70161_v, fishingPlayer.field_70177_z, fishingPlayer.field_70125_A);
        }
    }

    @Override
    protected void func_70088_a() {
    }

    public EntityPlayer func_190619_l() {
        return this.field_146042_b;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (this.field_146042_b == null || this.field_146042_b.field_70128_L) {
            this.func_70106_y();
        }
    }

    /**
     * Only the returned number matches the real rules; the real class also pulls a hooked entity
     * toward the player and hands out a catch, neither done here.
     */
    public int func_146034_e() {
        int damage = 0;
        if (this.field_146043_c != null) {
            damage = this.field_146043_c instanceof net.minecraft.entity.item.EntityItem ? 3 : 5;
        } else if (this.field_146045_ax > 0) {
            damage = 1;
        }
        if (this.field_146051_au) {
            damage = 2;
        }
        this.func_70106_y();
        return damage;
    }

    @Override
    public void func_70106_y() {
        super.func_70106_y();
        if (this.field_146042_b != null && this.field_146042_b.field_71104_cf == this) {
            this.field_146042_b.field_71104_cf = null;
        }
    }

    @Override
    protected boolean func_70041_e_() {
        return false;
    }

    @Override
    public void func_70014_b(NBTTagCompound compound) {
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
    }
}
