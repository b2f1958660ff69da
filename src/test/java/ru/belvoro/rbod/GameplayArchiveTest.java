/*
 * Runs the gameplay rules against a server-side world started once by boot from ModTest. Each test
 * sets up entities, blocks or tile entities in the shared world, then posts a Forge event on
 * MinecraftForge.EVENT_BUS or calls a ClassicRules hook directly, as patched game code would, and
 * checks the resulting state. Tests put their scenery at separate x coordinates (100, -200, -300,
 * -400, 500 up to 950, 2000). That keeps objects one test leaves in the world out of another
 * test's small search box. Changes to the shared player's held item, world time or rain are undone
 * in finally blocks.
 */
package ru.belvoro.rbod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.block.BlockFurnace;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityTNTPrimed;
import net.minecraft.entity.monster.EntityPigZombie;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.projectile.EntityFishHook;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.ContainerFurnace;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.ItemStack;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.tileentity.TileEntityFurnace;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingSpawnEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.ItemFishedEvent;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.Launcher;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.ReflectionHelper;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.BeforeClass;
import org.junit.Test;

import ru.belvoro.rbod.compat.ClassicRules;
import ru.belvoro.rbod.entity.EntityFish;
import ru.belvoro.rbod.item.ModItems;

public class GameplayArchiveTest extends ModTest {
    /**
     * Runs once before all tests, booting with Side.SERVER.
     */
    @BeforeClass
    public static void start() throws Exception {
        boot(Side.SERVER);
    }

