/*
 * Calls the static hooks on ClassicRules and ClassicTransport directly with the values a patched
 * game class would pass, on a booted server world set to normal difficulty, and checks what each
 * returns or changes. Tests that place blocks or entities each use their own area, from x 2400 to
 * 2820 around z 2000, so their placements do not meet. Tests that change an RBoDConfig switch set
 * it back in a finally block, because every test reads the same static settings and expects them
 * on.
 */
package ru.belvoro.rbod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityBoat;
import net.minecraft.entity.item.EntityFallingBlock;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityFishHook;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityPiston;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.gen.ChunkGeneratorSettings;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.BeforeClass;
import org.junit.Test;

import ru.belvoro.rbod.compat.ClassicRules;
import ru.belvoro.rbod.compat.ClassicTransport;

/** The hooks the transformer inserts, called as the patched host classes call them. */
public class CoreHooksTest extends ModTest {
    @BeforeClass
    public static void start() throws Exception {
        boot(Side.SERVER);
        world.func_72912_H().func_176144_a(EnumDifficulty.NORMAL);
    }

    private static void set(BlockPos pos, IBlockState state) {
        // Every block the tests place goes through this call with flag 2.
        world.func_180501_a(pos, state, 2);
    }

    private static <T> List<T> entities(Class<T> type) {
        // A new list of the world's entities of the type at the moment of the call. Tests compare
        // its size before and after a hook to detect a spawn.
        return world.field_72996_f.stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
    }

    private static void sleeping(EntityPlayer who, boolean asleep) throws Exception {
        // Sets the player's sleeping flag directly, so sleepTick sees a sleeper without needing a
        // bed.
        Field field = EntityPlayer.class.getDeclaredField("field_71083_bS");
        field.setAccessible(true);
        field.setBoolean(who, asleep);
    }

    @Test
    public void g1CombatRegenerationAndElytraFollowTheirSwitches() {
        try {
            RBoDConfig.classicCombat = true;
            RBoDConfig.classicRegeneration = true;
            RBoDConfig.disableElytra = true;
            assertEquals(1.0F, ClassicRules.attackStrength(0.25F), 0);
            assertFalse(ClassicRules.swordSweep(true));
            assertEquals(0.0F, ClassicRules.fastRegenSaturation(5.0F), 0);
            assertEquals(3.0F, ClassicRules.regenerationExhaustion(6.0F), 0);
            assertFalse(ClassicRules.elytraUsable(true));
            RBoDConfig.classicCombat = false;
            RBoDConfig.classicRegeneration = false;
            RBoDConfig.disableElytra = false;
            assertEquals(0.25F, ClassicRules.attackStrength(0.25F), 0);
            assertTrue(ClassicRules.swordSweep(true));
            assertEquals(5.0F, ClassicRules.fastRegenSaturation(5.0F), 0);
            assertEquals(6.0F, ClassicRules.regenerationExhaustion(6.0F), 0);
            assertTrue(ClassicRules.elytraUsable(true));
        } finally {
            RBoDConfig.classicCombat = true;
            RBoDConfig.classicRegeneration = true;
            RBoDConfig.disableElytra = true;
        }
    }

    @Test
    public void g1RetiredGravelStatePanesAndLiquidImmediateUpdates() {
        IBlockState retired = Blocks.field_150354_m.func_176223_P();
        ClassicRules.rememberNaturalGravel(retired);
        assertSame(Blocks.field_150351_n.func_176223_P(), ClassicRules.currentTerrainState(retired));
        IBlockState stone = Blocks.field_150348_b.func_176223_P();
        assertSame(stone, ClassicRules.currentTerrainState(stone));
        assertNull(ClassicRules.currentTerrainState(null));
        assertFalse(ClassicRules.immediateUpdates(true, Blocks.field_150358_i));
        assertTrue(ClassicRules.immediateUpdates(true, Blocks.field_150348_b));
        assertTrue(ClassicRules.collideWithPane(true, Blocks.field_150410_aZ));
    }

