// Stand-in for the host API (1.12.2): wooden planks, and the kinds of wood.
package net.minecraft.block;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.IStringSerializable;

/**
 * Each kind's map colour is never read here, as no map-colour override uses it, whereas the game's
 * planks report their kind's colour; SPRUCE also shares OAK's colour here, unlike the game.
 */
public class BlockPlanks extends Block {
    public static final PropertyEnum<BlockPlanks.EnumType> field_176383_a = PropertyEnum.<BlockPlanks.EnumType>func_177709_a("variant", BlockPlanks.EnumType.class);

    public BlockPlanks() {
        super(Material.field_151575_d);
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176383_a, BlockPlanks.EnumType.OAK));
    }

    public int func_180651_a(IBlockState state) {
        return state.func_177229_b(field_176383_a).func_176839_a();
    }

    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(field_176383_a, BlockPlanks.EnumType.func_176837_a(meta));
    }

    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_176383_a).func_176839_a();
    }

    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_176383_a);
    }

    public enum EnumType implements IStringSerializable {
        OAK(0, "oak", MapColor.field_151663_o),
        SPRUCE(1, "spruce", MapColor.field_151663_o),
        BIRCH(2, "birch", MapColor.field_151658_d),
        JUNGLE(3, "jungle", MapColor.field_151664_l),
        ACACIA(4, "acacia", MapColor.field_151676_q),
        DARK_OAK(5, "dark_oak", "big_oak", MapColor.field_151650_B);

        private final int meta;
        private final String name;
        private final String unlocalizedName;
        private final MapColor mapColor;

        EnumType(int meta, String name, MapColor mapColor) {
            this(meta, name, name, mapColor);
        }

        EnumType(int meta, String name, String unlocalizedName, MapColor mapColor) {
            this.meta = meta;
            this.name = name;
            this.unlocalizedName = unlocalizedName;
            this.mapColor = mapColor;
        }

        public int func_176839_a() {
            return meta;
        }

        public MapColor func_181070_c() {
            return mapColor;
        }

        public String toString() {
            return name;
        }

        public static BlockPlanks.EnumType func_176837_a(int meta) {
            BlockPlanks.EnumType[] values = values();
            return meta >= 0 && meta < values.length ? values[meta] : OAK;
        }

        public String func_176610_l() {
            return name;
        }

        public String func_176840_c() {
            return unlocalizedName;
        }
    }
}
