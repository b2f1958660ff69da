// Stand-in for the host API (1.12.2): a water creature.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.IAnimals;
import net.minecraft.world.World;

/**
 * Takes no air damage out of water, unlike real water mobs.
 */
public abstract class EntityWaterMob extends EntityLiving implements IAnimals {
    public EntityWaterMob(World worldIn) {
        super(worldIn);
    }

    @Override
    public boolean func_70601_bi() {
        return true;
    }

    @Override
    public boolean func_70058_J() {
        return this.field_70170_p == null || !this.field_70170_p.func_184143_b(this.func_174813_aQ());
    }

    @Override
    public int func_70627_aG() {
        return 120;
    }

    @Override
    protected boolean func_70692_ba() {
        return true;
    }
}
