/*
 * Drives single AI tasks of pigs, cows, chickens and villagers by hand on a shared server world,
 * calling func_75250_a, func_75249_e, func_75246_d and func_75253_b directly instead of ticking
 * the world. Each test builds a small site of blocks around its own coordinates, spawns the mobs
 * and fetches the task with task. It then asserts on blocks, stack sizes, motion fields, the path
 * from func_70661_as or entity-data flags. World time and the mobGriefing rule are set per test,
 * and the rule is reset to true after each one.
 */
package ru.belvoro.rbod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.pathfinding.PathPoint;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.entity.ai.EntityAIAnimalSleep;
import ru.belvoro.rbod.entity.ai.EntityAIEatBlocks;
import ru.belvoro.rbod.entity.ai.EntityAISeekDroppedFood;
import ru.belvoro.rbod.entity.ai.EntityAIVillagerFarm;
import ru.belvoro.rbod.entity.ai.EntityAIVillagerShooPigs;
import ru.belvoro.rbod.entity.ai.EntityAIVillagerWork;

public class ItemAiTasksTest extends ModTest {
    @BeforeClass
    public static void start() throws Exception {
        boot(Side.SERVER);
        // The player is moved to -2000, 64, -2000, far from the sites the tests build between 600
        // and 765.
        player.func_70107_b(-2000, 64, -2000);
    }

    @After
    public void griefing() {
        // Runs after every test because some set mobGriefing to false and the world is shared.
        world.func_82736_K().func_82764_b("mobGriefing", "true");
    }

    /**
     * Returns the first entry in field_70714_bg that is an instance of type. fail throws, so the
     * trailing null is never returned.
     */
    private static <T extends EntityAIBase> T task(EntityLiving mob, Class<T> type) {
        for (EntityAITasks.EntityAITaskEntry entry : mob.field_70714_bg.field_75782_a)
            if (type.isInstance(entry.field_75733_a)) return type.cast(entry.field_75733_a);
        fail("no " + type.getSimpleName());
        return null;
    }

    private static <T extends EntityLiving> T spawn(T mob, double x, double y, double z) {
        mob.func_70107_b(x, y, z);
        world.func_72838_d(mob);
        return mob;
    }

    private static void set(int x, int y, int z, Block block, int meta) {
        world.func_175656_a(new BlockPos(x, y, z), Legacy.state(block, meta));
    }

    /**
     * Calls func_75250_a up to tries times and stops at the first true, for start checks that one
     * call may reject.
     */
    private static boolean starts(EntityAIBase ai, int tries) {
        for (int i = 0; i < tries; i++) if (ai.func_75250_a()) return true;
        return false;
    }

    /**
     * Asserts that a path exists before reading its last point.
     */
    private static PathPoint pathEnd(EntityLiving mob) {
        assertNotNull("walking", mob.func_70661_as().func_75505_d());
        return mob.func_70661_as().func_75505_d().func_75870_c();
    }

    /**
     * Soil at y 63 and a meta 7 crop at y 64, with the pig standing inside the crop block at x +
     * 0.5.
     */
    private static EntityPig pigInCarrots(int x) {
        set(x, 63, 600, Blocks.field_150458_ak, 7);
        set(x, 64, 600, Blocks.field_150459_bM, 7);
        return spawn(new EntityPig(world), x + 0.5, 64, 600.5);
    }

    @Test
    public void pigEatsTheCropItStandsIn() {
        EntityPig pig = pigInCarrots(600);
        pig.getEntityData().func_74757_a("RBoDHungry", true);
        EntityAIEatBlocks eat = task(pig, EntityAIEatBlocks.class);
        assertTrue(eat.func_75250_a());
        eat.func_75249_e();
        // After 35 updates the crop is still there; the 36th turns it to air and clears
        // RBoDHungry, so eating takes exactly 36 updates.
        for (int i = 0; i < 35; i++) eat.func_75246_d();
        assertSame(Blocks.field_150459_bM, world.func_180495_p(new BlockPos(600, 64, 600)).func_177230_c());
        eat.func_75246_d();
        assertTrue(world.func_175623_d(new BlockPos(600, 64, 600)));
        assertFalse(pig.getEntityData().func_74767_n("RBoDHungry"));
    }

