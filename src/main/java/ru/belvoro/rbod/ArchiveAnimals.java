/*
 * Spawns short-lived herds of random livestock near players and removes them after a set number of
 * updates when no player is close. sample rolls the chance, picks a spot and hands it to
 * spawnHerd. spawnHerd tags each animal with an int counter under TEMP_AGE in its entity data. age
 * raises that counter on every update, or strips it through keep when the animal is persistent or
 * leashed. That tag is the only state that marks a herd animal. dropped and chest are separate
 * hooks for item entities and chests, and dropped consumes an item through consumeOne only after
 * its effect has worked.
 */
package ru.belvoro.rbod;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import ru.belvoro.rbod.entity.EntityFish;
import ru.belvoro.rbod.item.ItemLivestock;

/**
 * Temporary herds of farm animals that vanish when left alone, seeds that
 * plant themselves on farmland, livestock items and raw fish that turn back
 * into animals when thrown, and livestock sounds from chests.
 */
public final class ArchiveAnimals {

    /** Counts the ticks a temporary herd animal has lived. */
    private static final String TEMP_AGE = "rbodTemporaryHerdAge";
    /**
     * Update count at which a herd animal may be removed; age stops raising the counter here, so
     * it never grows past this value.
     */
    private static final int TEMP_DESPAWN = 10_000;

    /**
     * Every livestock kind, read once; spawnHerd picks by uniform index, so each kind is equally
     * likely and a new Kind joins herds automatically.
     */
    private static final ItemLivestock.Kind[] HERD = ItemLivestock.Kind.values();

    /** True for herd animals that will still vanish on their own. */
    public static boolean isTemporary(EntityAnimal animal) {
        // The tag is 0 right after spawning, so only the presence of an int entry marks the
        // animal, not its value.
        return animal.getEntityData().func_150297_b(TEMP_AGE, Constants.NBT.TAG_INT);
    }

    /** Clears the temporary marker so the animal stays. */
    public static void keep(EntityAnimal animal) {
        // With the key gone, isTemporary is false, age returns at once, and the animal is never
        // removed by this class.
        animal.getEntityData().func_82580_o(TEMP_AGE);
    }

    /** About one spawned animal in twenty (about one in ten for cows) starts
     *  as a child. */
    public static void initialAge(EntityLiving living) {
        // Skips non-animals, worlds with field_72995_K set, and entities for which func_70631_g_
        // already holds.
        if (!(living instanceof EntityAnimal) || living.field_70170_p.field_72995_K || living.func_70631_g_()) {
            return;
        }
        Random rand = living.func_70681_au();
        // Every animal gets one 1-in-20 roll (5%); cows get a second, OR-ed roll, so 1 - (19/20)^2
        // = 39/400, about 9.75%.
        boolean baby = rand.nextInt(20) == 0;
        if (living instanceof EntityCow) {
            baby |= rand.nextInt(20) == 0;
        }
        if (baby) {
            ((EntityAnimal) living).func_70873_a(-24_000);
        }
    }

    /** Now and then picks a random lit air block in the chunk and starts a
     *  temporary herd there if a player is within 128 blocks but not right
     *  next to it. */
    public static void sample(Chunk chunk, boolean spawnPeaceful) {
        World world = chunk.func_177412_p();
        // Needs peaceful spawning on, the field_72995_K flag clear, and at least one player in the
        // world.
        if (!spawnPeaceful || world.field_72995_K || world.field_73010_i.isEmpty()) return;
        // Only even values of func_82737_E pass; with the 1-in-150 roll below, about one call in
        // 300 goes on to pick a position.
        if ((world.func_82737_E() & 1) != 0) return;
        if (world.field_73012_v.nextInt(150) != 0) return;
        if (!world.func_82736_K().func_82766_b("doMobSpawning")) return;
        // Shifting by 4 turns the chunk coordinate into its first block coordinate: a chunk value
        // of 3 gives x in 48..63.
        int x = (chunk.field_76635_g << 4) + world.field_73012_v.nextInt(16);
        int z = (chunk.field_76647_h << 4) + world.field_73012_v.nextInt(16);
        BlockPos pos = new BlockPos(x, world.field_73012_v.nextInt(256), z);
        // A centre at light 8 passes here, but spawnHerd wants more than 8 at each spot, so such a
        // centre places nothing at offset 0.
        if (!world.func_175623_d(pos) || world.func_175699_k(pos) < 8) return;
        EntityPlayer near = world.func_184137_a(x + 0.5, pos.func_177956_o() + 0.5, z + 0.5, 128.0D, false);
        // No player within 128 blocks, or one that is too close, ends the attempt.
        if (near == null || near.func_174831_c(pos) <= 32.0D) return;
        spawnHerd(world, pos, world.field_73012_v);
    }