    /**
     * UUID.nameUUIDFromBytes derives the UUID from the name, so each name gives a fixed, distinct
     * profile. The player is only built and positioned here; tests that need it in the world pass
     * it to world.func_72838_d themselves.
     */
    private static EntityPlayerMP named(String name, double x) {
        EntityPlayerMP p = new EntityPlayerMP(Launcher.server(), world,
                new GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name), new PlayerInteractionManager(world));
        p.func_70107_b(x, 64, 0.5);
        return p;
    }

    /**
     * The box starts from the single block at pos and is passed through func_72314_b(3, 3, 3), so
     * only entities close to a test's own coordinates are returned.
     */
    private static <T extends net.minecraft.entity.Entity> List<T> near(Class<T> type, BlockPos pos) {
        return world.func_72872_a(type, new AxisAlignedBB(pos).func_72314_b(3, 3, 3));
    }

    /**
     * Shears held in the main hand and an attack event on primed TNT: the event must be cancelled,
     * the TNT's field_70128_L set, and an item of the TNT block found near the spot.
     */
    @Test
    public void b32ShearsSnipPrimedTnt() {
        EntityTNTPrimed tnt = new EntityTNTPrimed(world, 100.5, 64, 0.5, null);
        world.func_72838_d(tnt);
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151097_aZ));
        try {
            AttackEntityEvent hit = new AttackEntityEvent(player, tnt);
            MinecraftForge.EVENT_BUS.post(hit);
            assertTrue(hit.isCanceled());
            assertTrue(tnt.field_70128_L);
            boolean block = false;
            for (EntityItem item : near(EntityItem.class, new BlockPos(100, 64, 0))) {
                block |= item.func_92059_d().func_77973_b() == net.minecraft.item.Item.func_150898_a(Blocks.field_150335_W);
            }
            assertTrue(block);
        } finally {
            // The shared player's main hand is reset even when an assertion fails, so later tests
            // start from the same hand.
            player.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
        }
    }

    @Test
    public void b32FurnaceMenuGetsTrayRow() {
        // A machine of ArchiveFurnace.SIZE slots gets the extra row when the menu opens: 48 slots
        // in all, the last one backed by the machine at slot index 11.
        InventoryBasic machine = new InventoryBasic("furnace", false, ArchiveFurnace.SIZE);
        ContainerFurnace menu = new ContainerFurnace(player.field_71071_by, machine);
        MinecraftForge.EVENT_BUS.post(new PlayerContainerEvent.Open(player, menu));
        assertEquals(48, menu.field_75151_b.size());
        assertSame(machine, menu.func_75139_a(47).field_75224_c);
        assertEquals(11, menu.func_75139_a(47).getSlotIndex());
        // Worked mapping: menu slot 47 transfers as if it were slot 2, and a requested size of 3
        // is raised to ArchiveFurnace.SIZE.
        assertEquals(2, ClassicRules.furnaceTransferSlot(47, menu));
        assertEquals(ArchiveFurnace.SIZE, ClassicRules.furnaceSize(3, new TileEntityFurnace()));
        // A 3-slot machine gets no extra row, so the menu stops at TRAY_START slots.
        ContainerFurnace plain = new ContainerFurnace(player.field_71071_by, new InventoryBasic("f", false, 3));
        MinecraftForge.EVENT_BUS.post(new PlayerContainerEvent.Open(player, plain));
        assertEquals(ArchiveFurnace.TRAY_START, plain.field_75151_b.size());
    }

    @Test
    public void b32CookingFasterNearSleeperOrOnTallow() {
        // Speed goes 1 with nothing special, 10 with tallow in slot 1, and 30 once a player sleeps
        // 4.5 blocks away at -195.5.
        BlockPos pos = new BlockPos(-200, 64, 0);
        TileEntityFurnace furnace = new TileEntityFurnace();
        world.func_175690_a(pos, furnace);
        assertEquals(1, ClassicRules.furnaceSpeed(furnace));
        furnace.func_70299_a(1, new ItemStack(ModItems.tallow));
        assertEquals(10, ClassicRules.furnaceSpeed(furnace));
        EntityPlayerMP sleeper = named("Sleeper", -195.5);
        world.func_72838_d(sleeper);
        try {
            // func_72877_b(18000) and a func_72835_b pass come before func_180469_a so that the
            // sleep attempt returns OK; both are undone in finally, and the sleeper is passed to
            // func_72973_f.
            world.func_72877_b(18000);
            world.func_72835_b();
            assertEquals(EntityPlayerMP.SleepResult.OK, sleeper.func_180469_a(new BlockPos(-195, 64, 0)));
            assertEquals(30, ClassicRules.furnaceSpeed(furnace));
        } finally {
            world.func_72973_f(sleeper);
            world.func_72877_b(0);
            world.func_72835_b();
        }
    }

    @Test
    public void b32SmeltedTntThrownOutPrimed() {
        // The furnace block faces EAST, and the output slot holds two TNT.
        BlockPos pos = new BlockPos(-300, 64, 0);
        world.func_175656_a(pos, Blocks.field_150460_al.func_176223_P().func_177226_a(BlockFurnace.field_176447_a, EnumFacing.EAST));
        TileEntityFurnace furnace = new TileEntityFurnace();
        world.func_175690_a(pos, furnace);
        furnace.func_70299_a(2, new ItemStack(Blocks.field_150335_W, 2));
        // afterSmelt takes one TNT from the output, leaving 1, and throws out exactly one primed
        // TNT with field_70159_w 0.1 and func_184536_l 80 near pos.func_177974_f().
        ClassicRules.afterSmelt(furnace);
        assertEquals(1, furnace.func_70301_a(2).func_190916_E());
        List<EntityTNTPrimed> thrown = near(EntityTNTPrimed.class, pos.func_177974_f());
        assertEquals(1, thrown.size());
        assertEquals(0.1, thrown.get(0).field_70159_w, 1e-9);
        assertEquals(80, thrown.get(0).func_184536_l());
    }

    @Test
    public void b32BurningWalkerSetsOffTnt() {
        // A walker on TNT leaves the block in place until func_70015_d(5) is applied; the next
        // walkOnBlock call clears the block and leaves a primed TNT nearby.
        BlockPos pos = new BlockPos(-400, 63, 0);
        world.func_175656_a(pos, Blocks.field_150335_W.func_176223_P());
        EntityZombie walker = new EntityZombie(world);
        walker.func_70107_b(-399.5, 64, 0.5);
        ClassicRules.walkOnBlock(Blocks.field_150335_W, world, pos, walker);
        assertSame(Blocks.field_150335_W, world.func_180495_p(pos).func_177230_c());
        walker.func_70015_d(5);
        ClassicRules.walkOnBlock(Blocks.field_150335_W, world, pos, walker);
        assertTrue(world.func_175623_d(pos));
        assertFalse(near(EntityTNTPrimed.class, pos).isEmpty());
    }

    @Test
    public void b33ExtraHealthOnJoin() {
        // The shared player starts at 40 for both the attribute and the current health.
        assertEquals(40.0, player.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e(), 1e-9);
        assertEquals(40.0F, player.func_110143_aJ(), 1e-6F);
        // Removing and re-adding the same player still gives 40, not a further increase.
        world.func_72973_f(player);
        world.func_72838_d(player);
        assertEquals(40.0, player.func_110138_aP(), 1e-9);
    }

    @Test
    public void b33ArmourDragsInWater() {
        // A water column from y 63 to 66 surrounds the swimmer, and armour goes into slot 2 of
        // field_70460_b.
        EntityPlayerMP swimmer = named("Swimmer", 500.5);
        for (int y = 63; y <= 66; y++) {
            world.func_175656_a(new BlockPos(500, y, 0), Blocks.field_150355_j.func_176223_P());
        }
        assertTrue(swimmer.func_70090_H());
        swimmer.field_71071_by.field_70460_b.set(2, new ItemStack(Items.field_151030_Z));
        swimmer.field_70159_w = 1.0;
        swimmer.field_70181_x = 1.0;
        // One START tick turns motions of 1.0 into 0.5 horizontally and 0.1 vertically.
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, swimmer));
        assertEquals(0.5, swimmer.field_70159_w, 1e-9);
        assertEquals(0.1, swimmer.field_70181_x, 1e-6);
    }

    @Test
    public void b33SprintStaminaDrainsThenExhausts() {
        EntityPlayerMP runner = named("Runner", 600.5);
        runner.func_70031_b(true);
        // One sprinting tick costs exactly one point from FULL.
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, runner));
        assertEquals(ArchivePlayerRules.FULL - 1, ArchivePlayerRules.stamina(runner));
        // Spending the last point drops the value to -50 rather than 0 and ends the sprint. A new
        // sprint attempt while negative is refused, and the value only climbs by one, to -49.
        ArchivePlayerRules.setStamina(runner, 1);
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, runner));
        assertEquals(-50, ArchivePlayerRules.stamina(runner));
        assertFalse(runner.func_70051_ag());
        runner.func_70031_b(true);
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, runner));
        assertEquals(-49, ArchivePlayerRules.stamina(runner));
        assertFalse(runner.func_70051_ag());
    }

    @Test
    public void b34ZombieHealthAndSpeedVariety() {
        // The SpecialSpawn event must give a zombie a base health from 22 to 31 with current
        // health equal to it, and a speed in [0.2, 0.3).
        EntityZombie zombie = new EntityZombie(world);
        MinecraftForge.EVENT_BUS.post(new LivingSpawnEvent.SpecialSpawn(zombie, world, 0, 64, 0));
        double health = zombie.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b();
        double speed = zombie.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111125_b();
        assertTrue(health >= 22 && health <= 31);
        assertEquals(health, zombie.func_110143_aJ(), 1e-6);
        assertTrue(speed >= 0.2 && speed < 0.3);
        // The pig zombie keeps its base health, so this rule does not reach that type.
        EntityPigZombie pigZombie = new EntityPigZombie(world);
        double before = pigZombie.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b();
        MinecraftForge.EVENT_BUS.post(new LivingSpawnEvent.SpecialSpawn(pigZombie, world, 0, 64, 0));
        assertEquals(before, pigZombie.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b(), 1e-9);
    }

    @Test
    public void b34MushroomZombieInRain() {
        // The zombie is never added to the world; 2000 update events with no rain leave it without
        // a mushroom.
        EntityZombie zombie = new EntityZombie(world);
        zombie.func_70107_b(700.5, 64, 0.5);
        for (int i = 0; i < 2000; i++) {
            MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(zombie));
        }
        assertFalse(ArchiveMobVariants.hasMushroom(zombie));
        // With func_72894_k(1.0F) set, up to 2000 updates are posted until a mushroom appears; the
        // setting is reset to 0.0F in finally.
        world.func_72894_k(1.0F);
        try {
            for (int i = 0; i < 2000 && !ArchiveMobVariants.hasMushroom(zombie); i++) {
                MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(zombie));
            }
            assertTrue(ArchiveMobVariants.hasMushroom(zombie));
        } finally {
            world.func_72894_k(0.0F);
        }
    }

    @Test
    public void b35WaterBucketSoaksAnimal() {
        // The cow is set burning with func_70015_d(5) before the bucket is used on it.
        EntityCow cow = new EntityCow(world);
        cow.func_70107_b(800.5, 64, 0.5);
        world.func_72838_d(cow);
        cow.func_70015_d(5);
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151131_as));
        try {
            PlayerInteractEvent.EntityInteract pour = new PlayerInteractEvent.EntityInteract(player, EnumHand.MAIN_HAND, cow);
            MinecraftForge.EVENT_BUS.post(pour);
            // Pouring cancels the interaction, swaps the held item for field_151133_ar, sets
            // wetness to the full DURATION and leaves func_70027_ad false.
            assertTrue(pour.isCanceled());
            assertSame(Items.field_151133_ar, player.func_184614_ca().func_77973_b());
            assertEquals(ArchiveWetness.DURATION, ArchiveWetness.remaining(cow));
            assertFalse(cow.func_70027_ad());
            // residualWetness turns a false input into true while wetness remains, and one
            // dryEntity call lowers it by exactly one.
            assertTrue(ClassicRules.residualWetness(false, cow));
            ClassicRules.dryEntity(cow);
            assertEquals(ArchiveWetness.DURATION - 1, ArchiveWetness.remaining(cow));
        } finally {
            player.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
        }
    }

    @Test
    public void b36TemporaryHerdSpawnsAgesAndDespawns() {
        BlockPos center = new BlockPos(2000, 64, 2000);
        // Grass goes at y 63 along the diagonal from d = -5 to 4, ten blocks in all.
        for (int d = -5; d < 5; d++) {
            world.func_175656_a(center.func_177982_a(d, -1, d), Blocks.field_150349_c.func_176223_P());
        }
        // nextInt always returns 0, making the herd layout fixed; exactly ten animals must then be
        // found.
        ArchiveAnimals.spawnHerd(world, center, new java.util.Random() {
            @Override
            public int nextInt(int bound) {
                return 0;
            }
        });
        List<EntityAnimal> herd = world.func_72872_a(EntityAnimal.class, new AxisAlignedBB(center).func_72314_b(8, 3, 8));
        assertEquals(10, herd.size());
        EntityAnimal animal = herd.get(0);
        assertTrue(ArchiveAnimals.isTemporary(animal));
        // One update raises the age tag from 0 to 1; forcing it to 9999 makes the next update set
        // field_70128_L.
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(animal));
        assertEquals(1, animal.getEntityData().func_74762_e("rbodTemporaryHerdAge"));
        animal.getEntityData().func_74768_a("rbodTemporaryHerdAge", 9999);
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(animal));
        assertTrue(animal.field_70128_L);
        EntityAnimal kept = herd.get(1);
        // After func_110163_bv and one update, the animal is no longer counted as temporary.
        kept.func_110163_bv();
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(kept));
        assertFalse(ArchiveAnimals.isTemporary(kept));
    }

    @Test
    public void b36ReelingPullsPlayerToGroundedHookOrNudgesFarHook() {
        // The angler stands at x 900.5, z 0.5 and the hook at 903.5, 4.5, offsets of 3 and 4. The
        // asserted 0.6 and 0.8 equal those offsets divided by their length 5.
        EntityPlayerMP angler = named("Angler", 900.5);
        angler.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151112_aM));
        EntityFishHook hook = new EntityFishHook(world, angler);
        hook.func_70107_b(903.5, 64, 4.5);
        ReflectionHelper.setPrivateValue(EntityFishHook.class, hook, true, "field_146051_au");
        PlayerInteractEvent.RightClickItem reel = new PlayerInteractEvent.RightClickItem(angler, EnumHand.MAIN_HAND);
        MinecraftForge.EVENT_BUS.post(reel);
        assertFalse(reel.isCanceled());
        assertEquals(0.6, angler.field_70159_w, 1e-9);
        assertEquals(0.8, angler.field_70179_y, 1e-9);

        // With field_146051_au false and the hook 10 blocks away, reeling is cancelled. The hook's
        // field_70159_w becomes -0.1, pointing back toward the angler, and field_71104_cf stays
        // non-null.
        ReflectionHelper.setPrivateValue(EntityFishHook.class, hook, false, "field_146051_au");
        hook.func_70107_b(910.5, 64, 0.5);
        reel = new PlayerInteractEvent.RightClickItem(angler, EnumHand.MAIN_HAND);
        MinecraftForge.EVENT_BUS.post(reel);
        assertTrue(reel.isCanceled());
        assertEquals(-0.1, hook.field_70159_w, 1e-9);
        assertNotNull(angler.field_71104_cf);
    }

    @Test
    public void b36HookedFishEntityCaughtAsRawFish() {
        EntityPlayerMP angler = named("Fisher", 950.5);
        EntityFishHook hook = new EntityFishHook(world, angler);
        EntityFish fish = new EntityFish(world);
        // captureFish must return true and set the fish's field_70128_L. The next fished event,
        // still carrying this hook, has its drops replaced by a single field_151115_aP item.
        hook.field_146043_c = fish;
        assertTrue(ClassicRules.captureFish(hook));
        assertTrue(fish.field_70128_L);
        List<ItemStack> loot = new java.util.ArrayList<ItemStack>();
        loot.add(new ItemStack(Items.field_151097_aZ));
        ItemFishedEvent caught = new ItemFishedEvent(loot, 1, hook);
        MinecraftForge.EVENT_BUS.post(caught);
        assertEquals(1, caught.getDrops().size());
        assertSame(Items.field_151115_aP, caught.getDrops().get(0).func_77973_b());
        // After ordinaryBite, a fished event keeps its original field_151097_aZ drop.
        ClassicRules.ordinaryBite(hook);
        caught = new ItemFishedEvent(java.util.Collections.singletonList(new ItemStack(Items.field_151097_aZ)), 1, hook);
        MinecraftForge.EVENT_BUS.post(caught);
        assertSame(Items.field_151097_aZ, caught.getDrops().get(0).func_77973_b());
    }
}
