// Stand-in for the host API (1.12.2): an ocelot.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.world.World;

/**
 * Breeds on wheat here, while real ocelots breed on fish.
 */
public class EntityOcelot extends EntityTameable {
    public EntityOcelot(World worldIn) {
        super(worldIn);
        this.func_70105_a(0.6F, 0.7F);
    }

    @Override
    public EntityOcelot func_90011_a(EntityAgeable ageable) {
        return new EntityOcelot(this.field_70170_p);
    }
}
