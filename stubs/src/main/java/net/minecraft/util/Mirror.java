// Stand-in for the host API (1.12.2): a mirroring.
package net.minecraft.util;

public enum Mirror {
    NONE,
    LEFT_RIGHT,
    FRONT_BACK
}
