// Stand-in for the host API (1.12.2): a potion effect type.
package net.minecraft.potion;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraftforge.registries.GameData;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Potion extends IForgeRegistryEntry.Impl<Potion> {
    public static final RegistryNamespaced<ResourceLocation, Potion> field_188414_b = GameData.getWrapper(Potion.class);

    private final boolean field_76418_K;
    private final int field_76414_N;
    private String field_76416_I = "";
    private boolean field_188415_h;

    static {
        func_188411_k();
    }

    protected Potion(boolean isBadEffect, int liquidColor) {
        this.field_76418_K = isBadEffect;
        this.field_76414_N = liquidColor;
    }

    @Nullable
    public static Potion func_180142_b(String location) {
        return field_188414_b.func_82594_a(new ResourceLocation(location));
    }

    /**
     * Empty here; the game's class applies the effect for several types, such as healing, damage
     * or hunger.
     */
    public void func_76394_a(EntityLivingBase entity, int amplifier) {
    }

    /**
     * Always false here; the game's class returns true at intervals for some types and every tick
     * for hunger.
     */
    public boolean func_76397_a(int duration, int amplifier) {
        return false;
    }

    public Potion func_76390_b(String name) {
        this.field_76416_I = name;
        return this;
    }

    public String func_76393_a() {
        return this.field_76416_I;
    }

    public Potion func_188413_j() {
        this.field_188415_h = true;
        return this;
    }

    /**
     * Registers only names and colours here; the game's class also sets icons for many types,
     * attribute modifiers for some and subclasses for several.
     */
    public static void func_188411_k() {
        func_188410_a(1, "speed", new Potion(false, 8171462).func_76390_b("effect.moveSpeed"));
        func_188410_a(2, "slowness", new Potion(true, 5926017).func_76390_b("effect.moveSlowdown"));
        func_188410_a(3, "haste", new Potion(false, 14270531).func_76390_b("effect.digSpeed"));
        func_188410_a(4, "mining_fatigue", new Potion(true, 4866583).func_76390_b("effect.digSlowDown"));
        func_188410_a(5, "strength", new Potion(false, 9643043).func_76390_b("effect.damageBoost"));
        func_188410_a(6, "instant_health", new Potion(false, 16262179).func_76390_b("effect.heal").func_188413_j());
        func_188410_a(7, "instant_damage", new Potion(true, 4393481).func_76390_b("effect.harm").func_188413_j());
        func_188410_a(8, "jump_boost", new Potion(false, 2293580).func_76390_b("effect.jump"));
        func_188410_a(9, "nausea", new Potion(true, 5578058).func_76390_b("effect.confusion"));
        func_188410_a(10, "regeneration", new Potion(false, 13458603).func_76390_b("effect.regeneration"));
        func_188410_a(11, "resistance", new Potion(false, 10044730).func_76390_b("effect.resistance"));
        func_188410_a(12, "fire_resistance", new Potion(false, 14981690).func_76390_b("effect.fireResistance"));
        func_188410_a(13, "water_breathing", new Potion(false, 3035801).func_76390_b("effect.waterBreathing"));
        func_188410_a(14, "invisibility", new Potion(false, 8356754).func_76390_b("effect.invisibility"));
        func_188410_a(15, "blindness", new Potion(true, 2039587).func_76390_b("effect.blindness"));
        func_188410_a(16, "night_vision", new Potion(false, 2039713).func_76390_b("effect.nightVision"));
        func_188410_a(17, "hunger", new Potion(true, 5797459).func_76390_b("effect.hunger"));
        func_188410_a(18, "weakness", new Potion(true, 4738376).func_76390_b("effect.weakness"));
        func_188410_a(19, "poison", new Potion(true, 5149489).func_76390_b("effect.poison"));
        func_188410_a(20, "wither", new Potion(true, 3484199).func_76390_b("effect.wither"));
        func_188410_a(21, "health_boost", new Potion(false, 16284963).func_76390_b("effect.healthBoost"));
        func_188410_a(22, "absorption", new Potion(false, 2445989).func_76390_b("effect.absorption"));
        func_188410_a(23, "saturation", new Potion(false, 16262179).func_76390_b("effect.saturation").func_188413_j());
        func_188410_a(24, "glowing", new Potion(false, 9740385).func_76390_b("effect.glowing"));
        func_188410_a(25, "levitation", new Potion(true, 13565951).func_76390_b("effect.levitation"));
        func_188410_a(26, "luck", new Potion(false, 3381504).func_76390_b("effect.luck"));
        func_188410_a(27, "unluck", new Potion(true, 12624973).func_76390_b("effect.unluck"));
    }

    private static void func_188410_a(int id, String name, Potion potion) {
        ResourceLocation key = new ResourceLocation(name);
        if (!field_188414_b.func_148741_d(key)) {
            field_188414_b.func_177775_a(id, key, potion);
        }
    }
}
