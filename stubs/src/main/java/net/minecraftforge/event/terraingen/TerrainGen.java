// Stand-in for the host API (1.12.2): posts the terrain-generation events and reports whether a feature may run.
package net.minecraftforge.event.terraingen;

import java.util.Random;

import net.minecraft.world.World;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.Event.Result;

public abstract class TerrainGen {
    /** Posts a Populate event on the terrain bus; the feature runs unless a listener answers DENY. */
    public static boolean populate(IChunkGenerator chunkProvider, World world, Random rand, int chunkX, int chunkZ,
            boolean hasVillageGenerated, PopulateChunkEvent.Populate.EventType type) {
        PopulateChunkEvent.Populate event = new PopulateChunkEvent.Populate(chunkProvider, world, rand, chunkX, chunkZ, hasVillageGenerated, type);
        MinecraftForge.TERRAIN_GEN_BUS.post(event);
        return event.getResult() != Result.DENY;
    }
}
