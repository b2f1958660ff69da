// Stand-in for the host API (1.12.2): a lever.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * Breaking a powered lever here notifies no neighbors, and a lever whose support is removed stays
 * in place; the game's lever handles both.
 */
public class BlockLever extends Block {
    public static final PropertyEnum<BlockLever.EnumOrientation> field_176360_a = PropertyEnum.<BlockLever.EnumOrientation>func_177709_a("facing", BlockLever.EnumOrientation.class);
    public static final PropertyBool field_176359_b = PropertyBool.func_177716_a("powered");
    protected static final AxisAlignedBB field_185635_c = new AxisAlignedBB(0.3125D, 0.20000000298023224D, 0.625D, 0.6875D, 0.800000011920929D, 1.0D);
    protected static final AxisAlignedBB field_185636_d = new AxisAlignedBB(0.3125D, 0.20000000298023224D, 0.0D, 0.6875D, 0.800000011920929D, 0.375D);
    protected static final AxisAlignedBB field_185637_e = new AxisAlignedBB(0.625D, 0.20000000298023224D, 0.3125D, 1.0D, 0.800000011920929D, 0.6875D);
    protected static final AxisAlignedBB field_185638_f = new AxisAlignedBB(0.0D, 0.20000000298023224D, 0.3125D, 0.375D, 0.800000011920929D, 0.6875D);
    protected static final AxisAlignedBB field_185639_g = new AxisAlignedBB(0.25D, 0.0D, 0.25D, 0.75D, 0.6000000238418579D, 0.75D);
    protected static final AxisAlignedBB field_185640_B = new AxisAlignedBB(0.25D, 0.4000000059604645D, 0.25D, 0.75D, 1.0D, 0.75D);

    protected BlockLever() {
        super(Material.field_151594_q);
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176360_a, BlockLever.EnumOrientation.NORTH).func_177226_a(field_176359_b, Boolean.FALSE));
    }

    public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        return field_185506_k;
    }

    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    /**
     * Skips the attachment check: the game's lever first checks that the clicked face can hold it,
     * then tries the horizontal sides and the block below, and only then falls back to the
     * unpowered default.
     */
    public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
        EnumFacing horizontal = EnumFacing.func_176733_a(placer.field_70177_z);
        return func_176223_P().func_177226_a(field_176359_b, Boolean.FALSE).func_177226_a(field_176360_a, BlockLever.EnumOrientation.func_176856_a(facing, horizontal));
    }

    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        switch (state.func_177229_b(field_176360_a)) {
            case EAST:
                return field_185638_f;
            case WEST:
                return field_185637_e;
            case SOUTH:
                return field_185636_d;
            case NORTH:
                return field_185635_c;
            case UP_Z:
            case UP_X:
                return field_185639_g;
            default:
                return field_185640_B;
        }
    }

    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        if (world.field_72995_K) {
            return true;
        }
        state = state.func_177231_a(field_176359_b);
        // Unlike the game's lever, no click sound is played when it toggles.
        world.func_180501_a(pos, state, 3);
        world.func_175685_c(pos, this, false);
        world.func_175685_c(pos.func_177972_a(state.func_177229_b(field_176360_a).func_176852_c().func_176734_d()), this, false);
        return true;
    }

    public boolean func_149744_f(IBlockState state) {
        return true;
    }

    public int func_180656_a(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) {
        return state.func_177229_b(field_176359_b).booleanValue() ? 15 : 0;
    }

    public int func_176211_b(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) {
        if (!state.func_177229_b(field_176359_b).booleanValue()) {
            return 0;
        }
        return state.func_177229_b(field_176360_a).func_176852_c() == side ? 15 : 0;
    }

    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.CUTOUT;
    }

    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(field_176360_a, BlockLever.EnumOrientation.func_176853_a(meta & 7)).func_177226_a(field_176359_b, Boolean.valueOf((meta & 8) > 0));
    }

    public int func_176201_c(IBlockState state) {
        int meta = state.func_177229_b(field_176360_a).func_176855_a();
        return state.func_177229_b(field_176359_b).booleanValue() ? meta | 8 : meta;
    }

    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_176360_a, field_176359_b);
    }

    public enum EnumOrientation implements IStringSerializable {
        DOWN_X(0, "down_x", EnumFacing.DOWN),
        EAST(1, "east", EnumFacing.EAST),
        WEST(2, "west", EnumFacing.WEST),
        SOUTH(3, "south", EnumFacing.SOUTH),
        NORTH(4, "north", EnumFacing.NORTH),
        UP_Z(5, "up_z", EnumFacing.UP),
        UP_X(6, "up_x", EnumFacing.UP),
        DOWN_Z(7, "down_z", EnumFacing.DOWN);

        private final int meta;
        private final String name;
        private final EnumFacing facing;

        EnumOrientation(int meta, String name, EnumFacing facing) {
            this.meta = meta;
            this.name = name;
            this.facing = facing;
        }

        public int func_176855_a() {
            return meta;
        }

        public EnumFacing func_176852_c() {
            return facing;
        }

        public String toString() {
            return name;
        }

        public static BlockLever.EnumOrientation func_176853_a(int meta) {
            BlockLever.EnumOrientation[] values = values();
            return meta >= 0 && meta < values.length ? values[meta] : DOWN_X;
        }

        public static BlockLever.EnumOrientation func_176856_a(EnumFacing clicked, EnumFacing entityFacing) {
            switch (clicked) {
                case DOWN:
                    // An up or down entity facing gives the Z variant here, where the game's
                    // method throws IllegalArgumentException.
                    return entityFacing.func_176740_k() == EnumFacing.Axis.X ? DOWN_X : DOWN_Z;
                case UP:
                    return entityFacing.func_176740_k() == EnumFacing.Axis.X ? UP_X : UP_Z;
                case NORTH:
                    return NORTH;
                case SOUTH:
                    return SOUTH;
                case WEST:
                    return WEST;
                case EAST:
                default:
                    return EAST;
            }
        }

        public String func_176610_l() {
            return name;
        }
    }
}
