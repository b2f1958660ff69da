/*
 * Hurts a living entity once every 10 of its own ticks. This happens when its floored block has
 * Material.field_151586_h and the block two below has one of two heat materials, unless the block
 * three below is RBoDMod.hibachi. Nothing runs where field_72995_K is set or when func_70090_H is
 * false.
 */
package ru.belvoro.rbod;

import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public final class RBoDBoilingWater
{
    @SubscribeEvent
    public void onLivingUpdate(LivingEvent.LivingUpdateEvent event)
    {
        EntityLivingBase entity = event.getEntityLiving();
        World world = entity.field_70170_p;
        if (world.field_72995_K)
        {
            return;
        }
        // The check uses the entity's own field_70173_aa, so entities are hurt on their own
        // schedules, one point every 10 ticks.
        if (entity.field_70173_aa % 10 != 0)
        {
            return;
        }
        if (!entity.func_70090_H())
        {
            return;
        }

        int x = MathHelper.func_76128_c(entity.field_70165_t);
        int y = MathHelper.func_76128_c(entity.field_70163_u);
        int z = MathHelper.func_76128_c(entity.field_70161_v);

        // Beyond func_70090_H, the floored block itself must have this material. The default state
        // of its block is compared, not the placed state.
        if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c().func_176223_P().func_185904_a() != Material.field_151586_h)
        {
            return;
        }

        // Only the block two below counts; a heat block directly beneath the entity's block does
        // nothing.
        Material heat = world.func_180495_p(new BlockPos(x, y - 2, z)).func_177230_c().func_176223_P().func_185904_a();
        if (heat != Material.field_151587_i && heat != Material.field_151581_o)
        {
            return;
        }

        if (world.func_180495_p(new BlockPos(x, y - 3, z)).func_177230_c() == RBoDMod.hibachi)
        {
            // heat kept up by a hibachi below doesn't scald
            return;
        }

        entity.func_70097_a(DamageSource.field_76370_b, 1.0F);
    }
}
