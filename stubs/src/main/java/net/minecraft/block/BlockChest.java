// Stand-in for the host API (1.12.2): the chest block.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Unlike the game's chest, this stub never pairs with a neighbouring chest into a double chest and
 * has no slimmer bounding box.
 */
public class BlockChest extends BlockContainer {
    public static final PropertyDirection field_176459_a = BlockHorizontal.field_185512_D;
    public final BlockChest.Type field_149956_a;

    protected BlockChest(BlockChest.Type type) {
        super(Material.field_151575_d);
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176459_a, EnumFacing.NORTH));
        this.field_149956_a = type;
    }

    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    public EnumBlockRenderType func_149645_b(IBlockState state) {
        return EnumBlockRenderType.ENTITYBLOCK_ANIMATED;
    }

    public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
        return func_176223_P().func_177226_a(field_176459_a, EnumFacing.func_176733_a(placer.field_70177_z).func_176734_d());
    }

    public void func_180663_b(World world, BlockPos pos, IBlockState state) {
        TileEntity tile = world.func_175625_s(pos);
        if (tile instanceof IInventory) {
            IInventory inventory = (IInventory) tile;
            for (int i = 0; i < inventory.func_70302_i_(); i++) {
                ItemStack stack = inventory.func_70301_a(i);
                if (!stack.func_190926_b()) {
                    func_180635_a(world, pos, stack);
                }
            }
        }
        super.func_180663_b(world, pos, state);
    }

    /**
     * This stub only reports the click as handled; the game's chest opens its inventory screen for
     * the player on the server side.
     */
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        return true;
    }

    public TileEntity func_149915_a(World world, int meta) {
        return new TileEntityChest();
    }

    public IBlockState func_176203_a(int meta) {
        EnumFacing facing = EnumFacing.func_82600_a(meta);
        if (facing.func_176740_k() == EnumFacing.Axis.Y) {
            facing = EnumFacing.NORTH;
        }
        return func_176223_P().func_177226_a(field_176459_a, facing);
    }

    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_176459_a).func_176745_a();
    }

    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_176459_a);
    }

    public enum Type {
        BASIC,
        TRAP
    }
}