    @Test
    public void withoutMobGriefingTheCropStaysButTheAnimalIsFed() {
        world.func_82736_K().func_82764_b("mobGriefing", "false");
        EntityPig pig = pigInCarrots(610);
        pig.getEntityData().func_74757_a("RBoDHungry", true);
        EntityAIEatBlocks eat = task(pig, EntityAIEatBlocks.class);
        assertTrue(eat.func_75250_a());
        eat.func_75249_e();
        // Same 36 updates, but with mobGriefing false the crop stays while RBoDHungry is still
        // cleared.
        for (int i = 0; i < 36; i++) eat.func_75246_d();
        assertSame(Blocks.field_150459_bM, world.func_180495_p(new BlockPos(610, 64, 600)).func_177230_c());
        assertFalse(pig.getEntityData().func_74767_n("RBoDHungry"));
    }

    @Test
    public void chickenSeeksDroppedSeedsAndEatsOne() {
        // A stone floor from x 620 to 630 at y 63 under the chicken's route.
        for (int x = 620; x <= 630; x++) set(x, 63, 620, Blocks.field_150348_b, 0);
        EntityChicken chicken = spawn(new EntityChicken(world), 620.5, 64, 620.5);
        EntityItem stone = new EntityItem(world, 622.5, 64, 620.5, new ItemStack(Blocks.field_150348_b));
        world.func_72838_d(stone);
        EntityAISeekDroppedFood seek = task(chicken, EntityAISeekDroppedFood.class);
        // Only the stone item, 2 blocks away, is present so far, and it must not start the task.
        assertFalse("stone is no food", seek.func_75250_a());

        EntityItem seeds = new EntityItem(world, 626.5, 64, 620.5, new ItemStack(Items.field_151014_N, 2));
        world.func_72838_d(seeds);
        // The two seeds at 626.5 let the task start within five tries, with the path ending at
        // block x 626.
        assertTrue(starts(seek, 5));
        seek.func_75249_e();
        assertEquals(626, pathEnd(chicken).field_75839_a);
        assertTrue(seek.func_75253_b());
        seek.func_75246_d();
        // One update from 6 blocks away eats nothing. After the chicken is moved to 0.3 from the
        // stack, the next update takes exactly one seed and func_75253_b turns false.
        assertEquals(2, seeds.func_92059_d().func_190916_E());
        chicken.func_70107_b(626.2, 64, 620.5);
        seek.func_75246_d();
        assertEquals(1, seeds.func_92059_d().func_190916_E());
        assertFalse(seek.func_75253_b());
        assertFalse(stone.field_70128_L);
    }

    @Test
    public void cowFallsAsleepAtNightAfterSettlingAndWakesInTheDay() {
        set(640, 63, 640, Blocks.field_150348_b, 0);
        EntityCow cow = spawn(new EntityCow(world), 640.5, 64, 640.5);
        cow.field_70122_E = true;
        EntityAIAnimalSleep sleep = task(cow, EntityAIAnimalSleep.class);
        world.func_72877_b(6000L);
        assertFalse(sleep.func_75250_a());
        world.func_72877_b(14000L);
        // At func_72877_b 14000 this check still fails. func_82572_b is then pushed 101 and then
        // 141 ticks past func_82737_E read here, and only the second passes.
        assertFalse("just woken on joining", sleep.func_75250_a());
        long now = world.func_82737_E() + 101;
        world.func_72912_H().func_82572_b(now);
        assertFalse("must settle first", sleep.func_75250_a());
        world.func_72912_H().func_82572_b(now + 40);
        assertTrue(sleep.func_75250_a());
        sleep.func_75249_e();
        // Asleep after starting and after one night update, then awake after the update that
        // follows func_72877_b(25000), 1000 into the next cycle.
        assertTrue(RBoDAnimalSleep.isAsleep(cow));
        sleep.func_75246_d();
        assertTrue(RBoDAnimalSleep.isAsleep(cow));
        world.func_72877_b(24000L + 1000L);
        sleep.func_75246_d();
        assertFalse(RBoDAnimalSleep.isAsleep(cow));
    }

