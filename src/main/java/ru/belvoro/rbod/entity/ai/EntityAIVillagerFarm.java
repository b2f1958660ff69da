/*
 * Lets an adult villager tend fields inside a 13x3x13 box around its feet. When a scan runs, it
 * copies the box into grid and looks for work in a fixed order. It takes the nearest ripe crop to
 * harvest if there is one. Failing that, it takes the nearest field_150458_ak block with air above
 * to plant on. Failing that, it takes the nearest field_150346_d or field_150349_c block with air
 * above and water close by, to turn into field_150458_ak. The chosen action and target cell stay
 * in fields while the villager walks there; within reach it re-checks the block, does the work
 * once and clears the action so the task ends, while giveUp drops an unreachable target.
 */
package ru.belvoro.rbod.entity.ai;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

import ru.belvoro.rbod.RBoDMod;
import ru.belvoro.rbod.RBoDVillageEconomy;
import ru.belvoro.rbod.compat.Legacy;

public class EntityAIVillagerFarm extends EntityAIBase
{
    /**
     * ACTION_NONE means no target; while it is set, the continue check fails and the tick method
     * does nothing.
     */
    private static final int ACTION_NONE = 0, ACTION_HARVEST = 1, ACTION_PLANT = 2, ACTION_TILL = 3;
    private static final int RANGE_XZ = 6, RANGE_Y = 1;
    /**
     * RANGE_XZ 6 gives 13 cells along x and z and RANGE_Y 1 gives 3 layers, so grid holds 13*13*3
     * = 507 blocks.
     */
    private static final int SX = RANGE_XZ*2+1, SZ = RANGE_XZ*2+1, SY = RANGE_Y*2+1;
    /**
     * With plotsOnly, a cell counts only if a frame block lies within 2 cells horizontally and 1
     * vertically of it, inside the scanned box.
     */
    private static final int FRAME_REACH_XZ = 2, FRAME_REACH_Y = 1;
    private static final int SCAN_EVERY = 10;
    /**
     * Compared against squared distance to the block centre, so work happens within about 2.35
     * blocks.
     */
    private static final double REACH_SQ = 5.5;
    /**
     * Water is searched in a 9x9 square, at the soil's own level and one level above.
     */
    private static final int WATER_RANGE = 4;
    /**
     * The base crop set that isCrop always accepts; planting picks from cropsOrDefault instead.
     */
    private static final Block[] CROPS = new Block[]{ Blocks.field_150464_aj, Blocks.field_150459_bM, Blocks.field_150469_bN };
    // Crops to plant, including the mod's beetroots when that block is registered.
    private static Block[] cropsOrDefault()
    {
        if(RBoDMod.beetroots != null) return new Block[]{ Blocks.field_150464_aj, Blocks.field_150459_bM, Blocks.field_150469_bN, RBoDMod.beetroots };
        return CROPS;
    }
    private final EntityVillager villager;
    private final World world;
    /**
     * farmersOnly limits work to profession 0; plotsOnly limits it to cells near a frame block.
     */
    private final boolean farmersOnly, plotsOnly;
    /**
     * Snapshot of the box around the villager's feet, indexed by idx; null marks an unloaded
     * position, and every scan rewrites all cells.
     */
    private final Block[] grid = new Block[SX*SZ*SY];
    /**
     * The target cell. For planting it is the farmland itself, and the crop goes one block above
     * it.
     */
    private int action, tx, ty, tz;
    /**
     * scanCooldown counts skipped start checks between scans; giveUp counts remaining ticks before
     * the target is dropped.
     */
    private int scanCooldown, giveUp;

    public EntityAIVillagerFarm(EntityVillager villager, boolean farmersOnly, boolean plotsOnly)
    {
        this.villager = villager;
        this.world = villager.field_70170_p;
        this.farmersOnly = farmersOnly;
        this.plotsOnly = plotsOnly;
        // Mutex bit 1, the same bit the other villager tasks here set, so the AI never runs them
        // together.
        func_75248_a(1);
    }

