// Stand-in for the host API (1.12.2): the fish item.
package net.minecraft.item;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.util.NonNullList;

/**
 * Eating a pufferfish here applies no extra effects, since this stub does not override the
 * food-eaten hook; the game adds poison, hunger and nausea for it.
 */
public class ItemFishFood extends ItemFood {
    private final boolean field_150907_b;

    public ItemFishFood(boolean cooked) {
        super(0, 0.0F, false);
        this.field_150907_b = cooked;
        this.func_77627_a(true);
    }

    @Override
    public int func_150905_g(ItemStack stack) {
        FishType type = FishType.func_150978_a(stack);
        return this.field_150907_b && type.func_150973_i() ? type.func_150970_e() : type.func_150975_c();
    }

    @Override
    public float func_150906_h(ItemStack stack) {
        FishType type = FishType.func_150978_a(stack);
        return this.field_150907_b && type.func_150973_i() ? type.func_150977_f() : type.func_150967_d();
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        FishType type = FishType.func_150978_a(stack);
        return this.func_77658_a() + "." + type.func_150972_b() + "."
                + (this.field_150907_b && type.func_150973_i() ? "cooked" : "raw");
    }

    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        if (this.func_194125_a(tab)) {
            for (FishType type : FishType.values()) {
                if (!this.field_150907_b || type.func_150973_i()) {
                    items.add(new ItemStack(this, 1, type.func_150976_a()));
                }
            }
        }
    }

    public enum FishType {
        COD(0, "cod", 2, 0.1F, 5, 0.6F),
        SALMON(1, "salmon", 2, 0.1F, 6, 0.8F),
        CLOWNFISH(2, "clownfish", 1, 0.1F),
        PUFFERFISH(3, "pufferfish", 1, 0.1F);

        private final int meta;
        private final String unlocalizedName;
        private final int uncookedHealAmount;
        private final float uncookedSaturationModifier;
        private final int cookedHealAmount;
        private final float cookedSaturationModifier;
        private final boolean cookable;

        FishType(int meta, String name, int rawHeal, float rawSaturation, int cookedHeal, float cookedSaturation) {
            this.meta = meta;
            this.unlocalizedName = name;
            this.uncookedHealAmount = rawHeal;
            this.uncookedSaturationModifier = rawSaturation;
            this.cookedHealAmount = cookedHeal;
            this.cookedSaturationModifier = cookedSaturation;
            this.cookable = true;
        }

        FishType(int meta, String name, int rawHeal, float rawSaturation) {
            this.meta = meta;
            this.unlocalizedName = name;
            this.uncookedHealAmount = rawHeal;
            this.uncookedSaturationModifier = rawSaturation;
            this.cookedHealAmount = 0;
            this.cookedSaturationModifier = 0.0F;
            this.cookable = false;
        }

        public int func_150976_a() {
            return this.meta;
        }

        public String func_150972_b() {
            return this.unlocalizedName;
        }

        public int func_150975_c() {
            return this.uncookedHealAmount;
        }

        public float func_150967_d() {
            return this.uncookedSaturationModifier;
        }

        public int func_150970_e() {
            return this.cookedHealAmount;
        }

        public float func_150977_f() {
            return this.cookedSaturationModifier;
        }

        public boolean func_150973_i() {
            return this.cookable;
        }

        public static FishType func_150974_a(int meta) {
            for (FishType type : values()) {
                if (type.meta == meta) {
                    return type;
                }
            }
            return COD;
        }

        public static FishType func_150978_a(ItemStack stack) {
            return stack.func_77973_b() instanceof ItemFishFood ? func_150974_a(stack.func_77960_j()) : COD;
        }
    }
}
