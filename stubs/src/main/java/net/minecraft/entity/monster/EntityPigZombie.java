// Stand-in for the host API (1.12.2): a zombie pigman.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public class EntityPigZombie extends EntityZombie {
    public EntityPigZombie(World worldIn) {
        super(worldIn);
        this.field_70178_ae = true;
    }
}
