// Stand-in for the host API (1.12.2): a configuration file of categories and typed settings, read from and written to disk.

package net.minecraftforge.common.config;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class Configuration {
    public static final String CATEGORY_GENERAL = "general";
    public static final String CATEGORY_CLIENT = "client";
    public static final String NEW_LINE = System.getProperty("line.separator");

    private final File file;
    private final Map<String, ConfigCategory> categories = new TreeMap<String, ConfigCategory>();
    private boolean changed = false;

    /**
     * A read error thrown by load passes out of this constructor here, whereas Forge renames the
     * unreadable file to a backup and starts again from defaults.
     */
    public Configuration(File file) {
        this.file = file;
        load();
    }

    public File getConfigFile() {
        return file;
    }

    /** Reads the file into memory; settings not in the file keep what was set before. */
    public void load() {
        // A missing file is left uncreated here, whereas Forge's load first creates the file and
        // its folders.
        if (file == null || !file.exists()) {
            return;
        }
        Deque<String> path = new ArrayDeque<String>();
        try (BufferedReader in = new BufferedReader(
                new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            String raw;
            while ((raw = in.readLine()) != null) {
                String line = raw.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                if (line.endsWith("{")) {
                    String name = unquote(line.substring(0, line.length() - 1).trim());
                    path.addLast(path.isEmpty() ? name : path.peekLast() + "." + name);
                    getCategory(path.peekLast());
                    continue;
                }
                if (line.equals("}")) {
                    path.pollLast();
                    continue;
                }
                int colon = line.indexOf(':');
                int equals = line.indexOf('=');
                // Only single-value "X:name=value" lines are read, so list settings written
                // between angle brackets are skipped, which Forge does read.
                if (path.isEmpty() || colon != 1 || equals < 0) {
                    continue;
                }
                Property.Type type = Property.Type.tryParse(line.charAt(0));
                String key = unquote(line.substring(2, equals).trim());
                String value = line.substring(equals + 1);
                ConfigCategory category = getCategory(path.peekLast());
                Property existing = category.get(key);
                if (existing != null) {
                    existing.setValue(value);
                    existing.resetChangedState();
                } else {
                    category.put(key, new Property(key, value, type));
                }
            }
        } catch (IOException e) {
            throw new RuntimeException("Cannot read configuration " + file, e);
        }
        for (ConfigCategory category : categories.values()) {
            category.resetChangedState();
        }
        changed = false;
    }

    private static String unquote(String text) {
        if (text.length() >= 2 && text.startsWith("\"") && text.endsWith("\"")) {
            return text.substring(1, text.length() - 1);
        }
        return text;
    }

    private static String quote(String text) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (!Character.isLetterOrDigit(c) && c != '_' && c != '-' && c != '.') {
                return "\"" + text + "\"";
            }
        }
        return text;
    }

    public void save() {
        if (file == null) {
            return;
        }
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new RuntimeException("Cannot create folder " + parent);
        }
        // Categories are written flat under their dotted names rather than nested as in Forge, and
        // a write error is thrown instead of being logged as Forge does.
        try (PrintWriter out = new PrintWriter(
                new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8))) {
            out.print("# Configuration file" + NEW_LINE + NEW_LINE);
            for (ConfigCategory category : categories.values()) {
                if (category.getComment() != null && !category.getComment().isEmpty()) {
                    for (String line : category.getComment().split("\r?\n")) {
                        out.print("# " + line + NEW_LINE);
                    }
                }
                out.print(quote(category.getName()) + " {" + NEW_LINE);
                for (Property property : category.getValues().values()) {
                    if (!property.getComment().isEmpty()) {
                        for (String line : property.getComment().split("\r?\n")) {
                            out.print("    # " + line + NEW_LINE);
                        }
                    }
                    out.print("    " + property.getType().getID() + ":" + quote(property.getName()) + "="
                            + property.getString() + NEW_LINE);
                }
                out.print("}" + NEW_LINE + NEW_LINE);
            }
        } catch (IOException e) {
            throw new RuntimeException("Cannot write configuration " + file, e);
        }
        for (ConfigCategory category : categories.values()) {
            category.resetChangedState();
        }
        changed = false;
    }

    public boolean hasChanged() {
        if (changed) {
            return true;
        }
        for (ConfigCategory category : categories.values()) {
            if (category.hasChanged()) {
                return true;
            }
        }
        return false;
    }

    /**
     * A dotted name stays one flat category here, while Forge splits it on the dots into parent
     * and child categories.
     */
    public ConfigCategory getCategory(String category) {
        ConfigCategory result = categories.get(category);
        if (result == null) {
            result = new ConfigCategory(category);
            categories.put(category, result);
            changed = true;
        }
        return result;
    }

    public boolean hasCategory(String category) {
        return categories.containsKey(category);
    }

    public boolean hasKey(String category, String key) {
        ConfigCategory cat = categories.get(category);
        return cat != null && cat.containsKey(key);
    }

    public Set<String> getCategoryNames() {
        return Collections.unmodifiableSet(categories.keySet());
    }

    public Configuration setCategoryComment(String category, String comment) {
        getCategory(category).setComment(comment);
        return this;
    }

    /**
     * A stored value that does not parse as the requested type is left in place here, while
     * Forge's typed getters overwrite it with the default.
     */
    private Property get(String category, String key, String defaultValue, String comment, Property.Type type) {
        ConfigCategory cat = getCategory(category);
        Property prop = cat.get(key);
        if (prop == null) {
            prop = new Property(key, defaultValue, type);
            cat.put(key, prop);
        }
        prop.setDefaultValue(defaultValue);
        if (comment != null) {
            prop.setComment(comment);
        }
        return prop;
    }

    public Property get(String category, String key, boolean defaultValue) {
        return get(category, key, defaultValue, null);
    }

    public Property get(String category, String key, boolean defaultValue, String comment) {
        return get(category, key, Boolean.toString(defaultValue), comment, Property.Type.BOOLEAN);
    }

    public Property get(String category, String key, int defaultValue) {
        return get(category, key, defaultValue, null);
    }

    public Property get(String category, String key, int defaultValue, String comment) {
        return get(category, key, Integer.toString(defaultValue), comment, Property.Type.INTEGER);
    }

    public Property get(String category, String key, int defaultValue, String comment, int minValue,
            int maxValue) {
        return get(category, key, defaultValue, comment).setMinValue(minValue).setMaxValue(maxValue);
    }

    public Property get(String category, String key, double defaultValue) {
        return get(category, key, defaultValue, null);
    }

    public Property get(String category, String key, double defaultValue, String comment) {
        return get(category, key, Double.toString(defaultValue), comment, Property.Type.DOUBLE);
    }

    public Property get(String category, String key, String defaultValue) {
        return get(category, key, defaultValue, (String) null);
    }

    public Property get(String category, String key, String defaultValue, String comment) {
        return get(category, key, defaultValue, comment, Property.Type.STRING);
    }

    public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
        Property prop = get(category, name, defaultValue);
        prop.setComment(comment + " [default: " + defaultValue + "]");
        return prop.getBoolean(defaultValue);
    }

    public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment) {
        Property prop = get(category, name, defaultValue);
        prop.setMinValue(minValue).setMaxValue(maxValue);
        prop.setComment(comment + " [range: " + minValue + " ~ " + maxValue + ", default: " + defaultValue + "]");
        int value = prop.getInt(defaultValue);
        return value < minValue ? minValue : value > maxValue ? maxValue : value;
    }

    public float getFloat(String name, String category, float defaultValue, float minValue, float maxValue,
            String comment) {
        Property prop = get(category, name, Float.toString(defaultValue), (String) null);
        prop.setMinValue(minValue).setMaxValue(maxValue);
        prop.setComment(comment + " [range: " + minValue + " ~ " + maxValue + ", default: " + defaultValue + "]");
        float value;
        try {
            value = Float.parseFloat(prop.getString());
        } catch (NumberFormatException e) {
            value = defaultValue;
        }
        return value < minValue ? minValue : value > maxValue ? maxValue : value;
    }

    public String getString(String name, String category, String defaultValue, String comment) {
        Property prop = get(category, name, defaultValue);
        prop.setComment(comment + " [default: " + defaultValue + "]");
        return prop.getString();
    }
}
