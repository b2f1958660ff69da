/*
 * The old-style interaction event that LegacyEvents posts for Forge's right and left clicks:
 * coordinates and the side as numbers (-1 when there is none), and the two results that it copies
 * back onto the Forge event after posting.
 */
package ru.belvoro.rbod.compat;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

@Cancelable
public class PlayerInteractEvent extends Event {
    public enum Action { RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK, LEFT_CLICK_BLOCK }

    private final EntityPlayer player;
    public final Action action;
    public final int x, y, z, face;
    public final World world;
    public Event.Result useBlock = Event.Result.DEFAULT;
    public Event.Result useItem = Event.Result.DEFAULT;

    public PlayerInteractEvent(EntityPlayer player, Action action, int x, int y, int z, int face, World world) {
        this.player = player; this.action = action; this.x = x; this.y = y; this.z = z; this.face = face; this.world = world;
    }

    public EntityPlayer getEntityPlayer() { return player; }
    public World getWorld() { return world; }
    public BlockPos getPos() { return new BlockPos(x, y, z); }
}
