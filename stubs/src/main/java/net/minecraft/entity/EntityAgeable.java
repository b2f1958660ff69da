// Stand-in for the host API (1.12.2): a creature that grows up.
package net.minecraft.entity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public abstract class EntityAgeable extends EntityCreature {
    protected int field_175504_a;
    private int growingAge;

    public EntityAgeable(World worldIn) {
        super(worldIn);
    }

    public abstract EntityAgeable func_90011_a(EntityAgeable ageable);

    public int func_70874_b() {
        return this.growingAge;
    }

    public void func_70873_a(int age) {
        this.growingAge = age;
    }

    public void func_110195_a(int growthSeconds) {
        int age = this.growingAge;
        age += growthSeconds * 20;
        if (age > 0) {
            age = 0;
        }
        this.func_70873_a(age);
    }

    @Override
    public boolean func_70631_g_() {
        return this.func_70874_b() < 0;
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();
        // A null world counts as the server side, and aging runs even when the entity is dead; the
        // real class ages only living entities on the server.
        if (this.field_70170_p == null || !this.field_70170_p.field_72995_K) {
            if (this.growingAge < 0) {
                this.func_70873_a(this.growingAge + 1);
            } else if (this.growingAge > 0) {
                this.func_70873_a(this.growingAge - 1);
            }
        }
    }

    @Override
    public void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        compound.func_74768_a("Age", this.func_70874_b());
        compound.func_74768_a("ForcedAge", this.field_175504_a);
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        this.func_70873_a(compound.func_74762_e("Age"));
        this.field_175504_a = compound.func_74762_e("ForcedAge");
    }
}
