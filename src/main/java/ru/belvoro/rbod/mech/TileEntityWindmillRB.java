/*
 * Tile entity that stores a windmill's blade count, from 0 to MAX_BLADES. The count is saved to
 * NBT under "blades" and sent to clients through both the update packet and the update tag, so the
 * renderer reads the same value the server holds. addBlade is the only method shown that changes
 * the count, and it marks the tile dirty so the change is saved.
 */
package ru.belvoro.rbod.mech;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class TileEntityWindmillRB extends TileEntity {
    public static final int MAX_BLADES = 8;

    public int bladeCount = 0;

    @Override
    public boolean shouldRefresh(World world, BlockPos pos, IBlockState oldState, IBlockState newState) {
        // Keeps this tile entity through state changes that leave the block the same, such as the
        // metadata the renderer reads for facing and activity. It is replaced only when the block
        // changes or no longer has a tile entity.
        return oldState.func_177230_c() != newState.func_177230_c()
                || !newState.func_177230_c().hasTileEntity(newState);
    }

    public boolean addBlade() {
        // Returns false at the cap so the caller can tell whether a blade was really added; once
        // the count is 8, further calls leave it at 8.
        if (bladeCount >= MAX_BLADES) {
            return false;
        }
        bladeCount++;
        func_70296_d();
        return true;
    }

    public boolean canUpdate() {
        return false;
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        compound.func_74768_a("blades", bladeCount);
        return compound;
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        // Clamps the stored value into 0..8, so a saved or received 12 loads as 8 and -3 loads as
        // 0.
        bladeCount = Math.max(0, Math.min(MAX_BLADES, compound.func_74762_e("blades")));
    }

    @Override
    public SPacketUpdateTileEntity func_189518_D_() {
        NBTTagCompound compound = new NBTTagCompound();
        func_189515_b(compound);
        // Sends the full saved NBT, which onDataPacket reads back through the same clamped load on
        // the client.
        return new SPacketUpdateTileEntity(func_174877_v(), 1, compound);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void onDataPacket(NetworkManager network, SPacketUpdateTileEntity packet) {
        func_145839_a(packet.func_148857_g());
    }

    @Override
    public NBTTagCompound func_189517_E_() {
        return func_189515_b(new NBTTagCompound());
    }
}
