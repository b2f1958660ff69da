// Stand-in for the host API (1.12.2): the sword item.
package net.minecraft.item;

import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * The real sword also overrides dig speed (faster on cobweb and plants), cobweb harvesting and the
 * attack attribute modifiers; this stub overrides none of them.
 */
public class ItemSword extends Item {
    private final float field_150934_a;
    private final Item.ToolMaterial field_150933_b;

    public ItemSword(Item.ToolMaterial material) {
        this.field_150933_b = material;
        this.field_77777_bU = 1;
        this.func_77656_e(material.func_77997_a());
        this.func_77637_a(CreativeTabs.field_78037_j);
        this.field_150934_a = 3.0F + material.func_78000_c();
    }

    @Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        stack.func_77972_a(1, attacker);
        return true;
    }

    @Override
    public boolean func_179218_a(ItemStack stack, World world, IBlockState state, BlockPos pos,
            EntityLivingBase entity) {
        if (state.func_185887_b(world, pos) != 0.0F) {
            stack.func_77972_a(2, entity);
        }
        return true;
    }

    @Override
    public boolean func_77662_d() {
        return true;
    }

    @Override
    public int func_77619_b() {
        return this.field_150933_b.func_77995_e();
    }

    @Override
    public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
        ItemStack material = this.field_150933_b.getRepairItemStack();
        return !material.func_190926_b() && material.func_77973_b() == repair.func_77973_b()
                && (material.func_77960_j() == 32767 || material.func_77960_j() == repair.func_77960_j());
    }
}
