/*
 * Exercises the mod's mob behaviour on a server-side world that all tests in the class share. It
 * checks which AI tasks and attribute values mobs get once added to the world, and how eggs, cow
 * interactions, creeper damage and fuses, herd scattering and zombie hops respond to events. Each
 * test builds its own mobs at a separate x and reads the outcome from task lists, fields such as
 * field_70181_x, or keys in getEntityData. Tests that depend on chance swap world.field_73012_v
 * for a fixed Random and put the saved one back in finally, because the world outlives each test.
 */
package ru.belvoro.rbod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.BeforeClass;
import org.junit.Test;

import ru.belvoro.rbod.entity.ai.EntityAIAnimalSleep;
import ru.belvoro.rbod.entity.ai.EntityAIBloodMoonTarget;
import ru.belvoro.rbod.entity.ai.EntityAIEatBlocks;
import ru.belvoro.rbod.entity.ai.EntityAIHerdScatter;
import ru.belvoro.rbod.entity.ai.EntityAIRandomJumping;
import ru.belvoro.rbod.entity.ai.EntityAISearchForBlock;
import ru.belvoro.rbod.entity.ai.EntityAISeekDroppedFood;
import ru.belvoro.rbod.entity.ai.EntityAIVillagerFarm;
import ru.belvoro.rbod.entity.ai.EntityAIVillagerShooPigs;
import ru.belvoro.rbod.entity.ai.EntityAIVillagerWork;
import ru.belvoro.rbod.item.ModItems;

public class GameplayMobTest extends ModTest {
    @BeforeClass
    public static void start() throws Exception {
        boot(Side.SERVER);
    }

    /**
     * Returns a Random whose nextInt(bound) is value clamped into 0..bound-1: fixed(1) gives 1 for
     * bound 6 but 0 for bound 1. Only nextInt is overridden, so nextFloat, nextDouble and the rest
     * behave as in any unseeded Random.
     */
    private static Random fixed(final int value) {
        return new Random() {
            @Override
            public int nextInt(int bound) {
                return Math.min(value, bound - 1);
            }
        };
    }

    /**
     * Generic so callers keep the concrete mob type. Position is set through func_70107_b before
     * world.func_72838_d is called; y is always 64 and z always 0.5.
     */
    private static <T extends EntityLiving> T spawn(T mob, double x) {
        mob.func_70107_b(x, 64, 0.5);
        world.func_72838_d(mob);
        return mob;
    }

    /**
     * Collects the class of each task entry into a set, so two tasks of the same class count once.
     * For that reason the villager check below counts entries itself.
     */
    private static Set<Class<?>> tasks(EntityAITasks list) {
        Set<Class<?>> classes = new HashSet<Class<?>>();
        for (EntityAITasks.EntityAITaskEntry entry : list.field_75782_a) {
            classes.add(entry.field_75733_a.getClass());
        }
        return classes;
    }

    @Test
    public void b37AiTasksAddedOnJoin() {
        EntityPig pig = spawn(new EntityPig(world), 100.5);
        Set<Class<?>> pigTasks = tasks(pig.field_70714_bg);
        for (Class<?> c : new Class<?>[] {EntityAIHerdScatter.class, EntityAISearchForBlock.class,
                EntityAISeekDroppedFood.class, EntityAIEatBlocks.class, EntityAIRandomJumping.class, EntityAIAnimalSleep.class}) {
            assertTrue(c.getSimpleName(), pigTasks.contains(c));
        }
        // Removing and re-adding the same pig must leave the entry count unchanged, so a second
        // join may not stack the tasks again.
        int count = pig.field_70714_bg.field_75782_a.size();
        world.func_72973_f(pig);
        world.func_72838_d(pig);
        assertEquals(count, pig.field_70714_bg.field_75782_a.size());

        assertTrue(tasks(spawn(new EntityCow(world), 110.5).field_70714_bg).contains(EntityAIEatBlocks.class));
        assertTrue(tasks(spawn(new EntitySheep(world), 120.5).field_70714_bg).contains(EntityAIRandomJumping.class));
        assertTrue(tasks(spawn(new EntityChicken(world), 130.5).field_70714_bg).contains(EntityAISeekDroppedFood.class));

        EntityVillager villager = spawn(new EntityVillager(world), 140.5);
        Set<Class<?>> villagerTasks = tasks(villager.field_70714_bg);
        assertTrue(villagerTasks.contains(EntityAIVillagerFarm.class));
        assertTrue(villagerTasks.contains(EntityAIVillagerShooPigs.class));
        // Counted with instanceof over the raw list rather than the class set, since two work
        // tasks sharing a class would fold into one set element.
        int work = 0;
        for (EntityAITasks.EntityAITaskEntry entry : villager.field_70714_bg.field_75782_a) {
            work += entry.field_75733_a instanceof EntityAIVillagerWork ? 1 : 0;
        }
        assertEquals(2, work);

        EntityZombie zombie = spawn(new EntityZombie(world), 150.5);
        // The zombie's field_70715_bh list must hold exactly one entry, while the creeper's must
        // include EntityAIBloodMoonTarget.
        assertEquals(1, zombie.field_70715_bh.field_75782_a.size());
        // Attribute field_111265_b is expected at 40.0 for the zombie and 32.0 for the creeper,
        // compared with a 1e-9 tolerance.
        assertEquals(40.0, zombie.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111125_b(), 1e-9);
        EntityCreeper creeper = spawn(new EntityCreeper(world), 160.5);
        assertTrue(tasks(creeper.field_70715_bh).contains(EntityAIBloodMoonTarget.class));
        assertEquals(32.0, creeper.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111125_b(), 1e-9);
    }

