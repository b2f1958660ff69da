/*
 * Checks the harsher rules the mod applies in a server-booted world: multiplied monster spawn
 * weights, fixed gamerule and difficulty, torches that go out, and what sleeping does to the spawn
 * point, crops, animals, saved data and the sleeper. Tests reach the mod through real server ticks
 * with Launcher.tick, direct calls on players and the world, or posted tick events. Sleep tests
 * call nightFalls first so the bed accepts the player. Rolls are pinned by swapping the world's
 * Random and restoring it in finally.
 */
package ru.belvoro.rbod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Random;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.block.BlockCrops;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Launcher;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.BeforeClass;
import org.junit.Test;

public class GameplayHardcoreTest extends ModTest {
    @BeforeClass
    public static void start() throws Exception {
        boot(Side.SERVER);
    }

    /**
     * Unlike a bare construction, this adds the player to the world at x + 0.5, so callers keep
     * sleepers apart by x, for example 3000 and 5000.
     */
    private static EntityPlayerMP sleeper(String name, int x) {
        EntityPlayerMP p = new EntityPlayerMP(Launcher.server(), world,
                new GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name), new PlayerInteractionManager(world));
        p.func_70107_b(x + 0.5, 64, 0.5);
        world.func_72838_d(p);
        return p;
    }

    /**
     * Returns the weight of the first MONSTER entry whose class is exactly type, or -1 when the
     * biome lists no such entry.
     */
    private static int weight(Biome biome, Class<?> type) {
        for (Biome.SpawnListEntry entry : biome.func_76747_a(EnumCreatureType.MONSTER)) {
            if (entry.field_76300_b == type) {
                return entry.field_76292_a;
            }
        }
        return -1;
    }

    @Test
    public void b38MonsterWeightsMultiplied() {
        // With multiplier 3, the weights 300 and 285 are three times 100 and 95.
        assertEquals(3, RBoDConfig.monsterSpawnMultiplier);
        assertEquals(300, weight(Biomes.field_76772_c, EntityCreeper.class));
        assertEquals(285, weight(Biomes.field_76772_c, EntityZombie.class));
    }

    @Test
    public void b38NoNaturalRegenerationAndNoPeaceful() {
        assertFalse(world.func_82736_K().func_82766_b("naturalRegeneration"));
        // After PEACEFUL is set, one server tick must leave the world on EASY.
        world.func_72912_H().func_176144_a(EnumDifficulty.PEACEFUL);
        Launcher.tick(1);
        assertEquals(EnumDifficulty.EASY, world.func_175659_aa());
    }

    @Test
    public void b38TorchesBurnOut() {
        // Steps the server until the low two bits of func_82737_E() are both 1 (for example 7 or
        // 11). That value plus one is then written through func_82572_b before the END tick is
        // posted.
        while ((world.func_82737_E() & 3) != 3) {
            Launcher.tick(1);
        }
        BlockPos at = new BlockPos((int) player.field_70165_t, (int) player.field_70163_u, (int) player.field_70161_v);
        world.func_175656_a(at, Blocks.field_150478_aa.func_176223_P());
        Random saved = world.field_73012_v;
        // Bound 65 gives 32 and bound 33 gives 16, and any other bound gives 0. With these rolls
        // the block set at the player's position must become torchOff.
        world.field_73012_v = new Random() {
            @Override
            public int nextInt(int bound) {
                return bound == 65 || bound == 33 ? bound / 2 : 0;
            }
        };
        try {
            world.func_72912_H().func_82572_b(world.func_82737_E() + 1);
            MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(Side.SERVER, TickEvent.Phase.END, world));
        } finally {
            world.field_73012_v = saved;
        }
        assertSame(RBoDMod.torchOff, world.func_180495_p(at).func_177230_c());
        // Clears the spot so later tests do not meet the block.
        world.func_175698_g(at);
    }

    @Test
    public void b38BedDoesNotSetSpawn() {
        EntityPlayerMP p = sleeper("NoSpawn", 3000);
        BlockPos before = p.func_180470_cg();
        nightFalls();
        try {
            BlockPos bed = new BlockPos(3000, 64, 0);
            // A field_150348_b block is set at func_177984_a applied twice to the bed position
            // before the sleep attempt, which must return OK.
            world.func_175656_a(bed.func_177984_a().func_177984_a(), Blocks.field_150348_b.func_176223_P());
            assertEquals(EntityPlayer.SleepResult.OK, p.func_180469_a(bed));
            // Waking with these flags leaves func_180470_cg() as it was, while the direct
            // func_180473_a(bed, true) call still changes it, so only the sleep path leaves it
            // alone.
            p.func_70999_a(true, false, true);
            assertEquals(before, p.func_180470_cg());
            p.func_180473_a(bed, true);
            assertEquals(bed, p.func_180470_cg());
        } finally {
            // Time goes back to 0 and the extra player is removed, so later tests start without
            // them.
            world.func_72877_b(0);
            world.func_72835_b();
            world.func_72973_f(p);
        }
    }

    private static void nightFalls() {
        world.func_72877_b(18000);
        world.func_72835_b();
    }

    @Test
    public void b38FullNightGrowsCropsMovesAnimalsAndSaves() {
        // Moves the shared player to 4000.5 so the crop, the cow and the ground layer sit clear of
        // other tests' blocks.
        player.func_70107_b(4000.5, 64, 0.5);
        BlockPos crop = new BlockPos(4003, 64, 3);
        world.func_175656_a(crop.func_177977_b(), Blocks.field_150458_ak.func_176223_P());
        world.func_175656_a(crop, Blocks.field_150464_aj.func_176223_P());
        // Sets a 20 by 20 field_150349_c layer at y 63, running from x 3990 and z -10. It skips
        // only the crop's column, where field_150458_ak already sits.
        for (int x = 3990; x < 4010; x++) {
            for (int z = -10; z < 10; z++) {
                if (!(x == 4003 && z == 3)) {
                    world.func_175656_a(new BlockPos(x, 63, z), Blocks.field_150349_c.func_176223_P());
                }
            }
        }
        EntityCow cow = new EntityCow(world);
        cow.func_70107_b(4001.5, 64, 0.5);
        world.func_72838_d(cow);
        // The data is registered under its name and marked dirty after 100 ticks of sleep. After
        // the final tick func_76188_b() must be false, so it was written out.
        RBoDEconomyData marker = new RBoDEconomyData("gameplay_marker");
        world.getPerWorldStorage().func_75745_a("gameplay_marker", marker);
        nightFalls();
        assertEquals(EntityPlayer.SleepResult.OK, player.func_180469_a(new BlockPos(4000, 64, 0)));
        Launcher.tick(100);
        marker.func_76185_a();
        Random saved = world.field_73012_v;
        // Seeded with 7 for repeatable results. The first five nextInt calls return bound - 1 (6
        // for bound 7), and later calls follow the seed.
        world.field_73012_v = new Random(7) {
            private int forced = 5;

            @Override
            public int nextInt(int bound) {
                return forced-- > 0 ? bound - 1 : super.nextInt(bound);
            }
        };
        try {
            Launcher.tick(1);
        } finally {
            world.field_73012_v = saved;
        }
        // After that single tick the player is awake, the crop's age is 4 and the cow has moved
        // from x 4001.5.
        assertFalse(player.func_70608_bn());
        assertEquals(4, (int) world.func_180495_p(crop).func_177229_b(BlockCrops.field_176488_a));
        assertNotEquals(4001.5, cow.field_70165_t, 1e-9);
        assertFalse(marker.func_76188_b());
    }

    @Test
    public void b38WakeUpPenaltiesUnderOpenSkyInTheDark() {
        EntityPlayerMP p = sleeper("Camper", 5000);
        nightFalls();
        Random saved = world.field_73012_v;
        // Every roll returns 0 while p sleeps. Waking with these flags must cost 4 from the
        // func_110143_aJ() reading and leave exactly one EntityZombie in the bed's box widened by
        // 3, 1, 3.
        world.field_73012_v = new Random() {
            @Override
            public int nextInt(int bound) {
                return 0;
            }
        };
        try {
            BlockPos bed = new BlockPos(5000, 64, 0);
            p.func_180469_a(bed);
            float health = p.func_110143_aJ();
            p.func_70999_a(true, false, false);
            assertEquals(health - 4.0F, p.func_110143_aJ(), 1e-6F);
            assertEquals(1, world.func_72872_a(EntityZombie.class, new AxisAlignedBB(bed).func_72314_b(3, 1, 3)).size());
        } finally {
            world.field_73012_v = saved;
            world.func_72877_b(0);
            world.func_72835_b();
            world.func_72973_f(p);
        }
    }
}