    @Override
    public boolean func_75250_a()
    {
        // Children never farm and do not use up the cooldown.
        if(villager.func_70631_g_()) return false;
        if(scanCooldown > 0)
        {
            scanCooldown--;
            return false;
        }
        // The cooldown is reset before the profession and game-rule checks, so a failed check
        // still waits ten calls; in effect a scan runs on every eleventh call.
        scanCooldown = SCAN_EVERY;
        
        if(farmersOnly && villager.func_70946_n() != 0) return false;
        // All block changes are gated on the mobGriefing game rule.
        if(!world.func_82736_K().func_82766_b("mobGriefing")) return false;
        // scanForWork leaves the chosen action and target in the fields as a side effect.
        return scanForWork();
    }

    @Override
    public void func_75249_e()
    {
        // 120 ticks to reach the target; if no path can be made, zero makes the continue check
        // fail at once.
        giveUp = 120;
        if(!walkToTarget()) giveUp = 0;
    }

    @Override
    public boolean func_75253_b()
    {
        // The conditions are re-checked every tick because profession, age or the game rule can
        // change mid-task.
        return giveUp > 0 && action != ACTION_NONE && canWorkNow();
    }

    @Override
    public void func_75251_c()
    {
        action = ACTION_NONE;
        giveUp = 0;
        villager.func_70661_as().func_75499_g();
    }

    @Override
    public void func_75246_d()
    {
        // The counter drops on every tick, even after the action is cleared.
        giveUp--;
        if(action == ACTION_NONE) return;
        villager.func_70671_ap().func_75650_a(tx+0.5, ty+0.5, tz+0.5, 30, 30);
        if(villager.func_70092_e(tx+0.5, ty+0.5, tz+0.5) < REACH_SQ)
        {
            performAction();
            return;
        }
        // Re-paths when giveUp is a multiple of 20 (100, 80, ...) or when the navigator has no
        // path.
        if(giveUp%20 == 0 || villager.func_70661_as().func_75500_f()) walkToTarget();
    }

    private boolean canWorkNow()
    {
        return !villager.func_70631_g_() && (!farmersOnly || villager.func_70946_n() == 0) && world.func_82736_K().func_82766_b("mobGriefing");
    }

    private boolean walkToTarget()
    {
        // Aims at the middle of the block in x and z at the target's own height, at speed 0.6.
        return villager.func_70661_as().func_75492_a(tx+0.5, ty, tz+0.5, 0.6);
    }

    private void performAction()
    {
        // Conditions can change during the walk; failing them drops the work without touching the
        // world.
        if(!canWorkNow())
        {
            action = ACTION_NONE;
            giveUp = 0;
            return;
        }
        
        Random rand = villager.func_70681_au();
        switch(action)
        {
        case ACTION_HARVEST:
            // The block is read again because it may have changed since the scan.
            Block crop = world.func_180495_p(new BlockPos(tx, ty, tz)).func_177230_c();
            if(isRipeCrop(crop, Legacy.meta(world, tx, ty, tz)))
            {
                world.func_175718_b(2001, new BlockPos(tx, ty, tz), Block.func_149682_b(crop));
                // Sets the same crop back to metadata 0, which replants it in place instead of
                // leaving the cell empty.
                world.func_180501_a(new BlockPos(tx, ty, tz), Legacy.state(crop, 0), 2);
                RBoDVillageEconomy.recordHarvest(world, tx, ty, tz);
            }
            break;
        case ACTION_PLANT:
            // Plants only if the target is still field_150458_ak with air directly above.
            if(world.func_180495_p(new BlockPos(tx, ty, tz)).func_177230_c() == Blocks.field_150458_ak && world.func_175623_d(new BlockPos(tx, ty+1, tz)))
            {
                Block planted = chooseCrop(tx, ty+1, tz, rand);
                world.func_180501_a(new BlockPos(tx, ty+1, tz), Legacy.state(planted, 0), 2);
            }
            break;
        case ACTION_TILL:
            Block b = world.func_180495_p(new BlockPos(tx, ty, tz)).func_177230_c();
            // Water is not checked again here; only the block type and the air above are
            // confirmed.
            if((b == Blocks.field_150346_d || b == Blocks.field_150349_c) && world.func_175623_d(new BlockPos(tx, ty+1, tz)))
                world.func_180501_a(new BlockPos(tx, ty, tz), Legacy.state(Blocks.field_150458_ak, 0), 2);
            break;
        }
        
        // Cleared whether or not the world changed, so each start does at most one action.
        action = ACTION_NONE;
        giveUp = 0;
    }

