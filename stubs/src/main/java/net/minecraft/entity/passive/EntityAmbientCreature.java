// Stand-in for the host API (1.12.2): an ambient creature such as a bat.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.IAnimals;
import net.minecraft.world.World;

public abstract class EntityAmbientCreature extends EntityLiving implements IAnimals {
    public EntityAmbientCreature(World worldIn) {
        super(worldIn);
    }
}
