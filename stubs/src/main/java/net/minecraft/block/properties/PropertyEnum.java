// Stand-in for the host API (1.12.2): an enum block state property.
package net.minecraft.block.properties;

import com.google.common.base.Optional;
import com.google.common.base.Predicate;
import com.google.common.collect.ImmutableSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.util.IStringSerializable;

public class PropertyEnum<T extends Enum<T> & IStringSerializable> extends PropertyHelper<T> {
    private final ImmutableSet<T> allowedValues;
    private final Map<String, T> nameToValue = new HashMap<String, T>();

    protected PropertyEnum(String name, Class<T> valueClass, Collection<T> allowedValues) {
        super(name, valueClass);
        this.allowedValues = ImmutableSet.copyOf(allowedValues);
        for (T value : allowedValues) {
            String key = value.func_176610_l();
            if (nameToValue.containsKey(key)) {
                throw new IllegalArgumentException("Multiple values have the same name '" + key + "'");
            }
            nameToValue.put(key, value);
        }
    }

    public static <T extends Enum<T> & IStringSerializable> PropertyEnum<T> func_177709_a(String name, Class<T> clazz) {
        return func_177708_a(name, clazz, null);
    }

    public static <T extends Enum<T> & IStringSerializable> PropertyEnum<T> func_177708_a(String name, Class<T> clazz, Predicate<T> filter) {
        List<T> values = new ArrayList<T>();
        for (T value : clazz.getEnumConstants()) {
            if (filter == null || filter.apply(value)) {
                values.add(value);
            }
        }
        return func_177707_a(name, clazz, values);
    }

    public static <T extends Enum<T> & IStringSerializable> PropertyEnum<T> func_177707_a(String name, Class<T> clazz, Collection<T> values) {
        return new PropertyEnum<T>(name, clazz, values);
    }

    public Collection<T> func_177700_c() {
        return allowedValues;
    }

    public Optional<T> func_185929_b(String value) {
        return Optional.fromNullable(nameToValue.get(value));
    }

    public String func_177702_a(T value) {
        return value.func_176610_l();
    }

    public boolean equals(Object other) {
        return other instanceof PropertyEnum && super.equals(other)
                && allowedValues.equals(((PropertyEnum<?>) other).allowedValues);
    }

    public int hashCode() {
        return 31 * super.hashCode() + allowedValues.hashCode();
    }
}