    @Test
    public void b37EggNearChickenMayTurnGolden() {
        Random saved = world.field_73012_v;
        // fixed(0) makes every nextInt roll 0, the lowest outcome. The plain results below for the
        // lone egg and the two-egg stack therefore follow from the setup, not from an unlucky
        // roll.
        world.field_73012_v = fixed(0);
        try {
            // Added before this test's chicken exists, and 60 blocks from where it will stand
            // (260.5 against 200.5).
            EntityItem lone = new EntityItem(world, 260.5, 64, 0.5, new ItemStack(Items.field_151110_aK));
            world.func_72838_d(lone);
            assertSame(Items.field_151110_aK, lone.func_92059_d().func_77973_b());
            spawn(new EntityChicken(world), 200.5);
            // Placed on the chicken's spot; a single egg here is expected to become
            // ModItems.goldenEgg.
            EntityItem egg = new EntityItem(world, 200.5, 64, 0.5, new ItemStack(Items.field_151110_aK));
            world.func_72838_d(egg);
            assertSame(ModItems.goldenEgg, egg.func_92059_d().func_77973_b());
            // A stack of two on the same spot keeps its item, so a count of 2 is not converted.
            EntityItem two = new EntityItem(world, 200.5, 64, 0.5, new ItemStack(Items.field_151110_aK, 2));
            world.func_72838_d(two);
            assertSame(Items.field_151110_aK, two.func_92059_d().func_77973_b());
        } finally {
            world.field_73012_v = saved;
        }
    }

