// Stand-in for the host API (1.12.2): one setting of a configuration file.

package net.minecraftforge.common.config;

public class Property {
    public enum Type {
        STRING('S'),
        INTEGER('I'),
        BOOLEAN('B'),
        DOUBLE('D'),
        COLOR('C'),
        MOD_ID('M');

        private final char id;

        Type(char id) {
            this.id = id;
        }

        public char getID() {
            return id;
        }

        public static Type tryParse(char id) {
            for (Type type : values()) {
                if (type.id == id) {
                    return type;
                }
            }
            return STRING;
        }
    }

    private final String name;
    private final Type type;
    private String value;
    private String defaultValue;
    private String comment = "";
    private String minValue;
    private String maxValue;
    private boolean changed = false;

    public Property(String name, String value, Type type) {
        this.name = name;
        this.value = value;
        this.defaultValue = value;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public Type getType() {
        return type;
    }

    public String getComment() {
        return comment;
    }

    public Property setComment(String comment) {
        this.comment = comment == null ? "" : comment;
        return this;
    }

    public String getDefault() {
        return defaultValue;
    }

    public Property setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    public Property setMinValue(int minValue) {
        this.minValue = Integer.toString(minValue);
        return this;
    }

    public Property setMaxValue(int maxValue) {
        this.maxValue = Integer.toString(maxValue);
        return this;
    }

    public Property setMinValue(double minValue) {
        this.minValue = Double.toString(minValue);
        return this;
    }

    public Property setMaxValue(double maxValue) {
        this.maxValue = Double.toString(maxValue);
        return this;
    }

    public String getMinValue() {
        return minValue;
    }

    public String getMaxValue() {
        return maxValue;
    }

    public String getString() {
        return value;
    }

    public boolean isBooleanValue() {
        return "true".equals(value.toLowerCase()) || "false".equals(value.toLowerCase());
    }

    public boolean isIntValue() {
        try {
            Integer.parseInt(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public boolean isDoubleValue() {
        try {
            Double.parseDouble(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public boolean getBoolean(boolean _default) {
        return isBooleanValue() ? Boolean.parseBoolean(value) : _default;
    }

    public boolean getBoolean() {
        return getBoolean(Boolean.parseBoolean(defaultValue));
    }

    public int getInt(int _default) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return _default;
        }
    }

    public int getInt() {
        int fallback;
        try {
            fallback = Integer.parseInt(defaultValue);
        } catch (NumberFormatException e) {
            fallback = 0;
        }
        return getInt(fallback);
    }

    public double getDouble(double _default) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return _default;
        }
    }

    public double getDouble() {
        double fallback;
        try {
            fallback = Double.parseDouble(defaultValue);
        } catch (NumberFormatException e) {
            fallback = 0;
        }
        return getDouble(fallback);
    }

    public Property setValue(String value) {
        if (!value.equals(this.value)) {
            this.value = value;
            changed = true;
        }
        return this;
    }

    public Property set(String value) {
        return setValue(value);
    }

    public Property set(boolean value) {
        return setValue(Boolean.toString(value));
    }

    public Property set(int value) {
        return setValue(Integer.toString(value));
    }

    public Property set(double value) {
        return setValue(Double.toString(value));
    }

    public boolean hasChanged() {
        return changed;
    }

    void resetChangedState() {
        changed = false;
    }
}
