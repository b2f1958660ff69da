// Stand-in for the host API (1.12.2): a falling block.
package net.minecraft.entity.item;

import net.minecraft.block.Block;
import net.minecraft.block.BlockFalling;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.MoverType;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class EntityFallingBlock extends Entity {
    private IBlockState field_175132_d;
    public int field_145812_b;
    public boolean field_145813_c = true;
    private boolean field_145809_g;
    private int field_145815_h = 40;
    private float field_145816_i = 2.0F;
    public NBTTagCompound field_145810_d;

    public EntityFallingBlock(World worldIn) {
        super(worldIn);
    }

    public EntityFallingBlock(World worldIn, double x, double y, double z, IBlockState fallingBlockState) {
        super(worldIn);
        this.field_175132_d = fallingBlockState;
        this.field_70156_m = true;
        this.func_70105_a(0.98F, 0.98F);
        this.func_70107_b(x, y + (double) ((1.0F - this.field_70131_O) / 2.0F), z);
        this.field_70159_w = 0.0D;
        this.field_70181_x = 0.0D;
        this.field_70179_y = 0.0D;
        this.field_70169_q = x;
        this.field_70167_r = y;
        this.field_70166_s = z;
    }

    @Override
    protected void func_70088_a() {
    }

    @Override
    protected boolean func_70041_e_() {
        return false;
    }

    @Override
    public boolean func_70067_L() {
        return !this.field_70128_L;
    }

    @Override
    public void func_70071_h_() {
        if (this.field_175132_d == null || this.field_175132_d.func_185904_a() == Material.field_151579_a) {
            this.func_70106_y();
            return;
        }
        Block block = this.field_175132_d.func_177230_c();
        this.field_70169_q = this.field_70165_t;
        this.field_70167_r = this.field_70163_u;
        this.field_70166_s = this.field_70161_v;
        if (this.field_145812_b++ == 0) {
            BlockPos source = new BlockPos(this);
            if (this.field_70170_p.func_180495_p(source).func_177230_c() == block) {
                this.field_70170_p.func_175698_g(source);
            } else if (!this.field_70170_p.field_72995_K) {
                this.func_70106_y();
                return;
            }
        }
        // The real entity skips this pull when it has no gravity; the stub always applies it.
        this.field_70181_x -= 0.04D;
        this.func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);
        if (!this.field_70170_p.field_72995_K) {
            // No block collision in the stand-in's move: the first cell passed whose floor cannot be fallen into stops it.
            BlockPos pos = new BlockPos(this.field_70165_t, this.field_70167_r, this.field_70161_v);
            BlockPos to = new BlockPos(this);
            while (pos.func_177956_o() > to.func_177956_o() && BlockFalling.func_185759_i(this.field_70170_p.func_180495_p(pos.func_177977_b()))) {
                pos = pos.func_177977_b();
            }
            // The real entity also checks that the block may be placed, copies saved tile data
            // into the placed block, and drops itself as an item when it cannot land or runs out
            // of time; this stub does none of these, so DropItem and TileEntityData are only
            // saved.
            if (!BlockFalling.func_185759_i(this.field_70170_p.func_180495_p(pos.func_177977_b()))) {
                this.func_70106_y();
                IBlockState hit = this.field_70170_p.func_180495_p(pos);
                if (this.field_70170_p.func_180501_a(pos, this.field_175132_d, 3) && block instanceof BlockFalling) {
                    ((BlockFalling) block).func_176502_a_(this.field_70170_p, pos, this.field_175132_d, hit);
                }
            } else if (this.field_145812_b > 100 && (to.func_177956_o() < 1 || to.func_177956_o() > 256) || this.field_145812_b > 600) {
                this.func_70106_y();
            }
        }
        this.field_70159_w *= 0.98D;
        this.field_70181_x *= 0.98D;
        this.field_70179_y *= 0.98D;
    }

    public void func_145806_a(boolean hurtEntitiesIn) {
        this.field_145809_g = hurtEntitiesIn;
    }

    public IBlockState func_175131_l() {
        return this.field_175132_d;
    }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
        Block block = this.field_175132_d != null ? this.field_175132_d.func_177230_c() : null;
        if (block != null && block.getRegistryName() != null) {
            compound.func_74778_a("Block", block.getRegistryName().toString());
            compound.func_74774_a("Data", (byte) block.func_176201_c(this.field_175132_d));
        }
        compound.func_74768_a("Time", this.field_145812_b);
        compound.func_74757_a("DropItem", this.field_145813_c);
        compound.func_74757_a("HurtEntities", this.field_145809_g);
        compound.func_74776_a("FallHurtAmount", this.field_145816_i);
        compound.func_74768_a("FallHurtMax", this.field_145815_h);
        if (this.field_145810_d != null) {
            compound.func_74782_a("TileEntityData", this.field_145810_d);
        }
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
        int data = compound.func_74771_c("Data") & 255;
        // The real entity also reads older ID keys and turns a missing or air block into sand;
        // here the block stays null and the next tick kills the entity.
        if (compound.func_150297_b("Block", 8)) {
            Block block = Block.func_149684_b(compound.func_74779_i("Block"));
            this.field_175132_d = block == null ? null : block.func_176203_a(data);
        }
        this.field_145812_b = compound.func_74762_e("Time");
        this.field_145809_g = compound.func_74767_n("HurtEntities");
        this.field_145816_i = compound.func_74760_g("FallHurtAmount");
        this.field_145815_h = compound.func_74762_e("FallHurtMax");
        if (compound.func_74764_b("DropItem")) {
            this.field_145813_c = compound.func_74767_n("DropItem");
        }
        if (compound.func_150297_b("TileEntityData", 10)) {
            this.field_145810_d = compound.func_74775_l("TileEntityData");
        }
    }
}
