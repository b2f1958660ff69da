// Stand-in for the host API (1.12.2): the client translator (uses the same table as the server-side translation).
package net.minecraft.client.resources;

public class I18n {
    public static String func_135052_a(String format, Object... parameters) {
        return net.minecraft.util.text.translation.I18n.func_74837_a(format, parameters);
    }

}