    @Test
    public void cowStaysAwakeWhileAMonsterOrFoodIsNear() {
        set(660, 63, 660, Blocks.field_150348_b, 0);
        EntityCow cow = spawn(new EntityCow(world), 660.5, 64, 660.5);
        cow.field_70122_E = true;
        // A food item 3 blocks from the cow keeps canSleepNow false even at func_72877_b 14000.
        world.func_72838_d(new EntityItem(world, 663.5, 64, 660.5, new ItemStack(Items.field_151015_O)));
        world.func_72877_b(14000L);
        assertFalse(task(cow, EntityAIAnimalSleep.class).canSleepNow());
    }

    private static EntityVillager villager(double x, double y, double z, int profession) {
        EntityVillager villager = new EntityVillager(world);
        villager.func_70938_b(profession);
        return spawn(villager, x, y, z);
    }

    @Test
    public void villagerHarvestsARipeCropAndReplantsIt() {
        set(700, 63, 700, Blocks.field_150348_b, 0);
        // Soil on 701 to 703, a Blocks.field_150364_r block beside it at 701,63,701, a meta 7 crop
        // on 702 and a meta 3 crop on 703, with 701 left empty.
        for (int x = 701; x <= 703; x++) set(x, 63, 700, Blocks.field_150458_ak, 7);
        set(701, 63, 701, Blocks.field_150364_r, 0);
        set(702, 64, 700, Blocks.field_150464_aj, 7);
        set(703, 64, 700, Blocks.field_150464_aj, 3);
        EntityVillager farmer = villager(700.5, 64, 700.5, 0);
        EntityAIVillagerFarm farm = task(farmer, EntityAIVillagerFarm.class);
        assertTrue(farm.func_75250_a());
        farm.func_75249_e();
        // The path goes to 702, the meta 7 crop, skipping the meta 3 crop at 703 and the empty
        // plot at 701.
        assertEquals(702, pathEnd(farmer).field_75839_a);
        farm.func_75246_d();
        assertSame(Blocks.field_150464_aj, world.func_180495_p(new BlockPos(702, 64, 700)).func_177230_c());
        // After one update the same crop block stands at 702 with meta 0, and 703 keeps meta 3.
        assertEquals("replanted", 0, Legacy.meta(world, 702, 64, 700));
        assertEquals(3, Legacy.meta(world, 703, 64, 700));
        assertFalse(farm.func_75253_b());

        // Up to 11 tries to start again. The next target is the empty plot at 701, which gets the
        // same crop as its neighbour.
        assertTrue(starts(farm, 11));
        farm.func_75249_e();
        farm.func_75246_d();
        assertSame("copies the crop beside it", Blocks.field_150464_aj, world.func_180495_p(new BlockPos(701, 64, 700)).func_177230_c());
    }

