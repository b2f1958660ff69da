// Stand-in for the host API (1.12.2): the two-block tall plants.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.IShearable;

public class BlockDoublePlant extends BlockBush implements IGrowable, IShearable {
    public static final PropertyEnum<BlockDoublePlant.EnumPlantType> field_176493_a = PropertyEnum.<BlockDoublePlant.EnumPlantType>func_177709_a("variant", BlockDoublePlant.EnumPlantType.class);
    public static final PropertyEnum<BlockDoublePlant.EnumBlockHalf> field_176492_b = PropertyEnum.<BlockDoublePlant.EnumBlockHalf>func_177709_a("half", BlockDoublePlant.EnumBlockHalf.class);

    public BlockDoublePlant() {
        super(Material.field_151582_l);
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176493_a, BlockDoublePlant.EnumPlantType.SUNFLOWER).func_177226_a(field_176492_b, BlockDoublePlant.EnumBlockHalf.LOWER));
    }

    public boolean func_176200_f(IBlockAccess world, BlockPos pos) {
        // This stub always returns false; the game lets double grass and large ferns be replaced
        // like tall grass.
        return false;
    }

    public boolean func_180671_f(World world, BlockPos pos, IBlockState state) {
        if (state.func_177230_c() != this) {
            return super.func_180671_f(world, pos, state);
        }
        if (state.func_177229_b(field_176492_b) == BlockDoublePlant.EnumBlockHalf.UPPER) {
            return world.func_180495_p(pos.func_177977_b()).func_177230_c() == this;
        }
        IBlockState upper = world.func_180495_p(pos.func_177984_a());
        return upper.func_177230_c() == this && super.func_180671_f(world, pos, upper);
    }

    public IBlockState func_176221_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        if (state.func_177229_b(field_176492_b) == BlockDoublePlant.EnumBlockHalf.UPPER) {
            IBlockState lower = world.func_180495_p(pos.func_177977_b());
            if (lower.func_177230_c() == this) {
                state = state.func_177226_a(field_176493_a, lower.func_177229_b(field_176493_a));
            }
        }
        return state;
    }

    public int func_180651_a(IBlockState state) {
        return state.func_177229_b(field_176492_b) != BlockDoublePlant.EnumBlockHalf.UPPER ? state.func_177229_b(field_176493_a).func_176936_a() : 0;
    }

    public boolean func_176473_a(World world, BlockPos pos, IBlockState state, boolean isClient) {
        // The game refuses bone meal on double grass and large ferns; this stub accepts every
        // variant.
        return true;
    }

    public boolean func_180670_a(World world, Random random, BlockPos pos, IBlockState state) {
        return true;
    }

    /**
     * Empty here; the game drops one more item of the same plant.
     */
    public void func_176474_b(World world, Random random, BlockPos pos, IBlockState state) {
    }

    public IBlockState func_176203_a(int meta) {
        return (meta & 8) > 0 ? func_176223_P().func_177226_a(field_176492_b, BlockDoublePlant.EnumBlockHalf.UPPER)
                : func_176223_P().func_177226_a(field_176492_b, BlockDoublePlant.EnumBlockHalf.LOWER).func_177226_a(field_176493_a, BlockDoublePlant.EnumPlantType.func_176938_a(meta & 7));
    }

    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_176492_b) == BlockDoublePlant.EnumBlockHalf.UPPER ? 8 : state.func_177229_b(field_176493_a).func_176936_a();
    }

    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_176492_b, field_176493_a);
    }

    public boolean isShearable(ItemStack item, IBlockAccess world, BlockPos pos) {
        // True for every state here; the game shears only the lower half of double grass and large
        // ferns.
        return true;
    }

    public List<ItemStack> onSheared(ItemStack item, IBlockAccess world, BlockPos pos, int fortune) {
        // The game returns two tall grass or two ferns; this stub returns an empty list.
        List<ItemStack> drops = new ArrayList<ItemStack>();
        return drops;
    }

    public enum EnumBlockHalf implements IStringSerializable {
        UPPER,
        LOWER;

        public String toString() {
            return func_176610_l();
        }

        public String func_176610_l() {
            return this == UPPER ? "upper" : "lower";
        }
    }

    public enum EnumPlantType implements IStringSerializable {
        SUNFLOWER(0, "sunflower", "sunflower"),
        SYRINGA(1, "syringa", "syringa"),
        GRASS(2, "double_grass", "grass"),
        FERN(3, "double_fern", "fern"),
        ROSE(4, "double_rose", "rose"),
        PAEONIA(5, "paeonia", "paeonia");

        private final int meta;
        private final String name;
        private final String unlocalizedName;

        EnumPlantType(int meta, String name, String unlocalizedName) {
            this.meta = meta;
            this.name = name;
            this.unlocalizedName = unlocalizedName;
        }

        public int func_176936_a() {
            return meta;
        }

        public String toString() {
            return name;
        }

        public static EnumPlantType func_176938_a(int meta) {
            EnumPlantType[] values = values();
            return meta >= 0 && meta < values.length ? values[meta] : values[0];
        }

        public String func_176610_l() {
            return name;
        }

    }
}
