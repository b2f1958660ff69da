// Stand-in for the host API (1.12.2): a text component.
package net.minecraft.util.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.util.List;

public interface ITextComponent extends Iterable<ITextComponent> {
    ITextComponent func_150255_a(Style style);

    Style func_150256_b();

    ITextComponent func_150258_a(String text);

    ITextComponent func_150257_a(ITextComponent component);

    String func_150261_e();

    String func_150260_c();

    String func_150254_d();

    List<ITextComponent> func_150253_a();

    ITextComponent func_150259_f();

    class Serializer {
        public static String func_150696_a(ITextComponent component) {
            return toJson(component).toString();
        }

        private static JsonElement toJson(ITextComponent component) {
            JsonObject o = new JsonObject();
            if (component instanceof TextComponentTranslation) {
                TextComponentTranslation t = (TextComponentTranslation) component;
                o.addProperty("translate", t.func_150268_i());
                Object[] args = t.func_150271_j();
                if (args.length > 0) {
                    JsonArray with = new JsonArray();
                    for (Object arg : args) {
                        with.add(arg instanceof ITextComponent ? toJson((ITextComponent) arg)
                                : new JsonPrimitive(String.valueOf(arg)));
                    }
                    o.add("with", with);
                }
            } else {
                o.addProperty("text", component.func_150261_e());
            }
            // Only color is written; the game's serializer also writes bold, italic and the other
            // style fields.
            TextFormatting color = component.func_150256_b().func_150215_a();
            if (color != null) {
                o.addProperty("color", color.name().toLowerCase(java.util.Locale.ROOT));
            }
            if (!component.func_150253_a().isEmpty()) {
                JsonArray extra = new JsonArray();
                for (ITextComponent sibling : component.func_150253_a()) {
                    extra.add(toJson(sibling));
                }
                o.add("extra", extra);
            }
            return o;
        }

        private static ITextComponent fromJson(JsonElement e) {
            if (e.isJsonPrimitive()) {
                return new TextComponentString(e.getAsString());
            }
            if (e.isJsonArray()) {
                ITextComponent result = null;
                for (JsonElement part : e.getAsJsonArray()) {
                    ITextComponent c = fromJson(part);
                    if (result == null) {
                        result = c;
                    } else {
                        result.func_150257_a(c);
                    }
                }
                // An empty array gives empty text here; the game's parser returns null.
                return result == null ? new TextComponentString("") : result;
            }
            JsonObject o = e.getAsJsonObject();
            ITextComponent result;
            if (o.has("translate")) {
                Object[] args = new Object[0];
                if (o.has("with")) {
                    JsonArray with = o.getAsJsonArray("with");
                    args = new Object[with.size()];
                    for (int i = 0; i < args.length; i++) {
                        // Plain unstyled text arguments stay components here; the game's parser
                        // turns them into strings.
                        args[i] = fromJson(with.get(i));
                    }
                }
                result = new TextComponentTranslation(o.get("translate").getAsString(), args);
            } else {
                // Without text or translate this yields empty text; the game's parser throws.
                result = new TextComponentString(o.has("text") ? o.get("text").getAsString() : "");
            }
            if (o.has("color")) {
                result.func_150256_b().func_150238_a(
                        TextFormatting.valueOf(o.get("color").getAsString().toUpperCase(java.util.Locale.ROOT)));
            }
            if (o.has("extra")) {
                for (JsonElement part : o.getAsJsonArray("extra")) {
                    result.func_150257_a(fromJson(part));
                }
            }
            return result;
        }
    }
}
