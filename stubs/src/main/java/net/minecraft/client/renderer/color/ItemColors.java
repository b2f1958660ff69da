// Stand-in for the host API (1.12.2): the item colour handlers.
package net.minecraft.client.renderer.color;

public class ItemColors {
}
