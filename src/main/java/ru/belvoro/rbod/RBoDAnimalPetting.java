/*
 * Lets a player pet a supported animal and tells others about it. A long chain of checks covers
 * the config, the event, the held item, liveness, the world, distance and line of sight. Once they
 * pass, the handler stamps the world time for that animal, swings the player's main hand, sends an
 * EntityPlayerMP an animation packet and hands the animal and time to AnimalPettingNetwork. The
 * shared stamp map limits each animal to one pet per DURATION ticks. World unload and clear()
 * empty the map.
 */
package ru.belvoro.rbod;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.passive.EntityHorse;
import net.minecraft.entity.passive.EntityOcelot;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.play.server.SPacketAnimation;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.net.AnimalPettingNetwork;

public final class RBoDAnimalPetting
{
    /**
     * Minimum gap in world time between two pets of the same animal: a pet at time 100 blocks
     * further pets until time 114.
     */
    public static final int DURATION = 14;
    /**
     * The map is static, so every handler instance and both clear methods share it. Weak keys let
     * animals that are no longer referenced drop out without an explicit removal.
     */
    private static final Map<EntityAnimal, Long> lastPets = new WeakHashMap<>();

    public static boolean supports(Entity entity)
    {
        // Uses instanceof, so subclasses of these types count too.
        return entity instanceof EntityCow || entity instanceof EntityPig || entity instanceof EntitySheep
            || entity instanceof EntityChicken || entity instanceof EntityWolf || entity instanceof EntityOcelot
            || entity instanceof EntityHorse;
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onInteract(PlayerInteractEvent.EntityInteract event)
    {
        EntityPlayer player = event.getEntityPlayer();
        // Runs at lowest priority and checks isCanceled, so earlier handlers decide first. Any
        // failed check returns and leaves the event untouched.
        if (!RBoDConfig.animalPetting || event.isCanceled() || player == null || player.field_70170_p.field_72995_K
            || !Legacy.empty(player.func_184614_ca()) || !player.func_70089_S() || !supports(event.getTarget())
            || !event.getTarget().func_70089_S() || event.getTarget().field_70170_p != player.field_70170_p
            || player.func_70068_e(event.getTarget()) > 36.0 || !player.func_70685_l(event.getTarget()))
        {
            return;
        }
        EntityAnimal animal = (EntityAnimal)event.getTarget();
        long now = animal.field_70170_p.func_82737_E();
        Long previous = lastPets.get(animal);
        // The now >= previous test means that if world time has dropped below the stored stamp,
        // the pet is allowed and the stamp is replaced.
        if (previous != null && now >= previous && now - previous < DURATION)
        {
            return;
        }
        // The stamp is stored before anything is sent, so a second event in the same tick is
        // rejected.
        lastPets.put(animal, Long.valueOf(now));
        player.func_184609_a(EnumHand.MAIN_HAND);
        // Only an EntityPlayerMP gets the packet, through its own field_71135_a. Other player
        // types only swing.
        if (player instanceof EntityPlayerMP)
        {
            ((EntityPlayerMP)player).field_71135_a.func_147359_a(new SPacketAnimation(player, 0));
        }
        AnimalPettingNetwork.send(animal, now);
    }

    @SubscribeEvent
    public void onUnload(WorldEvent.Unload event)
    {
        if (!event.getWorld().field_72995_K)
        {
            clear(event.getWorld());
        }
    }

    public static void clear(World world)
    {
        // Removes through the iterator, because removing through the map while iterating its key
        // set would throw ConcurrentModificationException.
        for (Iterator<EntityAnimal> it = lastPets.keySet().iterator(); it.hasNext();)
        {
            if (it.next().field_70170_p == world)
            {
                it.remove();
            }
        }
    }

    public static void clear()
    {
        lastPets.clear();
    }
}
