/*
 * Server-side tests of the skill system on the shared ModTest player. Before each test, reset
 * clears the skill flags, agriculture level, the ability flag, experience, position and health.
 * The buy helper sends a MsgBuySkill and ticks once so the server handles it. Some checks instead
 * call SkillPurchases.buy directly to read its result code without changing anything on refusal.
 * Each skill's effect is checked by posting the matching Forge event on MinecraftForge.EVENT_BUS
 * and reading back the changed event or player, or by running ticks.
 */
package ru.belvoro.rbod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.BlockSnapshot;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.entity.player.UseHoeEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.Launcher;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import ru.belvoro.rbod.compat.ExperiencePoints;
import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.skills.Skill;
import ru.belvoro.rbod.skills.SkillData;
import ru.belvoro.rbod.skills.SkillPurchases;
import ru.belvoro.rbod.skills.net.MsgBuySkill;
import ru.belvoro.rbod.skills.net.PacketHandler;

public class ItemSkillsTest extends ModTest {
    /**
     * Raised before each send, so every message carries a new request number.
     */
    private static int request;

    @BeforeClass
    public static void start() throws Exception {
        boot(Side.SERVER);
    }

    private static SkillData data() {
        return SkillData.get(player);
    }

    @Before
    public void reset() {
        data().setFlags(0);
        // Agriculture has a level of its own, which setFlags does not reset.
        data().agricultureLevel = 0;
        // Cleared because the planting test sets this flag to lift the skill lock.
        player.field_71075_bZ.field_75098_d = false;
        player.field_71068_ca = 0;
        player.field_71067_cb = 0;
        player.field_71106_cc = 0F;
        player.func_70107_b(0.5, 64, 0.5);
        // Full health, so the healing and fall tests start from known values.
        player.func_70606_j(player.func_110138_aP());
    }

    private static void buy(Skill skill) {
        PacketHandler.INSTANCE.sendToServer(new MsgBuySkill(skill.id, skill.level(data()), data().revision,
                player.field_71093_bK, player.func_145782_y(), ++request));
        // The server handles the message on the tick, so skill state can be read right after buy
        // returns.
        Launcher.tick(1);
    }

    @Test
    public void f2SkillDataIsSavedWithThePlayerAndCopiedOnClone() {
        data().miner = true;
        data().agricultureLevel = 3;
        // The player is written to NBT and read into a new player with the same profile id, so the
        // skill data must travel with the saved player.
        NBTTagCompound saved = player.func_189511_e(new NBTTagCompound());
        EntityPlayerMP copy = new EntityPlayerMP(Launcher.server(), world, new GameProfile(player.func_110124_au(), "Copy"),
                new PlayerInteractionManager(world));
        copy.func_70020_e(saved);
        assertTrue(SkillData.get(copy).miner);
        assertEquals(3, SkillData.get(copy).agricultureLevel);

        EntityPlayerMP clone = new EntityPlayerMP(Launcher.server(), world, new GameProfile(player.func_110124_au(), "Clone"),
                new PlayerInteractionManager(world));
        // Here no NBT is read; only the clone event copies the skill data to the new player.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(clone, player, true));
        assertTrue(SkillData.get(clone).miner);
        // level with agriculture's id reads the same value as agricultureLevel.
        assertEquals(3, SkillData.get(clone).level(Skill.AGRICULTURE.id));
    }

    @Test
    public void f2BuyingASkillThroughItsMessageSpendsExperience() {
        // The miner price is 250: 300 points leave 50 after one purchase, and the revision rises
        // by exactly one.
        player.func_71023_q(300);
        int revision = data().revision;
        buy(Skill.MINER);
        assertTrue(data().miner);
        assertEquals(50, ExperiencePoints.current(player));
        assertEquals(revision + 1, data().revision);
    }

