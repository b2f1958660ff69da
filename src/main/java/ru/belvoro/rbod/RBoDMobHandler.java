/*
 * Forge event handlers that reshape mob behaviour on the server side. When an entity joins a
 * world, animals, villagers, zombies and creepers get extra AI tasks or attribute values, and a
 * lone dropped item near a chicken may turn into a golden egg. Task insertion goes through helpers
 * that skip a task whose class is already listed, so repeated joins never stack duplicates. Attack
 * events drive creeper reactions and herd scattering, which writes scatter data into nearby
 * animals' entity data. Per-tick updates make zombies hop at obstacles and give swelling creepers
 * a one-time fuse decision tracked by an entity-data flag.
 */
package ru.belvoro.rbod;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.monster.EntityPigZombie;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.monster.EntityZombieVillager;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import ru.belvoro.rbod.compat.Legacy;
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

public final class RBoDMobHandler {

    /**
     * Entity-data key set on a cow by onInteract; while it is true, later matching interactions
     * with that cow are cancelled.
     */
    private static final String HUNGRY_TAG = "RBoDHungry";
    /**
     * Entity-data key marking that a creeper's current swell has already had its coin flip;
     * onLivingUpdate sets it when the swell starts and clears it when swelling stops.
     */
    private static final String FUSE_DECIDED_TAG = "RBoDFuseDecided";

    /**
     * A named subclass rather than a plain EntityAINearestAttackableTarget, because addTaskOnce
     * compares exact classes. This lets it be told apart from any stock nearest-target task
     * already in the list, while still never being added twice.
     */
    private static final class ZombiePlayerTarget extends EntityAINearestAttackableTarget<EntityPlayer> {
        ZombiePlayerTarget(EntityZombie zombie) {
            // Player targeting without a line-of-sight check.
            super(zombie, EntityPlayer.class, 0, false, false, null);
        }
    }

    /**
     * Adds the task only if no listed task has exactly the same runtime class. The priority of an
     * existing match is ignored, and subclasses count as different classes.
     */
    private static void addTaskOnce(EntityAITasks tasks, int priority, EntityAIBase task) {
        for (EntityAITasks.EntityAITaskEntry entry : tasks.field_75782_a) {
            if (entry.field_75733_a.getClass() == task.getClass()) {
                return;
            }
        }
        tasks.func_75776_a(priority, task);
    }

    /**
     * Deduplicates by profession rather than by class, so one villager can hold several
     * EntityAIVillagerWork tasks, one per profession number; every one goes in at priority 6.
     */
    private static void addVillagerWork(EntityVillager villager, int profession, Block[] stations) {
        for (EntityAITasks.EntityAITaskEntry entry : villager.field_70714_bg.field_75782_a) {
            if (entry.field_75733_a instanceof EntityAIVillagerWork
                    && ((EntityAIVillagerWork) entry.field_75733_a).matchesProfession(profession)) {
                return;
            }
        }
        villager.field_70714_bg.func_75776_a(6, new EntityAIVillagerWork(villager, profession, stations));
    }

    /**
     * Used both as the blocks pigs search for and as the second block array given to their
     * EntityAIEatBlocks task.
     */
    private static final Block[] PIG_CROPS = {
            Blocks.field_150338_P, Blocks.field_150337_Q, Blocks.field_150459_bM, Blocks.field_150469_bN
    };

    /**
     * Cows get this whole array as the first EatBlocks array; sheep get only its second and third
     * entries.
     */
    private static final Block[] GRASS_AND_LEAVES = {
            Blocks.field_150349_c, Blocks.field_150362_t, Blocks.field_150361_u, Blocks.field_150407_cf
    };

