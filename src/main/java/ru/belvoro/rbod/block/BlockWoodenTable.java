/*
 * A wooden table drawn by TileEntityTableRenderer alone: the block has no model of its own and
 * always holds a TileEntityTable. Placement stores the placer's facing as meta 2 to 5, which the
 * renderer turns the table by.
 */
package ru.belvoro.rbod.block;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.compat.LegacyContainer;
import ru.belvoro.rbod.tile.TileEntityTable;

public class BlockWoodenTable extends LegacyContainer {
    public BlockWoodenTable() {
        super(Material.field_151575_d);
        func_149711_c(2.5F);
        func_149672_a(SoundType.field_185848_a);
    }

    @Override
    public TileEntity func_149915_a(World world, int metadata) {
        return new TileEntityTable();
    }

    @Override
    public int getLegacyRenderType() {
        return -1;
    }

    public boolean func_149662_c(IBlockState state) { return false; }

    public boolean func_149686_d(IBlockState state) { return false; }

    public EnumBlockRenderType func_149645_b(IBlockState state) { return EnumBlockRenderType.INVISIBLE; }

    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        // The placer's yaw in quarters, 0 to 3, becomes meta 2 to 5.
        int direction = MathHelper.func_76128_c(placer.field_70177_z * 4.0F / 360.0F + 0.5D) & 3;
        Legacy.setMeta(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), direction + 2, 3);
    }
}
