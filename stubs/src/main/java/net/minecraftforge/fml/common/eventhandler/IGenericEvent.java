// Stand-in for the host API (1.12.2): an event whose listeners are filtered by a generic type.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.Type;

public interface IGenericEvent<T> {
    Type getGenericType();
}
