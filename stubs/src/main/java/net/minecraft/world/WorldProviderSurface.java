// Stand-in for the host API (1.12.2): the surface dimension provider.
package net.minecraft.world;

public class WorldProviderSurface extends WorldProvider {
    public DimensionType func_186058_p() {
        return DimensionType.OVERWORLD;
    }
}
