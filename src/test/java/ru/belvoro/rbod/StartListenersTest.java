/*
 * Boots a default server and drives each gameplay listener directly. Tests tick the world, post
 * Forge events by hand or place blocks, then check the effect on the player, animals, world or
 * inventory. Each test works at its own coordinates, hundreds of blocks apart, so placed blocks do
 * not reach one another. A lowest-priority listener registered after boot records the registry
 * names of entity sounds for the wind test. The helpers place the player, set default block
 * states, spawn cows and post the interaction, click, nock and hoe events.
 */
package ru.belvoro.rbod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.BlockCauldron;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.PlaySoundAtEntityEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.ArrowNockEvent;
import net.minecraftforge.event.entity.player.BonemealEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.entity.player.UseHoeEvent;
import net.minecraftforge.fml.common.Launcher;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.BeforeClass;
import org.junit.Test;

import ru.belvoro.rbod.inventory.QuiverProperties;
import ru.belvoro.rbod.item.ModItems;

public class StartListenersTest extends ModTest {
    /**
     * Shared by the whole class; only the wind test reads it, and it clears the list before its
     * loop.
     */
    static final List<String> sounds = new ArrayList<String>();

    @BeforeClass
    public static void start() throws Exception {
        boot(Side.SERVER);
        // Registered at LOWEST priority, so it sees each sound after the other listeners have
        // handled it. A sound with no registry name is recorded as the string null.
        MinecraftForge.EVENT_BUS.register(new Object() {
            @SubscribeEvent(priority = EventPriority.LOWEST)
            public void sound(PlaySoundAtEntityEvent e) {
                sounds.add(String.valueOf(e.getSound().getRegistryName()));
            }
        });
    }

    static void at(double x, double y, double z) {
        player.func_70107_b(x, y, z);
    }

    static void set(int x, int y, int z, net.minecraft.block.Block b) {
        world.func_175656_a(new BlockPos(x, y, z), b.func_176223_P());
    }

    /**
     * Spawns a cow at the given spot in the shared world and returns it.
     */
    static EntityCow cow(double x, double y, double z) {
        EntityCow cow = new EntityCow(world);
        cow.func_70107_b(x, y, z);
        world.func_72838_d(cow);
        return cow;
    }

    @Test
    public void b1AmbientWindLoopsHighAboveThePlayer() {
        // Runs up to 400 ticks, putting the player back at y 150 before each one, and stops as
        // soon as the wind loop sound has been recorded.
        sounds.clear();
        for (int i = 0; i < 400 && !sounds.contains("rbod:ambient.loops.wind"); i++) {
            at(0.5, 150, 0.5);
            Launcher.tick(1);
        }
        assertTrue(sounds.contains("rbod:ambient.loops.wind"));
    }