    @Test
    public void villagerFarmsOnlyVillagePlotsAndOnlyAsAFarmer() {
        set(720, 63, 720, Blocks.field_150458_ak, 7);
        set(720, 64, 720, Blocks.field_150464_aj, 7);
        EntityAIVillagerFarm farm = task(villager(720.5, 64, 721.5, 0), EntityAIVillagerFarm.class);
        // Without a Blocks.field_150364_r block beside the field the farmer won't start. Once one
        // stands at 719,63,720, a profession 3 villager still won't, and a fresh farmer won't
        // while mobGriefing is false.
        assertFalse("no log frame near the field", farm.func_75250_a());
        set(719, 63, 720, Blocks.field_150364_r, 0);
        EntityAIVillagerFarm smith = task(villager(720.5, 64, 721.5, 3), EntityAIVillagerFarm.class);
        assertFalse(smith.func_75250_a());
        EntityAIVillagerFarm farmer = task(villager(720.5, 64, 721.5, 0), EntityAIVillagerFarm.class);
        world.func_82736_K().func_82764_b("mobGriefing", "false");
        assertFalse(farmer.func_75250_a());
    }

    @Test
    public void villagerShoosAPigOffTheField() {
        set(740, 63, 740, Blocks.field_150458_ak, 7);
        set(745, 63, 740, Blocks.field_150348_b, 0);
        EntityPig onField = spawn(new EntityPig(world), 740.5, 64, 740.5);
        EntityPig onStone = spawn(new EntityPig(world), 745.5, 64, 740.5);
        // The villager stands one block +x of the pig on soil; the pig on stone, 5 blocks from the
        // field, must not be pushed.
        EntityVillager villager = villager(741.5, 64, 740.5, 0);
        EntityAIVillagerShooPigs shoo = task(villager, EntityAIVillagerShooPigs.class);
        assertTrue(shoo.func_75250_a());
        shoo.func_75249_e();
        shoo.func_75246_d();
        // One update sets the soil pig's field_70181_x to 0.35 and field_70159_w to -0.5, away
        // from the villager's side, and the task then stops.
        assertEquals(0.35D, onField.field_70181_x, 1e-9);
        assertEquals(-0.5D, onField.field_70159_w, 1e-9);
        assertEquals(0D, onStone.field_70181_x, 0D);
        assertFalse(shoo.func_75253_b());
    }

    @Test
    public void villagerGoesToItsWorkstationInWorkHoursOnly() {
        set(765, 64, 760, Blocks.field_150460_al, 0);
        EntityVillager smith = villager(760.5, 64, 760.5, 3);
        EntityAIVillagerWork work = null;
        // Villagers carry two EntityAIVillagerWork tasks, so the one where matchesProfession(3)
        // holds is picked; if both matched, the last would win.
        for (EntityAITasks.EntityAITaskEntry entry : smith.field_70714_bg.field_75782_a)
            if (entry.field_75733_a instanceof EntityAIVillagerWork && ((EntityAIVillagerWork) entry.field_75733_a).matchesProfession(3))
                work = (EntityAIVillagerWork) entry.field_75733_a;
        assertNotNull(work);
        // phase is |id × 269| mod 2000. Setting the time to 200000 - phase makes time + phase
        // exactly 200000, a multiple of 2000; for id 5, phase is 1345 and the time 198655.
        int phase = Math.abs(smith.func_145782_y() * 269) % 2000;
        world.func_72912_H().func_82572_b(200000L - phase);
        world.func_72877_b(13500L);
        world.func_72835_b();
        // At func_72877_b 13500 ten tries fail; at 1000 the task starts and its path ends at x
        // 765.
        assertFalse("night", starts(work, 10));
        world.func_72877_b(1000L);
        world.func_72835_b();
        assertTrue(starts(work, 10));
        work.func_75249_e();
        assertEquals(765, pathEnd(smith).field_75839_a);
        // Standing next to the block at 765, one update clears the path while func_75253_b stays
        // true.
        smith.func_70107_b(764.5, 64, 760.5);
        work.func_75246_d();
        assertNull("arrived and stays", smith.func_70661_as().func_75505_d());
        assertTrue(work.func_75253_b());
        // 1700 ticks further into the same 2000-tick cycle, func_75253_b turns false.
        world.func_72912_H().func_82572_b(200000L - phase + 1700L);
        assertFalse("break time", work.func_75253_b());
    }
}
