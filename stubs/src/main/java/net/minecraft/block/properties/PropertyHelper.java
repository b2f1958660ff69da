// Stand-in for the host API (1.12.2): the common part of block state properties.
package net.minecraft.block.properties;

public abstract class PropertyHelper<T extends Comparable<T>> implements IProperty<T> {
    private final Class<T> valueClass;
    private final String name;

    protected PropertyHelper(String name, Class<T> valueClass) {
        this.valueClass = valueClass;
        this.name = name;
    }

    public String func_177701_a() {
        return name;
    }

    public Class<T> func_177699_b() {
        return valueClass;
    }

    /**
     * The real class also prints the value class between the name and the values, but this stub
     * leaves it out.
     */
    public String toString() {
        return getClass().getSimpleName() + "{name=" + name + ", values=" + func_177700_c() + "}";
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PropertyHelper)) {
            return false;
        }
        PropertyHelper<?> that = (PropertyHelper<?>) other;
        return valueClass.equals(that.valueClass) && name.equals(that.name);
    }

    public int hashCode() {
        return 31 * valueClass.hashCode() + name.hashCode();
    }
}
