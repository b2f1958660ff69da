// Stand-in for the host API (1.12.2): posted with the item entities a dead player drops; the list can be changed.
package net.minecraftforge.event.entity.player;

import java.util.ArrayList;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

@Cancelable
public class PlayerDropsEvent extends LivingDropsEvent {
    private final EntityPlayer entityPlayer;

    public PlayerDropsEvent(EntityPlayer entity, DamageSource source, ArrayList<EntityItem> drops, boolean recentlyHit) {
        // The stand-in has no looting enchantment lookup here, so the looting level is 0.
        super(entity, source, drops, 0, recentlyHit);
        this.entityPlayer = entity;
    }

    public EntityPlayer getEntityPlayer() {
        return entityPlayer;
    }
}
