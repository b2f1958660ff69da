/*
 * Server-side tests of what the mod's items do when used. Helpers put a stack in the main hand,
 * call the item's use-on-block method with a hit point at the top centre, find entities of a type
 * within two blocks of a position, and set a block to its default state. Each test builds blocks
 * at its own coordinates, so tests do not interfere. It then checks the returned result, the
 * spawned entity or changed block, and the stack count. The player's ability flag is cleared
 * before each test so uses consume items.
 */
package ru.belvoro.rbod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.storage.MapData;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import ru.belvoro.rbod.compat.ExperiencePoints;
import ru.belvoro.rbod.entity.EntityFish;
import ru.belvoro.rbod.item.ItemLivestock;
import ru.belvoro.rbod.item.ModItems;

public class ItemUsesTest extends ModTest {
    @BeforeClass
    public static void start() throws Exception {
        boot(Side.SERVER);
    }

    @Before
    public void survival() {
        player.field_71075_bZ.field_75098_d = false;
    }

    private static ItemStack hold(Item item, int count) {
        ItemStack stack = new ItemStack(item, count);
        // The same stack object is put in the hand and returned, so the caller sees count changes
        // made during use.
        player.func_184611_a(EnumHand.MAIN_HAND, stack);
        return stack;
    }

    private static EnumActionResult useOn(ItemStack stack, BlockPos pos, EnumFacing face) {
        return stack.func_77973_b().func_180614_a(player, world, pos, EnumHand.MAIN_HAND, face, 0.5F, 1F, 0.5F);
    }

    private static <T extends Entity> List<T> near(Class<T> type, BlockPos pos) {
        // The search box is the block's cell grown by 2 in every direction.
        return world.func_72872_a(type, new AxisAlignedBB(pos).func_186662_g(2));
    }

    private static void set(BlockPos pos, net.minecraft.block.Block block) {
        world.func_175656_a(pos, block.func_176223_P());
    }

    @Test
    public void e1MushroomItemIsPlantedOnTopFaceOnly() {
        BlockPos soil = new BlockPos(10, 64, 10);
        set(soil, Blocks.field_150391_bh);
        ItemStack stack = hold(ModItems.redMushroom, 2);
        // A side face passes without planting; only the top face plants in the cell above.
        assertEquals(EnumActionResult.PASS, useOn(stack, soil, EnumFacing.NORTH));
        assertEquals(EnumActionResult.SUCCESS, useOn(stack, soil, EnumFacing.UP));
        IBlockState planted = world.func_180495_p(soil.func_177984_a());
        // Which block is planted depends on the animation setting in the config.
        assertSame(RBoDConfig.mushroomPlantingAnimation ? RBoDMod.poppingRedMushroom : Blocks.field_150337_Q, planted.func_177230_c());
        assertEquals(1, stack.func_190916_E());
        // The cell above is now taken, so a third use passes and the last item is kept.
        assertEquals(EnumActionResult.PASS, useOn(stack, soil, EnumFacing.UP));
    }

    @Test
    public void e2LivestockItemReleasesItsAnimalAndRefusesABlockedCell() {
        BlockPos ground = new BlockPos(20, 64, 20);
        set(ground, Blocks.field_150349_c);
        ItemStack stack = hold(ItemLivestock.Kind.PIG.item, 2);
        assertEquals(EnumActionResult.SUCCESS, useOn(stack, ground, EnumFacing.UP));
        assertEquals(1, near(EntityPig.class, ground).size());
        assertEquals(1, stack.func_190916_E());

        BlockPos walled = new BlockPos(24, 64, 20);
        set(walled, Blocks.field_150349_c);
        set(walled.func_177984_a(), Blocks.field_150348_b);
        ItemStack sheep = hold(ItemLivestock.Kind.SHEEP.item, 1);
        // Stone in the cell above the grass blocks the release: the result is FAIL, no sheep
        // appears and the count stays 1.
        assertEquals(EnumActionResult.FAIL, useOn(sheep, walled, EnumFacing.UP));
        assertTrue(near(EntitySheep.class, walled).isEmpty());
        assertEquals(1, sheep.func_190916_E());
    }

    @Test
    public void e4FishSpawnItemSpawnsATamedFish() {
        BlockPos pos = new BlockPos(30, 60, 30);
        set(pos, Blocks.field_150348_b);
        ItemStack stack = hold(ModItems.fishSpawn, 2);
        assertEquals(EnumActionResult.SUCCESS, useOn(stack, pos, EnumFacing.UP));
        List<EntityFish> fish = near(EntityFish.class, pos);
        assertEquals(1, fish.size());
        assertTrue(fish.get(0).isTamed());
        // The fish stands one block above the stone clicked at height 60.
        assertEquals(61.0D, fish.get(0).field_70163_u, 1e-9);
        assertEquals(1, stack.func_190916_E());
        NBTTagCompound saved = new NBTTagCompound();
        fish.get(0).func_70014_b(saved);
        // Taming is written to the fish's saved data as well, not only held in memory.
        assertTrue(saved.func_74767_n("Tamed"));
    }

    @Test
    public void e5GoldenHammerKnocksTheTargetAway() {
        EntityPig pig = new EntityPig(world);
        // The pig is two blocks from the player along x. One hit sets its motion to 0.9 along x
        // and 0.35 upward, and wears the hammer by one point.
        pig.func_70107_b(player.field_70165_t + 2, player.field_70163_u, player.field_70161_v);
        ItemStack hammer = new ItemStack(ModItems.goldenHammer);
        hammer.func_77973_b().func_77644_a(hammer, pig, player);
        assertEquals(0.9D, pig.field_70159_w, 1e-9);
        assertEquals(0.35D, pig.field_70181_x, 1e-9);
        assertEquals(1, hammer.func_77952_i());
    }

