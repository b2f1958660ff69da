// Stand-in for the host API (1.12.2): which players see which entities; here every player of the world within 80 blocks across.
package net.minecraft.entity;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.WorldServer;

public class EntityTracker {
    private final WorldServer field_72795_a;

    public EntityTracker(WorldServer theWorldIn) {
        this.field_72795_a = theWorldIn;
    }

    public Set<? extends EntityPlayer> getTrackingPlayers(Entity entity) {
        Set<EntityPlayer> players = new HashSet<EntityPlayer>();
        for (EntityPlayer player : field_72795_a.field_73010_i) {
            double dx = player.field_70165_t - entity.field_70165_t;
            double dz = player.field_70161_v - entity.field_70161_v;
            if (player != entity && Math.abs(dx) <= 80.0D && Math.abs(dz) <= 80.0D) {
                players.add(player);
            }
        }
        return players;
    }
}
