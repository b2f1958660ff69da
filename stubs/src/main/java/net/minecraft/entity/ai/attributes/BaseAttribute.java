// Stand-in for the host API (1.12.2): an attribute kind with a default.
package net.minecraft.entity.ai.attributes;

public abstract class BaseAttribute implements IAttribute {
    private final IAttribute field_180373_a;
    private final String field_111115_a;
    private final double field_111113_b;
    private boolean field_111114_c;

    protected BaseAttribute(IAttribute parentIn, String unlocalizedNameIn, double defaultValueIn) {
        this.field_180373_a = parentIn;
        this.field_111115_a = unlocalizedNameIn;
        this.field_111113_b = defaultValueIn;
        if (unlocalizedNameIn == null) {
            throw new IllegalArgumentException("Name cannot be null!");
        }
    }

    @Override
    public String func_111108_a() {
        return this.field_111115_a;
    }

    @Override
    public double func_111110_b() {
        return this.field_111113_b;
    }

    @Override
    public boolean func_111111_c() {
        return this.field_111114_c;
    }

    public BaseAttribute func_111112_a(boolean shouldWatchIn) {
        this.field_111114_c = shouldWatchIn;
        return this;
    }

    @Override
    public IAttribute func_180372_d() {
        return this.field_180373_a;
    }

    @Override
    public int hashCode() {
        return this.field_111115_a.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IAttribute && this.field_111115_a.equals(((IAttribute) other).func_111108_a());
    }
}
