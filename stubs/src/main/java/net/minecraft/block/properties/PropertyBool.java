// Stand-in for the host API (1.12.2): a true/false block state property.
package net.minecraft.block.properties;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableSet;
import java.util.Collection;

public class PropertyBool extends PropertyHelper<Boolean> {
    private final ImmutableSet<Boolean> allowedValues = ImmutableSet.of(Boolean.TRUE, Boolean.FALSE);

    protected PropertyBool(String name) {
        super(name, Boolean.class);
    }

    public static PropertyBool func_177716_a(String name) {
        return new PropertyBool(name);
    }

    public Collection<Boolean> func_177700_c() {
        return allowedValues;
    }

    public Optional<Boolean> func_185929_b(String value) {
        return "true".equals(value) || "false".equals(value) ? Optional.of(Boolean.valueOf(value)) : Optional.<Boolean>absent();
    }

    public String func_177702_a(Boolean value) {
        return value.toString();
    }

    public boolean equals(Object other) {
        return other instanceof PropertyBool && super.equals(other);
    }

    public int hashCode() {
        return 31 * allowedValues.hashCode() + super.hashCode();
    }
}
