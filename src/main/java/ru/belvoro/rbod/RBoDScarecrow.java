/*
 * Keeps animals away from a placed scarecrow: on each server update an animal standing within
 * EntityScarecrow.REPEL_RADIUS of one, measured flat, is pushed straight away from it and drops its
 * path, so the crop and food seeking tasks that RBoDMobHandler gives it never reach the guarded
 * field. Animals beyond the radius are left alone.
 */
package ru.belvoro.rbod;

import net.minecraft.entity.passive.EntityAnimal;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import ru.belvoro.rbod.entity.EntityScarecrow;

public final class RBoDScarecrow {
    @SubscribeEvent
    public void onLivingUpdate(LivingEvent.LivingUpdateEvent event) {
        if (!(event.getEntityLiving() instanceof EntityAnimal) || event.getEntityLiving().field_70170_p.field_72995_K) return;
        EntityAnimal animal = (EntityAnimal) event.getEntityLiving();
        double radius = EntityScarecrow.REPEL_RADIUS;
        for (EntityScarecrow scarecrow : animal.field_70170_p.func_72872_a(EntityScarecrow.class, animal.func_174813_aQ().func_72314_b(radius, radius, radius))) {
            double dx = animal.field_70165_t - scarecrow.field_70165_t, dz = animal.field_70161_v - scarecrow.field_70161_v;
            double dist = Math.sqrt(dx * dx + dz * dz);
            if (dist > radius) continue;
            // An animal on the scarecrow's own spot is sent east.
            if (dist < 0.01D) { dx = 1.0D; dz = 0.0D; dist = 1.0D; }
            animal.field_70159_w += dx / dist * 0.1D;
            animal.field_70179_y += dz / dist * 0.1D;
            animal.func_70661_as().func_75499_g();
            return;
        }
    }
}
