/*
 * Applies passive bonuses from learned skills through Forge event handlers: extra block drops,
 * faster breaking, scaled damage, water movement and periodic replacement of RBoDMod.torchOff
 * blocks near the player. Every handler fetches SkillData.get(player) and does nothing when it
 * returns null. Each bonus is gated by has(), which also passes whenever the player's
 * field_71075_bZ.field_75098_d flag is set. The handlers keep no state of their own, so the single
 * registered instance serves all players.
 */
package ru.belvoro.rbod.skills;

import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

import ru.belvoro.rbod.RBoDMod;
import ru.belvoro.rbod.compat.Legacy;

public class RBoDBuffEvents {
    /**
     * The field_75098_d flag grants every bonus regardless of the learned flag, the same flag
     * RBoDSkillsEvents keeps in its creative local.
     */
    private static boolean has(EntityPlayer player, boolean learned) { return learned || player.field_71075_bZ.field_75098_d; }

    /**
     * Reads the stack from func_184614_ca and returns false when Legacy.empty reports it empty.
     * Otherwise it returns whether the item's tool classes for that stack include type, such as
     * "axe" or "shovel".
     */
    private static boolean tool(EntityPlayer player, String type) {
        ItemStack stack = player.func_184614_ca();
        return !Legacy.empty(stack) && stack.func_77973_b().getToolClasses(stack).contains(type);
    }

    /**
     * Skips null entries and stacks whose func_190916_E count is not positive. Bonus drops are
     * then only added when the block already yields that item.
     */
    private static boolean containsDrop(List<ItemStack> drops, Item item) {
        for (ItemStack stack : drops) if (stack != null && stack.func_190916_E() > 0 && stack.func_77973_b() == item) return true;
        return false;
    }

    /**
     * LOW priority runs this after normal-priority handlers, so the drop list it inspects already
     * includes their changes.
     */
    @SubscribeEvent(priority = EventPriority.LOW)
    public void onDrops(BlockEvent.HarvestDropsEvent event) {
        EntityPlayer player = event.getHarvester();
        // Nothing is added for silk-touch breaks, for breaks without a harvester, when the world's
        // field_72995_K flag is set, or when the drop chance is zero or less.
        if (player == null || event.getWorld().field_72995_K || event.isSilkTouching() || event.getDropChance() <= 0) return;
        SkillData data = SkillData.get(player);
        if (data == null) return;
        Block block = event.getState().func_177230_c();
        Random random = event.getWorld().field_73012_v;
        ItemStack held = player.func_184614_ca();

        boolean leaves = block == Blocks.field_150362_t || block == Blocks.field_150361_u;
        // The forager bonus is refused only while field_151097_aZ is held; an empty hand
        // qualifies. The two rolls that follow are independent, so one break can add both items.
        if (has(player, data.forager) && (leaves || block == Blocks.field_150329_H) && (Legacy.empty(held) || held.func_77973_b() != Items.field_151097_aZ)) {
            if (random.nextInt(3) == 0) event.getDrops().add(new ItemStack(Items.field_151055_y));
            if (random.nextInt(4) == 0) event.getDrops().add(new ItemStack(Items.field_151014_N));
            if (leaves && random.nextInt(6) == 0) {
                // The metadata is masked with 1 and offset by 4 for field_150361_u, or masked with
                // 3 for the other block. For example, metadata 13 on field_150361_u gives (13 & 1)
                // + 4 = 5, and metadata 6 on field_150362_t gives 6 & 3 = 2.
                int species = (event.getState().func_177230_c().func_176201_c(event.getState()) & (block == Blocks.field_150361_u ? 1 : 3)) + (block == Blocks.field_150361_u ? 4 : 0);
                event.getDrops().add(new ItemStack(Blocks.field_150345_g, 1, species));
            }
        }
        if (has(player, data.oreExpert)) {
            // Each ore bonus has a 50% chance and needs the item to be among the drops already.
            // The second bonus adds 1 + nextInt(2), so a stack of 1 or 2.
            if (block == Blocks.field_150365_q && containsDrop(event.getDrops(), Items.field_151044_h) && random.nextInt(2) == 0) event.getDrops().add(new ItemStack(Items.field_151044_h));
            if ((block == Blocks.field_150450_ax || block == Blocks.field_150439_ay) && containsDrop(event.getDrops(), Items.field_151137_ax) && random.nextInt(2) == 0) {
                event.getDrops().add(new ItemStack(Items.field_151137_ax, 1 + random.nextInt(2)));
            }
        }
        // This fires only when the block metadata equals exactly 7. Blocks outside the three
        // listed leave produce null and get nothing; the others have a 1 in 5 chance of one extra
        // item.
        if (has(player, data.harvester) && event.getState().func_177230_c().func_176201_c(event.getState()) == 7) {
            Item produce = block == Blocks.field_150464_aj ? Items.field_151015_O : block == Blocks.field_150459_bM ? Items.field_151172_bF : block == Blocks.field_150469_bN ? Items.field_151174_bG : null;
            if (produce != null && containsDrop(event.getDrops(), produce) && random.nextInt(5) == 0) event.getDrops().add(new ItemStack(produce));
        }
    }

