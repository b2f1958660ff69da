// Stand-in for the host API (1.12.2): a zombie.
package net.minecraft.entity.monster;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityZombie extends EntityMob {
    /**
     * Only a loaded IsBaby tag can set this, while the real zombie also has a setChild method.
     */
    private boolean child;

    public EntityZombie(World worldIn) {
        super(worldIn);
        this.func_70105_a(0.6F, 1.95F);
    }

    @Override
    public boolean func_70631_g_() {
        return this.child;
    }

    @Override
    public void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        if (this.child) {
            compound.func_74757_a("IsBaby", true);
        }
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        this.child = compound.func_74767_n("IsBaby");
    }
}
