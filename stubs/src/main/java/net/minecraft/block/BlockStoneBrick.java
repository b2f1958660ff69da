// Stand-in for the host API (1.12.2): stone bricks and their kinds.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.IStringSerializable;

public class BlockStoneBrick extends Block {
    public static final PropertyEnum<BlockStoneBrick.EnumType> field_176249_a = PropertyEnum.<BlockStoneBrick.EnumType>func_177709_a("variant", BlockStoneBrick.EnumType.class);

    public BlockStoneBrick() {
        super(Material.field_151576_e);
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176249_a, BlockStoneBrick.EnumType.DEFAULT));
    }

    public int func_180651_a(IBlockState state) {
        return state.func_177229_b(field_176249_a).func_176612_a();
    }

    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(field_176249_a, BlockStoneBrick.EnumType.func_176613_a(meta));
    }

    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_176249_a).func_176612_a();
    }

    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_176249_a);
    }

    public enum EnumType implements IStringSerializable {
        DEFAULT(0, "stonebrick", "default"),
        MOSSY(1, "mossy_stonebrick", "mossy"),
        CRACKED(2, "cracked_stonebrick", "cracked"),
        CHISELED(3, "chiseled_stonebrick", "chiseled");

        private final int meta;
        private final String name;
        private final String unlocalizedName;

        EnumType(int meta, String name, String unlocalizedName) {
            this.meta = meta;
            this.name = name;
            this.unlocalizedName = unlocalizedName;
        }

        public int func_176612_a() {
            return meta;
        }

        public String toString() {
            return name;
        }

        public static EnumType func_176613_a(int meta) {
            EnumType[] values = values();
            return meta >= 0 && meta < values.length ? values[meta] : values[0];
        }

        public String func_176610_l() {
            return name;
        }

    }
}
