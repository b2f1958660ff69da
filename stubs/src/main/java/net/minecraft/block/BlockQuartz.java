// Stand-in for the host API (1.12.2): the quartz block and its kinds.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.IStringSerializable;

/**
 * Has no placement override, so a pillar keeps the item's kind, while the game turns LINES_Y into
 * LINES_X or LINES_Z by the clicked face's axis.
 */
public class BlockQuartz extends Block {
    public static final PropertyEnum<BlockQuartz.EnumType> field_176335_a = PropertyEnum.<BlockQuartz.EnumType>func_177709_a("variant", BlockQuartz.EnumType.class);

    public BlockQuartz() {
        super(Material.field_151576_e);
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176335_a, BlockQuartz.EnumType.DEFAULT));
    }

    /**
     * Here LINES_X drops as 3 and LINES_Z as 4, while the game drops both as LINES_Y (2).
     */
    public int func_180651_a(IBlockState state) {
        return state.func_177229_b(field_176335_a).func_176796_a();
    }

    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(field_176335_a, BlockQuartz.EnumType.func_176794_a(meta));
    }

    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_176335_a).func_176796_a();
    }

    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_176335_a);
    }

    public enum EnumType implements IStringSerializable {
        DEFAULT(0, "default", "default"),
        CHISELED(1, "chiseled", "chiseled"),
        LINES_Y(2, "lines_y", "lines"),
        LINES_X(3, "lines_x", "lines"),
        LINES_Z(4, "lines_z", "lines");

        private final int meta;
        private final String name;
        private final String unlocalizedName;

        EnumType(int meta, String name, String unlocalizedName) {
            this.meta = meta;
            this.name = name;
            this.unlocalizedName = unlocalizedName;
        }

        public int func_176796_a() {
            return meta;
        }

        public String toString() {
            return name;
        }

        public static EnumType func_176794_a(int meta) {
            EnumType[] values = values();
            return meta >= 0 && meta < values.length ? values[meta] : values[0];
        }

        public String func_176610_l() {
            return name;
        }

    }
}
