// Stand-in for the host API (1.12.2): an entity hanging on a block face.
package net.minecraft.entity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class EntityHanging extends Entity {
    protected BlockPos field_174861_a;
    public EnumFacing field_174860_b;

    public EntityHanging(World worldIn) {
        super(worldIn);
        this.func_70105_a(0.5F, 0.5F);
    }

    public EntityHanging(World worldIn, BlockPos hangingPositionIn) {
        this(worldIn);
        this.field_174861_a = hangingPositionIn;
        this.func_70107_b(hangingPositionIn.func_177958_n() + 0.5D, hangingPositionIn.func_177956_o() + 0.5D,
                hangingPositionIn.func_177952_p() + 0.5D);
    }

    @Override
    protected void func_70088_a() {
    }

    /**
     * Only stores the facing; the real method also rejects a non-horizontal facing and turns the
     * entity and its bounding box to match.
     */
    protected void func_174859_a(EnumFacing facingDirectionIn) {
        this.field_174860_b = facingDirectionIn;
    }

    public abstract int func_82329_d();

    public abstract int func_82330_g();

    @Override
    public void func_70014_b(NBTTagCompound compound) {
        if (this.field_174860_b != null) {
            compound.func_74774_a("Facing", (byte) this.field_174860_b.func_176736_b());
        }
        if (this.field_174861_a != null) {
            compound.func_74768_a("TileX", this.field_174861_a.func_177958_n());
            compound.func_74768_a("TileY", this.field_174861_a.func_177956_o());
            compound.func_74768_a("TileZ", this.field_174861_a.func_177952_p());
        }
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
        this.field_174861_a = new BlockPos(compound.func_74762_e("TileX"), compound.func_74762_e("TileY"), compound.func_74762_e("TileZ"));
        if (compound.func_74764_b("Facing")) {
            this.func_174859_a(EnumFacing.func_176731_b(compound.func_74771_c("Facing")));
        }
    }
}
