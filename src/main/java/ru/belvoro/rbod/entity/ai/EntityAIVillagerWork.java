/*
 * Sends an adult villager of one profession to the nearest matching station block during daytime
 * work hours, and keeps it there. Time runs in 2000-tick cycles of 1600 work ticks and 400 break
 * ticks, shifted per villager by phaseOffset. The station found by scanForStation is cached in
 * stx, sty and stz and re-validated on every tick. A station the villager fails to reach within
 * 200 walking ticks is marked bad and skipped by the next scan. Failed scans back off for 100, 200
 * and so on, up to 600 start checks.
 */
package ru.belvoro.rbod.entity.ai;

import net.minecraft.block.Block;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

public class EntityAIVillagerWork extends EntityAIBase
{
    /**
     * A tick is a break tick when (world time + phaseOffset) % 2000 is 1600 or more.
     */
    private static final int WORK_TICKS = 1600, BREAK_TICKS = 400, CYCLE = WORK_TICKS+BREAK_TICKS;
    /**
     * The scan covers 21*21*7 = 3087 positions around the villager's feet.
     */
    private static final int SCAN_XZ = 10, SCAN_Y = 3;
    private static final int SCAN_EVERY = 100, MAX_FAIL_STREAK = 6;
    /**
     * Within 2 blocks of the station's centre counts as arrived.
     */
    private static final double LINGER_SQ = 4.0;
    /**
     * WALK_BUDGET is the number of walking ticks allowed; RESCAN_WHEN_BLOCKED is the short
     * cooldown used after a station is abandoned.
     */
    private static final int WALK_BUDGET = 200, RESCAN_WHEN_BLOCKED = 10;
    private final EntityVillager villager;
    private final World world;
    private final int profession;
    /**
     * Compared by identity against each block found; an empty array means no station ever matches.
     */
    private final Block[] stations;
    private final int phaseOffset;
    private boolean haveStation;
    private int stx, sty, stz;
    private int scanCooldown, failStreak;
    private boolean haveBad;
    /**
     * Only one bad position is remembered; a new one overwrites it.
     */
    private int badX, badY, badZ;
    private int giveUp;
    private boolean arrived;

    public EntityAIVillagerWork(EntityVillager villager, int profession, Block[] stations)
    {
        this.villager = villager;
        this.world = villager.field_70170_p;
        this.profession = profession;
        this.stations = stations;
        // Spread work cycles and first scans across villagers by entity id
        phaseOffset = Math.abs(villager.func_145782_y()*269)%CYCLE;
        scanCooldown = Math.abs(villager.func_145782_y()*37)%8;
        func_75248_a(1);
    }

    /**
     * True when the value equals the profession given to the constructor.
     */
    public boolean matchesProfession(int value)
    {
        return profession == value;
    }

    @Override
    public boolean func_75250_a()
    {
        if(villager.func_70631_g_()) return false;
        if(!world.func_72935_r()) return false;
        if(onBreak()) return false;
        if(villager.func_70946_n() != profession) return false;
        // This may trigger a scan, which rate-limits itself through scanCooldown.
        return ensureStation();
    }

    @Override
    public void func_75249_e()
    {
        arrived = false;
        giveUp = WALK_BUDGET;
        // If no path can be made, zero budget ends the task on the next continue check and marks
        // the station bad.
        if(!walkToStation()) giveUp = 0;
    }

    @Override
    public boolean func_75253_b()
    {
        if(villager.func_70631_g_()) return false;
        if(!world.func_72935_r()) return false;
        if(onBreak()) return false;
        if(villager.func_70946_n() != profession) return false;
        // Ends the task when the station block is removed or its position unloads.
        if(!validCachedStation()) return false;
        // The budget only runs down while the villager is away from the station, so a villager
        // standing there stays until a break, nightfall or a profession change.
        return giveUp > 0;
    }

