// Stand-in for the host API (1.12.2): a food item.
package net.minecraft.item;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public class ItemFood extends Item {
    public final int field_77855_a;
    private final int field_77853_b;
    private final float field_77854_c;
    private final boolean field_77856_bY;
    private boolean field_77852_bZ;
    private PotionEffect field_77851_ca;
    private float field_77858_cd;

    public ItemFood(int amount, float saturation, boolean isWolfFood) {
        this.field_77855_a = 32;
        this.field_77853_b = amount;
        this.field_77856_bY = isWolfFood;
        this.field_77854_c = saturation;
        this.func_77637_a(CreativeTabs.field_78039_h);
    }

    public ItemFood(int amount, boolean isWolfFood) {
        this(amount, 0.6F, isWolfFood);
    }

    @Override
    public ItemStack func_77654_b(ItemStack stack, World world, EntityLivingBase entity) {
        if (entity instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) entity;
            player.func_71024_bL().func_75122_a(this.func_150905_g(stack), this.func_150906_h(stack));
            // The game also plays a burp sound and records use statistics here; this stub does
            // not.
            this.func_77849_c(stack, world, player);
        }
        stack.func_190918_g(1);
        return stack;
    }

    protected void func_77849_c(ItemStack stack, World world, EntityPlayer player) {
        if (!world.field_72995_K && this.field_77851_ca != null
                && world.field_73012_v.nextFloat() < this.field_77858_cd) {
            player.func_70690_d(new PotionEffect(this.field_77851_ca));
        }
    }

    @Override
    public int func_77626_a(ItemStack stack) {
        return 32;
    }

    @Override
    public EnumAction func_77661_b(ItemStack stack) {
        return EnumAction.EAT;
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        ItemStack stack = player.func_184586_b(hand);
        // Unlike the game, success does not set the active hand, so eating never starts, and
        // players who cannot take damage are not refused.
        if (this.field_77852_bZ || player.func_71024_bL().func_75121_c()) {
            return new ActionResult<ItemStack>(EnumActionResult.SUCCESS, stack);
        }
        return new ActionResult<ItemStack>(EnumActionResult.FAIL, stack);
    }

    public int func_150905_g(ItemStack stack) {
        return this.field_77853_b;
    }

    public float func_150906_h(ItemStack stack) {
        return this.field_77854_c;
    }

    public ItemFood func_185070_a(PotionEffect effect, float probability) {
        this.field_77851_ca = effect;
        this.field_77858_cd = probability;
        return this;
    }

    public ItemFood func_77848_i() {
        this.field_77852_bZ = true;
        return this;
    }
}