    @Test
    public void g1SoakedEntityStaysWetOutOfWaterThenDries() {
        EntityPig pig = new EntityPig(world);
        pig.func_70107_b(2400.5, 64, 2000.5);
        assertFalse(ClassicRules.waterContact(false, pig));
        assertFalse(ClassicRules.residualWetness(false, pig));
        assertTrue(ClassicRules.waterContact(true, pig));
        assertTrue(ClassicRules.residualWetness(false, pig));
        pig.func_70015_d(10);
        ClassicRules.dryEntity(pig);
        assertFalse(pig.func_70027_ad());
        for (int i = 1; i < ArchiveWetness.DURATION; i++) {
            ClassicRules.dryEntity(pig);
        }
        assertFalse(ClassicRules.residualWetness(false, pig));
    }

    @Test
    public void g1AnimalsBornYoungSeedsPlantThemselvesAndHerdMarks() throws Exception {
        EntityCow cow = new EntityCow(world);
        Field rand = Entity.class.getDeclaredField("field_70146_Z");
        rand.setAccessible(true);
        // nextInt always returns 0 for the cow, so initialAnimalAge takes the same branch on every
        // run and the cow comes out young.
        rand.set(cow, new Random() {
            @Override
            public int nextInt(int bound) {
                return 0;
            }
        });
        ClassicRules.initialAnimalAge(cow);
        assertTrue(cow.func_70631_g_());
        EntityPig pig = new EntityPig(world);
        ClassicRules.initialAnimalAge(pig);
        // The pig counts as temporary only when the incoming flag is true.
        assertTrue(ClassicRules.temporaryAnimal(true, pig));
        assertFalse(ClassicRules.temporaryAnimal(false, pig));
        BlockPos soil = new BlockPos(2500, 63, 2000);
        set(soil, Blocks.field_150458_ak.func_176223_P());
        EntityItem seed = new EntityItem(world, 2500.5, 64.1, 2000.5, new ItemStack(Items.field_151014_N));
        world.func_72838_d(seed);
        // The seed above the soil is planted into the block over it, and the item entity is marked
        // dead.
        ClassicRules.groundItem(seed);
        assertSame(Blocks.field_150464_aj, world.func_180495_p(soil.func_177984_a()).func_177230_c());
        assertTrue(seed.field_70128_L);
    }

    @Test
    public void g1HookedPigIsNotCapturedAndTheRodCoolsDown() {
        EntityFishHook hook = new EntityFishHook(world, player);
        hook.field_146043_c = new EntityPig(world);
        // A hook caught on a pig is not captured as a fish, and rodCooldown puts the rod item on
        // the player's cooldown.
        assertFalse(ClassicRules.captureFish(hook));
        ClassicRules.rodCooldown(hook);
        assertTrue(player.func_184811_cZ().func_185141_a(Items.field_151112_aM));
    }

    @Test
    public void g1SleepFadeAndANightmareWakesASleeperUnderOpenSky() throws Exception {
        // The pairs 99 to 50, 200 to 100 and 201 to 101 each match half the input rounded up.
        assertEquals(50, ClassicRules.sleepFadeTime(99));
        assertEquals(100, ClassicRules.sleepFadeTime(200));
        assertEquals(101, ClassicRules.sleepFadeTime(201));
        player.func_70107_b(2600.5, 64, 2000.5);
        set(new BlockPos(2600, 63, 2000), Blocks.field_150348_b.func_176223_P());
        sleeping(player, true);
        int zombies = entities(EntityZombie.class).size();
        try {
            // The player sleeps on a solid block under open sky. At 99 it stays asleep; at 100 it
            // wakes, and exactly one zombie appears. The finally block clears the flag for the
            // other tests.
            ClassicRules.sleepTick(player, 99);
            assertTrue(player.func_70608_bn());
            ClassicRules.sleepTick(player, 100);
            assertFalse(player.func_70608_bn());
            assertEquals(zombies + 1, entities(EntityZombie.class).size());
        } finally {
            sleeping(player, false);
        }
    }