    @Override
    public void func_75251_c()
    {
        // A station that could not be reached is skipped on the next scan
        if(!arrived && giveUp <= 0 && haveStation)
        {
            badX = stx;
            badY = sty;
            badZ = stz;
            haveBad = true;
            haveStation = false;
            // A short wait of 10 calls replaces the failure back-off so another station is tried
            // soon.
            scanCooldown = RESCAN_WHEN_BLOCKED;
        }
        arrived = false;
        giveUp = 0;
        villager.func_70661_as().func_75499_g();
    }

    @Override
    public void func_75246_d()
    {
        villager.func_70671_ap().func_75650_a(stx+0.5, sty+0.5, stz+0.5, 30, 30);
        if(villager.func_70092_e(stx+0.5, sty+0.5, stz+0.5) < LINGER_SQ)
        {
            arrived = true;
            // Reaching any station clears the bad mark, so the earlier bad position can be chosen
            // again.
            haveBad = false;
            giveUp = WALK_BUDGET;
            // Stops a path that is still running so the villager stands still at the station.
            if(!villager.func_70661_as().func_75500_f()) villager.func_70661_as().func_75499_g();
            return;
        }
        arrived = false;
        giveUp--;
        // Re-paths only when the navigator has no path left.
        if(villager.func_70661_as().func_75500_f()) walkToStation();
    }

    private boolean walkToStation()
    {
        return villager.func_70661_as().func_75492_a(stx+0.5, sty, stz+0.5, 0.6);
    }

    private boolean onBreak()
    {
        // For example, world time 2500 with offset 1345 gives 3845 % 2000 = 1845, which is a break
        // tick.
        long t = world.func_82737_E()+phaseOffset;
        return t%CYCLE >= WORK_TICKS;
    }

    private boolean ensureStation()
    {
        if(haveStation)
        {
            // A cached station is reused without a scan for as long as its block still matches.
            if(validCachedStation()) return true;
            haveStation = false;
        }
        // The cooldown only runs down while no valid station is cached.
        if(scanCooldown > 0)
        {
            scanCooldown--;
            return false;
        }
        return scanForStation();
    }

    private boolean validCachedStation()
    {
        if(!haveStation) return false;
        BlockPos pos = new BlockPos(stx, sty, stz);
        return world.func_175667_e(pos) && isStation(world.func_180495_p(pos).func_177230_c());
    }

    private boolean scanForStation()
    {
        int ox = MathHelper.func_76128_c(villager.field_70165_t);
        int oy = MathHelper.func_76128_c(villager.func_174813_aQ().field_72338_b);
        int oz = MathHelper.func_76128_c(villager.field_70161_v);
        int bx = 0, by = 0, bz = 0;
        double best = Double.MAX_VALUE;
        boolean found = false;
        
        for(int dx = -SCAN_XZ; dx <= SCAN_XZ; dx++)
        {
            for(int dz = -SCAN_XZ; dz <= SCAN_XZ; dz++)
            {
                for(int dy = -SCAN_Y; dy <= SCAN_Y; dy++)
                {
                    int x = ox+dx, y = oy+dy, z = oz+dz;
                    if(!world.func_175667_e(new BlockPos(x, y, z))) continue;
                    if(!isStation(world.func_180495_p(new BlockPos(x, y, z)).func_177230_c())) continue;
                    // Only the one position that failed last is excluded.
                    if(haveBad && x == badX && y == badY && z == badZ) continue;
                    // Squared distance from the feet cell; strict less-than keeps the first found
                    // among ties.
                    double d = dx*dx+dy*dy+dz*dz;
                    if(d < best)
                    {
                        best = d;
                        bx = x;
                        by = y;
                        bz = z;
                        found = true;
                    }
                }
            }
        }
        
        if(found)
        {
            haveStation = true;
            stx = bx;
            sty = by;
            stz = bz;
            // A successful scan resets the back-off.
            failStreak = 0;
            return true;
        }
        
        // Back off longer after each failed scan
        if(failStreak < MAX_FAIL_STREAK) failStreak++;
        // For example, three failed scans in a row wait 300 calls; the sixth and later ones wait
        // 600.
        scanCooldown = SCAN_EVERY*failStreak;
        return false;
    }

    private boolean isStation(Block block)
    {
        for(int i = 0; i < stations.length; i++) if(block == stations[i]) return true;
        return false;
    }
}
