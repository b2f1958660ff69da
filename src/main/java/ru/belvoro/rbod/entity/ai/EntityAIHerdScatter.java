/*
 * Makes an animal flee from a threat point kept in its entity data until the tick stored under
 * UNTIL_TAG. While that tick is in the future, func_75250_a picks a random spot away from the
 * stored X and Z at the animal's height, and the task paths there until the time runs out or the
 * path ends.
 */
package ru.belvoro.rbod.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.ai.RandomPositionGenerator;
import net.minecraft.util.math.Vec3d;

public class EntityAIHerdScatter extends EntityAIBase {
    public static final String UNTIL_TAG = "RBoDScatterUntil";

    public static final String THREAT_X_TAG = "RBoDScatterX";

    public static final String THREAT_Z_TAG = "RBoDScatterZ";

    private final EntityCreature animal;
    private final double speed;
    private double fleeX;
    private double fleeY;
    private double fleeZ;

    public EntityAIHerdScatter(EntityCreature animal, double speed) {
        this.animal = animal;
        this.speed = speed;
        // Mutex 1 only, so look and jump tasks can still run while fleeing.
        this.func_75248_a(1); //MUX_BITS
    }

    @Override
    public boolean func_75250_a() {
        long until = this.animal.getEntityData().func_74763_f(UNTIL_TAG);
        // A missing tag reads as 0, so an animal that was never scattered does not flee.
        if (until <= this.animal.field_70170_p.func_82737_E())
            return false;

        double threatX = this.animal.getEntityData().func_74769_h(THREAT_X_TAG);
        double threatZ = this.animal.getEntityData().func_74769_h(THREAT_Z_TAG);
        // Searches up to 12 blocks horizontally and 5 vertically; if no spot is found, the task
        // does not start.
        Vec3d target = RandomPositionGenerator.func_75461_b(this.animal, 12, 5,
                new Vec3d(threatX, this.animal.field_70163_u, threatZ));
        if (target == null)
            return false;

        this.fleeX = target.field_72450_a;
        this.fleeY = target.field_72448_b;
        this.fleeZ = target.field_72449_c;
        return true;
    }

    @Override
    public void func_75249_e() {
        this.animal.func_70661_as().func_75492_a(this.fleeX, this.fleeY, this.fleeZ, this.speed);
    }

    @Override
    public boolean func_75253_b() {
        // Ends when the scatter tick passes or the navigator has no path left.
        return this.animal.getEntityData().func_74763_f(UNTIL_TAG) > this.animal.field_70170_p.func_82737_E()
                && !this.animal.func_70661_as().func_75500_f();
    }

    @Override
    public void func_75251_c() {
        this.animal.func_70661_as().func_75499_g();
    }
}
