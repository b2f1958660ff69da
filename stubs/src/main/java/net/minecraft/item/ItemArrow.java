// Stand-in for the host API (1.12.2): the arrow item.
package net.minecraft.item;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.entity.projectile.EntityTippedArrow;
import net.minecraft.init.Enchantments;
import net.minecraft.world.World;

public class ItemArrow extends Item {
    public ItemArrow() {
        this.func_77637_a(CreativeTabs.field_78037_j);
    }

    public EntityArrow func_185052_a(World world, ItemStack stack, EntityLivingBase shooter) {
        // Ignores the stack; the game copies its potion effects onto the arrow.
        return new EntityTippedArrow(world, shooter);
    }

    public boolean isInfinite(ItemStack stack, ItemStack bow, EntityPlayer player) {
        int level = EnchantmentHelper.func_77506_a(Enchantments.field_185312_x, bow);
        return level > 0 && this.getClass() == ItemArrow.class;
    }
}
