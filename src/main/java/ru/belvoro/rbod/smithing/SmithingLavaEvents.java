/*
 * When a player right-clicks into the air while holding a steel blank, this runs the blank's
 * heatAtLava on the server and cancels the interaction.
 */
package ru.belvoro.rbod.smithing;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.compat.PlayerInteractEvent;

public final class SmithingLavaEvents {
    /**
     * It runs at lowest priority, so it comes after other handlers and still honours a cancel or a
     * denied item use that they set.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onUse(PlayerInteractEvent event) {
        if (event.getWorld().field_72995_K || event.action != PlayerInteractEvent.Action.RIGHT_CLICK_AIR
                || event.isCanceled() || event.useItem == Event.Result.DENY) return;
        ItemStack held = event.getEntityPlayer().func_184614_ca();
        if (!Legacy.empty(held) && held.func_77973_b() == Smithing.blank) {
            ItemStack result = Smithing.blank.heatAtLava(held, event.getWorld(), event.getEntityPlayer());
            event.setCanceled(true);
            // The inventory container is resent only when heatAtLava returns a different stack, so
            // the client sees the change.
            if (result != held && event.getEntityPlayer() instanceof EntityPlayerMP) {
                ((EntityPlayerMP) event.getEntityPlayer()).func_71120_a(event.getEntityPlayer().field_71069_bz);
            }
        }
    }
}
