// Stand-in for the host API (1.12.2): the loader's way of adding constants to the game's enums at run time.

package net.minecraftforge.common.util;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;

import net.minecraft.entity.item.EntityPainting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.util.SoundEvent;

public class EnumHelper {
    public static EntityPainting.EnumArt addArt(String name, String tile, int sizeX, int sizeY, int offsetX,
            int offsetY) {
        return addEnum(EntityPainting.EnumArt.class, name,
                new Class<?>[] {String.class, int.class, int.class, int.class, int.class},
                tile, sizeX, sizeY, offsetX, offsetY);
    }

    public static Item.ToolMaterial addToolMaterial(String name, int harvestLevel, int maxUses, float efficiency,
            float damage, int enchantability) {
        return addEnum(Item.ToolMaterial.class, name,
                new Class<?>[] {int.class, int.class, float.class, float.class, int.class},
                harvestLevel, maxUses, efficiency, damage, enchantability);
    }

    public static ItemArmor.ArmorMaterial addArmorMaterial(String name, String textureName, int durability,
            int[] reductionAmounts, int enchantability, SoundEvent soundOnEquip, float toughness) {
        return addEnum(ItemArmor.ArmorMaterial.class, name,
                new Class<?>[] {String.class, int.class, int[].class, int.class, SoundEvent.class, float.class},
                textureName, durability, reductionAmounts, enchantability, soundOnEquip, toughness);
    }

    /**
     * Creates a new constant through the enum's own constructor and appends it to the enum's values.
     * Returns null when that fails; an existing constant of that name is returned as is.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Enum<?>> T addEnum(Class<T> enumType, String enumName, Class<?>[] paramTypes,
            Object... paramValues) {
        try {
            for (T existing : enumType.getEnumConstants()) {
                if (existing.name().equals(enumName)) {
                    return existing;
                }
            }
            Class<?>[] types = new Class<?>[paramTypes.length + 2];
            types[0] = String.class;
            types[1] = int.class;
            System.arraycopy(paramTypes, 0, types, 2, paramTypes.length);
            Constructor<T> constructor = enumType.getDeclaredConstructor(types);
            constructor.setAccessible(true);
            MethodHandle handle = MethodHandles.lookup().unreflectConstructor(constructor);

            Field valuesField = null;
            for (Field field : enumType.getDeclaredFields()) {
                if (field.isSynthetic() && Modifier.isStatic(field.getModifiers())
                        && field.getType().isArray() && field.getType().getComponentType() == enumType) {
                    valuesField = field;
                    break;
                }
            }
            T[] previous = enumType.getEnumConstants();
            Object[] args = new Object[paramValues.length + 2];
            args[0] = enumName;
            args[1] = previous.length;
            System.arraycopy(paramValues, 0, args, 2, paramValues.length);
            T created = (T) handle.invokeWithArguments(args);

            T[] values = Arrays.copyOf(previous, previous.length + 1);
            values[previous.length] = created;
            if (valuesField != null) {
                setStatic(valuesField, values);
            }
            clearEnumCache(enumType);
            return created;
        } catch (Throwable e) {
            // Any failure here, such as a missing constructor or an exception thrown inside it,
            // ends as a null return in this stub, unlike Forge, which logs the error and throws a
            // RuntimeException.
            return null;
        }
    }

    private static Object unsafe() throws ReflectiveOperationException {
        Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
        Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        return theUnsafe.get(null);
    }

    private static void setStatic(Field field, Object value) throws ReflectiveOperationException {
        Object unsafe = unsafe();
        Class<?> unsafeClass = unsafe.getClass();
        Object base = unsafeClass.getMethod("staticFieldBase", Field.class).invoke(unsafe, field);
        long offset = (Long) unsafeClass.getMethod("staticFieldOffset", Field.class).invoke(unsafe, field);
        unsafeClass.getMethod("putObjectVolatile", Object.class, long.class, Object.class)
                .invoke(unsafe, base, offset, value);
    }

    /** The class caches its constants for values() and valueOf(); dropping the cache makes them see the new one. */
    private static void clearEnumCache(Class<?> enumType) {
        for (String name : new String[] {"enumConstants", "enumConstantDirectory"}) {
            try {
                Field field = Class.class.getDeclaredField(name);
                Object unsafe = unsafe();
                Class<?> unsafeClass = unsafe.getClass();
                long offset = (Long) unsafeClass.getMethod("objectFieldOffset", Field.class).invoke(unsafe, field);
                unsafeClass.getMethod("putObjectVolatile", Object.class, long.class, Object.class)
                        .invoke(unsafe, enumType, offset, null);
            } catch (ReflectiveOperationException | RuntimeException e) {
                // this runtime keeps no such cache
            }
        }
    }
}
