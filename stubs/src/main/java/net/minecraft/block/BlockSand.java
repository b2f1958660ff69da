// Stand-in for the host API (1.12.2): sand and red sand.
package net.minecraft.block;

import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.IStringSerializable;

/**
 * No kind carries a map colour here, so red sand maps like plain sand, whereas the game gives red
 * sand its own colour.
 */
public class BlockSand extends BlockFalling {
    public static final PropertyEnum<BlockSand.EnumType> field_176504_a = PropertyEnum.<BlockSand.EnumType>func_177709_a("variant", BlockSand.EnumType.class);

    public BlockSand() {
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176504_a, BlockSand.EnumType.SAND));
    }

    public int func_180651_a(IBlockState state) {
        return state.func_177229_b(field_176504_a).func_176688_a();
    }

    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(field_176504_a, BlockSand.EnumType.func_176686_a(meta));
    }

    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_176504_a).func_176688_a();
    }

    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_176504_a);
    }

    public enum EnumType implements IStringSerializable {
        SAND(0, "sand", "default"),
        RED_SAND(1, "red_sand", "red");

        private final int meta;
        private final String name;
        private final String unlocalizedName;

        EnumType(int meta, String name, String unlocalizedName) {
            this.meta = meta;
            this.name = name;
            this.unlocalizedName = unlocalizedName;
        }

        public int func_176688_a() {
            return meta;
        }

        public String toString() {
            return name;
        }

        public static EnumType func_176686_a(int meta) {
            EnumType[] values = values();
            return meta >= 0 && meta < values.length ? values[meta] : values[0];
        }

        public String func_176610_l() {
            return name;
        }

    }
}
