// Stand-in for the host API (1.12.2): one category of a configuration file.

package net.minecraftforge.common.config;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class ConfigCategory {
    private final String name;
    private String comment;
    private final Map<String, Property> properties = new TreeMap<String, Property>();
    private boolean changed = false;

    public ConfigCategory(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the bare name, because this stub keeps no parent or child categories, while Forge
     * joins the names along the parent chain with dots.
     */
    public String getQualifiedName() {
        return name;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public boolean containsKey(String key) {
        return properties.containsKey(key);
    }

    public Property get(String key) {
        return properties.get(key);
    }

    public Property put(String key, Property value) {
        changed = true;
        return properties.put(key, value);
    }

    public Property remove(Object key) {
        changed = true;
        return properties.remove(key);
    }

    public Set<String> keySet() {
        return Collections.unmodifiableSet(properties.keySet());
    }

    public Map<String, Property> getValues() {
        return Collections.unmodifiableMap(properties);
    }

    public boolean isEmpty() {
        return properties.isEmpty();
    }

    public boolean hasChanged() {
        if (changed) {
            return true;
        }
        for (Property property : properties.values()) {
            if (property.hasChanged()) {
                return true;
            }
        }
        return false;
    }

    void resetChangedState() {
        changed = false;
        for (Property property : properties.values()) {
            property.resetChangedState();
        }
    }
}
