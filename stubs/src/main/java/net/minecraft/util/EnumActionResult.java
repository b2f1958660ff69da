// Stand-in for the host API (1.12.2): the result of an action.
package net.minecraft.util;

public enum EnumActionResult {
    SUCCESS,
    PASS,
    FAIL
}
