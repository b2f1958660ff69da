// Stand-in for the host API (1.12.2): posted when a player's spawn point is set; cancelling keeps the old one.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

@Cancelable
public class PlayerSetSpawnEvent extends PlayerEvent {
    private final boolean forced;
    private final BlockPos newSpawn;

    public PlayerSetSpawnEvent(EntityPlayer player, BlockPos newSpawn, boolean forced) {
        super(player);
        this.newSpawn = newSpawn;
        this.forced = forced;
    }

    public boolean isForced() {
        return forced;
    }

    public BlockPos getNewSpawn() {
        return newSpawn;
    }
}
