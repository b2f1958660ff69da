// Stand-in for the host API (1.12.2): a source of chunks.
package net.minecraft.world.chunk;

public interface IChunkProvider {

}
