// Stand-in for the host API (1.12.2): a hostile mob.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;

public abstract class EntityMob extends EntityCreature implements IMob {
    public EntityMob(World worldIn) {
        super(worldIn);
        this.field_70728_aV = 5;
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
    }

    @Override
    public float func_180484_a(net.minecraft.util.math.BlockPos pos) {
        return 0.5F - this.field_70170_p.func_175724_o(pos);
    }

    protected boolean func_70814_o() {
        return this.field_70170_p.func_175671_l(this.func_180425_c()) <= this.field_70146_Z.nextInt(8);
    }

    @Override
    public boolean func_70601_bi() {
        // Unlike the real mob, this ignores peaceful difficulty and sky light.
        return this.func_70814_o() && super.func_70601_bi();
    }
}
