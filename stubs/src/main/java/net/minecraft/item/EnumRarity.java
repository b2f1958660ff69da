// Stand-in for the host API (1.12.2): how rare an item is.
package net.minecraft.item;

public enum EnumRarity {
    COMMON("Common"),
    UNCOMMON("Uncommon"),
    RARE("Rare"),
    EPIC("Epic");

    public final String field_77934_f;

    EnumRarity(String name) {
        this.field_77934_f = name;
    }
}
