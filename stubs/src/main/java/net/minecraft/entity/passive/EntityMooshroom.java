// Stand-in for the host API (1.12.2): a mooshroom.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.world.World;

/**
 * No shearing or stew, unlike real mooshrooms.
 */
public class EntityMooshroom extends EntityCow {
    public EntityMooshroom(World worldIn) {
        super(worldIn);
        this.func_70105_a(0.9F, 1.4F);
    }

    @Override
    public EntityMooshroom func_90011_a(EntityAgeable ageable) {
        return new EntityMooshroom(this.field_70170_p);
    }
}