    @SubscribeEvent(priority = EventPriority.LOW)
    public void onBreakSpeed(PlayerEvent.BreakSpeed event) {
        EntityPlayer player = event.getEntityPlayer();
        // Events whose speed is already zero or less are left untouched.
        if (player == null || event.getState().func_177230_c() == null || event.getNewSpeed() <= 0) return;
        SkillData data = SkillData.get(player);
        if (data == null) return;
        // The material comes from the block's func_176223_P state, not from the event's own state,
        // so every state of a block is treated alike.
        Material material = event.getState().func_177230_c().func_176223_P().func_185904_a();
        // The multipliers stack on top of each other. For example, a speed of 4.0 that qualifies
        // for the miner bonus becomes 4.6.
        if (has(player, data.miner) && material == Material.field_151576_e) event.setNewSpeed(event.getNewSpeed() * 1.15F);
        if (has(player, data.lumberjack) && tool(player, "axe") && event.getState().func_177230_c().isWood(player.field_70170_p, new BlockPos(event.getPos().func_177958_n(), event.getPos().func_177956_o(), event.getPos().func_177952_p()))) {
            event.setNewSpeed(event.getNewSpeed() * 1.20F);
        }
        if (has(player, data.excavator) && tool(player, "shovel") && (material == Material.field_151578_c || material == Material.field_151577_b || material == Material.field_151595_p
                || material == Material.field_151571_B || material == Material.field_151597_y || material == Material.field_151596_z)) {
            event.setNewSpeed(event.getNewSpeed() * 1.20F);
        }
    }

    @SubscribeEvent(priority = EventPriority.LOW)
    public void onHurt(LivingHurtEvent event) {
        if (event.getEntityLiving().field_70170_p.field_72995_K || event.getAmount() <= 0) return;
        DamageSource source = event.getSource();
        Entity attacker = source.func_76346_g();
        // The hunter bonus needs a player attacking an IMob with the "player" damage type. The
        // direct source (func_76364_f) must be that same player, and func_76352_a and func_94541_c
        // must both be false.
        if (attacker instanceof EntityPlayer && event.getEntityLiving() instanceof IMob && "player".equals(source.field_76373_n)
                && source.func_76364_f() == attacker && !source.func_76352_a() && !source.func_94541_c()) {
            EntityPlayer player = (EntityPlayer) attacker;
            SkillData data = SkillData.get(player);
            if (data != null && has(player, data.hunter)) event.setAmount(event.getAmount() * 1.10F);
        }
        // The reductions below apply only when the victim is a player, and they multiply together.
        // For example, 10 damage with both smith and defender becomes 10 × 0.8 × 0.9 = 7.2.
        if (!(event.getEntityLiving() instanceof EntityPlayer)) return;
        EntityPlayer player = (EntityPlayer) event.getEntityLiving();
        SkillData data = SkillData.get(player);
        if (data == null) return;
        // Soft landing compares the source by identity, so it matches only the shared
        // DamageSource.field_76379_h instance.
        if (source == DamageSource.field_76379_h && has(player, data.softLanding)) event.setAmount(event.getAmount() * 0.75F);
        if (source.func_76347_k() && has(player, data.smith)) event.setAmount(event.getAmount() * 0.80F);
        if (has(player, data.defender) && attacker instanceof EntityLivingBase && source.func_76364_f() == attacker
                && ("mob".equals(source.field_76373_n) || "player".equals(source.field_76373_n)) && !source.func_76352_a() && !source.func_94541_c() && !source.func_82725_o()) {
            event.setAmount(event.getAmount() * 0.90F);
        }
    }

    @SubscribeEvent
    public void onTick(TickEvent.PlayerTickEvent event) {
        // There is no side check before the swimmer branch, so its motion changes run on every
        // side that posts the tick.
        if (event.phase != TickEvent.Phase.END || event.player == null || event.player.field_70170_p == null) return;
        EntityPlayer player = event.player;
        SkillData data = SkillData.get(player);
        if (data == null) return;
        if (has(player, data.swimmer) && player.func_70090_H()) {
            player.field_70159_w *= 1.08D;
            player.field_70179_y *= 1.08D;
            // Only downward motion is damped. For example, a vertical motion of -0.1 becomes
            // -0.06, while upward motion keeps its value.
            if (player.field_70181_x < 0) player.field_70181_x *= 0.6D;
        }
        // This runs only on the server, only when RBoDMod.torchOff exists, and only on ticks where
        // the world time is a multiple of 20.
        if (event.side == Side.SERVER && has(player, data.torchbearer) && RBoDMod.torchOff != null && player.field_70170_p.func_82737_E() % 20 == 0) {
            Random random = player.field_70170_p.field_73012_v;
            int px = (int) Math.floor(player.field_70165_t), py = (int) Math.floor(player.field_70163_u), pz = (int) Math.floor(player.field_70161_v);
            for (int i = 0; i < 8; ++i) {
                // Each of the 8 attempts is skipped half the time, so about four positions are
                // checked per run.
                if (random.nextInt(2) != 0) continue;
                // Offsets span -6..6 on x and z and -3..3 on y. For example, nextInt(13) returning
                // 0 gives px - 6.
                int x = px + random.nextInt(13) - 6, y = py + random.nextInt(7) - 3, z = pz + random.nextInt(13) - 6;
                if (y < 0 || y >= 256 || !player.field_70170_p.func_175667_e(new BlockPos(x, y, z))) continue;
                if (player.field_70170_p.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == RBoDMod.torchOff) {
                    // The position's Legacy.meta value carries over into the new field_150478_aa
                    // state, which is set with flag 3.
                    player.field_70170_p.func_180501_a(new BlockPos(x, y, z), Legacy.state(Blocks.field_150478_aa, Legacy.meta(player.field_70170_p, x, y, z)), 3);
                }
            }
        }
    }
}
