// Stand-in for the host API (1.12.2): the client world.
package net.minecraft.client.multiplayer;

import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.profiler.Profiler;
import net.minecraft.world.DimensionType;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;
import net.minecraft.world.storage.WorldInfo;

public class WorldClient extends World {
    private final NetHandlerPlayClient field_73035_a;

    /** The real one takes the world settings and a profiler and builds the info from them; this one takes the info itself. */
    public WorldClient(NetHandlerPlayClient netHandler, WorldInfo info, int dimension, EnumDifficulty difficulty) {
        super(null, info, DimensionType.func_186069_a(dimension).func_186070_d(), new Profiler(), true);
        this.field_73035_a = netHandler;
        this.field_73011_w.setDimension(dimension);
        info.func_176144_a(difficulty);
    }
}
