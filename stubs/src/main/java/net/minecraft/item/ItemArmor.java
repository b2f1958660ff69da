// Stand-in for the host API (1.12.2): an armour item.
package net.minecraft.item;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.SoundEvent;

public class ItemArmor extends Item {
    public final EntityEquipmentSlot field_77881_a;
    public final int field_77879_b;
    public final float field_189415_e;
    public final int field_77880_c;
    private final ItemArmor.ArmorMaterial field_82793_e;

    public ItemArmor(ItemArmor.ArmorMaterial material, int renderIndex, EntityEquipmentSlot slot) {
        this.field_82793_e = material;
        this.field_77881_a = slot;
        this.field_77880_c = renderIndex;
        this.field_77879_b = material.func_78044_b(slot);
        this.func_77656_e(material.func_78046_a(slot));
        this.field_189415_e = material.func_189416_e();
        this.field_77777_bU = 1;
        // The game's constructor also registers a dispenser behaviour that equips this armour;
        // this stub does not, so a dispenser never equips it.
        this.func_77637_a(CreativeTabs.field_78037_j);
    }

    public EntityEquipmentSlot func_185083_B_() {
        return this.field_77881_a;
    }

    public ItemArmor.ArmorMaterial func_82812_d() {
        return this.field_82793_e;
    }

    @Override
    public int func_77619_b() {
        return this.field_82793_e.func_78045_a();
    }

    @Override
    public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
        ItemStack material = this.field_82793_e.getRepairItemStack();
        return !material.func_190926_b() && material.func_77973_b() == repair.func_77973_b()
                && (material.func_77960_j() == 32767 || material.func_77960_j() == repair.func_77960_j());
    }

    public enum ArmorMaterial {
        /**
         * Every material here passes a null equip sound, whereas the game gives each vanilla
         * material its own equip sound event.
         */
        LEATHER("leather", 5, new int[] {1, 2, 3, 1}, 15, null, 0.0F),
        CHAIN("chainmail", 15, new int[] {1, 4, 5, 2}, 12, null, 0.0F),
        IRON("iron", 15, new int[] {2, 5, 6, 2}, 9, null, 0.0F),
        GOLD("gold", 7, new int[] {1, 3, 5, 2}, 25, null, 0.0F),
        DIAMOND("diamond", 33, new int[] {3, 6, 8, 3}, 10, null, 2.0F);

        private final String field_179243_f;
        private final int field_78048_f;
        private final int[] field_78049_g;
        private final int field_78055_h;
        private final SoundEvent field_185020_j;
        private final float field_189417_k;
        public ItemStack repairMaterial = ItemStack.field_190927_a;

        ArmorMaterial(String name, int maxDamageFactor, int[] reduction, int enchantability, SoundEvent sound,
                float toughness) {
            this.field_179243_f = name;
            this.field_78048_f = maxDamageFactor;
            this.field_78049_g = reduction;
            this.field_78055_h = enchantability;
            this.field_185020_j = sound;
            this.field_189417_k = toughness;
        }

        public int func_78046_a(EntityEquipmentSlot slot) {
            int[] base = {13, 15, 16, 11};
            return base[slot.func_188454_b()] * this.field_78048_f;
        }

        public int func_78044_b(EntityEquipmentSlot slot) {
            return this.field_78049_g[slot.func_188454_b()];
        }

        public int func_78045_a() {
            return this.field_78055_h;
        }

        public float func_189416_e() {
            return this.field_189417_k;
        }

        public ArmorMaterial setRepairItem(ItemStack stack) {
            if (!this.repairMaterial.func_190926_b()) {
                throw new RuntimeException("Repair material has already been set");
            }
            this.repairMaterial = stack;
            return this;
        }

        public ItemStack getRepairItemStack() {
            if (!this.repairMaterial.func_190926_b()) {
                return this.repairMaterial;
            }
            Item material = null;
            switch (this) {
                case LEATHER:
                    material = net.minecraft.init.Items.field_151116_aA;
                    break;
                case CHAIN:
                case IRON:
                    material = net.minecraft.init.Items.field_151042_j;
                    break;
                case GOLD:
                    material = net.minecraft.init.Items.field_151043_k;
                    break;
                case DIAMOND:
                    material = net.minecraft.init.Items.field_151045_i;
                    break;
                default:
                    break;
            }
            this.repairMaterial = material == null ? ItemStack.field_190927_a : new ItemStack(material, 1, 32767);
            return this.repairMaterial;
        }
    }
}
