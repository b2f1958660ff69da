// Stand-in for the host API (1.12.2): a creative-menu tab.
package net.minecraft.creativetab;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public abstract class CreativeTabs {
    public static CreativeTabs[] field_78032_a = new CreativeTabs[12];
    public static final CreativeTabs field_78030_b = new CreativeTabs(0, "buildingBlocks") {
        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(Blocks.field_150336_V);
        }
    };
    public static final CreativeTabs field_78031_c = new CreativeTabs(1, "decorations") {
        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(Blocks.field_150398_cm, 1, 5);
        }
    };
    public static final CreativeTabs field_78028_d = new CreativeTabs(2, "redstone") {
        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(Items.field_151137_ax);
        }
    };
    public static final CreativeTabs field_78029_e = new CreativeTabs(3, "transportation") {
        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(Items.field_151143_au);
        }
    };
    public static final CreativeTabs field_78026_f = new CreativeTabs(6, "misc") {
        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(Items.field_151129_at);
        }
    };
    public static final CreativeTabs field_78027_g = new CreativeTabs(5, "search") {
        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(Items.field_151111_aL);
        }
    };
    public static final CreativeTabs field_78039_h = new CreativeTabs(7, "food") {
        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(Items.field_151034_e);
        }
    };
    public static final CreativeTabs field_78040_i = new CreativeTabs(8, "tools") {
        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(Items.field_151036_c);
        }
    };
    public static final CreativeTabs field_78037_j = new CreativeTabs(9, "combat") {
        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(Items.field_151010_B);
        }
    };
    public static final CreativeTabs field_78038_k = new CreativeTabs(10, "brewing") {
        @Override
        public ItemStack func_78016_d() {
            // The icon is the empty stack in this stub; the game's brewing tab shows a water
            // potion.
            return ItemStack.field_190927_a;
        }
    };
    public static final CreativeTabs field_192395_m = new CreativeTabs(4, "hotbar") {
        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(Blocks.field_150342_X);
        }
    };
    public static final CreativeTabs field_78036_m = new CreativeTabs(11, "inventory") {
        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(Blocks.field_150486_ae);
        }
    };
    public static final CreativeTabs field_78035_l = field_78026_f;

    private final int field_78033_n;
    private final String field_78034_o;
    private ItemStack field_151245_t;

    public CreativeTabs(String label) {
        this(getNextID(), label);
    }

    public CreativeTabs(int index, String label) {
        if (index >= field_78032_a.length) {
            CreativeTabs[] grown = new CreativeTabs[index + 1];
            System.arraycopy(field_78032_a, 0, grown, 0, field_78032_a.length);
            field_78032_a = grown;
        }
        this.field_78033_n = index;
        this.field_78034_o = label;
        this.field_151245_t = ItemStack.field_190927_a;
        field_78032_a[index] = this;
    }

    public static int getNextID() {
        return field_78032_a.length;
    }

    public abstract ItemStack func_78016_d();

}
