// Stand-in for the host API (1.12.2): a mob with a home position.
package net.minecraft.entity;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class EntityCreature extends EntityLiving {
    private BlockPos field_70775_bC = BlockPos.field_177992_a;
    private float field_70772_bD = -1.0F;

    public EntityCreature(World worldIn) {
        super(worldIn);
    }

    public float func_180484_a(BlockPos pos) {
        return 0.0F;
    }

    public boolean func_180485_d(BlockPos pos) {
        return this.field_70772_bD == -1.0F || this.field_70775_bC.func_177951_i(pos) < (double) (this.field_70772_bD * this.field_70772_bD);
    }

    /**
     * Always false here; the real class can set a home.
     */
    public boolean func_110175_bO() {
        return this.field_70772_bD != -1.0F;
    }

}