    /** Tries to place temporary herd animals along a diagonal through
     *  {@code center}, on lit grass inside the world border. */
    public static void spawnHerd(World world, BlockPos center, Random rand) {
        // Repeats the game-rule check because spawnHerd is public and can be called without
        // sample.
        if (world.field_72995_K || !world.func_82736_K().func_82766_b("doMobSpawning")) return;
        // Ten spots on one diagonal at the centre's height: centre (100,64,100) gives (95,64,95)
        // through (104,64,104).
        for (int offset = -5; offset < 5; offset++) {
            BlockPos pos = center.func_177982_a(offset, 0, offset);
            if (!world.func_175697_a(pos, 2)) continue;
            if (!world.func_175723_af().func_177746_a(pos)) continue;
            // Each failed check skips only this spot; the block below must be
            // Blocks.field_150349_c.
            if (world.func_180495_p(pos.func_177977_b()).func_177230_c() != Blocks.field_150349_c) continue;
            if (!world.func_175623_d(pos) || world.func_175699_k(pos) <= 8) continue;
            // Ten tries at 1 in 16 each give a spot an animal attempt with chance 1 - (15/16)^10,
            // about 47.5%; every path after a hit breaks, so a herd has at most ten animals.
            for (int tries = 0; tries < 10; tries++) {
                if (rand.nextInt(16) != 0) continue;
                EntityAnimal animal = HERD[rand.nextInt(HERD.length)].create.apply(world);
                animal.func_70012_b(pos.func_177958_n() + 0.5, pos.func_177956_o(), pos.func_177952_p() + 0.5,
                        rand.nextFloat() * 360.0F, 0.0F);
                // A failed own check or a Forge DENY gives up on this spot with break, not
                // continue, so it gets no further tries.
                if (!animal.func_70058_J()
                        || ForgeEventFactory.canEntitySpawn(animal, world,
                            (float) animal.field_70165_t, (float) animal.field_70163_u,
                            (float) animal.field_70161_v, false) == Event.Result.DENY) break;
                // Default setup with the local difficulty runs only when no doSpecialSpawn handler
                // reported taking over.
                if (!ForgeEventFactory.doSpecialSpawn(animal, world,
                        (float) animal.field_70165_t, (float) animal.field_70163_u, (float) animal.field_70161_v)) {
                    animal.func_180482_a(world.func_175649_E(pos), null);
                }
                // Tagged before joining the world, so the first update already sees the animal as
                // temporary.
                animal.getEntityData().func_74768_a(TEMP_AGE, 0);
                if (world.func_72838_d(animal)) animal.func_70642_aH();
                break;
            }
        }
    }

    /** Ages temporary herd animals and removes old ones with no player nearby. */
    @SubscribeEvent
    public void age(LivingEvent.LivingUpdateEvent event) {
        if (!(event.getEntityLiving() instanceof EntityAnimal) || event.getEntityLiving().field_70170_p.field_72995_K) return;
        EntityAnimal animal = (EntityAnimal) event.getEntityLiving();
        if (!isTemporary(animal)) return;
        if (animal.func_104002_bU() || animal.func_110167_bD()) { // persistent or leashed animals stay
            keep(animal);
            return;
        }
        NBTTagCompound data = animal.getEntityData();
        int age = data.func_74762_e(TEMP_AGE);
        if (age < TEMP_DESPAWN) data.func_74768_a(TEMP_AGE, ++age);
        // Example: a stored 9,999 becomes 10,000 on this update, and the animal can go on the same
        // tick. While a player is within 32 blocks the counter waits at the cap, and the animal is
        // removed on the first update with none in range.
        if (age >= TEMP_DESPAWN && !animal.field_70170_p.func_175636_b(
                animal.field_70165_t + 0.5, animal.field_70163_u + 0.5, animal.field_70161_v + 0.5, 32.0D)) {
            animal.func_70106_y();
        }
    }

