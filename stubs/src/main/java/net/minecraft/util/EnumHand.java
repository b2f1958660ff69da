// Stand-in for the host API (1.12.2): the hand holding an item.
package net.minecraft.util;

public enum EnumHand {
    MAIN_HAND,
    OFF_HAND
}