    /**
     * Starts with the item forms of the first two PIG_CROPS blocks, so pigs also seek those as
     * drops. Shared between the pig's EntityAISeekDroppedFood task and isAnimalFood.
     */
    private static final Item[] PIG_FOOD = {
            Item.func_150898_a(Blocks.field_150338_P),
            Item.func_150898_a(Blocks.field_150337_Q),
            Items.field_151015_O, Items.field_151014_N, Items.field_151120_aE, Items.field_151102_aT
    };

    /**
     * Shared by the chicken's EntityAISeekDroppedFood task and isAnimalFood, both passing false
     * where the pig versions pass true.
     */
    private static final Item[] CHICKEN_FOOD = {
            Items.field_151014_N, Items.field_151080_bb, Items.field_151081_bc
    };

    /**
     * Matches on exact class, so subclasses of EntityPig, EntityChicken, EntityCow or EntitySheep,
     * and any other animal, get false. An empty stack, or one with a count of zero or less, is
     * never food.
     */
    public static boolean isAnimalFood(EntityAnimal animal, ItemStack stack) {
        if (Legacy.empty(stack) || stack.func_190916_E() <= 0) {
            return false;
        }
        if (animal.getClass() == EntityPig.class) {
            return EntityAISeekDroppedFood.isFood(stack, PIG_FOOD, true);
        }
        if (animal.getClass() == EntityChicken.class) {
            return EntityAISeekDroppedFood.isFood(stack, CHICKEN_FOOD, false);
        }
        // Cows and sheep accept only one item, compared by identity.
        return (animal.getClass() == EntityCow.class || animal.getClass() == EntitySheep.class)
                && stack.func_77973_b() == Items.field_151015_O;
    }

    /**
     * Works like addTaskOnce but for animal task lists, with the priority adjusted around an
     * existing sleep task.
     */
    private static void addAnimalTask(EntityAnimal animal, int priority, EntityAIBase task) {
        for (EntityAITasks.EntityAITaskEntry entry : animal.field_70714_bg.field_75782_a) {
            if (entry.field_75733_a.getClass() == task.getClass()) {
                return;
            }
        }
        // With a sleep task present, a task at or past its priority moves one slot further down.
        if (RBoDAnimalSleep.isSupported(animal)) {
            for (EntityAITasks.EntityAITaskEntry entry : animal.field_70714_bg.field_75782_a) {
                if (entry.field_75733_a instanceof EntityAIAnimalSleep) {
                    // Example: with the sleep task at priority 5, a task asked for at 5 or 7 goes
                    // in at 6 or 8, while one asked for at 2 stays at 2. Only the first sleep
                    // entry found is used.
                    if (priority >= entry.field_75731_b) {
                        priority++;
                    }
                    animal.field_70714_bg.func_75776_a(priority, task);
                    return;
                }
            }
        }
        // Reached when the animal is not supported for sleep or holds no sleep task yet.
        animal.field_70714_bg.func_75776_a(priority, task);
    }

