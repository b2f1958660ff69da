// Stand-in for the host API (1.12.2): dirt and its kinds.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.IStringSerializable;

public class BlockDirt extends Block {
    public static final PropertyEnum<BlockDirt.DirtType> field_176386_a = PropertyEnum.<BlockDirt.DirtType>func_177709_a("variant", BlockDirt.DirtType.class);

    protected BlockDirt() {
        super(Material.field_151578_c);
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176386_a, BlockDirt.DirtType.DIRT));
    }

    public int func_180651_a(IBlockState state) {
        // The game's dirt drops plain dirt for podzol; this stub returns podzol's own meta of 2.
        return state.func_177229_b(field_176386_a).func_176925_a();
    }

    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(field_176386_a, BlockDirt.DirtType.func_176924_a(meta));
    }

    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_176386_a).func_176925_a();
    }

    protected BlockStateContainer func_180661_e() {
        // The game's dirt also has a snowy property, set from the block above; here only the
        // variant exists.
        return new BlockStateContainer(this, field_176386_a);
    }

    public enum DirtType implements IStringSerializable {
        DIRT(0, "dirt", "default"),
        COARSE_DIRT(1, "coarse_dirt", "coarse"),
        PODZOL(2, "podzol", "podzol");

        private final int meta;
        private final String name;
        private final String unlocalizedName;

        DirtType(int meta, String name, String unlocalizedName) {
            this.meta = meta;
            this.name = name;
            this.unlocalizedName = unlocalizedName;
        }

        public int func_176925_a() {
            return meta;
        }

        public String toString() {
            return name;
        }

        public static DirtType func_176924_a(int meta) {
            DirtType[] values = values();
            return meta >= 0 && meta < values.length ? values[meta] : values[0];
        }

        public String func_176610_l() {
            return name;
        }

    }
}
