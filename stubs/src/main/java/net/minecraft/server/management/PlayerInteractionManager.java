// Stand-in for the host API (1.12.2): how a server player acts on blocks; it keeps the world, the player and the reach.
package net.minecraft.server.management;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;

public class PlayerInteractionManager {
    public World field_73092_a;
    public EntityPlayerMP field_73090_b;

    public PlayerInteractionManager(World worldIn) {
        this.field_73092_a = worldIn;
    }

    public double getBlockReachDistance() {
        return this.field_73090_b.func_110148_a(EntityPlayer.REACH_DISTANCE).func_111126_e();
    }

    public void setBlockReachDistance(double distance) {
        this.field_73090_b.func_110148_a(EntityPlayer.REACH_DISTANCE).func_111128_a(distance);
    }
}
