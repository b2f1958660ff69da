// Stand-in for the host API (1.12.2): a skeleton.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.world.World;

public abstract class AbstractSkeleton extends EntityMob implements IRangedAttackMob {
    private boolean swingingArms;

    public AbstractSkeleton(World worldIn) {
        super(worldIn);
        this.func_70105_a(0.6F, 1.99F);
    }

    /**
     * The real skeleton shoots an arrow here; this stub does nothing.
     */
    @Override
    public void func_82196_d(EntityLivingBase target, float distanceFactor) {
    }

    @Override
    public void func_184724_a(boolean swingingArms) {
        this.swingingArms = swingingArms;
    }

}
