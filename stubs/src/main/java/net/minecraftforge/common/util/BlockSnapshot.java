// Stand-in for the host API (1.12.2): a saved block state and tile entity data at one position.

package net.minecraftforge.common.util;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockSnapshot {
    private final BlockPos pos;
    private final IBlockState replacedBlock;
    private int flag;
    private final NBTTagCompound nbt;
    private final World world;

    public BlockSnapshot(World world, BlockPos pos, IBlockState state) {
        this(world, pos, state, getTileNBT(world.func_175625_s(pos)));
    }

    public BlockSnapshot(World world, BlockPos pos, IBlockState state, NBTTagCompound nbt) {
        this.world = world;
        this.pos = pos.func_185334_h();
        this.replacedBlock = state;
        this.nbt = nbt;
        this.flag = 3;
    }

    public BlockSnapshot(World world, BlockPos pos, IBlockState state, int flag) {
        this(world, pos, state);
        this.flag = flag;
    }

    private static NBTTagCompound getTileNBT(TileEntity te) {
        if (te == null) {
            return null;
        }
        NBTTagCompound nbt = new NBTTagCompound();
        te.func_189515_b(nbt);
        return nbt;
    }

    public static BlockSnapshot getBlockSnapshot(World world, BlockPos pos) {
        return new BlockSnapshot(world, pos, world.func_180495_p(pos));
    }

    public static BlockSnapshot getBlockSnapshot(World world, BlockPos pos, int flag) {
        return new BlockSnapshot(world, pos, world.func_180495_p(pos), flag);
    }

    public IBlockState getCurrentBlock() {
        return world.func_180495_p(pos);
    }

    public boolean restore() {
        return restore(false);
    }

    public boolean restore(boolean force) {
        return restore(force, true);
    }

    /** Puts the saved state back (only over the same block unless forced) and reloads the tile entity data. */
    public boolean restore(boolean force, boolean notifyNeighbors) {
        IBlockState current = getCurrentBlock();
        // Compares state instances and sets nothing when they match, whereas Forge compares block
        // and metadata and then sets the state and sends a block update even when they match.
        if (current != replacedBlock) {
            if (!force) {
                return false;
            }
            world.func_180501_a(pos, replacedBlock, notifyNeighbors ? flag : 2);
        }
        if (nbt != null) {
            TileEntity te = world.func_175625_s(pos);
            if (te != null) {
                te.func_145839_a(nbt);
                te.func_70296_d();
            }
        }
        return true;
    }

    public BlockPos getPos() {
        return pos;
    }

    public IBlockState getReplacedBlock() {
        return replacedBlock;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public NBTTagCompound getNbt() {
        return nbt;
    }

    public World getWorld() {
        return world;
    }
}
