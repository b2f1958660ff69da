// Stand-in for the host API (1.12.2): the server-side translation (no language files: returns the key).
package net.minecraft.util.text.translation;

import java.util.IllegalFormatException;

public class I18n {
    public static String func_74838_a(String key) {
        return key;
    }

    public static String func_74837_a(String key, Object... args) {
        if (args == null || args.length == 0) {
            return key;
        }
        try {
            return String.format(key, args);
        } catch (IllegalFormatException e) {
            return key;
        }
    }

}
