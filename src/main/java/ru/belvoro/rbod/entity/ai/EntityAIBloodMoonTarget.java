/*
 * Limits nearest-target attacks to blood moon nights by checking RBoDBloodMoon before running the
 * normal target search.
 */
package ru.belvoro.rbod.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;

import ru.belvoro.rbod.RBoDBloodMoon;

public class EntityAIBloodMoonTarget extends EntityAINearestAttackableTarget {
    public EntityAIBloodMoonTarget(EntityCreature taskOwner, Class targetClass)
    {
        // Target chance 0 means the search is never skipped at random; sight and nearby checks are
        // off.
        super(taskOwner, targetClass, 0, false, false, null);
    }

    @Override
    public boolean func_75250_a()
    {
        return RBoDBloodMoon.isBloodMoon(super.field_75299_d.field_70170_p) && super.func_75250_a();
    }
}