    /**
     * Dispatches on entity type through an else-if chain, so each entity takes at most one branch.
     */
    @SubscribeEvent
    public void onEntityJoin(EntityJoinWorldEvent event) {
        if (event.getWorld().field_72995_K) {
            return;
        }
        if (event.getEntity() instanceof EntityItem) {
            EntityItem item = (EntityItem) event.getEntity();
            ItemStack stack = item.func_92059_d();
            // Requires a stack of exactly one field_151110_aK item and a 1-in-128 roll, and some
            // chicken must touch the item's box grown by 1.5 blocks each way. Short-circuiting
            // takes the random roll before the costlier entity search.
            if (!Legacy.empty(stack) && stack.func_77973_b() == Items.field_151110_aK && stack.func_190916_E() == 1
                    && event.getWorld().field_73012_v.nextInt(128) == 0
                    && !event.getWorld().func_72872_a(EntityChicken.class,
                    item.func_174813_aQ().func_72314_b(1.5D, 1.5D, 1.5D)).isEmpty()) {
                item.func_92058_a(new ItemStack(ModItems.goldenEgg));
            }
        } else if (event.getEntity() instanceof EntityPig) {
            EntityPig pig = (EntityPig) event.getEntity();
            // Scatter gets priority 2, ahead of every other task added for each animal kind.
            if (RBoDConfig.herdScatter) {
                addAnimalTask(pig, 2, new EntityAIHerdScatter(pig, 1.4D));
            }
            addAnimalTask(pig, 5, new EntityAISearchForBlock(pig, PIG_CROPS));
            // Search and dropped-food tasks share priority 5.
            addAnimalTask(pig, 5, new EntityAISeekDroppedFood(pig, PIG_FOOD, true, true));
            addAnimalTask(pig, 7, new EntityAIEatBlocks(pig, new Block[0], PIG_CROPS, true));
            addAnimalTask(pig, 9, new EntityAIRandomJumping(pig));
        } else if (event.getEntity() instanceof EntityChicken) {
            EntityChicken chicken = (EntityChicken) event.getEntity();
            if (RBoDConfig.herdScatter) {
                addAnimalTask(chicken, 2, new EntityAIHerdScatter(chicken, 1.4D));
            }
            addAnimalTask(chicken, 4, new EntityAISeekDroppedFood(chicken, CHICKEN_FOOD, false, false));
        } else if (event.getEntity() instanceof EntityCow) {
            EntityCow cow = (EntityCow) event.getEntity();
            if (RBoDConfig.herdScatter) {
                addAnimalTask(cow, 2, new EntityAIHerdScatter(cow, 1.4D));
            }
            addAnimalTask(cow, 5, new EntityAIEatBlocks(cow, GRASS_AND_LEAVES, new Block[0], false));
            addAnimalTask(cow, 6, new EntityAIRandomJumping(cow));
        } else if (event.getEntity() instanceof EntitySheep) {
            EntitySheep sheep = (EntitySheep) event.getEntity();
            if (RBoDConfig.herdScatter) {
                addAnimalTask(sheep, 2, new EntityAIHerdScatter(sheep, 1.4D));
            }
            addAnimalTask(sheep, 6, new EntityAIEatBlocks(
                    sheep, new Block[]{Blocks.field_150362_t, Blocks.field_150361_u}, new Block[0], false));
            addAnimalTask(sheep, 7, new EntityAIRandomJumping(sheep));
        } else if (event.getEntity() instanceof EntityVillager) {
            EntityVillager villager = (EntityVillager) event.getEntity();
            if (RBoDConfig.villagerFarming) {
                addTaskOnce(villager.field_70714_bg, 6, new EntityAIVillagerFarm(villager,
                        RBoDConfig.villagerFarmersOnly, RBoDConfig.villagerFarmVillagePlotsOnly));
            }
            if (RBoDConfig.villagerShooPigs) {
                addTaskOnce(villager.field_70714_bg, 7, new EntityAIVillagerShooPigs(villager));
            }
            if (RBoDConfig.villagerWorkstations) {
                // The second argument is a profession number, not a priority: profession 3 gets
                // two station blocks, profession 1 gets one.
                addVillagerWork(villager, 3, new Block[]{Blocks.field_150460_al, Blocks.field_150470_am});
                addVillagerWork(villager, 1, new Block[]{Blocks.field_150342_X});
            }
        } else if (event.getEntity() instanceof EntityZombie && !(event.getEntity() instanceof EntityPigZombie)) {
            EntityZombie zombie = (EntityZombie) event.getEntity();
            // Placed in field_70715_bh at priority 2; on a rejoin the same class is found and
            // nothing is added.
            addTaskOnce(zombie.field_70715_bh, 2, new ZombiePlayerTarget(zombie));
            // Follow range: 48 for zombie subclasses other than zombie villagers, 40 otherwise.
            zombie.func_110148_a(SharedMonsterAttributes.field_111265_b)
                    .func_111128_a(zombie.getClass() != EntityZombie.class && !(zombie instanceof EntityZombieVillager) ? 48D : 40D);
        } else if (event.getEntity() instanceof EntityCreeper) {
            EntityCreeper creeper = (EntityCreeper) event.getEntity();
            // Every join resets the creeper's follow-range base to 32 and adds, once, the
            // blood-moon task targeting players at priority 2.
            creeper.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(32D);
            addTaskOnce(creeper.field_70715_bh, 2, new EntityAIBloodMoonTarget(creeper, EntityPlayer.class));
        }
        // Sits outside the chain so every animal goes through RBoDAnimalSleep.install, whether a
        // branch handled it or not.
        if (event.getEntity() instanceof EntityAnimal) {
            RBoDAnimalSleep.install((EntityAnimal) event.getEntity());
        }
    }

