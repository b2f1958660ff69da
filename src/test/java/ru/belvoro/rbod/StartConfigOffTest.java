/*
 * Boots the server with six switches turned off in config/rbod.cfg and checks that each of these
 * features stays out. The blood moon handler is not on the event bus, and the lever and a vanilla
 * biome keep their vanilla types. Petting, bonemeal on grass and cauldron boiling leave their
 * events as they were. The file is written before boot, so the test also sees the defaults the mod
 * adds for keys that were not given.
 */
package ru.belvoro.rbod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import net.minecraft.block.BlockCauldron;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.BonemealEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.Launcher;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.BeforeClass;
import org.junit.Test;

import ru.belvoro.rbod.block.BlockLeverAnimated;
import ru.belvoro.rbod.world.BiomeGreenLands;

public class StartConfigOffTest extends ModTest {
    @BeforeClass
    public static void start() throws Exception {
        // boot writes each line as its own category block, so the file the mod starts from holds
        // three separate gameplay blocks and two world blocks.
        boot(Side.SERVER, "gameplay:B:bloodMoon=false", "gameplay:B:animalPetting=false",
                "gameplay:B:cauldronBoiling=false", "world:B:bonemealGrassAnimation=false", "world:B:greenLands=false",
                "blocks:B:animatedLever=false");
    }

    @Test
    public void a2BloodMoonOffInTheFileLeavesItOffTheBusAtTheNextStart() throws Exception {
        String cfg = new String(Files.readAllBytes(Launcher.configFile("rbod").toPath()), StandardCharsets.UTF_8);
        // The false value survives the mod's rewrite of the file, and stillNight, which was not
        // given, is filled in with its default true.
        assertTrue(cfg.contains("B:bloodMoon=false"));
        assertTrue(cfg.contains("B:stillNight=true"));
        assertFalse(RBoDConfig.bloodMoon);
        // Reads the event bus's private list of registered targets; none of them may be the blood
        // moon handler.
        for (Object target : (List<?>) StartBootTest.field(MinecraftForge.EVENT_BUS, "targets")) {
            assertFalse(target instanceof RBoDBloodMoon);
        }
        // Steps day by day from 2 until the provider method returns 4 for that day's first tick
        // (day × 24000). This is the same search the listener test uses before its blood moon
        // checks.
        long day = 2;
        while (world.field_73011_w.func_76559_b(day * 24000L) != 4) {
            day++;
        }
        // Tick 17000 into the chosen day; for example, day 5 gives 137000. Twenty ticks pass
        // before the checks, so an unchanged monster value shows nothing raised it.
        world.func_72877_b(day * 24000L + 17000L);
        Launcher.tick(20);
        // The listener test expects this value to equal the configured cap on such a night; here
        // it must differ.
        assertNotEquals(RBoDConfig.bloodMoonMonsterCap, EnumCreatureType.MONSTER.func_75601_b());
        assertFalse(RBoDBloodMoon.isBloodMoonNight(world));
    }

    @Test
    public void a4a5SwapAndBiomeSwitchesOffKeepVanilla() {
        // The registry still maps the lever's name to a block that is not the animated subclass,
        // and the mod's own swap flag stays false.
        assertFalse(ForgeRegistries.BLOCKS.getValue(Blocks.field_150442_at.getRegistryName()) instanceof BlockLeverAnimated);
        assertFalse(RBoDMod.leverAnimated);
        assertFalse(ForgeRegistries.BIOMES.getValue(Biomes.field_150588_X.getRegistryName()) instanceof BiomeGreenLands);
    }

    @Test
    public void b2b7b8SwitchesOffLeavePettingBonemealAndCauldronAlone() {
        // Same empty-hand petting set-up as the boot test, but with petting off the field the
        // listener sets stays false.
        EntityCow cow = new EntityCow(world);
        cow.func_70107_b(player.field_70165_t + 2, player.field_70163_u, player.field_70161_v);
        world.func_72838_d(cow);
        player.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
        player.field_82175_bq = false;
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, EnumHand.MAIN_HAND, cow));
        assertFalse(player.field_82175_bq);

        // Bonemeal on grass with the grass animation off: the result stays DEFAULT, where the
        // listener test gets ALLOW.
        BlockPos grass = new BlockPos(200, 64, 200);
        world.func_175656_a(grass, Blocks.field_150349_c.func_176223_P());
        BonemealEvent meal = new BonemealEvent(player, world, grass, world.func_180495_p(grass), EnumHand.MAIN_HAND,
                new ItemStack(Items.field_151100_aR, 1, 15));
        MinecraftForge.EVENT_BUS.post(meal);
        assertSame(Event.Result.DEFAULT, meal.getResult());

        // A cauldron at level 3 with fire below it, clicked from the top while holding two of the
        // item. With boiling off, the stack stays at 2 and the level stays at 3, where the
        // listener test sees 1 and 2.
        BlockPos pot = new BlockPos(300, 64, 300);
        world.func_175656_a(pot, Blocks.field_150383_bp.func_176223_P().func_177226_a(BlockCauldron.field_176591_a, 3));
        world.func_175656_a(pot.func_177977_b(), Blocks.field_150480_ab.func_176223_P());
        // The player stands one block along x from the cauldron, matching the listener test's
        // position.
        player.func_70107_b(301.5, 64, 300.5);
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151147_al, 2));
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, EnumHand.MAIN_HAND, pot, EnumFacing.UP,
                new Vec3d(300.5, 65, 300.5)));
        assertEquals(2, player.func_184614_ca().func_190916_E());
        assertEquals(3, world.func_180495_p(pot).func_177229_b(BlockCauldron.field_176591_a).intValue());
    }
}
