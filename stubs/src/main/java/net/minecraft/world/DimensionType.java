// Stand-in for the host API (1.12.2): the dimension types and the provider class of each.
package net.minecraft.world;

public enum DimensionType {
    OVERWORLD(0, "overworld", "", WorldProviderSurface.class),
    NETHER(-1, "the_nether", "_nether", WorldProviderHell.class),
    THE_END(1, "the_end", "_end", WorldProviderEnd.class);

    private final int field_186074_d;
    private final String field_186075_e;
    private final String field_186076_f;
    private final Class<? extends WorldProvider> field_186077_g;

    DimensionType(int id, String name, String suffix, Class<? extends WorldProvider> clazz) {
        this.field_186074_d = id;
        this.field_186075_e = name;
        this.field_186076_f = suffix;
        this.field_186077_g = clazz;
    }

    /** A new provider of this type's (possibly swapped) provider class. */
    public WorldProvider func_186070_d() {
        try {
            return field_186077_g.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new Error("Could not create new dimension", e);
        }
    }

    public static DimensionType func_186069_a(int id) {
        for (DimensionType type : values()) {
            if (type.field_186074_d == id) {
                return type;
            }
        }
        throw new IllegalArgumentException("Invalid dimension id " + id);
    }
}
