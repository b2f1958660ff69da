// Stand-in for the host API (1.12.2): a witch.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.world.World;

public class EntityWitch extends EntityMob implements IRangedAttackMob {
    public EntityWitch(World worldIn) {
        super(worldIn);
        this.func_70105_a(0.6F, 1.95F);
    }

    /**
     * Throws nothing, while the real witch throws a splash potion at its target.
     */
    @Override
    public void func_82196_d(EntityLivingBase target, float distanceFactor) {
    }

    @Override
    public void func_184724_a(boolean swingingArms) {
    }
}
