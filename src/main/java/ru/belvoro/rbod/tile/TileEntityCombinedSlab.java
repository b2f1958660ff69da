/*
 * Holds the slab state of one combined block and carries it through saves and to clients. Saving,
 * the update tag and the update packet all go through one writer, and the client feeds the packet
 * back into the same reader. When SlabState.read yields null, the raw compound is kept and written
 * back unchanged on the next save.
 */
package ru.belvoro.rbod.tile;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.belvoro.rbod.slab.SlabState;

public final class TileEntityCombinedSlab extends TileEntity {
    private SlabState state;
    // Raw slab data kept when it could not be resolved, so it survives a save
    private NBTTagCompound unresolved;

    public SlabState state() {
        return state;
    }

    public void set(SlabState value) {
        state = value;
        // Dropping the kept raw data means that after set(null) no Slabs tag is saved, rather than
        // old data coming back.
        unresolved = null;
        func_70296_d();
    }

    public boolean canUpdate() { return false; }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound tag) {
        super.func_189515_b(tag);
        if (state != null) tag.func_74782_a("Slabs", state.write());
        else if (unresolved != null) tag.func_74782_a("Slabs", unresolved.func_74737_b());
        return tag;
    }

    @Override
    public void func_145839_a(NBTTagCompound tag) {
        super.func_145839_a(tag);
        NBTTagCompound data = tag.func_74775_l("Slabs");
        state = SlabState.read(data);
        // A copy is kept so that later changes to the incoming tag cannot alter what gets saved.
        unresolved = state == null ? data.func_74737_b() : null;
    }

    @Override public SPacketUpdateTileEntity func_189518_D_() {
        NBTTagCompound tag = new NBTTagCompound();
        func_189515_b(tag);
        return new SPacketUpdateTileEntity(func_174877_v(), 1, tag);
    }

    @SideOnly(Side.CLIENT)
    @Override public void onDataPacket(NetworkManager manager, SPacketUpdateTileEntity packet) {
        func_145839_a(packet.func_148857_g());
        // After the packet is read, only this single block position is marked for re-rendering, so
        // the new slabs show.
        if (field_145850_b != null) {
            field_145850_b.func_147458_c(func_174877_v().func_177958_n(), func_174877_v().func_177956_o(), func_174877_v().func_177952_p(), func_174877_v().func_177958_n(), func_174877_v().func_177956_o(), func_174877_v().func_177952_p());
        }
    }

    @Override public NBTTagCompound func_189517_E_() {
        return func_189515_b(new NBTTagCompound());
    }
}
