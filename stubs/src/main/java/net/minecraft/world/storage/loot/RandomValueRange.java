// Stand-in for the host API (1.12.2): a range of numbers to draw from.
package net.minecraft.world.storage.loot;

import java.util.Random;

public class RandomValueRange {
    private final float field_186514_a;
    private final float field_186515_b;

    public RandomValueRange(float minIn, float maxIn) {
        this.field_186514_a = minIn;
        this.field_186515_b = maxIn;
    }

    public RandomValueRange(float value) {
        this(value, value);
    }

    /** A whole number from the rounded-down minimum to the rounded-down maximum, both included. */
    public int func_186511_a(Random rand) {
        int min = (int) Math.floor(field_186514_a);
        int max = (int) Math.floor(field_186515_b);
        return max <= min ? min : min + rand.nextInt(max - min + 1);
    }

    public float func_186507_b(Random rand) {
        return field_186515_b <= field_186514_a ? field_186514_a : field_186514_a + rand.nextFloat() * (field_186515_b - field_186514_a);
    }

}
