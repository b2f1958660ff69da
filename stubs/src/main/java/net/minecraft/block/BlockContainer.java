// Stand-in for the host API (1.12.2): a block that carries a tile entity.
package net.minecraft.block;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumBlockRenderType;

/**
 * Unlike the game's class, this stub has no break or block-event handling for the tile entity.
 */
public abstract class BlockContainer extends Block implements ITileEntityProvider {
    protected BlockContainer(Material material) {
        this(material, material.func_151565_r());
    }

    protected BlockContainer(Material material, MapColor color) {
        super(material, color);
        this.field_149758_A = true;
    }

    public EnumBlockRenderType func_149645_b(IBlockState state) {
        return EnumBlockRenderType.INVISIBLE;
    }
}
