// Stand-in for the host API (1.12.2): the events that let listeners change a biome's properties, such as its colours.
package net.minecraftforge.event.terraingen;

import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.common.eventhandler.Event;

public class BiomeEvent extends Event {
    private final Biome biome;

    public BiomeEvent(Biome biome) {
        this.biome = biome;
    }

    public Biome getBiome() {
        return biome;
    }

    /** A colour asked of a biome; listeners may set a new one. */
    public static class BiomeColor extends BiomeEvent {
        private final int originalColor;
        private int newColor;

        public BiomeColor(Biome biome, int original) {
            super(biome);
            this.originalColor = original;
            this.newColor = original;
        }

        public int getOriginalColor() {
            return originalColor;
        }

        public int getNewColor() {
            return newColor;
        }

        public void setNewColor(int newColor) {
            this.newColor = newColor;
        }
    }

    public static class GetGrassColor extends BiomeColor {
        public GetGrassColor(Biome biome, int original) {
            super(biome, original);
        }
    }

    public static class GetFoliageColor extends BiomeColor {
        public GetFoliageColor(Biome biome, int original) {
            super(biome, original);
        }
    }

    public static class GetWaterColor extends BiomeColor {
        public GetWaterColor(Biome biome, int original) {
            super(biome, original);
        }
    }
}
