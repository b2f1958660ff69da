/*
 * Spawns breath puffs in cold places on the client every 70 unpaused ticks. One puff is for the
 * viewing player, and up to eight more go to other living entities nearby, each picked with a
 * one-in-three chance. `breathe` checks the temperature at the entity's eye height and only spawns
 * when it is below 0.2.
 */
package ru.belvoro.rbod.client;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.belvoro.rbod.compat.Legacy;

@SideOnly(Side.CLIENT)
public final class RBoDColdBreath {
    private static final int BREATHE_EVERY = 70;

    /**
     * Advances only while a world and player exist and the game is not paused, so puffs stop
     * during pauses.
     */
    private int tick;

    @SubscribeEvent public void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.func_71410_x();
        World world = mc.field_71441_e;
        EntityPlayer self = mc.field_71439_g;
        if (world == null || self == null || mc.func_147113_T()) return;
        if (++tick < BREATHE_EVERY) return;
        tick = 0;
        breathe(world, self);
        // The search box is the player's bounding box grown by 16 horizontally and 8 vertically.
        List others = world.func_72872_a(EntityLivingBase.class, self.func_174813_aQ().func_72314_b(16.0, 8.0, 16.0));
        int shown = 0;
        for (int i = 0; i < others.size() && shown < 8; i++) {
            EntityLivingBase e = (EntityLivingBase) others.get(i);
            // The random draw happens before `breathe`, and `shown` counts only entities that
            // actually puffed, so warm entities do not use up any of the eight slots.
            if (e != self && !e.field_70128_L && !e.func_70090_H() && world.field_73012_v.nextInt(3) == 0 && breathe(world, e)) shown++;
        }
    }

    private static boolean breathe(World world, EntityLivingBase entity) {
        int x = MathHelper.func_76128_c(entity.field_70165_t);
        int y = MathHelper.func_76128_c(entity.field_70163_u + entity.func_70047_e());
        int z = MathHelper.func_76128_c(entity.field_70161_v);
        // The biome is looked up at y 0, but its temperature is taken at eye height, so altitude
        // can make an otherwise warm biome count as cold.
        Biome biome = world.func_180494_b(new BlockPos(x, 0, z));
        if (biome.func_180626_a(new BlockPos(x, y, z)) >= 0.2F) return false;
        double yaw = Math.toRadians(entity.field_70759_as);
        // Head yaw gives a point 0.35 ahead of the face, and the puff drifts forward at half that
        // offset, rising 0.02.
        double fx = -Math.sin(yaw) * 0.35;
        double fz = Math.cos(yaw) * 0.35;
        Legacy.spawnParticle(world, "cloud",
                entity.field_70165_t + fx,
                entity.field_70163_u + entity.func_70047_e() - 0.1,
                entity.field_70161_v + fz,
                fx * 0.5, 0.02, fz * 0.5);
        return true;
    }
}