    @Test
    public void b2PettingWithAnEmptyHandSwingsOncePerDuration() {
        at(300.5, 64, 300.5);
        EntityCow cow = cow(302.5, 64, 300.5);
        // Holding an item blocks petting; only the empty hand set next makes the cow respond.
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151055_y));
        assertFalse(pet(cow));
        player.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
        assertTrue(pet(cow));
        // A second pet straight away is refused; after RBoDAnimalPetting.DURATION ticks the same
        // cow can be petted again.
        assertFalse(pet(cow));
        Launcher.tick(RBoDAnimalPetting.DURATION);
        assertTrue(pet(cow));
    }

    /**
     * Same as the boot test's petting helper, but takes any entity: it resets the field, posts the
     * interaction and returns whether a listener set the field again.
     */
    static boolean pet(Entity target) {
        player.field_82175_bq = false;
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, EnumHand.MAIN_HAND, target));
        return player.field_82175_bq;
    }

    @Test
    public void b3AnimalSleepsAtNightAndWakesWhenAttacked() {
        at(400.5, 64, 400.5);
        // Time 18000 is night in the daily cycle, so the cow spawned 20 blocks away on each axis
        // should fall asleep.
        world.func_72877_b(18000);
        EntityCow cow = cow(420.5, 64, 420.5);
        // Each tick the cow is moved back to its spot before the next check, so drifting cannot
        // break the set-up; the loop ends once it sleeps or after 200 ticks.
        for (int i = 0; i < 200 && !RBoDAnimalSleep.isAsleep(cow); i++) {
            Launcher.tick(1);
            cow.func_70107_b(420.5, 64, 420.5);
            cow.field_70122_E = true;
            cow.field_70714_bg.func_75774_a();
        }
        assertTrue(RBoDAnimalSleep.isAsleep(cow));
        // An attack event of 1 damage must wake the cow at once, with no tick in between.
        MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(cow, DamageSource.field_76377_j, 1.0F));
        assertFalse(RBoDAnimalSleep.isAsleep(cow));
    }

    @Test
    public void b4BadAirDeepUnderARoofBringsFatigueThenNausea() {
        // A 3×3 roof at y 25 over the spot, while the player is held at y 20 beneath it.
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                set(500 + x, 25, 500 + z, Blocks.field_150348_b);
            }
        }
        boolean fatigue = false;
        // Runs up to 2400 ticks and stops when the second effect appears. At i = 380 the first
        // effect must not have started yet, so it takes more than 380 ticks to begin, and it must
        // have been seen at some tick before the loop ends.
        for (int i = 0; i < 2400 && !player.func_70644_a(MobEffects.field_76431_k); i++) {
            at(500.5, 20, 500.5);
            Launcher.tick(1);
            if (i == 380) {
                assertFalse(player.func_70644_a(MobEffects.field_76419_f));
            }
            fatigue |= player.func_70644_a(MobEffects.field_76419_f);
        }
        assertTrue(fatigue);
        assertTrue(player.func_70644_a(MobEffects.field_76431_k));
    }

    @Test
    public void b5BloodMoonRaisesTheMonsterCapAndForbidsSleep() {
        // Same day search as the config-off test. At tick 17000 of that day the monster cap must
        // equal the configured value and sleep must be refused with OTHER_PROBLEM. At 1000 ticks
        // into the next day the cap must differ again.
        long day = 2;
        while (world.field_73011_w.func_76559_b(day * 24000L) != 4) {
            day++;
        }
        world.func_72877_b(day * 24000L + 17000L);
        Launcher.tick(20);
        assertEquals(RBoDConfig.bloodMoonMonsterCap, EnumCreatureType.MONSTER.func_75601_b());
        at(600.5, 64, 600.5);
        assertSame(EntityPlayer.SleepResult.OTHER_PROBLEM, player.func_180469_a(new BlockPos(600, 64, 600)));
        world.func_72877_b((day + 1) * 24000L + 1000L);
        Launcher.tick(20);
        assertTrue(EnumCreatureType.MONSTER.func_75601_b() != RBoDConfig.bloodMoonMonsterCap);
    }

    @Test
    public void b6BoilingWaterHurtsOverLavaButNotOverAHibachi() {
        set(700, 65, 700, Blocks.field_150355_j);
        set(700, 63, 700, Blocks.field_150353_l);
        set(702, 65, 700, Blocks.field_150355_j);
        set(702, 63, 700, Blocks.field_150353_l);
        set(702, 62, 700, RBoDMod.hibachi);
        // Both cows stand in water with lava two blocks below; only the second has the hibachi
        // under its lava at y 62.
        EntityCow hot = cow(700.5, 65, 700.5);
        EntityCow kept = cow(702.5, 65, 700.5);
        for (EntityCow c : new EntityCow[] {hot, kept}) {
            // Sets field_70173_aa to 10 before one update event each. Only the cow without the
            // hibachi must end exactly 1 below its maximum health.
            c.field_70173_aa = 10;
            MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(c));
        }
        assertEquals(hot.func_110138_aP() - 1.0F, hot.func_110143_aJ(), 1e-4F);
        assertEquals(kept.func_110138_aP(), kept.func_110143_aJ(), 1e-4F);
    }

    @Test
    public void b7BonemealOnGrassPopsTallGrass() {
        // A 7×7 patch of the block centred on the target at (800, 64, 800).
        for (int x = -3; x <= 3; x++) {
            for (int z = -3; z <= 3; z++) {
                set(800 + x, 64, 800 + z, Blocks.field_150349_c);
            }
        }
        BlockPos pos = new BlockPos(800, 64, 800);
        BonemealEvent event = new BonemealEvent(player, world, pos, world.func_180495_p(pos), EnumHand.MAIN_HAND,
                new ItemStack(Items.field_151100_aR, 1, 15));
        MinecraftForge.EVENT_BUS.post(event);
        // ALLOW marks the bonemeal as handled, and the block above the target must become the
        // popping tall grass block.
        assertSame(Event.Result.ALLOW, event.getResult());
        assertSame(RBoDMod.poppingTallgrass, world.func_180495_p(pos.func_177984_a()).func_177230_c());
    }

    @Test
    public void b8CauldronOverFireBoilsPorkAndSneakingDoesNot() {
        // A cauldron at level 3 with fire under it; the player stands one block along x, holding
        // two of the item.
        BlockPos pos = new BlockPos(900, 64, 900);
        world.func_175656_a(pos, Blocks.field_150383_bp.func_176223_P().func_177226_a(BlockCauldron.field_176591_a, 3));
        set(900, 63, 900, Blocks.field_150480_ab);
        at(901.5, 64, 900.5);
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151147_al, 2));
        // The sneaking click must leave the stack at 2. A normal click then uses one, adds a
        // boiled porkchop to the inventory and lowers the level from 3 to 2.
        player.func_70095_a(true);
        click(pos);
        assertEquals(2, player.func_184614_ca().func_190916_E());
        player.func_70095_a(false);
        click(pos);
        assertEquals(1, player.func_184614_ca().func_190916_E());
        assertTrue(player.field_71071_by.func_70431_c(new ItemStack(ModItems.porkchopBoiled)));
        assertEquals(2, world.func_180495_p(pos).func_177229_b(BlockCauldron.field_176591_a).intValue());
    }

    /**
     * Posts a right click on the top face, hitting the top centre of the block; for the cauldron
     * at (900, 64, 900) that is (900.5, 65, 900.5).
     */
    static void click(BlockPos pos) {
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, EnumHand.MAIN_HAND, pos, EnumFacing.UP,
                new Vec3d(pos.func_177958_n() + 0.5, pos.func_177956_o() + 1, pos.func_177952_p() + 0.5)));
    }

    @Test
    public void b9BowShootsAtOnceAtFullDrawSpeedAndAQuiverShootsFree() {
        at(1000.5, 64, 1000.5);
        // Empties the inventory, puts the bow in the main hand and a stack of 5 of an item in slot
        // 9.
        player.field_71071_by.func_174888_l();
        ItemStack bow = new ItemStack(Items.field_151031_f);
        player.func_184611_a(EnumHand.MAIN_HAND, bow);
        player.field_71071_by.func_70299_a(9, new ItemStack(Items.field_151032_g, 5));
        EntityArrow arrow = nock(bow);
        // The arrow's speed is the length of its motion vector and must be about 3.0; the shot
        // must also take slot 9 from 5 to 4.
        double speed = Math.sqrt(arrow.field_70159_w * arrow.field_70159_w + arrow.field_70181_x * arrow.field_70181_x
                + arrow.field_70179_y * arrow.field_70179_y);
        assertEquals(3.0, speed, 0.1);
        assertEquals(4, player.field_71071_by.func_70301_a(9).func_190916_E());
        // With a quiver in slot 0 of the quiver inventory, the new arrow is creative-pickup only
        // and slot 9 stays at 4. The slot is emptied again afterwards so no quiver stays on the
        // shared player.
        QuiverProperties.get(player).getInventory().func_70299_a(0, new ItemStack(ModItems.quiver));
        assertSame(EntityArrow.PickupStatus.CREATIVE_ONLY, nock(bow).field_70251_a);
        assertEquals(4, player.field_71071_by.func_70301_a(9).func_190916_E());
        QuiverProperties.get(player).getInventory().func_70299_a(0, ItemStack.field_190927_a);
    }

    /**
     * Snapshots the entity list, posts a nock event with ammunition flagged as present, and
     * returns the first arrow not in the snapshot. A null action or no new arrow fails the test.
     */
    static EntityArrow nock(ItemStack bow) {
        List<Entity> before = new ArrayList<Entity>(world.field_72996_f);
        ArrowNockEvent event = new ArrowNockEvent(player, bow, EnumHand.MAIN_HAND, world, true);
        MinecraftForge.EVENT_BUS.post(event);
        assertNotNull(event.getAction());
        for (Entity e : world.field_72996_f) {
            if (e instanceof EntityArrow && !before.contains(e)) {
                return (EntityArrow) e;
            }
        }
        throw new AssertionError("no arrow");
    }

    @Test
    public void b10HoeTurnsGrassToDirtWithSeedsAndDirtToFarmland() {
        BlockPos pos = new BlockPos(1100, 64, 1100);
        // Hoeing grass yields seeds only by chance, so it retries up to 64 times and resets the
        // grass each round. Every hoe must return ALLOW and leave dirt, and each new EntityItem
        // appended to the entity list counts as a drop.
        int seeds = 0;
        for (int i = 0; i < 64 && seeds == 0; i++) {
            world.func_175656_a(pos, Blocks.field_150349_c.func_176223_P());
            int before = world.field_72996_f.size();
            assertSame(Event.Result.ALLOW, hoe(pos));
            assertSame(Blocks.field_150346_d, world.func_180495_p(pos).func_177230_c());
            for (Entity e : world.field_72996_f.subList(before, world.field_72996_f.size())) {
                seeds += e instanceof EntityItem ? 1 : 0;
            }
        }
        assertTrue(seeds > 0);
        // A second hoe on the resulting dirt must turn it into farmland.
        hoe(pos);
        assertSame(Blocks.field_150458_ak, world.func_180495_p(pos).func_177230_c());
        // Grass with a block set directly above it: the result stays DEFAULT and the grass is left
        // unchanged.
        world.func_175656_a(pos, Blocks.field_150349_c.func_176223_P());
        set(1100, 65, 1100, Blocks.field_150348_b);
        assertSame(Event.Result.DEFAULT, hoe(pos));
        assertSame(Blocks.field_150349_c, world.func_180495_p(pos).func_177230_c());
    }

    /**
     * Posts a hoe use with a fresh stack of the item and returns whatever result the listeners
     * left on the event.
     */
    static Event.Result hoe(BlockPos pos) {
        UseHoeEvent event = new UseHoeEvent(player, new ItemStack(Items.field_151019_K), world, pos);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getResult();
    }
}
