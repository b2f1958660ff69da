/*
 * Changes rod right-click and catch handling. reel reads the hook's private ground flag by
 * reflection, then either pulls the player towards a grounded hook or nudges a far, empty hook
 * closer and cancels the normal retrieve. capture and ordinaryBite, called from elsewhere, set and
 * clear a boolean under REAL_FISH in the hook's entity data. catchFish reads that flag to replace
 * the loot, so capture must run before the catch event for it to take effect.
 */
package ru.belvoro.rbod;

import java.lang.reflect.Field;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityFishHook;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraftforge.event.entity.player.ItemFishedEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.ReflectionHelper;

import ru.belvoro.rbod.entity.EntityFish;

/**
 * Fishing rod tweaks: reeling a grounded hook pulls the player towards it,
 * reeling a far free hook drags it in a little instead of retrieving it, and
 * a hooked fish entity is caught as raw fish.
 */
public final class ArchiveFishing {

    /**
     * True only between capture and the next ordinaryBite on the same hook.
     */
    private static final String REAL_FISH = "rbodHookedFish";

    /** The hook's private inGround flag. */
    private static final Field IN_GROUND = ReflectionHelper.findField(
            EntityFishHook.class, "inGround", "field_146051_au");
    /** The hook's private ticksCatchable counter. */
    private static final Field CATCHABLE = ReflectionHelper.findField(
            EntityFishHook.class, "ticksCatchable", "field_146045_ax");

    /** Right click with a rod while its hook is out. */
    @SubscribeEvent
    public void reel(PlayerInteractEvent.RightClickItem event) {
        EntityPlayer player = event.getEntityPlayer();
        // Only reacts when the hand used holds Items.field_151112_aM, and only to a live hook
        // owned by this player.
        if (player.func_184586_b(event.getHand()).func_77973_b() != Items.field_151112_aM) return;
        EntityFishHook hook = player.field_71104_cf;
        if (hook == null || hook.field_70128_L || hook.func_190619_l() != player) return;
        boolean inGround;
        try {
            inGround = IN_GROUND.getBoolean(hook);
        } catch (IllegalAccessException e) {
            // Both reflective fields are looked up once when the class loads; any access failure
            // here is turned into an unchecked exception.
            throw new IllegalStateException(e);
        }
        double dx = hook.field_70165_t - player.field_70165_t;
        double dy = hook.field_70163_u - player.field_70163_u;
        double dz = hook.field_70161_v - player.field_70161_v;
        // Straight-line distance: an offset of (3, 4, 0) gives 5.
        double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (inGround) {
            // Pull the player towards the hook, lifting them when it is not far below.
            if (!player.field_70170_p.field_72995_K) {
                // Horizontal pull is 0.2 of the offset. Lift is added only when the hook is less
                // than one block below. Example: offset (0, 4, 3), distance 5, so vertical motion
                // gains 0.4 + sqrt(5) * 0.1, about 0.62.
                player.field_70159_w += dx * 0.2D;
                player.field_70179_y += dz * 0.2D;
                if (dy > -1.0D) {
                    player.field_70181_x += dy * 0.1D + Math.sqrt(dist) * 0.1D;
                }

                player.field_70133_I = true;
            }
        } else if (hook.field_146043_c == null && dist >= 6.0D) {
            event.setCanceled(true);
            event.setCancellationResult(EnumActionResult.SUCCESS);

            // Drag the hook a bit towards the player instead of retrieving it.
            hook.field_70159_w -= dx * 0.01D;
            hook.field_70179_y -= dz * 0.01D;
            if (!player.field_70170_p.field_72995_K) {
                hook.field_70133_I = true;
                // Pitch ranges from 1.2 to 1.39.
                player.func_184185_a(SoundEvents.field_193780_J, 0.75F,
                        1.2F + 0.01F * player.func_70681_au().nextInt(20));
            }
        }
    }

    /** Turns a hooked fish entity into a bite: the entity is removed and the
     *  hook is marked so the catch becomes raw fish. Returns whether it did. */
    public static boolean capture(EntityFishHook hook) {
        if (!(hook.field_146043_c instanceof EntityFish) || hook.field_70170_p.field_72995_K) return false;
        try {
            // 300 goes into the private ticksCatchable counter so the hook's own handling treats
            // this as a bite.
            CATCHABLE.setInt(hook, 300);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        hook.getEntityData().func_74757_a(REAL_FISH, true);
        hook.field_146043_c.func_70106_y();
        // The reference is cleared after removal so the hook no longer holds the dead entity.
        hook.field_146043_c = null;
        return true;
    }

    /** An ordinary bite clears the hooked-fish marker. */
    public static void ordinaryBite(EntityFishHook hook) {
        hook.getEntityData().func_82580_o(REAL_FISH);
    }

    /** A hook that held a fish entity always yields raw fish. */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void catchFish(ItemFishedEvent event) {
        // An absent key reads as false, so hooks that never captured keep their normal loot.
        if (!event.getHookEntity().getEntityData().func_74767_n(REAL_FISH)) return;
        // HIGHEST priority lets later listeners see the single raw fish that replaces all other
        // drops.
        event.getDrops().clear();
        event.getDrops().add(new ItemStack(Items.field_151115_aP));
    }
}
