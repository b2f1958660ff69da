// Stand-in for the host API (1.12.2): the local difficulty of a place and time.
package net.minecraft.world;

public class DifficultyInstance {
    private final EnumDifficulty field_180171_a;
    private final float field_180170_b;

    /** The extra difficulty grows with the days played and the moon phase, up to 1.5 on easy and 4.5 on hard. */
    public DifficultyInstance(EnumDifficulty worldDifficulty, long worldTime, long chunkInhabitedTime, float moonPhaseFactor) {
        this.field_180171_a = worldDifficulty;
        if (worldDifficulty == EnumDifficulty.PEACEFUL) {
            this.field_180170_b = 0.0F;
        } else {
            float days = Math.min(1.0F, Math.max(0.0F, (worldTime - 72000.0F) / 1440000.0F));
            float extra = 0.75F + days * 0.25F + Math.max(0.0F, Math.min(1.0F, moonPhaseFactor)) * 0.25F;
            this.field_180170_b = worldDifficulty.func_151525_a() * extra;
        }
    }

}
