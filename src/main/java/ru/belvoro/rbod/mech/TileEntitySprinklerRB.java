/*
 * Each tick, refills a residual power count to 10 whenever the gearbox directly below has meta bit
 * 0 set, then decrements it and works only while it stays above 0. Clients spray particles on
 * every active tick. On ticks where total world time is a multiple of 10, the server wets farmland
 * and randomly grows plants in a box reaching 3 blocks sideways, 2 below and 1 above. The gearbox
 * is on for 4 ticks and off for 4, so while it is driven the count only falls to about 5 between
 * refills.
 */
package ru.belvoro.rbod.mech;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.IGrowable;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import ru.belvoro.rbod.compat.Legacy;

/**
 * Sprinkler: sits on a <b>powered</b> gearbox and, every 10 ticks, waters the area around it
 * (a 7x7x4 box). The gearbox reports "powered" by meta bit 0. The water particles are purely
 * visual; the farmland and growth effects only happen server-side.
 */
public class TileEntitySprinklerRB extends TileEntity implements ITickable {
    /** Residual water: >0 while below a powered gearbox, counting down afterwards. */
    public int power = 0;

    /**
     * Always reports that this tile entity ticks.
     */
    public boolean canUpdate() {
        return true;
    }

    /**
     * Runs every tick on both sides; each side reads the gearbox meta from its own copy of the
     * world.
     */
    public void func_73660_a() {
        World w = this.field_145850_b;
        if (w == null) return;

        Block below = w.func_180495_p(new BlockPos(this.func_174877_v().func_177958_n(), this.func_174877_v().func_177956_o() - 1, this.func_174877_v().func_177952_p())).func_177230_c();
        if (below == RBoDMechAddon.gearbox && (Legacy.meta(w, this.func_174877_v().func_177958_n(), this.func_174877_v().func_177956_o() - 1, this.func_174877_v().func_177952_p()) & 1) == 1) {
            // The refill comes before the decrement, so a powered tick leaves 9. After the last
            // powered tick the sprinkler keeps working for 8 more ticks, and on the 9th the count
            // reaches 0 and it stops.
            power = 10;
        }
        if (power > 0) power--;
        if (power <= 0) return;

        // Clients only draw particles and return; all world changes below run on the server.
        if (w.field_72995_K) {
            // Cosmetic spray.
            Random rnd = w.field_73012_v;
            for (int i = 0; i < 3; i++) {
                // Offsets are uniform within 2.5 blocks of the centre in each direction on x and
                // z.
                double dx = (rnd.nextDouble() - 0.5D) * 5.0D;
                double dz = (rnd.nextDouble() - 0.5D) * 5.0D;
                Legacy.spawnParticle(w, "splash", this.func_174877_v().func_177958_n() + 0.5D + dx, this.func_174877_v().func_177956_o() + 1.4D, this.func_174877_v().func_177952_p() + 0.5D + dz, 0.0D, -0.25D, 0.0D);
                Legacy.spawnParticle(w, "dripWater", this.func_174877_v().func_177958_n() + 0.5D + dx, this.func_174877_v().func_177956_o() + 1.2D, this.func_174877_v().func_177952_p() + 0.5D + dz, 0.0D, 0.0D, 0.0D);
            }
            return;
        }
        // Soak/growth only every 10 ticks.
        if (w.func_82737_E() % 10L != 0L) return;
        // Growth/soak effects around the sprinkler.
        Random rnd = w.field_73012_v;
        // Covers 7 by 7 columns over 4 layers, 196 positions per pass, from two below the
        // sprinkler to one above.
        for (int dx = -3; dx <= 3; dx++) {
            for (int dz = -3; dz <= 3; dz++) {
                for (int dy = -2; dy <= 1; dy++) {
                    int bx = this.func_174877_v().func_177958_n() + dx, by = this.func_174877_v().func_177956_o() + dy, bz = this.func_174877_v().func_177952_p() + dz;
                    Block b = w.func_180495_p(new BlockPos(bx, by, bz)).func_177230_c();
                    // Any block that fails this test, including farmland already at 7, goes on to
                    // the growth check.
                    if (b == Blocks.field_150458_ak && Legacy.meta(w, bx, by, bz) < 7) {
                        Legacy.setMeta(w, bx, by, bz, 7, 2);
                    } else if (b instanceof IGrowable) {
                        // The growable check, passed false as its last argument, runs before the
                        // 1-in-4 roll, so every growable block is queried on each pass. Grow then
                        // uses the world's shared random.
                        IGrowable g = (IGrowable) b;
                        // 1 in 4 chance to grow each pass
                        if (g.func_176473_a(w, new BlockPos(bx, by, bz), w.func_180495_p(new BlockPos(bx, by, bz)), false) && rnd.nextInt(4) == 0) {
                            g.func_176474_b(w, rnd, new BlockPos(bx, by, bz), w.func_180495_p(new BlockPos(bx, by, bz)));
                        }
                    }
                }
            }
        }
    }

    /**
     * Sync payload built by writing this tile entity into a new compound with the inherited
     * writer.
     */
    public NBTTagCompound func_189517_E_() {
        return this.func_189515_b(new NBTTagCompound());
    }
}
