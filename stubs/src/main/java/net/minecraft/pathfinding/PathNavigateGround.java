// Stand-in for the host API (1.12.2): the navigator of a walking mob.
package net.minecraft.pathfinding;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class PathNavigateGround extends PathNavigate {
    public PathNavigateGround(EntityLiving entitylivingIn, World worldIn) {
        super(entitylivingIn, worldIn);
    }

    @Override
    protected boolean func_75485_k() {
        return this.field_75515_a.func_70089_S();
    }
}
