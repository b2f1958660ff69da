// Stand-in for the host API (1.12.2): the ender chest (its tile entity is not part of the stand-in).
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class BlockEnderChest extends BlockContainer {
    protected BlockEnderChest() {
        super(Material.field_151576_e);
    }

    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    public TileEntity func_149915_a(World world, int meta) {
        return null;
    }
}
