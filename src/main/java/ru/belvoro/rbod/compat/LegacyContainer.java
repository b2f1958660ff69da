/*
 * Legacy block that always has a tile entity, created through func_149915_a with the metadata read
 * from the state, so that method receives a plain number.
 */
package ru.belvoro.rbod.compat;

import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public abstract class LegacyContainer extends LegacyBlock implements ITileEntityProvider {
    protected LegacyContainer(Material material) { super(material); }
    @Override public boolean hasTileEntity(IBlockState state) { return true; }
    @Override public TileEntity createTileEntity(World world, IBlockState state) {
        return func_149915_a(world, func_176201_c(state));
    }
}
