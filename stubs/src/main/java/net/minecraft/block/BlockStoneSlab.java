// Stand-in for the host API (1.12.2): the stone slabs and their kinds.
package net.minecraft.block;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IStringSerializable;

/**
 * Stone slabs here override no dropped item, unlike vanilla 1.12.2, where both the single and the
 * double stone slab drop the single stone slab item.
 */
public abstract class BlockStoneSlab extends BlockSlab {
    public static final PropertyBool field_176555_b = PropertyBool.func_177716_a("seamless");
    public static final PropertyEnum<BlockStoneSlab.EnumType> field_176556_M = PropertyEnum.<BlockStoneSlab.EnumType>func_177709_a("variant", BlockStoneSlab.EnumType.class);

    public BlockStoneSlab() {
        super(Material.field_151576_e);
        IBlockState state = field_176227_L.func_177621_b();
        state = func_176552_j() ? state.func_177226_a(field_176555_b, Boolean.FALSE) : state.func_177226_a(field_176554_a, BlockSlab.EnumBlockHalf.BOTTOM);
        func_180632_j(state.func_177226_a(field_176556_M, BlockStoneSlab.EnumType.STONE));
    }

    public String func_150002_b(int meta) {
        return super.func_149739_a() + "." + BlockStoneSlab.EnumType.func_176625_a(meta).func_176627_c();
    }

    public IProperty<?> func_176551_l() {
        return field_176556_M;
    }

    public Comparable<?> func_185674_a(ItemStack stack) {
        return BlockStoneSlab.EnumType.func_176625_a(stack.func_77960_j() & 7);
    }

    public IBlockState func_176203_a(int meta) {
        IBlockState state = func_176223_P().func_177226_a(field_176556_M, BlockStoneSlab.EnumType.func_176625_a(meta & 7));
        if (func_176552_j()) {
            return state.func_177226_a(field_176555_b, Boolean.valueOf((meta & 8) != 0));
        }
        return state.func_177226_a(field_176554_a, (meta & 8) == 0 ? BlockSlab.EnumBlockHalf.BOTTOM : BlockSlab.EnumBlockHalf.TOP);
    }

    public int func_176201_c(IBlockState state) {
        int meta = state.func_177229_b(field_176556_M).func_176624_a();
        if (func_176552_j()) {
            return state.func_177229_b(field_176555_b).booleanValue() ? meta | 8 : meta;
        }
        return state.func_177229_b(field_176554_a) == BlockSlab.EnumBlockHalf.TOP ? meta | 8 : meta;
    }

    protected BlockStateContainer func_180661_e() {
        return func_176552_j() ? new BlockStateContainer(this, field_176555_b, field_176556_M) : new BlockStateContainer(this, field_176554_a, field_176556_M);
    }

    public int func_180651_a(IBlockState state) {
        return state.func_177229_b(field_176556_M).func_176624_a();
    }

    public enum EnumType implements IStringSerializable {
        STONE(0, MapColor.field_151665_m, "stone"),
        SAND(1, MapColor.field_151658_d, "sandstone", "sand"),
        WOOD(2, MapColor.field_151663_o, "wood_old", "wood"),
        COBBLESTONE(3, MapColor.field_151665_m, "cobblestone", "cobble"),
        BRICK(4, MapColor.field_151645_D, "brick"),
        SMOOTHBRICK(5, MapColor.field_151665_m, "stone_brick", "smoothStoneBrick"),
        NETHERBRICK(6, MapColor.field_151655_K, "nether_brick", "netherBrick"),
        QUARTZ(7, MapColor.field_151677_p, "quartz");

        private final int meta;
        private final MapColor mapColor;
        private final String name;
        private final String unlocalizedName;

        EnumType(int meta, MapColor color, String name) {
            this(meta, color, name, name);
        }

        EnumType(int meta, MapColor color, String name, String unlocalizedName) {
            this.meta = meta;
            this.mapColor = color;
            this.name = name;
            this.unlocalizedName = unlocalizedName;
        }

        public int func_176624_a() {
            return meta;
        }

        public String toString() {
            return name;
        }

        public static BlockStoneSlab.EnumType func_176625_a(int meta) {
            BlockStoneSlab.EnumType[] values = values();
            return meta >= 0 && meta < values.length ? values[meta] : STONE;
        }

        public String func_176610_l() {
            return name;
        }

        public String func_176627_c() {
            return unlocalizedName;
        }
    }
}
