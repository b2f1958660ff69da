/*
 * Bridges Forge's player interaction and entity sound events to the package's old-style event
 * classes: each handler builds the old event, posts it on the same Forge bus, then copies what
 * listeners changed back onto the original. init() has to be called to register the handlers
 * before any of this happens.
 */
package ru.belvoro.rbod.compat;

import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public final class LegacyEvents {
    public static void init() { MinecraftForge.EVENT_BUS.register(new LegacyEvents()); }
    // Wraps a Forge interact event in the old-style event; a missing face becomes -1.
    private static PlayerInteractEvent translate(net.minecraftforge.event.entity.player.PlayerInteractEvent event, PlayerInteractEvent.Action action) {
        BlockPos p = event.getPos();
        return new PlayerInteractEvent(event.getEntityPlayer(), action, p.func_177958_n(), p.func_177956_o(), p.func_177952_p(), event.getFace() == null ? -1 : event.getFace().func_176745_a(), event.getWorld());
    }

    @SubscribeEvent public void block(net.minecraftforge.event.entity.player.PlayerInteractEvent.RightClickBlock event) {
        // Off-hand clicks are ignored, so old listeners only see main-hand right clicks.
        if (event.getHand() != EnumHand.MAIN_HAND) return;
        PlayerInteractEvent old = translate(event, PlayerInteractEvent.Action.RIGHT_CLICK_BLOCK);
        // The current results go in before posting and come back after, so an old listener that
        // leaves them alone keeps what earlier Forge listeners set.
        old.useBlock = event.getUseBlock();
        old.useItem = event.getUseItem();
        MinecraftForge.EVENT_BUS.post(old);
        event.setUseBlock(old.useBlock);
        event.setUseItem(old.useItem);
        // A cancelled old event cancels the Forge one; a Forge event that is already cancelled is
        // not reflected in the old one.
        if (old.isCanceled()) event.setCanceled(true);
    }
    @SubscribeEvent public void left(net.minecraftforge.event.entity.player.PlayerInteractEvent.LeftClickBlock event) {
        // Left clicks are forwarded from every hand, unlike the right-click handlers.
        PlayerInteractEvent old = translate(event, PlayerInteractEvent.Action.LEFT_CLICK_BLOCK);
        old.useBlock = event.getUseBlock();
        old.useItem = event.getUseItem();
        MinecraftForge.EVENT_BUS.post(old);
        event.setUseBlock(old.useBlock);
        event.setUseItem(old.useItem);
        if (old.isCanceled()) event.setCanceled(true);
    }
    @SubscribeEvent public void item(net.minecraftforge.event.entity.player.PlayerInteractEvent.RightClickItem event) {
        if (event.getHand() != EnumHand.MAIN_HAND) return;
        PlayerInteractEvent old = translate(event, PlayerInteractEvent.Action.RIGHT_CLICK_AIR);
        MinecraftForge.EVENT_BUS.post(old);
        // Only useItem is read back here: DENY or a cancel cancels the item use, and the old
        // event's useBlock is ignored.
        if (old.isCanceled() || old.useItem == Event.Result.DENY) event.setCanceled(true);
    }
    @SubscribeEvent public void empty(net.minecraftforge.event.entity.player.PlayerInteractEvent.RightClickEmpty event) {
        // Nothing is read back from this event, so old listeners can only observe empty-handed
        // right clicks.
        if (event.getHand() == EnumHand.MAIN_HAND) MinecraftForge.EVENT_BUS.post(translate(event, PlayerInteractEvent.Action.RIGHT_CLICK_AIR));
    }
    @SubscribeEvent public void sound(net.minecraftforge.event.entity.PlaySoundAtEntityEvent event) {
        if (event.getSound() == null) return;
        String name = Legacy.oldSoundName(event.getSound());
        if (name == null) return;
        PlaySoundAtEntityEvent old = new PlaySoundAtEntityEvent(event.getEntity(), name, event.getVolume(), event.getPitch());
        MinecraftForge.EVENT_BUS.post(old);
        // The name round-trips through sound(), so an unchanged name gives back the same sound id.
        event.setSound(Legacy.sound(old.name));
        event.setVolume(old.volume);
        event.setPitch(old.pitch);
        if (old.isCanceled()) event.setCanceled(true);
    }
}
