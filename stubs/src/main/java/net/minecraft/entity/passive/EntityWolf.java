// Stand-in for the host API (1.12.2): a wolf.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.world.World;

/**
 * Breeds on wheat, while real wolves need meat.
 */
public class EntityWolf extends EntityTameable {
    public EntityWolf(World worldIn) {
        super(worldIn);
        this.func_70105_a(0.6F, 0.85F);
    }

    @Override
    public EntityWolf func_90011_a(EntityAgeable ageable) {
        return new EntityWolf(this.field_70170_p);
    }
}
