// Stand-in for the host API (1.12.2): a source of chunks.
package net.minecraft.world.chunk;

public interface IChunkProvider {
    Chunk func_186026_b(int x, int z);

    Chunk func_186025_d(int x, int z);

    String func_73148_d();

    boolean func_191062_e(int x, int z);
}
