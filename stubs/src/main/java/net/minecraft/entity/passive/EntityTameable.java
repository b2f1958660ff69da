// Stand-in for the host API (1.12.2): an animal that can be tamed.
package net.minecraft.entity.passive;

import java.util.UUID;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IEntityOwnable;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public abstract class EntityTameable extends EntityAnimal implements IEntityOwnable {
    private boolean tamed;
    private boolean sitting;
    private UUID ownerId;

    public EntityTameable(World worldIn) {
        super(worldIn);
    }

    public boolean func_70909_n() {
        return this.tamed;
    }

    @Override
    public UUID func_184753_b() {
        return this.ownerId;
    }

    @Override
    public EntityLivingBase func_70902_q() {
        if (this.ownerId == null || this.field_70170_p == null) {
            return null;
        }
        return this.field_70170_p.func_152378_a(this.ownerId);
    }

    @Override
    public void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        compound.func_74778_a("OwnerUUID", this.ownerId == null ? "" : this.ownerId.toString());
        compound.func_74757_a("Sitting", this.sitting);
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        String owner = compound.func_74779_i("OwnerUUID");
        // A malformed OwnerUUID throws here, while the real class catches it and leaves the animal
        // untamed.
        this.ownerId = owner.isEmpty() ? null : UUID.fromString(owner);
        this.tamed = this.ownerId != null;
        this.sitting = compound.func_74767_n("Sitting");
    }
}
