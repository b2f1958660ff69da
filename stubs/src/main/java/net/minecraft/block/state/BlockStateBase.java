// Stand-in for the host API (1.12.2): the common part of block states.
package net.minecraft.block.state;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import net.minecraft.block.properties.IProperty;

public abstract class BlockStateBase implements IBlockState {
    public <T extends Comparable<T>> IBlockState func_177231_a(IProperty<T> property) {
        return func_177226_a(property, func_177703_a(property.func_177700_c(), func_177229_b(property)));
    }

    protected static <T> T func_177703_a(Collection<T> values, T current) {
        Iterator<T> it = values.iterator();
        while (it.hasNext()) {
            if (it.next().equals(current)) {
                return it.hasNext() ? it.next() : values.iterator().next();
            }
        }
        // A current value missing from values yields the first value here, while the real method
        // calls next on the exhausted iterator and throws NoSuchElementException.
        return it.hasNext() ? it.next() : values.iterator().next();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(func_177230_c().getRegistryName());
        if (!func_177228_b().isEmpty()) {
            sb.append('[');
            boolean first = true;
            for (Map.Entry<IProperty<?>, Comparable<?>> e : func_177228_b().entrySet()) {
                if (!first) {
                    sb.append(',');
                }
                first = false;
                IProperty property = e.getKey();
                sb.append(property.func_177701_a()).append('=').append(property.func_177702_a((Comparable) e.getValue()));
            }
            sb.append(']');
        }
        return sb.toString();
    }
}
