// Stand-in for the host API (1.12.2): a liquid block.
package net.minecraft.block;

import java.util.Random;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * Lava here never turns to obsidian or cobblestone on meeting water, unlike the game's liquids.
 */
public abstract class BlockLiquid extends Block {
    public static final PropertyInteger field_176367_b = PropertyInteger.func_177719_a("level", 0, 15);

    protected BlockLiquid(Material material) {
        super(material);
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176367_b, Integer.valueOf(0)));
        func_149675_a(true);
    }

    public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        return field_185506_k;
    }

    public boolean func_176205_b(IBlockAccess world, BlockPos pos) {
        return field_149764_J != Material.field_151587_i;
    }

    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    public boolean func_176209_a(IBlockState state, boolean hitIfLiquid) {
        return hitIfLiquid && state.func_177229_b(field_176367_b).intValue() == 0;
    }

    public EnumBlockRenderType func_149645_b(IBlockState state) {
        return EnumBlockRenderType.LIQUID;
    }

    public Item func_180660_a(IBlockState state, Random random, int fortune) {
        // Gives null here; the game's liquid returns Items.AIR.
        return null;
    }

    public int func_149745_a(Random random) {
        return 0;
    }

    public int func_149738_a(World world) {
        // Lava is always 30 here; in the game lava uses 10 in the Nether.
        return field_149764_J == Material.field_151586_h ? 5 : (field_149764_J == Material.field_151587_i ? 30 : 0);
    }

    public BlockRenderLayer func_180664_k() {
        return field_149764_J == Material.field_151586_h ? BlockRenderLayer.TRANSLUCENT : BlockRenderLayer.SOLID;
    }

    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(field_176367_b, Integer.valueOf(meta));
    }

    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_176367_b).intValue();
    }

    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_176367_b);
    }

}
