// Stand-in for the host API (1.12.2): a weather entity.
package net.minecraft.entity.effect;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public abstract class EntityWeatherEffect extends Entity {
    public EntityWeatherEffect(World worldIn) {
        super(worldIn);
    }
}
