// Stand-in for the host API (1.12.2): an attribute kind with bounds.
package net.minecraft.entity.ai.attributes;

public class RangedAttribute extends BaseAttribute {
    private final double field_111120_a;
    private final double field_111118_b;
    private String field_111119_c;

    public RangedAttribute(IAttribute parentIn, String unlocalizedNameIn, double defaultValue,
            double minimumValueIn, double maximumValueIn) {
        super(parentIn, unlocalizedNameIn, defaultValue);
        this.field_111120_a = minimumValueIn;
        this.field_111118_b = maximumValueIn;
        if (minimumValueIn > maximumValueIn) {
            throw new IllegalArgumentException("Minimum value cannot be bigger than maximum value!");
        } else if (defaultValue < minimumValueIn) {
            throw new IllegalArgumentException("Default value cannot be lower than minimum value!");
        } else if (defaultValue > maximumValueIn) {
            throw new IllegalArgumentException("Default value cannot be bigger than maximum value!");
        }
    }

    public RangedAttribute func_111117_a(String descriptionIn) {
        this.field_111119_c = descriptionIn;
        return this;
    }

    @Override
    public double func_111109_a(double value) {
        if (Double.isNaN(value)) {
            return this.field_111120_a;
        }
        return Math.max(this.field_111120_a, Math.min(this.field_111118_b, value));
    }
}
