// Stand-in for the host API (1.12.2): the furnace block.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityFurnace;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockFurnace extends BlockContainer {
    public static final PropertyDirection field_176447_a = BlockHorizontal.field_185512_D;
    private final boolean field_149932_b;

    protected BlockFurnace(boolean burning) {
        super(Material.field_151576_e);
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176447_a, EnumFacing.NORTH));
        this.field_149932_b = burning;
    }

    public EnumBlockRenderType func_149645_b(IBlockState state) {
        return EnumBlockRenderType.MODEL;
    }

    public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
        return func_176223_P().func_177226_a(field_176447_a, EnumFacing.func_176733_a(placer.field_70177_z).func_176734_d());
    }

    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // The click is reported as handled but no furnace screen opens, unlike the game, where the
        // server shows the furnace interface to the player.
        return true;
    }

    public void func_180663_b(World world, BlockPos pos, IBlockState state) {
        TileEntity tile = world.func_175625_s(pos);
        if (tile instanceof TileEntityFurnace) {
            TileEntityFurnace furnace = (TileEntityFurnace) tile;
            for (int i = 0; i < furnace.func_70302_i_(); i++) {
                ItemStack stack = furnace.func_70301_a(i);
                if (!stack.func_190926_b()) {
                    func_180635_a(world, pos, stack);
                }
            }
        }
        // Stacks drop every time the block is removed. In the game, the contents are kept while
        // the furnace swaps between its lit and unlit blocks.
        super.func_180663_b(world, pos, state);
    }

    public TileEntity func_149915_a(World world, int meta) {
        return new TileEntityFurnace();
    }

    public IBlockState func_176203_a(int meta) {
        EnumFacing facing = EnumFacing.func_82600_a(meta);
        if (facing.func_176740_k() == EnumFacing.Axis.Y) {
            facing = EnumFacing.NORTH;
        }
        return func_176223_P().func_177226_a(field_176447_a, facing);
    }

    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_176447_a).func_176745_a();
    }

    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_176447_a);
    }
}