    /** Handles seeds dropped on farmland and thrown livestock items and raw fish. */
    public static void dropped(EntityItem drop) {
        World world = drop.field_70170_p;
        // Skips dead item entities, which includes ones that consumeOne has just removed.
        if (world.field_72995_K || drop.field_70128_L) return;
        ItemStack stack = drop.func_92059_d();
        if (stack.func_190926_b()) return;

        // A wheat seed lying on farmland plants itself.
        if (stack.func_77973_b() == Items.field_151014_N) {
            // Seeds need no thrower; only the block the item sits in matters, and it must be
            // loaded and empty with farmland below. The seed is spent only if the block change
            // succeeded.
            BlockPos pos = new BlockPos(drop);
            if (world.func_175667_e(pos) && world.func_175623_d(pos)
                    && world.func_180495_p(pos.func_177977_b()).func_177230_c() == Blocks.field_150458_ak
                    && world.func_180501_a(pos, Blocks.field_150464_aj.func_176223_P(), 3)) {
                drop.func_184185_a(SoundEvents.field_187755_eF, 0.8F, 2.0F);
                consumeOne(drop, stack);
            }

            // A thrown livestock item releases its animal.
        } else if (drop.func_145800_j() != null || drop.func_145798_i() != null) {
            if (stack.func_77973_b() instanceof ItemLivestock) {
                // A failed release keeps the whole stack, so a later call to dropped can try
                // again.
                if (((ItemLivestock) stack.func_77973_b()).release(world,
                        drop.field_70165_t, drop.field_70163_u, drop.field_70161_v)) {
                    consumeOne(drop, stack);
                }
            // Raw fish thrown into water becomes a tame fish.
            } else if (stack.func_77973_b() == Items.field_151115_aP
                    && drop.func_70055_a(Material.field_151586_h)) {
                EntityFish fish = new EntityFish(world);
                fish.func_70012_b(drop.field_70165_t, drop.field_70163_u, drop.field_70161_v,
                        world.field_73012_v.nextFloat() * 360.0F, 0.0F);
                fish.setTamed(true);
                // The fish is paid for only when the world accepts the entity.
                if (world.func_72838_d(fish)) consumeOne(drop, stack);
            }
        }
    }

    /**
     * Takes one item: a single item removes the entity, and a larger stack is swapped for one with
     * one less, so 5 becomes 4.
     */
    private static void consumeOne(EntityItem drop, ItemStack stack) {
        if (stack.func_190916_E() == 1) {
            drop.func_70106_y();
        } else {
            ItemStack rest = stack.func_77946_l();
            rest.func_190918_g(1);
            drop.func_92058_a(rest);
        }
    }

    /** Livestock items in a plain chest now and then move to a free slot and
     *  make their animal's sound. */
    public static void chest(TileEntityChest chest) {
        World world = chest.func_145831_w();
        // Only exact TileEntityChest instances; subclasses are excluded. Also skips worlds with
        // field_72995_K set.
        if (world == null || world.field_72995_K || chest.getClass() != TileEntityChest.class) return;
        // Runs on one call in four, and never while func_184276_b is set.
        if (world.field_73012_v.nextInt(4) != 0 || chest.func_184276_b() != null) return;
        int size = chest.func_70302_i_();
        for (int i = 0; i < size; i++) {
            ItemStack stack = chest.func_70301_a(i);
            if (!(stack.func_77973_b() instanceof ItemLivestock)) continue;
            // If j equals i the slot is occupied, so nothing moves. A stack moved to a later slot
            // is met again in this loop and can move and sound twice.
            int j = world.field_73012_v.nextInt(size);
            if (chest.func_70301_a(j).func_190926_b()) {
                chest.func_70299_a(i, ItemStack.field_190927_a);
                chest.func_70299_a(j, stack);
            }
            // Each livestock stack has a separate 1-in-8 chance to play its kind's sound at the
            // chest.
            if (world.field_73012_v.nextInt(8) == 0) {
                world.func_184133_a(null, chest.func_174877_v(),
                        ((ItemLivestock) stack.func_77973_b()).kind.sound,
                        SoundCategory.NEUTRAL, 0.8F, 1.0F);
            }
        }
    }
}
