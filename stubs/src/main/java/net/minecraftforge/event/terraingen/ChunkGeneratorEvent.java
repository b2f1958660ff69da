// Stand-in for the host API (1.12.2): the events posted by a chunk generator while it builds a chunk.
package net.minecraftforge.event.terraingen;

import net.minecraft.world.World;
import net.minecraft.world.chunk.ChunkPrimer;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.eventhandler.HasResult;

public class ChunkGeneratorEvent extends Event {
    private final IChunkGenerator gen;

    public ChunkGeneratorEvent(IChunkGenerator gen) {
        this.gen = gen;
    }

    public IChunkGenerator getGenerator() {
        return gen;
    }

    /** Asks whether the generator lays its biome surface blocks; DENY means a listener did it. */
    @HasResult
    public static class ReplaceBiomeBlocks extends ChunkGeneratorEvent {
        private final int x;
        private final int z;
        private final ChunkPrimer primer;
        private final World world;

        public ReplaceBiomeBlocks(IChunkGenerator chunkProvider, int x, int z, ChunkPrimer primer, World world) {
            super(chunkProvider);
            this.x = x;
            this.z = z;
            this.primer = primer;
            this.world = world;
        }

        public int getX() {
            return x;
        }

        public int getZ() {
            return z;
        }

        public ChunkPrimer getPrimer() {
            return primer;
        }

        public World getWorld() {
            return world;
        }
    }
}
