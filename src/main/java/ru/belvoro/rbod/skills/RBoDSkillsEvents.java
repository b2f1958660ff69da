/*
 * Enforces skill locks and keeps each player's SkillData present and synchronised. A SkillData is
 * attached under "rbod_skills" when a player is constructed, copied across Clone, and sent by
 * syncTo on login, respawn and dimension change. The interaction, hoe and placement handlers
 * cancel the event when the needed skill level is missing and report it through locked(), which
 * throttles messages using data.lastLockMessage. Blocks from "rbodmech" are looked up once, on
 * first need, and cached in instance fields.
 */
package ru.belvoro.rbod.skills;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemFood;
import net.minecraft.util.FoodStats;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.common.util.BlockSnapshot;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.player.UseHoeEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

import ru.belvoro.rbod.RBoDMod;
import ru.belvoro.rbod.compat.GameRegistry;
import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.compat.LegacyProperties;
import ru.belvoro.rbod.compat.PlayerInteractEvent;
import ru.belvoro.rbod.skills.net.PacketHandler;

public class RBoDSkillsEvents {
    /**
     * Filled by the first mechanicalBlock call and never refreshed afterwards.
     */
    private Block gearbox;
    private Block windmill;
    private Block sprinkler;
    private boolean mechanicsResolved;

    @SubscribeEvent
    public void onConstruct(EntityEvent.EntityConstructing event) {
        // Data is attached only when none exists yet, so a repeated construction event keeps the
        // existing SkillData.
        if (event.getEntity() instanceof EntityPlayer && LegacyProperties.get(event.getEntity(), "rbod_skills") == null) {
            LegacyProperties.put(event.getEntity(), "rbod_skills", new SkillData());
        }
    }

    /**
     * Only EntityPlayerMP instances are synced. Legacy progress is repaired before the packet goes
     * out, so the client receives the repaired values.
     */
    private void syncTo(EntityPlayer player) {
        if (player instanceof EntityPlayerMP) {
            SkillExperience.repairLegacyProgress(player);
            PacketHandler.sync((EntityPlayerMP) player, 0, 0);
        }
    }