    /**
     * Guards a cow against repeat interactions with one held item. The first interaction sets
     * HUNGRY_TAG and is let through; every later one is cancelled while the tag stays set. Nothing
     * here clears the tag.
     */
    @SubscribeEvent
    public void onInteract(PlayerInteractEvent.EntityInteract event) {
        if (!(event.getTarget() instanceof EntityCow) || event.getTarget().field_70170_p.field_72995_K) {
            return;
        }
        EntityCow cow = (EntityCow) event.getTarget();
        // Cows for which func_70631_g_ is true are left alone and never tagged.
        if (cow.func_70631_g_()) {
            return;
        }
        EntityPlayer player = event.getEntityPlayer();
        // Reads the stack in the hand that made this interaction, so an item in the other hand
        // does not count.
        ItemStack held = player.func_184586_b(event.getHand());
        if (Legacy.empty(held) || held.func_77973_b() != Items.field_151133_ar) {
            return;
        }
        if (cow.getEntityData().func_74767_n(HUNGRY_TAG)) {
            event.setCanceled(true);
            return;
        }
        cow.getEntityData().func_74757_a(HUNGRY_TAG, true);
    }

    /**
     * When the source's func_76346_g entity is a player, the creeper gets a 200-tick effect at
     * amplifier 1, and on a 1-in-4 roll func_146079_cb is called.
     */
    @SubscribeEvent
    public void onCreeperHit(LivingAttackEvent event) {
        if (!(event.getEntityLiving() instanceof EntityCreeper) || event.getEntityLiving().field_70170_p.field_72995_K) {
            return;
        }
        EntityCreeper creeper = (EntityCreeper) event.getEntityLiving();
        if (event.getSource().func_76346_g() instanceof EntityPlayer) {
            creeper.func_70690_d(new PotionEffect(MobEffects.field_76424_c, 200, 1));
            if (creeper.field_70170_p.field_73012_v.nextInt(4) == 0) {
                creeper.func_146079_cb();
            }
        }
    }

    /**
     * Listens to the same LivingAttackEvent as onCreeperHit; a creeper is not an EntityAnimal, so
     * the two never act on one entity.
     */
    @SubscribeEvent
    public void onAnimalScatter(LivingAttackEvent event) {
        if (!RBoDConfig.herdScatter
                || event.getEntityLiving().field_70170_p.field_72995_K
                || !(event.getEntityLiving() instanceof EntityAnimal)) {
            return;
        }
        EntityAnimal victim = (EntityAnimal) event.getEntityLiving();
        //Herd animals scatter when a fellow is set upon, fleeing from the assailant.
        double threatX = victim.field_70165_t;
        double threatZ = victim.field_70161_v;
        Entity attacker = event.getSource().func_76346_g();
        // With no attacker entity, the victim's own position serves as the threat, so herd mates
        // flee from where it stands.
        if (attacker != null) {
            threatX = attacker.field_70165_t;
            threatZ = attacker.field_70161_v;
        }
        // Nearby animals of the same kind scatter for 140 ticks and are woken up.
        long until = victim.field_70170_p.func_82737_E() + 140L;
        // The search uses the victim's exact class over a box grown 8 blocks horizontally and 4
        // vertically. The victim lies inside that box, so it gets the same scatter data as its
        // herd.
        List herd = victim.field_70170_p.func_72872_a(victim.getClass(),
                victim.func_174813_aQ().func_72314_b(8.0D, 4.0D, 8.0D));
        for (int i = 0; i < herd.size(); i++) {
            Entity e = (Entity) herd.get(i);
            // Entities whose field_70128_L is set are skipped.
            if (!e.field_70128_L) {
                e.getEntityData().func_74772_a("RBoDScatterUntil", until);
                e.getEntityData().func_74780_a("RBoDScatterX", threatX);
                e.getEntityData().func_74780_a("RBoDScatterZ", threatZ);
                if (e instanceof EntityAnimal) {
                    RBoDAnimalSleep.wake((EntityAnimal) e);
                }
            }
        }
    }

