// Stand-in for the host API (1.12.2): the hay bale.
package net.minecraft.block;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.util.EnumFacing;

public class BlockHay extends BlockRotatedPillar {
    /**
     * Landing on it does not soften a fall here, unlike the game.
     */
    public BlockHay() {
        super(Material.field_151577_b, MapColor.field_151673_t);
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176298_M, EnumFacing.Axis.Y));
    }
}
