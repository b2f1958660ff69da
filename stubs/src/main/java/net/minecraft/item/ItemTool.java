// Stand-in for the host API (1.12.2): a tool item.
package net.minecraft.item;

import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Unlike the real tool, no attack damage or attack speed modifiers are given to the holder;
 * field_77865_bY and field_185065_c are only stored here.
 */
public class ItemTool extends Item {
    private final Set<Block> field_150914_c;
    protected float field_77864_a;
    protected float field_77865_bY;
    protected float field_185065_c;
    protected Item.ToolMaterial field_77862_b;
    private String toolClass;

    protected ItemTool(float attackDamage, float attackSpeed, Item.ToolMaterial material, Set<Block> effectiveBlocks) {
        this.field_77864_a = 4.0F;
        this.field_77862_b = material;
        this.field_150914_c = effectiveBlocks;
        this.field_77777_bU = 1;
        this.func_77656_e(material.func_77997_a());
        this.field_77864_a = material.func_77998_b();
        this.field_77865_bY = attackDamage + material.func_78000_c();
        this.field_185065_c = attackSpeed;
        this.func_77637_a(CreativeTabs.field_78040_i);
        if (this instanceof ItemPickaxe) {
            this.toolClass = "pickaxe";
        } else if (this instanceof ItemAxe) {
            this.toolClass = "axe";
        } else if (this instanceof ItemSpade) {
            this.toolClass = "shovel";
        }
        if (this.toolClass != null) {
            this.setHarvestLevel(this.toolClass, material.func_77996_d());
        }
    }

    protected ItemTool(Item.ToolMaterial material, Set<Block> effectiveBlocks) {
        this(0.0F, 0.0F, material, effectiveBlocks);
    }

    @Override
    public float func_150893_a(ItemStack stack, IBlockState state) {
        for (String type : this.getToolClasses(stack)) {
            if (state.func_177230_c().isToolEffective(type, state)) {
                return this.field_77864_a;
            }
        }
        return this.field_150914_c.contains(state.func_177230_c()) ? this.field_77864_a : 1.0F;
    }

    @Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        stack.func_77972_a(2, attacker);
        return true;
    }

    @Override
    public boolean func_179218_a(ItemStack stack, World world, IBlockState state, BlockPos pos,
            EntityLivingBase entity) {
        if (!world.field_72995_K && state.func_185887_b(world, pos) != 0.0F) {
            stack.func_77972_a(1, entity);
        }
        return true;
    }

    @Override
    public int func_77619_b() {
        return this.field_77862_b.func_77995_e();
    }

    @Override
    public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
        ItemStack material = this.field_77862_b.getRepairItemStack();
        return !material.func_190926_b() && ItemStack.func_179545_c(material, repair)
                || !material.func_190926_b() && material.func_77960_j() == 32767
                && material.func_77973_b() == repair.func_77973_b();
    }
}
