/*
 * Base block that keeps the old 0 to 15 metadata in the META state property and takes its box from
 * Legacy's per-thread bounds instead of from the state or position.
 */
package ru.belvoro.rbod.compat;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public class LegacyBlock extends Block implements LegacyVisual {
    public static final PropertyInteger META = PropertyInteger.func_177719_a("meta", 0, 15);
    public LegacyBlock(Material material) { super(material); }

    @Override protected BlockStateContainer func_180661_e() {
        // Blocks whose material is field_151586_h also get BlockLiquid.field_176367_b; the result
        // goes through RenderState.container, and func_176203_a below assumes META is in what it
        // returns.
        BlockStateContainer base = field_149764_J == Material.field_151586_h
                ? new BlockStateContainer(this, new IProperty[]{BlockLiquid.field_176367_b})
                : new BlockStateContainer(this, new IProperty[0]);
        return RenderState.container(this, base, true);
    }
    /**
     * Masks like Legacy.state, so meta 18 stores 2.
     */
    @Override public IBlockState func_176203_a(int meta) { return func_176223_P().func_177226_a(META, meta & 15); }
    @Override public int func_176201_c(IBlockState state) { return state.func_177229_b(META); }
    @Override public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos) { return Legacy.bounds(this); }
}