    @Test
    public void g1HarderOresConfigureTheDecorator() {
        ChunkGeneratorSettings.Factory ores = new ChunkGeneratorSettings.Factory();
        // With harderOres on, the factory receives 30 and 66 in the two fields checked. With it
        // off, a fresh factory's field stays 0.
        ClassicRules.configureOres(ores, world);
        assertEquals(30, ores.field_177880_K);
        assertEquals(66, ores.field_177918_ak);
        RBoDConfig.harderOres = false;
        try {
            ChunkGeneratorSettings.Factory plain = new ChunkGeneratorSettings.Factory();
            ClassicRules.configureOres(plain, world);
            assertEquals(0, plain.field_177880_K);
        } finally {
            RBoDConfig.harderOres = true;
        }
    }

    @Test
    public void g1StickyPistonHoldsSandAndBoatsFloat() {
        BlockPos sand = new BlockPos(2700, 64, 2000);
        set(sand, Blocks.field_150354_m.func_176223_P());
        // The sand alone is not held; once field_150320_F is placed beside it, heldByStickyPiston
        // reports it held.
        assertFalse(ClassicTransport.heldByStickyPiston(world, sand));
        set(sand.func_177974_f(), Blocks.field_150320_F.func_176223_P());
        assertTrue(ClassicTransport.heldByStickyPiston(world, sand));
        EntityBoat boat = new EntityBoat(world, 2700.5, 70, 2000.5);
        // A boat in the air keeps its status, while one under water is reported as in water.
        assertSame(EntityBoat.Status.IN_AIR, ClassicTransport.boatStatus(EntityBoat.Status.IN_AIR, boat));
        assertSame(EntityBoat.Status.IN_WATER, ClassicTransport.boatStatus(EntityBoat.Status.UNDER_WATER, boat));
    }

    @Test
    public void g1PistonLaunchesEntitiesOnceAndThrowsFallingBlocks() {
        TileEntityPiston piston = new TileEntityPiston(Blocks.field_150348_b.func_176223_P(), EnumFacing.UP, true, false);
        EntityPig pig = new EntityPig(world);
        pig.func_70107_b(2800.5, 65, 2000.5);
        world.func_72838_d(pig);
        // Pushed by an upward piston moving 0.5, the pig's field_70181_x becomes 1.1. A second
        // push leaves it at 1.1, so the launch is given only once.
        ClassicTransport.moveEntity(pig, net.minecraft.entity.MoverType.PISTON, 0, 0.5, 0, piston);
        assertEquals(1.1, pig.field_70181_x, 1e-6);
        ClassicTransport.moveEntity(pig, net.minecraft.entity.MoverType.PISTON, 0, 0.5, 0, piston);
        assertEquals(1.1, pig.field_70181_x, 1e-6);
        BlockPos pos = new BlockPos(2810, 64, 2000);
        set(pos, Blocks.field_150348_b.func_176223_P());
        int falling = entities(EntityFallingBlock.class).size();
        // Finishing a move of field_150354_m's state at the stone position returns true, leaves
        // the position empty and adds one falling block. Finishing the first piston's stone state
        // at an empty position places that stone there.
        assertTrue(ClassicTransport.finishBlock(world, pos, Blocks.field_150354_m.func_176223_P(), 3,
                new TileEntityPiston(Blocks.field_150354_m.func_176223_P(), EnumFacing.UP, true, false)));
        assertTrue(world.func_175623_d(pos));
        assertEquals(falling + 1, entities(EntityFallingBlock.class).size());
        BlockPos placed = new BlockPos(2820, 64, 2000);
        ClassicTransport.finishBlock(world, placed, Blocks.field_150348_b.func_176223_P(), 3, piston);
        assertSame(Blocks.field_150348_b, world.func_180495_p(placed).func_177230_c());
    }
}