    @Test
    public void b37CowMilkedOnceThenRefused() {
        EntityCow cow = spawn(new EntityCow(world), 300.5);
        // The shared player's main hand gets the item for this test only and is emptied again in
        // finally with ItemStack.field_190927_a.
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151133_ar));
        try {
            PlayerInteractEvent.EntityInteract first = new PlayerInteractEvent.EntityInteract(player, EnumHand.MAIN_HAND, cow);
            // The first interaction goes through uncancelled and sets RBoDHungry in the cow's
            // entity data. The second, made while that flag is set, must come back cancelled.
            MinecraftForge.EVENT_BUS.post(first);
            assertFalse(first.isCanceled());
            assertTrue(cow.getEntityData().func_74767_n("RBoDHungry"));
            PlayerInteractEvent.EntityInteract second = new PlayerInteractEvent.EntityInteract(player, EnumHand.MAIN_HAND, cow);
            MinecraftForge.EVENT_BUS.post(second);
            assertTrue(second.isCanceled());
        } finally {
            player.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
        }
    }

    @Test
    public void b37CreeperHitByPlayerSpeedsUpAndMayIgnite() {
        Random saved = world.field_73012_v;
        world.field_73012_v = fixed(0);
        try {
            EntityCreeper creeper = spawn(new EntityCreeper(world), 400.5);
            // A hit from DamageSource.field_76377_j adds no MobEffects.field_76424_c. The
            // player-sourced hit that follows does add it, and with rolls fixed at 0
            // func_146078_ca is then true as well.
            creeper.func_70097_a(DamageSource.field_76377_j, 1.0F);
            assertFalse(creeper.func_70644_a(MobEffects.field_76424_c));
            creeper.func_70097_a(DamageSource.func_76365_a(player), 1.0F);
            assertTrue(creeper.func_70644_a(MobEffects.field_76424_c));
            assertTrue(creeper.func_146078_ca());
        } finally {
            world.field_73012_v = saved;
        }
    }

    @Test
    public void b37HerdScattersFromAttacker() {
        // Victim and mate are 4 blocks apart, the cow sits between them 2 blocks from the victim,
        // and the far pig is 30 blocks away.
        EntityPig victim = spawn(new EntityPig(world), 500.5);
        EntityPig mate = spawn(new EntityPig(world), 504.5);
        EntityCow bystander = spawn(new EntityCow(world), 502.5);
        EntityPig far = spawn(new EntityPig(world), 530.5);
        victim.func_70097_a(DamageSource.func_76365_a(player), 1.0F);
        // No tick passes between the hit and this read, so the expected deadline is exactly
        // func_82737_E plus 140.
        long until = world.func_82737_E() + 140L;
        assertEquals(until, victim.getEntityData().func_74763_f("RBoDScatterUntil"));
        assertEquals(until, mate.getEntityData().func_74763_f("RBoDScatterUntil"));
        // The mate stores the attacker's x, player.field_70165_t, under RBoDScatterX.
        assertEquals(player.field_70165_t, mate.getEntityData().func_74769_h("RBoDScatterX"), 1e-9);
        // The cow lacks the key even though it stands closer than the mate, and the pig 30 blocks
        // out lacks it too.
        assertFalse(bystander.getEntityData().func_74764_b("RBoDScatterUntil"));
        assertFalse(far.getEntityData().func_74764_b("RBoDScatterUntil"));
    }

    @Test
    public void b37ZombieHopsAtObstacle() {
        EntityZombie zombie = spawn(new EntityZombie(world), 600.5);
        EntityCow target = spawn(new EntityCow(world), 603.5);
        // Moves the target to dx 3, dz 4 from the zombie at (600.5, 64, 0.5), a distance of 5.
        target.func_70107_b(603.5, 64, 4.5);
        zombie.func_70624_b(target);
        zombie.field_70122_E = true;
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(zombie));
        // With only field_70122_E set, the update leaves field_70181_x at 0; the hop also needs
        // field_70123_F.
        assertEquals(0.0, zombie.field_70181_x, 1e-9);
        zombie.field_70123_F = true;
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(zombie));
        // field_70181_x becomes 0.42, while the horizontal 0.03 and 0.04 keep the 3:4 ratio of the
        // offset to the target, so the push points straight at it.
        assertEquals(0.42, zombie.field_70181_x, 1e-9);
        assertEquals(0.03, zombie.field_70159_w, 1e-9);
        assertEquals(0.04, zombie.field_70179_y, 1e-9);
    }

    @Test
    public void b37CreeperFuseOnFireOrOnceASwell() {
        EntityCreeper burning = spawn(new EntityCreeper(world), 700.5);
        // func_70015_d(5) alone, with no swell state set, is enough for func_146078_ca to be true
        // after one update.
        burning.func_70015_d(5);
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(burning));
        assertTrue(burning.func_146078_ca());

        Random saved = world.field_73012_v;
        // fixed(1) makes rolls return 1 (0 for bound 1). That result leaves func_146078_ca false,
        // while RBoDFuseDecided still records that a choice was made.
        world.field_73012_v = fixed(1);
        try {
            EntityCreeper swelling = spawn(new EntityCreeper(world), 710.5);
            swelling.func_70829_a(1);
            MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(swelling));
            assertTrue(swelling.getEntityData().func_74767_n("RBoDFuseDecided"));
            assertFalse(swelling.func_146078_ca());
            // Switching to rolls of 0 changes nothing on the next update, so no new roll is made
            // while the flag stands.
            world.field_73012_v = fixed(0);
            MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(swelling));
            assertFalse(swelling.func_146078_ca());
            // Setting func_70829_a to -1 for one update and back to 1 allows a fresh roll, and
            // with rolls now 0 func_146078_ca turns true.
            swelling.func_70829_a(-1);
            MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(swelling));
            swelling.func_70829_a(1);
            MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(swelling));
            assertTrue(swelling.func_146078_ca());
        } finally {
            world.field_73012_v = saved;
        }
    }
}
