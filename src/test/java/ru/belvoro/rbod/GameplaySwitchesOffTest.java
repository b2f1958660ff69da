/*
 * Boots a server world with a set of gameplay and block switches turned off through config
 * strings. Each test then checks that the matching handler leaves the vanilla outcome alone: death
 * drops and field_71068_ca, the villager ambient sound, a harvested Blocks.field_150474_ac, herd
 * scatter keys and villager task counts, creeper spawn weight, naturalRegeneration, PEACEFUL
 * difficulty, a placed torch, sleeping and economy storage. The world and player are shared, so
 * tests that change world time, difficulty or the world Random set them back.
 */
package ru.belvoro.rbod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.PlaySoundAtEntityEvent;
import net.minecraftforge.event.entity.player.PlayerDropsEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.Launcher;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.BeforeClass;
import org.junit.Test;

import ru.belvoro.rbod.entity.ai.EntityAIHerdScatter;

public class GameplaySwitchesOffTest extends ModTest {
    @BeforeClass
    public static void start() throws Exception {
        // Every entry sets a boolean switch to false except monsterSpawnMultiplier=1, the only
        // integer.
        boot(Side.SERVER, "gameplay:B:knowledgeBook=false", "gameplay:B:villagerPigSounds=false", "blocks:B:cage=false",
                "gameplay:B:noNaturalRegeneration=false", "gameplay:B:noPeaceful=false", "gameplay:B:dyingTorches=false",
                "gameplay:B:bedsDoNotSetSpawn=false", "gameplay:B:sleepPenalties=false", "gameplay:B:villageEconomy=false",
                "gameplay:B:herdScatter=false", "gameplay:I:monsterSpawnMultiplier=1", "gameplay:B:villagerFarming=false",
                "gameplay:B:villagerShooPigs=false", "gameplay:B:villagerWorkstations=false");
    }