    @SubscribeEvent
    public void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
        syncTo(event.player);
    }

    @SubscribeEvent
    public void onRespawn(PlayerEvent.PlayerRespawnEvent event) {
        syncTo(event.player);
    }

    @SubscribeEvent
    public void onChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        syncTo(event.player);
    }

    @SubscribeEvent
    public void onClone(net.minecraftforge.event.entity.player.PlayerEvent.Clone event) {
        // Nothing is copied unless both entities carry SkillData.
        SkillData oldData = SkillData.get(event.getOriginal());
        SkillData newData = SkillData.get(event.getEntityPlayer());
        if (oldData != null && newData != null) newData.copyFrom(oldData);
    }

    @SubscribeEvent
    public void onFoodEaten(LivingEntityUseItemEvent.Finish event) {
        if (!(event.getEntityLiving() instanceof EntityPlayer)) return;
        EntityPlayer player = (EntityPlayer) event.getEntityLiving();
        // Ignores events when the world's field_72995_K flag is set and items that are not
        // ItemFood.
        if (player == null || player.field_70170_p.field_72995_K || event.getItem() == null || !(event.getItem().func_77973_b() instanceof ItemFood)) return;
        SkillData data = SkillData.get(player);
        if (data == null) return;
        boolean creative = player.field_71075_bZ.field_75098_d;
        if (data.cooking || creative) player.func_70691_i(1.0F);
        if ((data.heartyMeals || creative) && ((ItemFood) event.getItem().func_77973_b()).func_150905_g(event.getItem()) > 0) {
            FoodStats food = player.func_71024_bL();
            // The new saturation is max(0, current) + 1, capped by func_75116_a. For example, 3.0
            // with a cap of 18 becomes 4.0, and 19.5 with a cap of 20 becomes 20.
            Legacy.setSaturation(food, Math.min(food.func_75116_a(), Math.max(0.0F, food.func_75115_e()) + 1.0F));
        }
    }

    private boolean mechanicalBlock(Block block) {
        if (!this.mechanicsResolved) {
            this.gearbox = GameRegistry.findBlock("rbodmech", "gearbox");
            this.windmill = GameRegistry.findBlock("rbodmech", "windmill");
            this.sprinkler = GameRegistry.findBlock("rbodmech", "sprinkler");
            this.mechanicsResolved = true;
        }
        // A null block never matches, even if a lookup left one of the fields null.
        return block != null && (block == this.gearbox || block == this.windmill || block == this.sprinkler);
    }

    @SubscribeEvent(priority = EventPriority.HIGH)
    public void onInteract(PlayerInteractEvent event) {
        // HIGH priority cancels the event before normal-priority handlers see it. Players with the
        // field_75098_d flag are exempt, and so are positions where func_175667_e is false.
        if (event.action != PlayerInteractEvent.Action.RIGHT_CLICK_BLOCK || event.getEntityPlayer() == null
                || event.getEntityPlayer().field_71075_bZ.field_75098_d
                || !event.getWorld().func_175667_e(new BlockPos(event.getPos().func_177958_n(), event.getPos().func_177956_o(), event.getPos().func_177952_p()))) return;
        SkillData data = SkillData.get(event.getEntityPlayer());
        if (data == null) return;
        Block block = event.getWorld().func_180495_p(new BlockPos(event.getPos().func_177958_n(), event.getPos().func_177956_o(), event.getPos().func_177952_p())).func_177230_c();
        Skill required = null;
        if (block == Blocks.field_150460_al || block == Blocks.field_150470_am) {
            required = Skill.SMELTING;
        } else if (block == RBoDMod.oven || block == RBoDMod.cookingTable) {
            required = Skill.COOKING;
        } else if (block == RBoDMod.millstone || block == RBoDMod.sawmill || mechanicalBlock(block)) {
            required = Skill.MECHANICS;
        }
        // Each of these skills has a maximum level of 1, so level 0 means unlearned, and the
        // message reports level 1.
        if (required != null && required.level(data) == 0) {
            event.setCanceled(true);
            locked(event.getEntityPlayer(), data, required, 1);
        }
    }

    @SubscribeEvent
    public void onHoe(UseHoeEvent event) {
        EntityPlayer player = event.getEntityPlayer();
        SkillData data = SkillData.get(player);
        // When SkillData is missing the hoe is allowed. Otherwise an agriculture level below 1
        // cancels the event unless the field_75098_d flag is set.
        if (data != null && data.level(Skill.AGRICULTURE.id) < 1 && !player.field_71075_bZ.field_75098_d) {
            event.setCanceled(true);
            locked(player, data, Skill.AGRICULTURE, 1);
        }
    }

    /**
     * Gives the agriculture level needed to place a block, from 1 to 5, matching AGRICULTURE's
     * maximum level. Any other block returns 0, meaning no requirement.
     */
    public static int agricultureRequired(Block block) {
        if (block == Blocks.field_150436_aH) return 1;
        if (block == Blocks.field_150464_aj) return 2;
        if (block == Blocks.field_150393_bb || block == Blocks.field_150394_bc) return 3;
        if (block == Blocks.field_150459_bM || block == Blocks.field_150469_bN) return 4;
        if (block == Blocks.field_150345_g) return 5;
        return 0;
    }

    @SubscribeEvent(priority = EventPriority.HIGH)
    public void onPlace(BlockEvent.PlaceEvent event) {
        EntityPlayer player = event.getPlayer();
        SkillData data = SkillData.get(player);
        if (data == null || player.field_71075_bZ.field_75098_d) return;
        // For multi-block placements, the first affected block the player may not place decides the outcome.
        Block blocked = event.getPlacedBlock().func_177230_c();
        // When no replaced block fails either check, the decision falls back to the placed block.
        if (event instanceof BlockEvent.MultiPlaceEvent) {
            for (BlockSnapshot snapshot : ((BlockEvent.MultiPlaceEvent) event).getReplacedBlockSnapshots()) {
                Block affected = snapshot.getCurrentBlock().func_177230_c();
                if (agricultureRequired(affected) > data.level(Skill.AGRICULTURE.id)
                        || mechanicalBlock(affected) && !data.mechanics) {
                    blocked = affected;
                    break;
                }
            }
        }
        // Agriculture is checked before mechanics, so a block failing both reports agriculture.
        // For example, at level 2, field_150345_g needs 5, so the event is cancelled and the
        // message names level 5.
        int required = agricultureRequired(blocked);
        if (required > data.level(Skill.AGRICULTURE.id)) {
            event.setCanceled(true);
            locked(player, data, Skill.AGRICULTURE, required);
        } else if (mechanicalBlock(blocked) && !data.mechanics) {
            event.setCanceled(true);
            locked(player, data, Skill.MECHANICS, 1);
        }
    }

    /**
     * Messages are sent only from the server side.
     */
    private void locked(EntityPlayer player, SkillData data, Skill skill, int level) {
        if (player.field_70170_p.field_72995_K) return;
        long now = player.field_70170_p.func_82737_E();
        // A message within 40 ticks of the last is suppressed. For example, with the last message
        // at 100, a call at 130 is dropped and one at 140 is sent. Long.MIN_VALUE means nothing
        // has been sent yet, and a world time earlier than the stored one always sends.
        if (data.lastLockMessage != Long.MIN_VALUE && now >= data.lastLockMessage && now - data.lastLockMessage < 40)
            return;
        data.lastLockMessage = now;
        // The agriculture message carries the required level; the others carry the skill's
        // translated key + ".name".
        TextComponentTranslation message = skill == Skill.AGRICULTURE
            ? new TextComponentTranslation("rbodskills.lock.agriculture", Integer.valueOf(level))
            : new TextComponentTranslation("rbodskills.lock.skill", new TextComponentTranslation(skill.key + ".name"));
        message.func_150256_b().func_150238_a(TextFormatting.RED);
        player.func_145747_a(message);
    }
}
