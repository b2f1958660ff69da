// Stand-in for the host API (1.12.2): an enchantment type.
package net.minecraft.enchantment;

import javax.annotation.Nullable;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.util.text.translation.I18n;
import net.minecraftforge.registries.GameData;
import net.minecraftforge.registries.IForgeRegistryEntry;

public abstract class Enchantment extends IForgeRegistryEntry.Impl<Enchantment> {
    public static final RegistryNamespaced<ResourceLocation, Enchantment> field_185264_b =
            GameData.getWrapper(Enchantment.class);

    private final EntityEquipmentSlot[] field_185263_a;
    private final Enchantment.Rarity field_77333_a;
    @Nullable
    public EnumEnchantmentType field_77351_y;
    protected String field_77350_z;

    static {
        // Loading the class registers the enchantments here; the game runs this registration from
        // its bootstrap instead.
        func_185257_f();
    }

    protected Enchantment(Enchantment.Rarity rarity, EnumEnchantmentType type, EntityEquipmentSlot[] slots) {
        this.field_77333_a = rarity;
        this.field_77351_y = type;
        this.field_185263_a = slots;
    }

    @Nullable
    public static Enchantment func_185262_c(int id) {
        return field_185264_b.func_148754_a(id);
    }

    @Nullable
    public static Enchantment func_180305_b(String location) {
        return field_185264_b.func_82594_a(new ResourceLocation(location));
    }

    public int func_77325_b() {
        return 1;
    }

    public Enchantment func_77322_b(String name) {
        this.field_77350_z = name;
        return this;
    }

    /**
     * Registers only six of the game's many enchantments, under their usual numeric ids; the rest
     * are absent from the registry.
     */
    public static void func_185257_f() {
        EntityEquipmentSlot[] hand = new EntityEquipmentSlot[] {EntityEquipmentSlot.MAINHAND};
        register(34, "unbreaking", new EnchantmentDurability(Enchantment.Rarity.UNCOMMON, hand));
        register(35, "fortune", new EnchantmentLootBonus(Enchantment.Rarity.RARE, EnumEnchantmentType.DIGGER, hand));
        register(48, "power", new EnchantmentArrowDamage(Enchantment.Rarity.COMMON, hand));
        register(49, "punch", new EnchantmentArrowKnockback(Enchantment.Rarity.RARE, hand));
        register(50, "flame", new EnchantmentArrowFire(Enchantment.Rarity.RARE, hand));
        register(51, "infinity", new EnchantmentArrowInfinite(Enchantment.Rarity.VERY_RARE, hand));
    }

    private static void register(int id, String name, Enchantment enchantment) {
        ResourceLocation key = new ResourceLocation(name);
        if (!field_185264_b.func_148741_d(key)) {
            field_185264_b.func_177775_a(id, key, enchantment);
        }
    }

    public enum Rarity {
        COMMON(10),
        UNCOMMON(5),
        RARE(2),
        VERY_RARE(1);

        private final int field_185275_e;

        Rarity(int weight) {
            this.field_185275_e = weight;
        }

    }
}
