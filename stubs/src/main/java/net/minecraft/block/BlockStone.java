// Stand-in for the host API (1.12.2): stone and its kinds.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.IStringSerializable;

/**
 * Stone here overrides no drop, unlike vanilla 1.12.2, where the plain STONE kind drops
 * cobblestone and the other kinds drop themselves.
 */
public class BlockStone extends Block {
    public static final PropertyEnum<BlockStone.EnumType> field_176247_a = PropertyEnum.<BlockStone.EnumType>func_177709_a("variant", BlockStone.EnumType.class);

    public BlockStone() {
        super(Material.field_151576_e);
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176247_a, BlockStone.EnumType.STONE));
    }

    public int func_180651_a(IBlockState state) {
        return state.func_177229_b(field_176247_a).func_176642_a();
    }

    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(field_176247_a, BlockStone.EnumType.func_176643_a(meta));
    }

    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_176247_a).func_176642_a();
    }

    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_176247_a);
    }

    public enum EnumType implements IStringSerializable {
        STONE(0, "stone", "stone"),
        GRANITE(1, "granite", "granite"),
        GRANITE_SMOOTH(2, "smooth_granite", "graniteSmooth"),
        DIORITE(3, "diorite", "diorite"),
        DIORITE_SMOOTH(4, "smooth_diorite", "dioriteSmooth"),
        ANDESITE(5, "andesite", "andesite"),
        ANDESITE_SMOOTH(6, "smooth_andesite", "andesiteSmooth");

        private final int meta;
        private final String name;
        private final String unlocalizedName;

        EnumType(int meta, String name, String unlocalizedName) {
            this.meta = meta;
            this.name = name;
            this.unlocalizedName = unlocalizedName;
        }

        public int func_176642_a() {
            return meta;
        }

        public String toString() {
            return name;
        }

        public static EnumType func_176643_a(int meta) {
            EnumType[] values = values();
            return meta >= 0 && meta < values.length ? values[meta] : values[0];
        }

        public String func_176610_l() {
            return name;
        }

    }
}
