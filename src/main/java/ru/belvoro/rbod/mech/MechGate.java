/*
 * Cancels placement of the gearbox, windmill or sprinkler by any non-creative player whose skill
 * data is missing or has mechanics unset, and tells that player why.
 */
package ru.belvoro.rbod.mech;

import net.minecraft.block.Block;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import ru.belvoro.rbod.skills.SkillData;

/**
 * Gates the mechanic blocks behind the <b>Mechanics</b> skill: players who have not unlocked it
 * can't place gearboxes, windmills or sprinklers unless they are in creative mode.
 */
public class MechGate {

    @SubscribeEvent
    public void onPlace(BlockEvent.PlaceEvent e) {
        Block b = e.getPlacedBlock().func_177230_c();
        if (b == RBoDMechAddon.gearbox || b == RBoDMechAddon.windmill || b == RBoDMechAddon.sprinkler) {
            // A placement with no player is never treated as creative and gets no skill data, so
            // it is always cancelled.
            boolean creative = e.getPlayer() != null && e.getPlayer().field_71075_bZ.field_75098_d;
            SkillData d = e.getPlayer() == null ? null : SkillData.get(e.getPlayer());
            if (!creative && (d == null || !d.mechanics)) {
                e.setCanceled(true);
                // The message is sent only on the server, so the player sees it once rather than
                // once from each side.
                if (!e.getWorld().field_72995_K && e.getPlayer() != null) {
                    e.getPlayer().func_145747_a(
                            new TextComponentString("Locked: unlock the Mechanics skill (press R)."));
                }
            }
        }
    }
}
