/*
 * Registers the mod's paintings as extra EntityPainting.EnumArt values at startup. Each entry
 * gives a title, a size in pixels and the top-left pixel of its image on the painting texture
 * sheet. Registration can be repeated safely because add skips titles that already exist with the
 * same layout.
 */
package ru.belvoro.rbod;

import net.minecraft.entity.item.EntityPainting;
import net.minecraftforge.common.util.EnumHelper;

public final class RBoDPaintings {

    private RBoDPaintings() {}

    /**
     * Sizes are multiples of 16 pixels, one block each. For example, Bridge is 2 blocks wide and 1
     * block tall, and Dante is 4 by 4 blocks.
     */
    public static void init() {
        add("Gate",         16, 16, 112,  0);
        add("Blanket",      16, 16, 128,  0);
        add("Monologue",    16, 16, 144,  0);
        add("Stew",         16, 16, 160,  0);
        add("Alkemist",     16, 16, 176,  0);
        add("Bullar",       16, 16,   0, 16);
        add("Konsum",       16, 16,  16, 16);
        add("IntoTheMaze",  16, 16,  32, 16);
        add("CloudRose",    16, 16,  48, 16);
        add("Sample",       16, 16,  64, 16);
        add("Bridge",       32, 16, 160, 32);
        add("Elegy",        16, 32,  32, 64);
        add("Source",       16, 32,  48, 64);
        add("Change",       32, 32,   0, 160);
        add("Old",          32, 32,  64, 160);
        add("Dante",        64, 64, 192, 192);
        add("TheRest",      32, 32,  96, 160);
        add("Blanket2",     32, 32, 128, 160);
        add("ThePergola",   32, 32, 160, 160);
        add("Deer",         32, 32,  32, 160);
    }

    // Reuses an existing art with the same title and layout; otherwise registers a new one.
    private static void add(String title, int width, int height, int x, int y) {
        // Titles are sent by name over the network, so a title longer than field_180001_A fails at
        // startup rather than later when it is sent.
        if (title.length() > EntityPainting.EnumArt.field_180001_A) {
            throw new IllegalArgumentException("Painting title exceeds vanilla packet limit: " + title);
        }
        // Lookup is by title only. The "RBOD_" enum constant name added below is not what a second
        // call matches against.
        for (EntityPainting.EnumArt art : EntityPainting.EnumArt.values()) {
            if (title.equals(art.field_75702_A)) {
                if (art.field_75703_B != width || art.field_75704_C != height
                        || art.field_75699_D != x || art.field_75700_E != y) {
                    throw new IllegalStateException("Conflicting painting title: " + title);
                }
                return;
            }
        }
        // addArt signals failure by returning null, which is turned into an exception so a missing
        // painting cannot pass unnoticed.
        if (EnumHelper.addArt("RBOD_" + title, title, width, height, x, y) == null) {
            throw new IllegalStateException("Cannot register painting: " + title);
        }
    }
}
