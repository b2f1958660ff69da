/*
 * Gives every player a quiver inventory that survives respawn. A QuiverProperties object is
 * attached under "rbod_quiver" when the player entity is built. When the player joins a world,
 * their inventory container is swapped for a ContainerQuiverPlayer so the quiver slot appears in
 * it. On clone, the stack in the old player's quiver slot 0 is copied to the new player.
 */
package ru.belvoro.rbod;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.compat.LegacyProperties;
import ru.belvoro.rbod.inventory.ContainerQuiverPlayer;
import ru.belvoro.rbod.inventory.QuiverProperties;

public final class RBoDQuiverHandler {

    @SubscribeEvent
    public void onConstructing(EntityEvent.EntityConstructing event) {
        // The null check keeps an existing properties object from being replaced if construction
        // events repeat for the same entity.
        if (event.getEntity() instanceof EntityPlayer
                && LegacyProperties.get(event.getEntity(), "rbod_quiver") == null) {
            LegacyProperties.put(event.getEntity(), "rbod_quiver", new QuiverProperties());
        }
    }

    @SubscribeEvent
    public void onJoinWorld(EntityJoinWorldEvent event) {
        if (!(event.getEntity() instanceof EntityPlayer)) {
            return;
        }
        EntityPlayer player = (EntityPlayer) event.getEntity();
        // The instanceof test stops the container from being rebuilt each time the player joins a
        // world, for example when changing dimension.
        if (!(player.field_71069_bz instanceof ContainerQuiverPlayer)) {
            player.field_71069_bz = new ContainerQuiverPlayer(player.field_71071_by,
                    !player.field_70170_p.field_72995_K, player);
            // The open container is pointed at the new one too. Otherwise it would keep referring
            // to the replaced container.
            player.field_71070_bA = player.field_71069_bz;
        }
    }

    @SubscribeEvent
    public void onClone(PlayerEvent.Clone event) {
        QuiverProperties oldProps = QuiverProperties.get(event.getOriginal());
        QuiverProperties newProps = QuiverProperties.get(event.getEntityPlayer());
        if (oldProps == null || newProps == null) {
            return;
        }
        ItemStack stored = oldProps.getInventory().func_70301_a(0);
        // Clone is handled without checking whether it came from death, so the quiver slot carries
        // over in every clone. The stack is copied rather than shared, so the old and new players
        // never hold the same ItemStack object.
        newProps.getInventory().func_70299_a(0, Legacy.stack(Legacy.empty(stored) ? null : stored.func_77946_l()));
    }
}
