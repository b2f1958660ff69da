// Stand-in for the host API (1.12.2): posted when a player tries to sleep; a set status replaces the usual checks.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;

public class PlayerSleepInBedEvent extends PlayerEvent {
    private EntityPlayer.SleepResult result = null;
    private final BlockPos pos;

    public PlayerSleepInBedEvent(EntityPlayer player, BlockPos pos) {
        super(player);
        this.pos = pos;
    }

    public EntityPlayer.SleepResult getResultStatus() {
        return result;
    }

    public void setResult(EntityPlayer.SleepResult result) {
        this.result = result;
    }

    public BlockPos getPos() {
        return pos;
    }
}