    private boolean scanForWork()
    {
        // The origin is the floor of the villager's x, its bounding-box bottom y (the feet level)
        // and its z.
        int ox = MathHelper.func_76128_c(villager.field_70165_t);
        int oy = MathHelper.func_76128_c(villager.func_174813_aQ().field_72338_b);
        int oz = MathHelper.func_76128_c(villager.field_70161_v);
        for(int dx = -RANGE_XZ; dx <= RANGE_XZ; dx++)
        {
            for(int dz = -RANGE_XZ; dz <= RANGE_XZ; dz++)
            {
                for(int dy = -RANGE_Y; dy <= RANGE_Y; dy++)
                {
                    int x = ox+dx, y = oy+dy, z = oz+dz;
                    // Unloaded positions are stored as null so the second pass skips them without
                    // touching the world again.
                    grid[idx(dx, dy, dz)] = world.func_175667_e(new BlockPos(x, y, z)) ? world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() : null;
                }
            }
        }
        
        // The nearest candidate of each kind is tracked separately; priority is decided only after
        // the full pass.
        int hx = 0, hy = 0, hz = 0;
        double hDist = Double.MAX_VALUE;
        boolean haveHarvest = false;
        int px = 0, py = 0, pz = 0;
        double pDist = Double.MAX_VALUE;
        boolean havePlant = false;
        int lx = 0, ly = 0, lz = 0;
        double lDist = Double.MAX_VALUE;
        boolean haveTill = false;
        
        for(int dx = -RANGE_XZ; dx <= RANGE_XZ; dx++)
        {
            for(int dz = -RANGE_XZ; dz <= RANGE_XZ; dz++)
            {
                for(int dy = -RANGE_Y; dy <= RANGE_Y; dy++)
                {
                    Block block = grid[idx(dx, dy, dz)];
                    // With plotsOnly, cells with no frame block nearby are ignored, whatever they
                    // hold.
                    if(block == null || plotsOnly && !nearFrame(dx, dy, dz)) continue;
                    int x = ox+dx, y = oy+dy, z = oz+dz;
                    // A crop that is not ripe is skipped entirely, since the else-if branches
                    // below never see crop blocks.
                    if(isCrop(block))
                    {
                        if(isRipeCrop(block, Legacy.meta(world, x, y, z)))
                        {
                            double d = dist2(ox, oy, oz, x, y, z);
                            // Strict less-than keeps the first of equal distances in scan order,
                            // which is lowest dx, then dz, then dy.
                            if(d < hDist)
                            {
                                hDist = d;
                                hx = x;
                                hy = y;
                                hz = z;
                                haveHarvest = true;
                            }
                        }
                    }
                    else if(block == Blocks.field_150458_ak)
                    {
                        // For the top layer (dy 1), dy+1 lies outside grid, so isAirCell reads the
                        // live world instead.
                        if(isAirCell(dx, dy+1, dz))
                        {
                            double d = dist2(ox, oy, oz, x, y, z);
                            if(d < pDist)
                            {
                                pDist = d;
                                px = x;
                                py = y;
                                pz = z;
                                havePlant = true;
                            }
                        }
                    }
                    else if((block == Blocks.field_150346_d || block == Blocks.field_150349_c) && isAirCell(dx, dy+1, dz) && hasWaterNearby(x, y, z))
                    {
                        double d = dist2(ox, oy, oz, x, y, z);
                        if(d < lDist)
                        {
                            lDist = d;
                            lx = x;
                            ly = y;
                            lz = z;
                            haveTill = true;
                        }
                    }
                }
            }
        }
        
        // Priority beats distance: a ripe crop 6 blocks away is chosen over farmland right beside
        // the villager.
        if(haveHarvest)
        {
            action = ACTION_HARVEST;
            tx = hx;
            ty = hy;
            tz = hz;
            return true;
        }
        if(havePlant)
        {
            action = ACTION_PLANT;
            tx = px;
            ty = py;
            tz = pz;
            return true;
        }
        if(haveTill)
        {
            action = ACTION_TILL;
            tx = lx;
            ty = ly;
            tz = lz;
            return true;
        }
        action = ACTION_NONE;
        return false;
    }

