// Stand-in for the host API (1.12.2): a pig.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * Breeds on wheat here, while real pigs take carrots, potatoes or beetroot.
 */
public class EntityPig extends EntityAnimal {
    private boolean saddled;

    public EntityPig(World worldIn) {
        super(worldIn);
        this.func_70105_a(0.9F, 0.9F);
    }

    public boolean func_70901_n() {
        return this.saddled;
    }

    @Override
    public EntityPig func_90011_a(EntityAgeable ageable) {
        return new EntityPig(this.field_70170_p);
    }

    @Override
    public void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        compound.func_74757_a("Saddle", this.saddled);
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        this.saddled = compound.func_74767_n("Saddle");
    }
}
