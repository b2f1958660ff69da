// Stand-in for the host API (1.12.2): tall grass and ferns.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.IShearable;

public class BlockTallGrass extends BlockBush implements IGrowable, IShearable {
    public static final PropertyEnum<BlockTallGrass.EnumType> field_176497_a = PropertyEnum.<BlockTallGrass.EnumType>func_177709_a("type", BlockTallGrass.EnumType.class);

    protected BlockTallGrass() {
        super(Material.field_151582_l);
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176497_a, BlockTallGrass.EnumType.DEAD_BUSH));
    }

    public boolean func_180671_f(World world, BlockPos pos, IBlockState state) {
        return func_185514_i(world.func_180495_p(pos.func_177977_b()));
    }

    public boolean func_176200_f(IBlockAccess world, BlockPos pos) {
        return true;
    }

    public Item func_180660_a(IBlockState state, Random random, int fortune) {
        return null;
    }

    public boolean func_176473_a(World world, BlockPos pos, IBlockState state, boolean isClient) {
        return state.func_177229_b(field_176497_a) != BlockTallGrass.EnumType.DEAD_BUSH;
    }

    public boolean func_180670_a(World world, Random random, BlockPos pos, IBlockState state) {
        return true;
    }

    /**
     * Does nothing in this stub. In Minecraft, bone meal on tall grass or a fern turns it into the
     * matching two-block-high plant when there is room for it.
     */
    public void func_176474_b(World world, Random random, BlockPos pos, IBlockState state) {
    }

    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(field_176497_a, BlockTallGrass.EnumType.func_177045_a(meta));
    }

    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_176497_a).func_177044_a();
    }

    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_176497_a);
    }

    public boolean isShearable(ItemStack item, IBlockAccess world, BlockPos pos) {
        return true;
    }

    public List<ItemStack> onSheared(ItemStack item, IBlockAccess world, BlockPos pos, int fortune) {
        List<ItemStack> drops = new ArrayList<ItemStack>();
        drops.add(new ItemStack(this, 1, world.func_180495_p(pos).func_177229_b(field_176497_a).func_177044_a()));
        return drops;
    }

    public enum EnumType implements IStringSerializable {
        DEAD_BUSH(0, "dead_bush", "dead_bush"),
        GRASS(1, "tall_grass", "grass"),
        FERN(2, "fern", "fern");

        private final int meta;
        private final String name;
        private final String unlocalizedName;

        EnumType(int meta, String name, String unlocalizedName) {
            this.meta = meta;
            this.name = name;
            this.unlocalizedName = unlocalizedName;
        }

        public int func_177044_a() {
            return meta;
        }

        public String toString() {
            return name;
        }

        public static EnumType func_177045_a(int meta) {
            EnumType[] values = values();
            return meta >= 0 && meta < values.length ? values[meta] : values[0];
        }

        public String func_176610_l() {
            return name;
        }
    }
}
