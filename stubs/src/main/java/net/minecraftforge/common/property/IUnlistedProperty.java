// Stand-in for the host API (1.12.2): a block state property that is not saved and not part of the state list.

package net.minecraftforge.common.property;

public interface IUnlistedProperty<V> {
    String getName();

    boolean isValid(V value);

    Class<V> getType();

    String valueToString(V value);
}