    /**
     * Zombie hopping runs for every zombie kind, EntityPigZombie included, before the creeper-only
     * fuse logic.
     */
    @SubscribeEvent
    public void onLivingUpdate(LivingEvent.LivingUpdateEvent event) {
        if (event.getEntityLiving().field_70170_p.field_72995_K) {
            return;
        }
        if (event.getEntityLiving() instanceof EntityZombie) {
            jumpAtObstacle((EntityZombie) event.getEntityLiving());
        }
        if (!(event.getEntityLiving() instanceof EntityCreeper)) {
            return;
        }
        EntityCreeper creeper = (EntityCreeper) event.getEntityLiving();
        // A burning creeper that isn't swelling gets ignited.
        if (creeper.func_70027_ad() && creeper.func_70832_p() != 1) {
            creeper.func_146079_cb();
            return;
        }
        // Example: a creeper starts swelling with the tag unset, so the tag is set and a 1-in-2
        // roll may call func_146079_cb. Later ticks of the same swell find the tag and roll
        // nothing. Once swelling ends while func_146078_ca is false, the tag clears and the next
        // swell rolls again.
        boolean swelling = creeper.func_70832_p() > 0;
        boolean committed = creeper.func_146078_ca();
        if (swelling && !committed) {
            // Once per swell: a coin flip decides whether the fuse is committed.
            if (!creeper.getEntityData().func_74767_n(FUSE_DECIDED_TAG)) {
                creeper.getEntityData().func_74757_a(FUSE_DECIDED_TAG, true);
                if (creeper.field_70170_p.field_73012_v.nextInt(2) == 0) {
                    creeper.func_146079_cb();
                }
            }
        } else if (!swelling && !committed) {
            // The decision resets once the creeper stops swelling.
            creeper.getEntityData().func_74757_a(FUSE_DECIDED_TAG, false);
        }
    }

    /**
     * Gives a zombie with an attack target a small hop toward it whenever field_70123_F and
     * field_70122_E are both true. Because it is called every update, the hop repeats for as long
     * as the zombie stays blocked.
     */
    private static void jumpAtObstacle(EntityZombie zombie) {
        if (zombie.func_70638_az() == null) {
            return;
        }
        if (!zombie.field_70123_F || !zombie.field_70122_E) {
            return;
        }
        double dx = zombie.func_70638_az().field_70165_t - zombie.field_70165_t;
        double dz = zombie.func_70638_az().field_70161_v - zombie.field_70161_v;
        double dist = Math.sqrt(dx * dx + dz * dz);
        // Below 0.01 the horizontal direction cannot be normalised reliably, so no hop is given.
        if (dist < 0.01D) {
            return;
        }
        // Vertical motion is set outright while horizontal motion is only nudged: for dx 3 and dz
        // 4, dist is 5 and the zombie gains 0.03 and 0.04.
        zombie.field_70181_x = 0.42D;
        zombie.field_70159_w += dx / dist * 0.05D;
        zombie.field_70179_y += dz / dist * 0.05D;
    }
}
