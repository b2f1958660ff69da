/*
 * Temporarily changes the spawn cap stored on EnumCreatureType.MONSTER through reflection, and
 * restores it later. The field is looked up once and its original value read at that moment,
 * before any override writes to it. The last caller of override becomes the owner, and only the
 * owner's release restores the saved value. Any reflection failure disables the class for good,
 * after which both methods return false.
 */
package ru.belvoro.rbod;

import java.lang.reflect.Field;

import net.minecraft.entity.EnumCreatureType;
import net.minecraftforge.fml.common.FMLLog;
import net.minecraftforge.fml.relauncher.ReflectionHelper;

final class RBoDMonsterCap {

    private static Field capField;
    private static int vanillaCap;
    private static boolean unavailable;
    private static Object owner;

    private RBoDMonsterCap() {
    }

    /**
     * A later override by another source takes ownership, which turns the earlier source's release
     * into a no-op.
     */
    static synchronized boolean override(Object source, int value) {
        if (!ensureField()) {
            return false;
        }
        try {
            capField.setInt(EnumCreatureType.MONSTER, value);
            owner = source;
            return true;
        } catch (Throwable failure) {
            fail(failure);
            return false;
        }
    }

    /**
     * Returns true without touching the field when the caller is not the owner, including when
     * nothing was overridden.
     */
    static synchronized boolean release(Object source) {
        if (owner != source) {
            return true;
        }
        if (!ensureField()) {
            return false;
        }
        try {
            capField.setInt(EnumCreatureType.MONSTER, vanillaCap);
            owner = null;
            return true;
        } catch (Throwable failure) {
            fail(failure);
            return false;
        }
    }

    private static boolean ensureField() {
        if (unavailable) {
            return false;
        }
        if (capField != null) {
            return true;
        }
        try {
            capField = ReflectionHelper.findField(EnumCreatureType.class,
                    "maxNumberOfCreature", "field_75606_e");
            vanillaCap = capField.getInt(EnumCreatureType.MONSTER);
            return true;
        } catch (Throwable failure) {
            fail(failure);
            return false;
        }
    }

    /**
     * Clearing capField and setting unavailable makes every later call return false at once.
     */
    private static void fail(Throwable failure) {
        unavailable = true;
        capField = null;
        FMLLog.warning("[RBoD] Could not reach the monster spawn cap: %s", failure);
    }
}