    @Test
    public void e6KnowledgeBookGivesItsExperienceAndIsUsedUp() {
        ItemStack book = hold(ModItems.knowledgeBook, 1);
        book.func_77982_d(new NBTTagCompound());
        // The skills value in the book's tag is the experience it gives: 100 points here.
        book.func_77978_p().func_74768_a("skills", 100);
        int before = ExperiencePoints.current(player);
        ActionResult<ItemStack> result = book.func_77973_b().func_77659_a(world, player, EnumHand.MAIN_HAND);
        assertEquals(EnumActionResult.SUCCESS, result.func_188397_a());
        assertEquals(before + 100, ExperiencePoints.current(player));
        assertTrue(book.func_190926_b());
        // The book in the main hand is now empty, so use from the off hand passes.
        assertEquals(EnumActionResult.PASS, book.func_77973_b().func_77659_a(world, player, EnumHand.OFF_HAND).func_188397_a());
    }

    @Test
    public void e7EmptyCaveMapBecomesAFilledMapThatSketchesUnderground() {
        // Stone one below the feet, two above them, and two blocks along x at column (7, 5), so
        // the player stands under cover at height 30.
        BlockPos feet = new BlockPos(5, 30, 5);
        set(feet.func_177977_b(), Blocks.field_150348_b);
        set(feet.func_177981_b(2), Blocks.field_150348_b);
        set(feet.func_177965_g(2), Blocks.field_150348_b);
        player.func_70107_b(5.5D, 30, 5.5D);
        ItemStack blank = hold(ModItems.caveMapEmpty, 1);
        ItemStack filled = blank.func_77973_b().func_77659_a(world, player, EnumHand.MAIN_HAND).func_188398_b();
        assertSame(ModItems.caveMapFilled, filled.func_77973_b());
        // The map's data is stored under map_ followed by the filled stack's metadata. Its centre
        // is x 0, z 0.
        MapData data = (MapData) world.func_72943_a(MapData.class, "map_" + filled.func_77960_j());
        assertNotNull(data);
        assertEquals(0, data.field_76201_a);
        assertEquals(0, data.field_76199_b);

        filled.func_77973_b().func_77663_a(filled, world, player, 0, true);
        // Pixels are indexed by x + z * 128, with 64 added to each block coordinate for a map
        // centred on 0. For example, column (7, 5) gives 71 + 69 * 128 = 8903. That pixel reads
        // 45, the player's column (5, 5) reads 41, and (5, 8) stays 0.
        assertEquals(45, data.field_76198_e[(64 + 7) + (64 + 5) * 128]);
        assertEquals(41, data.field_76198_e[(64 + 5) + (64 + 5) * 128]);
        assertEquals(0, data.field_76198_e[(64 + 5) + (64 + 8) * 128]);

        // The pixel is cleared and the player moved to height 80, so an update that redraws it
        // would show.
        player.func_70107_b(5.5D, 80, 5.5D);
        data.field_76198_e[(64 + 7) + (64 + 5) * 128] = 0;
        filled.func_77973_b().func_77663_a(filled, world, player, 0, true);
        assertEquals("no sketching above ground", 0, data.field_76198_e[(64 + 7) + (64 + 5) * 128]);
    }

    @Test
    public void e7SneakingUnderCoverRecordsTheSurveyHeight() {
        BlockPos feet = new BlockPos(300, 40, 300);
        set(feet.func_177981_b(2), Blocks.field_150348_b);
        player.func_70107_b(300.5D, 40, 300.5D);
        // Sneaking is what makes the map record the height. The finally block stops sneaking even
        // if an assertion fails.
        player.func_70095_a(true);
        try {
            ItemStack filled = hold(ModItems.caveMapEmpty, 1).func_77973_b().func_77659_a(world, player, EnumHand.MAIN_HAND).func_188398_b();
            assertEquals(40, filled.func_77978_p().func_74762_e("rbodSurveyY"));
            MapData data = (MapData) world.func_72943_a(MapData.class, "map_" + filled.func_77960_j());
            // For a player at x 300, the map's centre x is 256.
            assertEquals(256, data.field_76201_a);
            ItemStack next = hold(ModItems.caveMapEmpty, 1).func_77973_b().func_77659_a(world, player, EnumHand.MAIN_HAND).func_188398_b();
            // Each use gives a new map id, even at the same spot.
            assertNotEquals(filled.func_77960_j(), next.func_77960_j());
        } finally {
            player.func_70095_a(false);
        }
    }

    @Test
    public void e3ArmorStandIsPlacedOnTopWithRoomAbove() {
        BlockPos floor = new BlockPos(40, 64, 40);
        set(floor, Blocks.field_150348_b);
        ItemStack stack = hold(ModItems.armorStand, 2);
        // A side face passes. The top face places one stand and uses one item.
        assertEquals(EnumActionResult.PASS, useOn(stack, floor, EnumFacing.EAST));
        assertEquals(EnumActionResult.SUCCESS, useOn(stack, floor, EnumFacing.UP));
        assertEquals(1, near(ru.belvoro.rbod.entity.EntityArmorStand.class, floor).size());
        set(floor.func_177981_b(2), Blocks.field_150348_b);
        BlockPos other = new BlockPos(44, 64, 40);
        set(other, Blocks.field_150348_b);
        set(other.func_177981_b(2), Blocks.field_150348_b);
        // Stone two above this floor leaves no room, so the use passes and the last item is kept.
        assertEquals(EnumActionResult.PASS, useOn(stack, other, EnumFacing.UP));
        assertFalse(stack.func_190926_b());
    }
}
