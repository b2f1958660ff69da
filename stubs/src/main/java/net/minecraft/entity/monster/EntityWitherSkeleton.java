// Stand-in for the host API (1.12.2): a wither skeleton.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public class EntityWitherSkeleton extends AbstractSkeleton {
    public EntityWitherSkeleton(World worldIn) {
        super(worldIn);
        this.func_70105_a(0.7F, 2.4F);
    }
}
