// Stand-in for the host API (1.12.2): a 16x16 column of the world.
package net.minecraft.world.chunk;

import java.util.Arrays;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Biomes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeProvider;

/**
 * A view on the world's blocks, or a detached chunk holding the blocks of a generator's primer.
 */
public class Chunk {
    public final int field_76635_g;
    public final int field_76647_h;
    private final World field_76637_e;
    private final byte[] field_76651_r = new byte[256];
    private final ChunkPrimer primer;

    public Chunk(World worldIn, int x, int z) {
        this(worldIn, null, x, z);
    }

    public Chunk(World worldIn, ChunkPrimer primer, int x, int z) {
        this.field_76637_e = worldIn;
        // The primer is kept by reference, so later writes to it show through, while Minecraft's
        // chunk copies the blocks into its own sections.
        this.primer = primer;
        this.field_76635_g = x;
        this.field_76647_h = z;
        Arrays.fill(field_76651_r, (byte) -1);
    }

    public World func_177412_p() {
        return field_76637_e;
    }

    public IBlockState func_177435_g(BlockPos pos) {
        return func_186032_a(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
    }

    public IBlockState func_186032_a(int x, int y, int z) {
        if (primer != null) {
            if (y < 0 || y >= 256) {
                return net.minecraft.init.Blocks.field_150350_a.func_176223_P();
            }
            return primer.func_177856_a(x & 15, y, z & 15);
        }
        return field_76637_e.func_180495_p(new BlockPos((field_76635_g << 4) + (x & 15), y, (field_76647_h << 4) + (z & 15)));
    }

    public byte[] func_76605_m() {
        return field_76651_r;
    }

    public void func_76616_a(byte[] biomeArray) {
        // A shorter array throws here and a longer one is cut to 256, while Minecraft logs a
        // warning and keeps its array.
        System.arraycopy(biomeArray, 0, field_76651_r, 0, field_76651_r.length);
    }

    /** The stored biome of the column; an unset column takes the provider's (or plains) and keeps it. */
    public Biome func_177411_a(BlockPos pos, BiomeProvider provider) {
        int index = (pos.func_177952_p() & 15) << 4 | (pos.func_177958_n() & 15);
        int id = field_76651_r[index] & 255;
        Biome biome = id == 255 ? null : Biome.func_185357_a(id);
        // An id with no registered biome is replaced and stored in this stub, while Minecraft
        // keeps the id and returns plains.
        if (biome == null) {
            biome = provider != null ? provider.func_180300_a(pos, Biomes.field_76772_c) : Biomes.field_76772_c;
            field_76651_r[index] = (byte) (Biome.func_185362_a(biome) & 255);
        }
        return biome;
    }

    /** The y of the lowest 16-block section above every block of the chunk. */
    public int func_76625_h() {
        int top = 0;
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                int y;
                if (primer != null) {
                    y = 0;
                    for (int yy = 255; yy >= 0; yy--) {
                        if (primer.func_177856_a(x, yy, z).func_177230_c() != net.minecraft.init.Blocks.field_150350_a) {
                            y = yy + 1;
                            break;
                        }
                    }
                } else {
                    y = field_76637_e.func_189649_b((field_76635_g << 4) + x, (field_76647_h << 4) + z);
                }
                top = Math.max(top, y);
            }
        }
        return top == 0 ? 0 : ((top - 1) >> 4) << 4;
    }
}
