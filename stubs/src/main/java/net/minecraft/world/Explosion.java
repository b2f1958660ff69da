// Stand-in for the host API (1.12.2): an explosion; it breaks the blocks close enough for their resistance and hurts and pushes the entities near it.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

public class Explosion {
    private final boolean field_77286_a;
    private final boolean field_82755_b;
    private final World field_77287_j;
    private final double field_77284_b;
    private final double field_77285_c;
    private final double field_77282_d;
    private final Entity field_77283_e;
    private final float field_77280_f;
    private final List<BlockPos> field_77281_g = new ArrayList<BlockPos>();

    public Explosion(World worldIn, Entity entityIn, double x, double y, double z, float size, boolean flaming, boolean damagesTerrain) {
        this.field_77287_j = worldIn;
        this.field_77283_e = entityIn;
        this.field_77280_f = size;
        this.field_77284_b = x;
        this.field_77285_c = y;
        this.field_77282_d = z;
        this.field_77286_a = flaming;
        this.field_82755_b = damagesTerrain;
    }

    /**
     * Collects the blocks within the size whose resistance is below four times the distance left to
     * the edge, then hurts (up to 1 + 7 x size) and pushes the entities within twice the size.
     */
    public void func_77278_a() {
        // The host casts rays from the centre that weaken at random and by each block's
        // resistance, so near blocks shield far ones; here each block in the sphere is judged
        // alone, with no randomness.
        int r = (int) Math.ceil(field_77280_f);
        BlockPos center = new BlockPos(field_77284_b, field_77285_c, field_77282_d);
        for (int dx = -r; dx <= r; dx++) {
            for (int dy = -r; dy <= r; dy++) {
                for (int dz = -r; dz <= r; dz++) {
                    BlockPos pos = center.func_177982_a(dx, dy, dz);
                    double d = Math.sqrt(pos.func_177957_d(field_77284_b - 0.5D, field_77285_c - 0.5D, field_77282_d - 0.5D));
                    if (d >= field_77280_f) {
                        continue;
                    }
                    IBlockState state = field_77287_j.func_180495_p(pos);
                    if (state.func_177230_c() == Blocks.field_150350_a) {
                        continue;
                    }
                    if (state.func_177230_c().func_149638_a(field_77283_e) < 4.0D * (field_77280_f - d)) {
                        field_77281_g.add(pos);
                    }
                }
            }
        }
        double reach = field_77280_f * 2.0D;
        AxisAlignedBB box = new AxisAlignedBB(field_77284_b - reach, field_77285_c - reach, field_77282_d - reach,
                field_77284_b + reach, field_77285_c + reach, field_77282_d + reach);
        DamageSource source = new DamageSource("explosion").func_94540_d();
        for (Entity entity : field_77287_j.func_72839_b(field_77283_e, box)) {
            double dx = entity.field_70165_t - field_77284_b;
            double dy = entity.field_70163_u - field_77285_c;
            double dz = entity.field_70161_v - field_77282_d;
            double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
            if (dist > reach) {
                continue;
            }
            double impact = 1.0D - dist / reach;
            // Cover is ignored here; the host scales damage and push by how much of the entity the
            // blast can reach.
            entity.func_70097_a(source, (float) (1.0D + 7.0D * field_77280_f * impact));
            if (dist > 0.0D) {
                entity.field_70159_w += dx / dist * impact;
                entity.field_70181_x += dy / dist * impact;
                entity.field_70179_y += dz / dist * impact;
            }
        }
    }

    /** Breaks the collected blocks (when the explosion damages terrain), dropping each one's items at a chance of one in the size. */
    public void func_77279_a(boolean spawnParticles) {
        // No sound, particles or fire come of this here, and canDropFromExplosion is not asked,
        // unlike the host.
        if (!field_82755_b) {
            return;
        }
        for (BlockPos pos : field_77281_g) {
            IBlockState state = field_77287_j.func_180495_p(pos);
            Block block = state.func_177230_c();
            if (block == Blocks.field_150350_a) {
                continue;
            }
            if (!field_77287_j.field_72995_K) {
                block.func_180653_a(field_77287_j, pos, state, 1.0F / field_77280_f, 0);
            }
            field_77287_j.func_175698_g(pos);
        }
    }

    public Vec3d getPosition() {
        return new Vec3d(field_77284_b, field_77285_c, field_77282_d);
    }
}