    /**
     * Builds a player without adding it to the world. Its profile UUID comes from
     * UUID.nameUUIDFromBytes over the name's bytes, so the same name always yields the same UUID;
     * position is x + 0.5, 64, 0.5.
     */
    private static EntityPlayerMP named(String name, int x) {
        EntityPlayerMP p = new EntityPlayerMP(Launcher.server(), world,
                new GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name), new PlayerInteractionManager(world));
        p.func_70107_b(x + 0.5, 64, 0.5);
        return p;
    }

    @Test
    public void b31KnowledgeBookOffDropsNothing() {
        EntityPlayerMP dying = named("Scholar", 100);
        // Starts at 10 so the test can see the value come through the drop event untouched.
        dying.field_71068_ca = 10;
        ArrayList<EntityItem> drops = new ArrayList<EntityItem>();
        MinecraftForge.EVENT_BUS.post(new PlayerDropsEvent(dying, DamageSource.field_76377_j, drops, false));
        assertTrue(drops.isEmpty());
        assertEquals(10, dying.field_71068_ca);
    }

    @Test
    public void b31VillagerKeepsItsVoiceWhenPigSoundsOff() {
        ResourceLocation id = new ResourceLocation("entity.villager.ambient");
        // The event carries a null entity and a sound looked up by id from
        // SoundEvent.field_187505_a. After posting, the same id must still be there.
        PlaySoundAtEntityEvent event = new PlaySoundAtEntityEvent(null, SoundEvent.field_187505_a.func_82594_a(id), SoundCategory.NEUTRAL, 1, 1);
        MinecraftForge.EVENT_BUS.post(event);
        assertEquals(id, event.getSound().func_187503_a());
    }

    @Test
    public void b31SpawnerDropsNothingWithoutCage() {
        // With the cage switch off, RBoDMod.cage stays null and the Blocks.field_150474_ac stack
        // must be removed from the drop list.
        assertNull(RBoDMod.cage);
        List<ItemStack> drops = new ArrayList<ItemStack>();
        drops.add(new ItemStack(Blocks.field_150474_ac));
        MinecraftForge.EVENT_BUS.post(new BlockEvent.HarvestDropsEvent(world, BlockPos.field_177992_a,
                Blocks.field_150474_ac.func_176223_P(), 0, 1, drops, player, false));
        assertTrue(drops.isEmpty());
    }

    @Test
    public void b37NoScatterAndNoVillagerJobsWhenOff() {
        EntityPig pig = new EntityPig(world);
        pig.func_70107_b(200.5, 64, 0.5);
        world.func_72838_d(pig);
        for (EntityAITasks.EntityAITaskEntry entry : pig.field_70714_bg.field_75782_a) {
            assertFalse(entry.field_75733_a instanceof EntityAIHerdScatter);
        }
        pig.func_70097_a(DamageSource.func_76365_a(player), 1.0F);
        assertFalse(pig.getEntityData().func_74764_b("RBoDScatterUntil"));
        EntityVillager villager = new EntityVillager(world);
        // Counted before the join, since GameplayMobTest expects villager job tasks to appear when
        // a villager joins. An equal count afterwards means none were added.
        int before = villager.field_70714_bg.field_75782_a.size();
        world.func_72838_d(villager);
        assertEquals(before, villager.field_70714_bg.field_75782_a.size());
    }

    @Test
    public void b38HardcoreRulesOff() {
        for (Biome.SpawnListEntry entry : Biomes.field_76772_c.func_76747_a(EnumCreatureType.MONSTER)) {
            // With monsterSpawnMultiplier=1 the creeper entry in this biome's monster list keeps
            // weight 100. If there is no creeper entry, the loop asserts nothing.
            if (entry.field_76300_b == EntityCreeper.class) {
                assertEquals(100, entry.field_76292_a);
            }
        }
        assertTrue(world.func_82736_K().func_82766_b("naturalRegeneration"));
        world.func_72912_H().func_176144_a(EnumDifficulty.PEACEFUL);
        // Placed at the player's coordinates cast to int, which truncates toward zero.
        BlockPos torch = new BlockPos((int) player.field_70165_t, (int) player.field_70163_u, (int) player.field_70161_v);
        world.func_175656_a(torch, Blocks.field_150478_aa.func_176223_P());
        Random saved = world.field_73012_v;
        world.field_73012_v = new Random() {
            @Override
            public int nextInt(int bound) {
                // Returns bound / 2 for bounds 65 and 33 (32 and 16) and 0 for any other bound, so
                // every roll during the ticks is fixed.
                return bound == 65 || bound == 33 ? bound / 2 : 0;
            }
        };
        try {
            // Four END world ticks, each followed by pushing func_82737_E forward by one so every
            // tick sees a new value.
            for (int i = 0; i < 4; i++) {
                MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(Side.SERVER, TickEvent.Phase.END, world));
                world.func_72912_H().func_82572_b(world.func_82737_E() + 1);
            }
        } finally {
            world.field_73012_v = saved;
        }
        // Both PEACEFUL and the placed torch must survive the ticks. Difficulty is set back to
        // NORMAL afterwards for the other tests.
        assertEquals(EnumDifficulty.PEACEFUL, world.func_175659_aa());
        assertSame(Blocks.field_150478_aa, world.func_180495_p(torch).func_177230_c());
        world.func_72912_H().func_176144_a(EnumDifficulty.NORMAL);
    }

    @Test
    public void b38BedSetsSpawnWithoutPenaltiesWhenOff() {
        EntityPlayerMP p = named("Sleeper", 3000);
        world.func_72838_d(p);
        // func_72877_b(18000) and func_72835_b run before sleeping. The finally block sets 0,
        // calls func_72835_b again and removes the player, so later tests get the world as before.
        world.func_72877_b(18000);
        world.func_72835_b();
        try {
            BlockPos bed = new BlockPos(3000, 64, 0);
            assertEquals(EntityPlayer.SleepResult.OK, p.func_180469_a(bed));
            float health = p.func_110143_aJ();
            // func_110143_aJ is read before func_70999_a(true, false, true) and must be equal
            // afterwards, and func_180470_cg must return the bed position.
            p.func_70999_a(true, false, true);
            assertEquals(bed, p.func_180470_cg());
            assertEquals(health, p.func_110143_aJ(), 1e-6F);
            // No EntityZombie may be within 3 blocks on x and z, or 1 on y, of the bed position.
            assertTrue(world.func_72872_a(EntityZombie.class, new AxisAlignedBB(bed).func_72314_b(3, 1, 3)).isEmpty());
        } finally {
            world.func_72877_b(0);
            world.func_72835_b();
            world.func_72973_f(p);
        }
    }

    @Test
    public void b39VillageEconomyOffRecordsNothing() {
        world.func_175656_a(new BlockPos(6000, 64, 0), Blocks.field_180413_ao.func_176223_P());
        EntityVillager villager = new EntityVillager(world, 0);
        villager.func_70107_b(6000.5, 64, 2.5);
        world.func_72838_d(villager);
        // After twenty ticks the village list must be non-empty, so the null storage below comes
        // from the switch rather than from having no village.
        Launcher.tick(20);
        assertFalse(world.field_72982_D.func_75540_b().isEmpty());
        RBoDVillageEconomy.recordHarvest(world, 6000, 64, 1);
        assertNull(world.getPerWorldStorage().func_75742_a(RBoDEconomyData.class, RBoDEconomyData.KEY));
    }
}
