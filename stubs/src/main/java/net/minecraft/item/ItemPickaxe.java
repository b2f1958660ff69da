// Stand-in for the host API (1.12.2): the pickaxe item.
package net.minecraft.item;

import java.util.Collections;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;

public class ItemPickaxe extends ItemTool {
    protected ItemPickaxe(Item.ToolMaterial material) {
        // The game's pickaxe passes a long list of stone, ore and rail blocks it mines quickly;
        // this stub passes a single block.
        super(1.0F, -2.8F, material, Collections.<Block>singleton(Blocks.field_150432_aD));
    }

    @Override
    public boolean func_150897_b(IBlockState state) {
        Block block = state.func_177230_c();
        int level = this.field_77862_b.func_77996_d();
        if (block == Blocks.field_150343_Z) {
            return level == 3;
        }
        if (block == Blocks.field_150484_ah || block == Blocks.field_150482_ag || block == Blocks.field_150412_bA
                || block == Blocks.field_150475_bE || block == Blocks.field_150340_R || block == Blocks.field_150352_o
                || block == Blocks.field_150450_ax || block == Blocks.field_150439_ay) {
            return level >= 2;
        }
        if (block == Blocks.field_150339_S || block == Blocks.field_150366_p || block == Blocks.field_150368_y
                || block == Blocks.field_150369_x) {
            return level >= 1;
        }
        Material material = state.func_185904_a();
        return material == Material.field_151576_e || material == Material.field_151573_f
                || material == Material.field_151574_g;
    }

    @Override
    public float func_150893_a(ItemStack stack, IBlockState state) {
        Material material = state.func_185904_a();
        return material != Material.field_151573_f && material != Material.field_151574_g
                && material != Material.field_151576_e ? super.func_150893_a(stack, state) : this.field_77864_a;
    }
}
