// Stand-in for the host API (1.12.2): a serializer of entity data values.
package net.minecraft.network.datasync;

public interface DataSerializer<T> {
    DataParameter<T> func_187161_a(int id);

    T func_192717_a(T value);
}
