// Stand-in for the host API (1.12.2): the tile entity of a moving piston block.
package net.minecraft.tileentity;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;

public class TileEntityPiston extends TileEntity implements ITickable {
    private IBlockState field_174932_a;
    private EnumFacing field_174931_f;
    private boolean field_145875_k;
    private boolean field_145872_l;
    private float field_145873_m;

    public TileEntityPiston() {
    }

    public TileEntityPiston(IBlockState pistonState, EnumFacing facing, boolean extending, boolean shouldHeadBeRendered) {
        this.field_174932_a = pistonState;
        this.field_174931_f = facing;
        this.field_145875_k = extending;
        this.field_145872_l = shouldHeadBeRendered;
    }

    public IBlockState func_174927_b() {
        return field_174932_a;
    }

    public boolean func_145868_b() {
        return field_145875_k;
    }

    public EnumFacing func_174930_e() {
        return field_174931_f;
    }

    public void func_73660_a() {
        // Only raises progress, capped at 1; the host's update also pushes entities and places the
        // moved block when done.
        field_145873_m = Math.min(1.0F, field_145873_m + 0.5F);
    }
}
