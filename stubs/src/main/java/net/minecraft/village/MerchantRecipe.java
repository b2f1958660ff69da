// Stand-in for the host API (1.12.2): a trade: one or two stacks bought for one sold.
package net.minecraft.village;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class MerchantRecipe {
    private ItemStack field_77403_a;
    private ItemStack field_77401_b;
    private ItemStack field_77402_c;
    private int field_77400_d;
    private int field_82786_e;
    private boolean field_180323_f;

    public MerchantRecipe(ItemStack buy1, ItemStack buy2, ItemStack sell, int toolUsesIn, int maxTradeUsesIn) {
        this.field_77403_a = buy1;
        this.field_77401_b = buy2;
        this.field_77402_c = sell;
        this.field_77400_d = toolUsesIn;
        this.field_82786_e = maxTradeUsesIn;
        this.field_180323_f = true;
    }

    public MerchantRecipe(ItemStack buy1, ItemStack buy2, ItemStack sell) {
        this(buy1, buy2, sell, 0, 7);
    }

    public MerchantRecipe(ItemStack buy1, ItemStack sell) {
        this(buy1, ItemStack.field_190927_a, sell);
    }

    public MerchantRecipe(ItemStack buy1, Item sellItem) {
        this(buy1, new ItemStack(sellItem));
    }

    public ItemStack func_77394_a() {
        return field_77403_a;
    }

    public ItemStack func_77396_b() {
        return field_77401_b;
    }

    public ItemStack func_77397_d() {
        return field_77402_c;
    }

}