    // A cell counts as part of a plot when a log block lies close to it.
    private boolean nearFrame(int dx, int dy, int dz)
    {
        // Checks up to 5*5*3 = 75 cells taken from grid; neighbours outside the box are never
        // looked at, so a frame just past the edge does not count.
        for(int fx = -FRAME_REACH_XZ; fx <= FRAME_REACH_XZ; fx++)
        {
            for(int fz = -FRAME_REACH_XZ; fz <= FRAME_REACH_XZ; fz++)
            {
                for(int fy = -FRAME_REACH_Y; fy <= FRAME_REACH_Y; fy++)
                {
                    if(inGrid(dx+fx, dy+fy, dz+fz) && grid[idx(dx+fx, dy+fy, dz+fz)] == Blocks.field_150364_r) return true;
                }
            }
        }
        return false;
    }

    private boolean isAirCell(int dx, int dy, int dz)
    {
        // Outside the snapshot, the live world is read at an offset from the villager's current
        // position, not the position when the scan was taken.
        if(!inGrid(dx, dy, dz))
            return world.func_175623_d(new BlockPos(MathHelper.func_76128_c(villager.field_70165_t)+dx, MathHelper.func_76128_c(villager.func_174813_aQ().field_72338_b)+dy, MathHelper.func_76128_c(villager.field_70161_v)+dz));
        Block b = grid[idx(dx, dy, dz)];
        // Unloaded cells, stored as null, count as air here.
        return b == null || b == Blocks.field_150350_a;
    }

    private static boolean inGrid(int dx, int dy, int dz)
    {
        return dx >= -RANGE_XZ && dx <= RANGE_XZ && dy >= -RANGE_Y && dy <= RANGE_Y && dz >= -RANGE_XZ && dz <= RANGE_XZ;
    }

    private static int idx(int dx, int dy, int dz)
    {
        // x is outermost and y innermost: (-6,-1,-6) maps to 0 and (6,1,6) to (12*13+12)*3+2 =
        // 506.
        return ((dx+RANGE_XZ)*SZ+(dz+RANGE_XZ))*SY+(dy+RANGE_Y);
    }

    private Block chooseCrop(int x, int y, int z, Random rand)
    {
        Block n;
        // Copies the crop of the first neighbour found in the order +x, -x, +z, -z at planting
        // height, so adjacent rows match.
        if(isCrop(n = world.func_180495_p(new BlockPos(x+1, y, z)).func_177230_c())) return n;
        if(isCrop(n = world.func_180495_p(new BlockPos(x-1, y, z)).func_177230_c())) return n;
        if(isCrop(n = world.func_180495_p(new BlockPos(x, y, z+1)).func_177230_c())) return n;
        if(isCrop(n = world.func_180495_p(new BlockPos(x, y, z-1)).func_177230_c())) return n;
        // With no crop beside it, a random choice is made from cropsOrDefault, which includes
        // beetroots when they are registered.
        return cropsOrDefault()[rand.nextInt(cropsOrDefault().length)];
    }

    private boolean hasWaterNearby(int x, int y, int z)
    {
        // Checks 9*9*2 = 162 positions and stops at the first field_150355_j or field_150358_i
        // block.
        for(int dx = -WATER_RANGE; dx <= WATER_RANGE; dx++)
        {
            for(int dz = -WATER_RANGE; dz <= WATER_RANGE; dz++)
            {
                for(int dy = 0; dy <= 1; dy++)
                {
                    int wx = x+dx, wy = y+dy, wz = z+dz;
                    // Unloaded positions are skipped rather than counted as dry.
                    if(!world.func_175667_e(new BlockPos(wx, wy, wz))) continue;
                    Block b = world.func_180495_p(new BlockPos(wx, wy, wz)).func_177230_c();
                    if(b == Blocks.field_150355_j || b == Blocks.field_150358_i) return true;
                }
            }
        }
        return false;
    }

    private static double dist2(int ox, int oy, int oz, int x, int y, int z)
    {
        double dx = x-ox, dy = y-oy, dz = z-oz;
        // Squared distance, which is enough for ordering; for example, (0,0,0) to (3,1,4) gives
        // 9+1+16 = 26.
        return dx*dx+dy*dy+dz*dz;
    }

    private static boolean isCrop(Block block)
    {
        for(int i = 0; i < CROPS.length; i++) if(block == CROPS[i]) return true;
        // Also accept the mod's beetroots block.
        return block == RBoDMod.beetroots;
    }

    private static boolean isRipeCrop(Block block, int meta)
    {
        // Metadata 7 or above counts as ripe for every crop, beetroots included.
        return isCrop(block) && (meta >= 7);
    }
}
