/*
 * Makes an adult villager chase the nearest pig that stands in or just above one of four field
 * blocks, within its bounding box grown by 6 horizontally and 3 vertically. A scan runs on every
 * fifth start check. The chosen pig stays in target while the villager walks after it. Once within
 * 2 blocks, the villager knocks the pig away with a hop and clears target, which ends the task.
 * The task also ends if the pig dies, leaves the field blocks, or the 120-tick budget in giveUp
 * runs out.
 */
package ru.belvoro.rbod.entity.ai;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;

import ru.belvoro.rbod.compat.Legacy;

public class EntityAIVillagerShooPigs extends EntityAIBase
{
    /**
     * Amounts the villager's bounding box grows by in each direction for the pig search.
     */
    private static final double RANGE_XZ = 6, RANGE_Y = 3;
    /**
     * Four skipped start checks between scans, so a scan runs on every fifth call.
     */
    private static final int SCAN_EVERY = 4;
    /**
     * Squared distance, so the shove happens within 2 blocks.
     */
    private static final double SHOVE_DIST_SQ = 4.0;
    private final EntityVillager villager;
    private EntityPig target;
    private int scanCooldown, giveUp;

    public EntityAIVillagerShooPigs(EntityVillager villager)
    {
        this.villager = villager;
        func_75248_a(1);
    }

    @Override
    public boolean func_75250_a()
    {
        if(villager.func_70631_g_()) return false;
        if(scanCooldown > 0)
        {
            scanCooldown--;
            return false;
        }
        scanCooldown = SCAN_EVERY;
        
        target = findPigOnCrops();
        return target != null;
    }

    @Override
    public void func_75249_e()
    {
        giveUp = 120;
        if(!walkToTarget()) giveUp = 0;
    }

    @Override
    public boolean func_75253_b()
    {
        // Dropped once the pig has stepped off the field blocks, even if the villager never
        // reached it.
        return giveUp > 0 && target != null && !target.field_70128_L && stillOnCrops(target);
    }

    @Override
    public void func_75251_c()
    {
        target = null;
        giveUp = 0;
        villager.func_70661_as().func_75499_g();
    }

    @Override
    public void func_75246_d()
    {
        // The budget only drops here; walking re-paths every 20 ticks or when the navigator has no
        // path.
        giveUp--;
        if(target == null || target.field_70128_L) return;
        villager.func_70671_ap().func_75651_a(target, 30, 30);
        if(villager.func_70068_e(target) < SHOVE_DIST_SQ) shove();
        else if(giveUp%20 == 0 || villager.func_70661_as().func_75500_f()) walkToTarget();
    }

    private boolean walkToTarget()
    {
        // Aims at the pig's current feet position; the repeated calls from the tick method let the
        // path follow a moving pig.
        return villager.func_70661_as().func_75492_a(target.field_70165_t, target.func_174813_aQ().field_72338_b, target.field_70161_v, 0.6);
    }

    // Pushes the pig away from the villager with a small hop.
    private void shove()
    {
        // Horizontal direction from villager to pig; the pig's height is ignored.
        double dx = target.field_70165_t-villager.field_70165_t, dz = target.field_70161_v-villager.field_70161_v;
        double dist = Math.sqrt(dx*dx+dz*dz);
        // When the two are practically on the same spot, a random direction is used, with distance
        // 1 as a last fallback to avoid dividing by near zero.
        if(dist < 0.01)
        {
            dx = villager.func_70681_au().nextDouble()-0.5;
            dz = villager.func_70681_au().nextDouble()-0.5;
            dist = Math.sqrt(dx*dx+dz*dz);
            if(dist < 0.01) dist = 1.0;
        }
        // Adds 0.5 along the unit direction; for example, offsets 3 and 4 give distance 5, so x
        // gains 0.3 and z gains 0.4.
        target.field_70159_w += dx/dist*0.5;
        target.field_70179_y += dz/dist*0.5;
        target.field_70181_x = 0.35;
        target.field_70133_I = true;
        // Clears the pig's own path so it does not keep walking along it.
        target.func_70661_as().func_75499_g();
        Legacy.playSoundAtEntity(villager.field_70170_p, target, "mob.pig.say", 0.6F, 1.4F+villager.func_70681_au().nextFloat()*0.2F);
        // Clearing target makes the continue check fail, so each start leads to at most one shove.
        target = null;
        giveUp = 0;
    }

    private EntityPig findPigOnCrops()
    {
        List candidates = villager.field_70170_p.func_72872_a(EntityPig.class, villager.func_174813_aQ().func_72314_b(RANGE_XZ, RANGE_Y, RANGE_XZ));
        if(candidates == null || candidates.isEmpty()) return null;
        
        EntityPig nearest = null;
        double nearestDist = Double.MAX_VALUE;
        for(int i = 0; i < candidates.size(); i++)
        {
            EntityPig pig = (EntityPig)candidates.get(i);
            // Dead pigs and pigs not on field blocks are never chosen.
            if(pig.field_70128_L || !stillOnCrops(pig)) continue;
            double dist = villager.func_70068_e(pig);
            if(dist < nearestDist)
            {
                nearestDist = dist;
                nearest = pig;
            }
        }
        return nearest;
    }

    private boolean stillOnCrops(EntityPig pig)
    {
        int x = MathHelper.func_76128_c(pig.field_70165_t), y = MathHelper.func_76128_c(pig.func_174813_aQ().field_72338_b), z = MathHelper.func_76128_c(pig.field_70161_v);
        // Reads the pig's feet cell and the cell below, so it catches both a pig standing in a
        // crop and one standing on the block that field_150458_ak refers to.
        return isFieldBlock(pig.field_70170_p.func_180495_p(new BlockPos(x, y, z)).func_177230_c()) || isFieldBlock(pig.field_70170_p.func_180495_p(new BlockPos(x, y-1, z)).func_177230_c());
    }

    private static boolean isFieldBlock(Block block)
    {
        // Three crop blocks plus field_150458_ak; the mod's beetroots are not included.
        return block == Blocks.field_150464_aj || block == Blocks.field_150459_bM || block == Blocks.field_150469_bN || block == Blocks.field_150458_ak;
    }
}
