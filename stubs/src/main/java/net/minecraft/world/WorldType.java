// Stand-in for the host API (1.12.2): a world type; each new one takes the next free slot of the list.
package net.minecraft.world;

import net.minecraft.world.biome.BiomeProvider;
import net.minecraft.world.gen.ChunkGeneratorOverworld;
import net.minecraft.world.gen.IChunkGenerator;

public class WorldType {
    public static WorldType[] field_77139_a = new WorldType[16];
    public static final WorldType field_77137_b = new WorldType(0, "default", 1);
    public static final WorldType field_77138_c = new WorldType(1, "flat");

    private final int field_82748_f;
    private final String field_77133_f;
    private final int field_77134_g;

    public WorldType(String name) {
        this(getNextID(), name);
    }

    private WorldType(int id, String name) {
        this(id, name, 0);
    }

    private WorldType(int id, String name, int version) {
        this.field_77133_f = name;
        this.field_77134_g = version;
        this.field_82748_f = id;
        field_77139_a[id] = this;
    }

    private static int getNextID() {
        for (int i = 0; i < field_77139_a.length; i++) {
            if (field_77139_a[i] == null) {
                return i;
            }
        }
        int old = field_77139_a.length;
        WorldType[] grown = new WorldType[old + 16];
        System.arraycopy(field_77139_a, 0, grown, 0, old);
        field_77139_a = grown;
        return old;
    }

    public static WorldType func_77130_a(String name) {
        for (WorldType type : field_77139_a) {
            if (type != null && type.field_77133_f.equalsIgnoreCase(name)) {
                return type;
            }
        }
        return null;
    }

    public BiomeProvider getBiomeProvider(World world) {
        // Flat worlds get this ordinary provider too, whereas Forge's class gives them a
        // single-biome provider.
        return new BiomeProvider(world.func_72912_H());
    }

    public IChunkGenerator getChunkGenerator(World world, String generatorOptions) {
        // Every type, flat included, gets the overworld generator in this stub; Forge's class
        // gives flat worlds a flat generator.
        return new ChunkGeneratorOverworld(world, world.func_72905_C(), world.func_72912_H().func_76089_r(), generatorOptions);
    }
}
