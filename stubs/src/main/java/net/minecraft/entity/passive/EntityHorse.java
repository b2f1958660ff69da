// Stand-in for the host API (1.12.2): a horse.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.world.World;

public class EntityHorse extends AbstractHorse {
    public EntityHorse(World worldIn) {
        super(worldIn);
        this.func_70105_a(1.3964844F, 1.6F);
    }

    @Override
    public EntityHorse func_90011_a(EntityAgeable ageable) {
        // The foal inherits no coat from its parents, unlike real horses.
        return new EntityHorse(this.field_70170_p);
    }
}
