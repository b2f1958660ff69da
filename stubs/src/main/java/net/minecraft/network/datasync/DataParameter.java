// Stand-in for the host API (1.12.2): a key of the entity data.
package net.minecraft.network.datasync;

public class DataParameter<T> {
    private final int id;
    private final DataSerializer<T> serializer;

    public DataParameter(int id, DataSerializer<T> serializer) {
        this.id = id;
        this.serializer = serializer;
    }

    public int func_187155_a() {
        return id;
    }

    public boolean equals(Object other) {
        return this == other || other instanceof DataParameter && id == ((DataParameter<?>) other).id;
    }

    public int hashCode() {
        return id;
    }
}
