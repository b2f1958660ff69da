// Stand-in for the host API (1.12.2): the entity data serializers.
package net.minecraft.network.datasync;

import java.util.ArrayList;
import java.util.List;

public class DataSerializers {
    private static final List<DataSerializer<?>> REGISTRY = new ArrayList<DataSerializer<?>>();

    public static final DataSerializer<Byte> field_187191_a = new Plain<Byte>();
    public static final DataSerializer<Integer> field_187192_b = new Plain<Integer>();
    public static final DataSerializer<Float> field_187193_c = new Plain<Float>();
    public static final DataSerializer<String> field_187194_d = new Plain<String>();
    public static final DataSerializer<Boolean> field_187198_h = new Plain<Boolean>();

    static {
        func_187189_a(field_187191_a);
        func_187189_a(field_187192_b);
        func_187189_a(field_187193_c);
        func_187189_a(field_187194_d);
        func_187189_a(field_187198_h);
    }

    public static void func_187189_a(DataSerializer<?> serializer) {
        if (!REGISTRY.contains(serializer)) {
            REGISTRY.add(serializer);
        }
    }

    /**
     * No packet reading or writing here, unlike the game's serializers; copying returns the same
     * value.
     */
    private static final class Plain<T> implements DataSerializer<T> {
        public DataParameter<T> func_187161_a(int id) {
            return new DataParameter<T>(id, this);
        }

        public T func_192717_a(T value) {
            return value;
        }
    }
}
