// Stand-in for the host API (1.12.2): the render layer of a block.
package net.minecraft.util;

public enum BlockRenderLayer {
    SOLID("Solid"),
    CUTOUT_MIPPED("Mipped Cutout"),
    CUTOUT("Cutout"),
    TRANSLUCENT("Translucent");

    private final String layerName;

    BlockRenderLayer(String layerName) {
        this.layerName = layerName;
    }

    public String toString() {
        return layerName;
    }
}
