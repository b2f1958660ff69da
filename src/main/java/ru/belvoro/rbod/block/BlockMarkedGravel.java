/*
 * Stores one placed flag in bit 0 of the block meta and uses it to pick the drop.
 */
package ru.belvoro.rbod.block;

import java.util.Random;

import net.minecraft.block.BlockGravel;
import net.minecraft.block.SoundType;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;

import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.compat.LegacyVisual;
import ru.belvoro.rbod.compat.RenderState;

/** Gravel with a {@code placed} flag; placed blocks drop themselves, the rest drop like gravel. */
public final class BlockMarkedGravel extends BlockGravel implements LegacyVisual {
    public static final PropertyBool PLACED = PropertyBool.func_177716_a("placed");

    public BlockMarkedGravel() {
        // The default state is unplaced, so meta 0 and default-state blocks drop like ordinary
        // gravel.
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(PLACED, Boolean.valueOf(false)));
        func_149663_c("gravel");
        func_149711_c(0.6F);
        func_149672_a(SoundType.field_185849_b);
        Legacy.texture(this, "minecraft:gravel");
    }

    protected BlockStateContainer func_180661_e() {
        // PLACED is the only property in the container, which is wrapped by RenderState.container.
        return RenderState.container(this, new BlockStateContainer(this, new IProperty[]{PLACED}), false);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        // Only bit 0 is read: meta 2 gives unplaced, meta 3 gives placed. func_176201_c writes
        // back only 0 or 1.
        return func_176223_P().func_177226_a(PLACED, Boolean.valueOf((meta & 1) != 0));
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(PLACED).booleanValue() ? 1 : 0;
    }

    @Override
    public int func_180651_a(IBlockState state) {
        // Dropped items always carry damage value 0, whatever the flag.
        return 0;
    }

    @Override
    public Item func_180660_a(IBlockState state, Random random, int fortune) {
        return state.func_177229_b(PLACED) ? Item.func_150898_a(this) : super.func_180660_a(state, random, fortune);
    }
}
