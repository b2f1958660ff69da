// Stand-in for the host API (1.12.2): a change to an attribute value.
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier {
    private final double field_111174_a;
    private final int field_111172_b;
    private final String field_111173_c;
    private final UUID field_111170_d;

    public AttributeModifier(String nameIn, double amountIn, int operationIn) {
        this(UUID.randomUUID(), nameIn, amountIn, operationIn);
    }

    public AttributeModifier(UUID idIn, String nameIn, double amountIn, int operationIn) {
        this.field_111170_d = idIn;
        this.field_111173_c = nameIn;
        this.field_111174_a = amountIn;
        this.field_111172_b = operationIn;
        // Unlike the game, an empty or null name is accepted; only the operation range 0 to 2 is
        // enforced.
        if (operationIn < 0 || operationIn > 2) {
            throw new IllegalArgumentException("Invalid operation");
        }
    }

    public UUID func_111167_a() {
        return this.field_111170_d;
    }

    public int func_111169_c() {
        return this.field_111172_b;
    }

    public double func_111164_d() {
        return this.field_111174_a;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AttributeModifier && this.field_111170_d.equals(((AttributeModifier) other).field_111170_d);
    }

    @Override
    public int hashCode() {
        return this.field_111170_d.hashCode();
    }

    @Override
    public String toString() {
        return "AttributeModifier{amount=" + this.field_111174_a + ", operation=" + this.field_111172_b
                + ", name='" + this.field_111173_c + "', id=" + this.field_111170_d + "}";
    }
}
