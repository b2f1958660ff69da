// Stand-in for the host API (1.12.2): a horse-like animal.
package net.minecraft.entity.passive;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * Keeps the inherited wheat breeding check, while the real horse's breeding-item test always
 * returns false.
 */
public abstract class AbstractHorse extends EntityAnimal {
    private boolean tame;
    private boolean saddled;

    public AbstractHorse(World worldIn) {
        super(worldIn);
    }

    public boolean func_110257_ck() {
        return this.saddled;
    }

    @Override
    public void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        compound.func_74757_a("Tame", this.tame);
        compound.func_74757_a("Saddle", this.saddled);
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        this.tame = compound.func_74767_n("Tame");
        this.saddled = compound.func_74767_n("Saddle");
    }
}