    @Test
    public void f2EachRefusalLeavesSkillsAndExperienceAlone() {
        // 100 points is below the 250 that miner costs.
        player.func_71023_q(100);
        buy(Skill.MINER);
        assertFalse("too little experience", data().miner);
        // A direct call returns the refusal code and leaves state unchanged, so it can follow the
        // refused message.
        assertEquals(SkillPurchases.NEED_XP, SkillPurchases.buy(player, Skill.MINER.id, 0, data().revision));
        // The total is now 1000, enough to pay, yet ore expert is still refused until miner is
        // owned.
        player.func_71023_q(900);
        buy(Skill.ORE_EXPERT);
        assertFalse("needs miner", data().oreExpert);
        assertEquals(SkillPurchases.NEED_PARENT, SkillPurchases.buy(player, Skill.ORE_EXPERT.id, 0, data().revision));
        // A revision one above the player's marks the request as stale.
        PacketHandler.INSTANCE.sendToServer(new MsgBuySkill(Skill.MINER.id, 0, data().revision + 1,
                player.field_71093_bK, player.func_145782_y(), ++request));
        Launcher.tick(1);
        assertFalse("stale revision", data().miner);
        // The message names the entity one above this player, so the server does not apply it.
        PacketHandler.INSTANCE.sendToServer(new MsgBuySkill(Skill.MINER.id, 0, data().revision,
                player.field_71093_bK, player.func_145782_y() + 1, ++request));
        Launcher.tick(1);
        assertFalse("made for another entity", data().miner);
        // All four refusals spent nothing: 100 + 900 points remain.
        assertEquals(1000, ExperiencePoints.current(player));
        // Survival cannot be bought at all, so the answer is INVALID rather than a price or parent
        // refusal.
        assertEquals(SkillPurchases.INVALID, SkillPurchases.buy(player, Skill.SURVIVAL.id, 0, data().revision));
        data().miner = true;
        assertEquals(SkillPurchases.ALREADY, SkillPurchases.buy(player, Skill.MINER.id, 1, data().revision));
        // With miner now owned, ore expert's parent is met, so the wrong revision is the only
        // cause left and the answer is STALE.
        assertEquals(SkillPurchases.STALE, SkillPurchases.buy(player, Skill.ORE_EXPERT.id, 0, data().revision + 1));
        assertEquals(1000, ExperiencePoints.current(player));
    }

    @Test
    public void f2AgricultureRisesOneLevelPerPurchaseAtItsLevelPrice() {
        // Two agriculture levels cost 750 together: 800 points leave 50.
        player.func_71023_q(800);
        buy(Skill.AGRICULTURE);
        buy(Skill.AGRICULTURE);
        assertEquals(2, data().agricultureLevel);
        assertEquals(50, ExperiencePoints.current(player));
    }

    private static boolean rightClickCancelled(BlockPos pos) {
        // Posts a main-hand right-click on the top face and reports whether a skill lock cancelled
        // it.
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(player, EnumHand.MAIN_HAND, pos, EnumFacing.UP, new Vec3d(pos));
        MinecraftForge.EVENT_BUS.post(event);
        return event.isCanceled();
    }

    private static boolean placeCancelled(BlockPos pos, net.minecraft.block.Block block) {
        // The block is set in the world first. The event's snapshot records air as the earlier
        // state, so the handler sees a fresh placement.
        world.func_175656_a(pos, block.func_176223_P());
        BlockEvent.PlaceEvent event = new BlockEvent.PlaceEvent(new BlockSnapshot(world, pos, Blocks.field_150350_a.func_176223_P()),
                Blocks.field_150458_ak.func_176223_P(), player, EnumHand.MAIN_HAND);
        MinecraftForge.EVENT_BUS.post(event);
        return event.isCanceled();
    }

    @Test
    public void f2LockedBlocksHoeAndPlantingWaitForTheirSkill() {
        BlockPos furnace = new BlockPos(5, 64, 5);
        world.func_175656_a(furnace, Blocks.field_150460_al.func_176223_P());
        // The furnace stays locked until smelting is owned.
        assertTrue(rightClickCancelled(furnace));
        data().smelting = true;
        assertFalse(rightClickCancelled(furnace));

        UseHoeEvent hoe = new UseHoeEvent(player, new ItemStack(Items.field_151018_J), world, new BlockPos(6, 63, 5));
        MinecraftForge.EVENT_BUS.post(hoe);
        // At agriculture level 0, tilling is cancelled.
        assertTrue(hoe.isCanceled());

        data().agricultureLevel = 1;
        assertTrue("wheat needs agriculture 2", placeCancelled(new BlockPos(7, 64, 5), Blocks.field_150464_aj));
        // A different block passes at level 1, so the lock depends on the block and not only on
        // owning the skill.
        assertFalse(placeCancelled(new BlockPos(8, 64, 5), Blocks.field_150436_aH));
        player.field_71075_bZ.field_75098_d = true;
        // With the ability flag set, wheat passes even at level 1.
        assertFalse(placeCancelled(new BlockPos(9, 64, 5), Blocks.field_150464_aj));
    }

