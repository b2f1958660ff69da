/*
 * Makes the entity jump on every update for 40 to 79 ticks, starting with a 1 in 500 chance each
 * time the task is checked.
 */
package ru.belvoro.rbod.entity.ai;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.ai.EntityAIBase;

public class EntityAIRandomJumping extends EntityAIBase {
    private final EntityLiving animal;
    private int jumpingTimer;

    public EntityAIRandomJumping(EntityLiving entityLivingIn) {
        animal = entityLivingIn;
        // Mutex 4 only conflicts with jump-type tasks, so walking and looking go on.
        func_75248_a(4); //MUX_BITS
    }

    @Override
    public boolean func_75250_a() {
        return animal.func_70681_au().nextInt(500) == 0;
    }

    @Override
    public void func_75249_e() {
        jumpingTimer = 40 + animal.func_70681_au().nextInt(40);
        animal.func_70683_ar().func_75660_a();
    }

    @Override
    public void func_75251_c() {
        jumpingTimer = 0;
        // Clears the jumping flag so the entity does not keep jumping after the task ends.
        animal.func_70637_d(false);
    }

    @Override
    public boolean func_75253_b() {
        return jumpingTimer > 0;
    }

    @Override
    public void func_75246_d() {
        jumpingTimer = Math.max(0, jumpingTimer - 1);
        animal.func_70683_ar().func_75660_a();
    }
}
