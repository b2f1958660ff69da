// Stand-in for the host API (1.12.2): the loader's log.

package net.minecraftforge.fml.common;

public class FMLLog {
    private static void log(String level, String format, Object... data) {
        String text;
        try {
            text = data == null || data.length == 0 ? format : String.format(format, data);
        } catch (RuntimeException e) {
            text = format;
        }
        // Forge's FMLLog writes through its log4j logger; this stub prints to standard output
        // instead.
        System.out.println("[" + level + "] " + text);
    }

    public static void info(String format, Object... data) {
        log("INFO", format, data);
    }

    public static void warning(String format, Object... data) {
        log("WARN", format, data);
    }

    public static void severe(String format, Object... data) {
        log("ERROR", format, data);
    }

    public static void fine(String format, Object... data) {
        log("DEBUG", format, data);
    }
}
