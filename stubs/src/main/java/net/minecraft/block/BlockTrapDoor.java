// Stand-in for the host API (1.12.2): a trapdoor.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyDirection;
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

public class BlockTrapDoor extends Block {
    public static final PropertyDirection field_176284_a = BlockHorizontal.field_185512_D;
    public static final PropertyBool field_176283_b = PropertyBool.func_177716_a("open");
    public static final PropertyEnum<BlockTrapDoor.DoorHalf> field_176285_M = PropertyEnum.<BlockTrapDoor.DoorHalf>func_177709_a("half", BlockTrapDoor.DoorHalf.class);
    protected static final AxisAlignedBB field_185734_d = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 0.1875D, 1.0D, 1.0D);
    protected static final AxisAlignedBB field_185735_e = new AxisAlignedBB(0.8125D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D);
    protected static final AxisAlignedBB field_185736_f = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 0.1875D);
    protected static final AxisAlignedBB field_185737_g = new AxisAlignedBB(0.0D, 0.0D, 0.8125D, 1.0D, 1.0D, 1.0D);
    protected static final AxisAlignedBB field_185732_B = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 0.1875D, 1.0D);
    protected static final AxisAlignedBB field_185733_C = new AxisAlignedBB(0.0D, 0.8125D, 0.0D, 1.0D, 1.0D, 1.0D);

    protected BlockTrapDoor(Material material) {
        super(material);
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176284_a, EnumFacing.NORTH).func_177226_a(field_176283_b, Boolean.FALSE)
                .func_177226_a(field_176285_M, BlockTrapDoor.DoorHalf.BOTTOM));
    }

    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        if (state.func_177229_b(field_176283_b).booleanValue()) {
            switch (state.func_177229_b(field_176284_a)) {
                case NORTH:
                    return field_185737_g;
                case SOUTH:
                    return field_185736_f;
                case WEST:
                    return field_185735_e;
                case EAST:
                default:
                    return field_185734_d;
            }
        }
        return state.func_177229_b(field_176285_M) == BlockTrapDoor.DoorHalf.TOP ? field_185733_C : field_185732_B;
    }

    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    public boolean func_176205_b(IBlockAccess world, BlockPos pos) {
        return !world.func_180495_p(pos).func_177229_b(field_176283_b).booleanValue();
    }

    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        if (field_149764_J == Material.field_151573_f) {
            return false;
        }
        // Toggles open without any sound here, unlike Minecraft, which also plays the open or
        // close sound that fits the trapdoor's material.
        world.func_180501_a(pos, state.func_177231_a(field_176283_b), 2);
        return true;
    }

    /**
     * Every placement here starts closed. Minecraft places the trapdoor already open when its
     * position is receiving redstone power.
     */
    public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
        IBlockState state = func_176223_P();
        if (facing.func_176740_k().func_176722_c()) {
            state = state.func_177226_a(field_176284_a, facing).func_177226_a(field_176283_b, Boolean.FALSE);
            return state.func_177226_a(field_176285_M, hitY > 0.5F ? BlockTrapDoor.DoorHalf.TOP : BlockTrapDoor.DoorHalf.BOTTOM);
        }
        state = state.func_177226_a(field_176284_a, EnumFacing.func_176733_a(placer.field_70177_z).func_176734_d()).func_177226_a(field_176283_b, Boolean.FALSE);
        return state.func_177226_a(field_176285_M, facing == EnumFacing.UP ? BlockTrapDoor.DoorHalf.BOTTOM : BlockTrapDoor.DoorHalf.TOP);
    }

    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.CUTOUT;
    }

    protected static EnumFacing func_176281_b(int meta) {
        switch (meta & 3) {
            case 0:
                return EnumFacing.NORTH;
            case 1:
                return EnumFacing.SOUTH;
            case 2:
                return EnumFacing.WEST;
            case 3:
            default:
                return EnumFacing.EAST;
        }
    }

    protected static int func_176282_a(EnumFacing facing) {
        switch (facing) {
            case NORTH:
                return 0;
            case SOUTH:
                return 1;
            case WEST:
                return 2;
            case EAST:
            default:
                return 3;
        }
    }

    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(field_176284_a, func_176281_b(meta)).func_177226_a(field_176283_b, Boolean.valueOf((meta & 4) != 0))
                .func_177226_a(field_176285_M, (meta & 8) == 0 ? BlockTrapDoor.DoorHalf.BOTTOM : BlockTrapDoor.DoorHalf.TOP);
    }

    public int func_176201_c(IBlockState state) {
        int meta = func_176282_a(state.func_177229_b(field_176284_a));
        if (state.func_177229_b(field_176283_b).booleanValue()) {
            meta |= 4;
        }
        if (state.func_177229_b(field_176285_M) == BlockTrapDoor.DoorHalf.TOP) {
            meta |= 8;
        }
        return meta;
    }

    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_176284_a, field_176283_b, field_176285_M);
    }

    public enum DoorHalf implements IStringSerializable {
        TOP("top"),
        BOTTOM("bottom");

        private final String name;

        DoorHalf(String name) {
            this.name = name;
        }

        public String toString() {
            return name;
        }

        public String func_176610_l() {
            return name;
        }
    }
}
