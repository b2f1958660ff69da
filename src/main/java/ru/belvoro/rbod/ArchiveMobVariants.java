/*
 * Adds zombie variety. construct registers a 0-to-1 MUSHROOM attribute on zombies of the exact
 * eligible classes. rain sets that attribute to 1 and hasMushroom reads it back. spawn randomises
 * base health and speed on special spawns, and skin derives a look from the UUID alone, so it is
 * stable for the entity.
 */
package ru.belvoro.rbod;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.ai.attributes.RangedAttribute;
import net.minecraft.entity.monster.EntityPigZombie;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.monster.EntityZombieVillager;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingSpawnEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Zombie variants: a skin index derived from the UUID, random health and
 * speed on special spawn, and a mushroom that zombies pick up in the rain.
 */
public final class ArchiveMobVariants {

    /** Synced 0/1 flag telling whether a zombie carries a mushroom. */
    private static final IAttribute MUSHROOM = new RangedAttribute(
            null, "rbod.mushroom", 0.0D, 0.0D, 1.0D).func_111112_a(true);

    /** Stable skin index in {@code [0, variants)} from the entity's UUID,
     *  with index 0 slightly more common than the others. */
    public static int skin(EntityLivingBase mob, int variants) {
        // Example with 4 variants: roll is 0 to 39. Rolls 0 to 3 give 0, and rolls 4 to 39 spread
        // 9 each over the four indices, so 0 has 13/40 and each other index 9/40. floorMod keeps
        // negative hashes in range; variants must be positive, since zero makes floorMod throw.
        int roll = Math.floorMod(mob.func_110124_au().hashCode(), 10 * variants);
        return roll < variants ? 0 : (roll - variants) % variants;
    }

    private static boolean eligible(EntityLivingBase entity) {
        // Exact class tests, so subclasses of these zombies are never eligible.
        return entity.getClass() == EntityZombie.class
                || entity.getClass() == EntityZombieVillager.class
                || entity.getClass() == EntityPigZombie.class;
    }

    /** Registers the mushroom attribute on plain zombies. */
    @SubscribeEvent
    public void construct(EntityEvent.EntityConstructing event) {
        if (!(event.getEntity() instanceof EntityZombie)) return;
        EntityZombie zombie = (EntityZombie) event.getEntity();
        // Skips entities that already have the attribute, so it is never registered twice.
        if (!eligible(zombie) || zombie.func_110148_a(MUSHROOM) != null) return;
        zombie.func_110140_aT().func_111150_b(MUSHROOM);
    }

    @SubscribeEvent
    public void spawn(LivingSpawnEvent.SpecialSpawn event) {
        EntityLivingBase mob = event.getEntityLiving();
        // Pig zombies keep their defaults here, even though they are eligible elsewhere.
        if (mob.field_70170_p.field_72995_K || !eligible(mob) || mob instanceof EntityPigZombie) return;
        // Base health becomes 22 to 31. Base speed becomes 0.2F widened to double plus 0 to 0.09.
        mob.func_110148_a(SharedMonsterAttributes.field_111267_a)
                .func_111128_a(22 + mob.func_70681_au().nextInt(10));
        mob.func_110148_a(SharedMonsterAttributes.field_111263_d)
                .func_111128_a(0.20000000417232514 + 0.01 * mob.func_70681_au().nextInt(10));
        // Health is set to the new maximum, so the mob starts full.
        mob.func_70606_j(mob.func_110138_aP());
    }

    public static boolean hasMushroom(EntityLivingBase mob) {
        IAttributeInstance attr = mob.func_110148_a(MUSHROOM);
        // Entities without the attribute read as having no mushroom.
        return attr != null && attr.func_111126_e() != 0.0D;
    }

    /** Adult zombies standing under open sky in the rain now and then grow a
     *  mushroom. */
    @SubscribeEvent
    public void rain(LivingEvent.LivingUpdateEvent event) {
        EntityLivingBase mob = event.getEntityLiving();
        if (!(mob instanceof EntityZombie) || mob.field_70170_p.field_72995_K
                || !eligible(mob) || mob.func_70631_g_()
                || !mob.field_70170_p.func_72896_J() || hasMushroom(mob)) return;
        // A 1-in-100 roll per update, and func_175678_i must hold at the mob's position.
        if (mob.func_70681_au().nextInt(100) != 0 || !mob.field_70170_p.func_175678_i(mob.func_180425_c())) return;
        IAttributeInstance attr = mob.func_110148_a(MUSHROOM);
        if (attr != null) attr.func_111128_a(1.0D);
    }
}
