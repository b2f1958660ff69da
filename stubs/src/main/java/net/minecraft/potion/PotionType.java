// Stand-in for the host API (1.12.2): a kind of brewed potion.
package net.minecraft.potion;

import java.util.Arrays;
import java.util.List;

import net.minecraftforge.registries.IForgeRegistryEntry;

public class PotionType extends IForgeRegistryEntry.Impl<PotionType> {
    private final String field_185176_d;
    private final List<PotionEffect> field_185177_e;

    public PotionType(PotionEffect... effects) {
        this(null, effects);
    }

    public PotionType(String baseName, PotionEffect... effects) {
        this.field_185176_d = baseName;
        this.field_185177_e = Arrays.asList(effects);
    }

    public String func_185174_b(String prefix) {
        return this.field_185176_d == null ? prefix + String.valueOf(this.getRegistryName()) : prefix + this.field_185176_d;
    }

    public List<PotionEffect> func_185170_a() {
        return this.field_185177_e;
    }
}