    @Test
    public void f2CookingHealsOnEatingAndMinerBreaksStoneFaster() {
        ItemStack mushroom = new ItemStack(ru.belvoro.rbod.item.ModItems.glowingMushroom);
        player.func_70606_j(5F);
        // The first meal without cooking gives the baseline; with cooking, the same meal from the
        // same 5 health ends exactly 1 higher.
        MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(player, mushroom, 0, ItemStack.field_190927_a));
        float plain = player.func_110143_aJ();
        data().cooking = true;
        player.func_70606_j(5F);
        MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(player, mushroom, 0, ItemStack.field_190927_a));
        assertEquals(plain + 1F, player.func_110143_aJ(), 0F);

        net.minecraftforge.event.entity.player.PlayerEvent.BreakSpeed speed =
                new net.minecraftforge.event.entity.player.PlayerEvent.BreakSpeed(player, Blocks.field_150348_b.func_176223_P(), 1F, BlockPos.field_177992_a);
        MinecraftForge.EVENT_BUS.post(speed);
        assertEquals(1F, speed.getNewSpeed(), 0F);
        data().miner = true;
        speed = new net.minecraftforge.event.entity.player.PlayerEvent.BreakSpeed(player, Blocks.field_150348_b.func_176223_P(), 1F, BlockPos.field_177992_a);
        MinecraftForge.EVENT_BUS.post(speed);
        // Miner raises stone break speed by 15 percent: from 1 to 1.15.
        assertEquals(1.15F, speed.getNewSpeed(), 1e-6F);
    }

    @Test
    public void f2ForagerGetsExtraDropsFromLeaves() {
        int extra = 0;
        // Thirty harvests of the same leaf block. Without forager every drop list stays empty.
        // With forager, extra drops are random, so the test only needs one over thirty tries.
        for (int i = 0; i < 30; i++) {
            List<ItemStack> drops = new ArrayList<ItemStack>();
            MinecraftForge.EVENT_BUS.post(new BlockEvent.HarvestDropsEvent(world, new BlockPos(0, 70, 0), Blocks.field_150362_t.func_176223_P(), 0, 1F, drops, player, false));
            assertTrue(drops.isEmpty());
        }
        data().forager = true;
        for (int i = 0; i < 30; i++) {
            List<ItemStack> drops = new ArrayList<ItemStack>();
            MinecraftForge.EVENT_BUS.post(new BlockEvent.HarvestDropsEvent(world, new BlockPos(0, 70, 0), Blocks.field_150362_t.func_176223_P(), 0, 1F, drops, player, false));
            extra += drops.size();
        }
        assertTrue(extra > 0);
    }

    @Test
    public void f2SoftLandingLessensFallDamage() {
        LivingHurtEvent fall = new LivingHurtEvent(player, DamageSource.field_76379_h, 8F);
        MinecraftForge.EVENT_BUS.post(fall);
        assertEquals(8F, fall.getAmount(), 0F);
        data().softLanding = true;
        fall = new LivingHurtEvent(player, DamageSource.field_76379_h, 8F);
        MinecraftForge.EVENT_BUS.post(fall);
        // Soft landing takes a quarter off fall damage: 8 becomes 6.
        assertEquals(6F, fall.getAmount(), 1e-6F);
    }

    /**
     * Counts lit torches in the 13 by 13 square at height 64 around x 200, z 0, the square the
     * torch test fills.
     */
    private static int litTorches() {
        int lit = 0;
        for (int dx = -6; dx <= 6; dx++)
            for (int dz = -6; dz <= 6; dz++)
                if (world.func_180495_p(new BlockPos(200 + dx, 64, dz)).func_177230_c() == Blocks.field_150478_aa) lit++;
        return lit;
    }

    @Test
    public void f2TorchbearerRelightsUnlitTorchesNearby() {
        // A fixed seed makes the random relighting repeat from run to run.
        world.field_73012_v.setSeed(1);
        for (int dx = -6; dx <= 6; dx++)
            for (int dz = -6; dz <= 6; dz++)
                world.func_175656_a(new BlockPos(200 + dx, 64, dz), Legacy.state(RBoDMod.torchOff, 5));
        player.func_70107_b(200.5, 64, 0.5);
        // Sixty ticks without torchbearer relight nothing; with it, 200 ticks must light at least
        // one.
        Launcher.tick(60);
        assertEquals(0, litTorches());
        data().torchbearer = true;
        Launcher.tick(200);
        assertTrue(litTorches() > 0);
    }

    @Test
    public void b26SwimmerMovesFasterInWater() {
        // A 3 by 3 by 3 block of water around the player's position at x 100.
        for (int dx = -1; dx <= 1; dx++)
            for (int dz = -1; dz <= 1; dz++)
                for (int dy = 0; dy <= 2; dy++)
                    world.func_175656_a(new BlockPos(100 + dx, 63 + dy, dz), Blocks.field_150355_j.func_176223_P());
        player.func_70107_b(100.5, 64, 0.5);
        data().swimmer = true;
        player.field_70159_w = 0.1D;
        // Only the end-phase player tick event is posted, not a full tick, so the one change seen
        // is swimmer's: 0.1 becomes 0.108, 8 percent more.
        MinecraftForge.EVENT_BUS.post(new net.minecraftforge.fml.common.gameevent.TickEvent.PlayerTickEvent(
                net.minecraftforge.fml.common.gameevent.TickEvent.Phase.END, player));
        assertEquals(0.108D, player.field_70159_w, 1e-9);
    }
}
