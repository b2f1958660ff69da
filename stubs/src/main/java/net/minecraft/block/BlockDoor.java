// Stand-in for the host API (1.12.2): a door.
package net.minecraft.block;

import java.util.Random;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockDoor extends Block {
    public static final PropertyDirection field_176520_a = BlockHorizontal.field_185512_D;
    public static final PropertyBool field_176519_b = PropertyBool.func_177716_a("open");
    public static final PropertyEnum<BlockDoor.EnumHingePosition> field_176521_M = PropertyEnum.<BlockDoor.EnumHingePosition>func_177709_a("hinge", BlockDoor.EnumHingePosition.class);
    public static final PropertyBool field_176522_N = PropertyBool.func_177716_a("powered");
    public static final PropertyEnum<BlockDoor.EnumDoorHalf> field_176523_O = PropertyEnum.<BlockDoor.EnumDoorHalf>func_177709_a("half", BlockDoor.EnumDoorHalf.class);
    protected static final AxisAlignedBB field_185658_f = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 0.1875D);
    protected static final AxisAlignedBB field_185659_g = new AxisAlignedBB(0.0D, 0.0D, 0.8125D, 1.0D, 1.0D, 1.0D);
    protected static final AxisAlignedBB field_185656_B = new AxisAlignedBB(0.8125D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D);
    protected static final AxisAlignedBB field_185657_C = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 0.1875D, 1.0D, 1.0D);

    protected BlockDoor(Material material) {
        super(material);
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176520_a, EnumFacing.NORTH).func_177226_a(field_176519_b, Boolean.FALSE)
                .func_177226_a(field_176521_M, BlockDoor.EnumHingePosition.LEFT).func_177226_a(field_176522_N, Boolean.FALSE)
                .func_177226_a(field_176523_O, BlockDoor.EnumDoorHalf.LOWER));
    }

    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        state = state.func_185899_b(world, pos);
        EnumFacing facing = state.func_177229_b(field_176520_a);
        boolean closed = !state.func_177229_b(field_176519_b).booleanValue();
        boolean right = state.func_177229_b(field_176521_M) == BlockDoor.EnumHingePosition.RIGHT;
        switch (facing) {
            case SOUTH:
                return closed ? field_185658_f : (right ? field_185657_C : field_185656_B);
            case WEST:
                return closed ? field_185656_B : (right ? field_185658_f : field_185659_g);
            case NORTH:
                return closed ? field_185659_g : (right ? field_185656_B : field_185657_C);
            case EAST:
            default:
                return closed ? field_185657_C : (right ? field_185659_g : field_185658_f);
        }
    }

    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    public boolean func_176205_b(IBlockAccess world, BlockPos pos) {
        return func_176514_f(world, pos);
    }

    public static boolean func_176514_f(IBlockAccess world, BlockPos pos) {
        IBlockState state = world.func_180495_p(pos);
        return state.func_177230_c() instanceof BlockDoor && state.func_185899_b(world, pos).func_177229_b(field_176519_b).booleanValue();
    }

    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        if (field_149764_J == Material.field_151573_f) {
            return false;
        }
        BlockPos lower = state.func_177229_b(field_176523_O) == BlockDoor.EnumDoorHalf.LOWER ? pos : pos.func_177977_b();
        IBlockState lowerState = pos.equals(lower) ? state : world.func_180495_p(lower);
        if (lowerState.func_177230_c() != this) {
            return false;
        }
        world.func_180501_a(lower, lowerState.func_177231_a(field_176519_b), 10);
        // Unlike the game's door, this stub plays no open or close sound and marks no render
        // update after the toggle.
        return true;
    }

    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block block, BlockPos fromPos) {
        // The game's door also breaks when the block beneath stops being solid, and opens or
        // closes on redstone power; this stub reacts only to a missing other half.
        if (state.func_177229_b(field_176523_O) == BlockDoor.EnumDoorHalf.UPPER) {
            if (world.func_180495_p(pos.func_177977_b()).func_177230_c() != this) {
                world.func_175698_g(pos);
            }
        } else if (world.func_180495_p(pos.func_177984_a()).func_177230_c() != this) {
            world.func_175698_g(pos);
            if (!world.field_72995_K) {
                func_176226_b(world, pos, state, 0);
            }
        }
    }

    public boolean func_176196_c(World world, BlockPos pos) {
        return pos.func_177956_o() < 255 && world.func_180495_p(pos.func_177977_b()).isSideSolid(world, pos.func_177977_b(), EnumFacing.UP)
                && super.func_176196_c(world, pos) && super.func_176196_c(world, pos.func_177984_a());
    }

    public Item func_180660_a(IBlockState state, Random random, int fortune) {
        // The game's door returns its door item for the lower half and the air item for the upper;
        // this stub uses the block's own item and null.
        return state.func_177229_b(field_176523_O) == BlockDoor.EnumDoorHalf.UPPER ? null : Item.func_150898_a(this);
    }

    public IBlockState func_176221_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        if (state.func_177229_b(field_176523_O) == BlockDoor.EnumDoorHalf.LOWER) {
            IBlockState upper = world.func_180495_p(pos.func_177984_a());
            if (upper.func_177230_c() == this) {
                state = state.func_177226_a(field_176521_M, upper.func_177229_b(field_176521_M)).func_177226_a(field_176522_N, upper.func_177229_b(field_176522_N));
            }
        } else {
            IBlockState lower = world.func_180495_p(pos.func_177977_b());
            if (lower.func_177230_c() == this) {
                state = state.func_177226_a(field_176520_a, lower.func_177229_b(field_176520_a)).func_177226_a(field_176519_b, lower.func_177229_b(field_176519_b));
            }
        }
        return state;
    }

    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.CUTOUT;
    }

    public IBlockState func_176203_a(int meta) {
        if ((meta & 8) > 0) {
            return func_176223_P().func_177226_a(field_176523_O, BlockDoor.EnumDoorHalf.UPPER)
                    .func_177226_a(field_176521_M, (meta & 1) > 0 ? BlockDoor.EnumHingePosition.RIGHT : BlockDoor.EnumHingePosition.LEFT)
                    .func_177226_a(field_176522_N, Boolean.valueOf((meta & 2) > 0));
        }
        return func_176223_P().func_177226_a(field_176523_O, BlockDoor.EnumDoorHalf.LOWER)
                .func_177226_a(field_176520_a, EnumFacing.func_176731_b(meta & 3).func_176735_f())
                .func_177226_a(field_176519_b, Boolean.valueOf((meta & 4) > 0));
    }

    public int func_176201_c(IBlockState state) {
        int meta = 0;
        if (state.func_177229_b(field_176523_O) == BlockDoor.EnumDoorHalf.UPPER) {
            meta |= 8;
            if (state.func_177229_b(field_176521_M) == BlockDoor.EnumHingePosition.RIGHT) {
                meta |= 1;
            }
            if (state.func_177229_b(field_176522_N).booleanValue()) {
                meta |= 2;
            }
        } else {
            meta |= state.func_177229_b(field_176520_a).func_176746_e().func_176736_b();
            if (state.func_177229_b(field_176519_b).booleanValue()) {
                meta |= 4;
            }
        }
        return meta;
    }

    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_176523_O, field_176520_a, field_176519_b, field_176521_M, field_176522_N);
    }

    public enum EnumDoorHalf implements IStringSerializable {
        UPPER,
        LOWER;

        public String toString() {
            return func_176610_l();
        }

        public String func_176610_l() {
            return this == UPPER ? "upper" : "lower";
        }
    }

    public enum EnumHingePosition implements IStringSerializable {
        LEFT,
        RIGHT;

        public String toString() {
            return func_176610_l();
        }

        public String func_176610_l() {
            return this == LEFT ? "left" : "right";
        }
    }
}
