/*
 * Gives chickens, pigs, cows and sheep a sleep state, kept as a boolean under ASLEEP_TAG in the
 * entity data, and an EntityAIAnimalSleep task. install inserts the task once. setAsleep flips the
 * flag and reports the change through AnimalSleepNetwork. wake delays the task and then clears the
 * flag. The handlers clear the flag when an animal joins a world, wake it when attacked or when
 * its task can no longer sleep, and send a snapshot to each EntityPlayerMP that starts tracking
 * it.
 */
package ru.belvoro.rbod;

import java.util.ArrayList;

import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import ru.belvoro.rbod.entity.ai.EntityAIAnimalSleep;
import ru.belvoro.rbod.net.AnimalSleepNetwork;

public final class RBoDAnimalSleep
{
    public static final String ASLEEP_TAG = "RBoDAsleep";

    public static boolean isSupported(EntityAnimal animal)
    {
        if (animal == null)
        {
            return false;
        }
        Class type = animal.getClass();
        // Matches the class exactly, so subclasses of these four are not supported.
        // RBoDAnimalPetting.supports uses instanceof instead.
        return type == EntityChicken.class || type == EntityPig.class || type == EntityCow.class || type == EntitySheep.class;
    }

    public static boolean isAsleep(EntityAnimal animal)
    {
        // Returns false for unsupported animals even if the tag is set.
        return isSupported(animal) && animal.getEntityData().func_74767_n(ASLEEP_TAG);
    }

    public static void install(EntityAnimal animal)
    {
        if (!isSupported(animal) || animal.field_70170_p.field_72995_K || !RBoDConfig.animalSleep)
        {
            return;
        }
        // Keeps install idempotent, so repeated calls never add a second sleep task.
        if (findTask(animal) != null)
        {
            return;
        }
        // Pigs get slot 5, the other three get slot 4.
        int priority = animal.getClass() == EntityPig.class ? 5 : 4;
        // Iterates over a copy because entries are removed and re-added in field_75782_a during
        // the loop. Every task at or above the chosen priority is renumbered one higher. For
        // example, with priority 4, tasks at 4 and 6 move to 5 and 7.
        for (EntityAITasks.EntityAITaskEntry entry : new ArrayList<EntityAITasks.EntityAITaskEntry>(animal.field_70714_bg.field_75782_a))
        {
            if (entry.field_75731_b >= priority)
            {
                animal.field_70714_bg.func_85156_a(entry.field_75733_a);
                animal.field_70714_bg.func_75776_a(entry.field_75731_b + 1, entry.field_75733_a);
            }
        }
        // The renumbering emptied this slot, so the sleep task is the only entry at this priority.
        // Tasks below it keep their numbers.
        animal.field_70714_bg.func_75776_a(priority, new EntityAIAnimalSleep(animal));
    }

    private static EntityAIAnimalSleep findTask(EntityAnimal animal)
    {
        for (EntityAITasks.EntityAITaskEntry entry : animal.field_70714_bg.field_75782_a)
        {
            if (entry.field_75733_a instanceof EntityAIAnimalSleep)
            {
                return (EntityAIAnimalSleep)entry.field_75733_a;
            }
        }
        return null;
    }

    public static void setAsleep(EntityAnimal animal, boolean asleep)
    {
        if (!isSupported(animal) || animal.field_70170_p.field_72995_K)
        {
            return;
        }
        // Unchanged states return early, so no redundant change is sent.
        if (isAsleep(animal) == asleep)
        {
            return;
        }
        animal.getEntityData().func_74757_a(ASLEEP_TAG, asleep);
        AnimalSleepNetwork.sendChange(animal, asleep);
    }

    public static void wake(EntityAnimal animal)
    {
        if (!isSupported(animal) || animal.field_70170_p.field_72995_K)
        {
            return;
        }
        EntityAIAnimalSleep task = findTask(animal);
        if (task != null)
        {
            // The task is told to delay even when the flag is already clear; setAsleep then sends
            // nothing for an animal that was awake.
            task.delaySleep();
        }
        setAsleep(animal, false);
    }

    @SubscribeEvent
    public void onJoin(EntityJoinWorldEvent event)
    {
        if (event.getWorld().field_72995_K || !(event.getEntity() instanceof EntityAnimal))
        {
            return;
        }
        EntityAnimal animal = (EntityAnimal)event.getEntity();
        if (!isSupported(animal))
        {
            return;
        }
        // wake first reports a stored asleep flag as cleared. The next line then removes the key
        // entirely, so a joining animal carries no saved sleep state.
        wake(animal);
        animal.getEntityData().func_82580_o(ASLEEP_TAG);
    }

    @SubscribeEvent
    public void onDamage(LivingAttackEvent event)
    {
        if (event.getEntityLiving() instanceof EntityAnimal)
        {
            // Any attack wakes the animal; wake itself filters out unsupported types and worlds
            // with field_72995_K set.
            wake((EntityAnimal)event.getEntityLiving());
        }
    }

    @SubscribeEvent
    public void onUpdate(LivingEvent.LivingUpdateEvent event)
    {
        if (!(event.getEntityLiving() instanceof EntityAnimal))
        {
            return;
        }
        EntityAnimal animal = (EntityAnimal)event.getEntityLiving();
        if (animal.field_70170_p.field_72995_K || !isAsleep(animal))
        {
            return;
        }
        EntityAIAnimalSleep task = findTask(animal);
        // An asleep animal with no sleep task, or whose task reports it cannot sleep now, is
        // woken, so the flag never stays set without a task backing it.
        if (task == null || !task.canSleepNow())
        {
            wake(animal);
        }
    }

    @SubscribeEvent
    public void onStartTracking(PlayerEvent.StartTracking event)
    {
        if (!(event.getTarget() instanceof EntityAnimal) || !(event.getEntityPlayer() instanceof EntityPlayerMP))
        {
            return;
        }
        EntityAnimal animal = (EntityAnimal)event.getTarget();
        if (animal.field_70170_p.field_72995_K || !isSupported(animal))
        {
            return;
        }
        // Sends the current state, asleep or awake, to the player who just started tracking the
        // animal.
        AnimalSleepNetwork.sendSnapshot((EntityPlayerMP)event.getEntityPlayer(), animal, isAsleep(animal));
    }
}
