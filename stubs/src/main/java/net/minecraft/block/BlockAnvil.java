// Stand-in for the host API (1.12.2): the anvil.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;

/**
 * Anvil stub that keeps facing in metadata bits 0–1 and damage 0 to 2 in bits 2–3; unlike the
 * game's anvil, using it opens no repair screen.
 */
public class BlockAnvil extends BlockFalling {
    public static final net.minecraft.block.properties.PropertyDirection field_176506_a = BlockHorizontal.field_185512_D;
    public static final PropertyInteger field_176505_b = PropertyInteger.func_177719_a("damage", 0, 2);

    protected BlockAnvil() {
        super(Material.field_151574_g);
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176506_a, EnumFacing.NORTH).func_177226_a(field_176505_b, Integer.valueOf(0)));
        func_149713_g(0);
    }

    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    public int func_180651_a(IBlockState state) {
        return state.func_177229_b(field_176505_b).intValue();
    }

    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(field_176506_a, EnumFacing.func_176731_b(meta & 3)).func_177226_a(field_176505_b, Integer.valueOf((meta & 15) >> 2));
    }

    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_176506_a).func_176736_b() | state.func_177229_b(field_176505_b).intValue() << 2;
    }

    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_176506_a, field_176505_b);
    }
}
