/*
 * Checks village features on a shared server world: trade lists after an interaction, the starter
 * book from login, bookshelves during chunk population, and the per-village economy in
 * RBoDEconomyData with its effect on nearby soil. It also covers saving and clamping that data,
 * and the rbod_fruit loot pools. Chance is steered in three ways: seeding a villager's own Random
 * through seedBelow, or swapping the world Random for one whose nextInt returns bound / 2 for a
 * single tick.
 */
package ru.belvoro.rbod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;
import net.minecraft.world.storage.loot.LootPool;
import net.minecraft.world.storage.loot.LootTable;
import net.minecraft.world.storage.loot.LootTableList;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.terraingen.PopulateChunkEvent;
import net.minecraftforge.fml.common.Launcher;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.BeforeClass;
import org.junit.Test;

import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.item.ItemLivestock;

public class GameplayVillageTest extends ModTest {
    @BeforeClass
    public static void start() throws Exception {
        boot(Side.SERVER);
    }

    /**
     * Returns the smallest seed from 0 upward whose first nextFloat is below chance. chance must
     * be above 0 or the loop never ends; a chance of 0.01 needs about a hundred tries on average.
     */
    private static long seedBelow(float chance) {
        long seed = 0;
        while (new Random(seed).nextFloat() >= chance) {
            seed++;
        }
        return seed;
    }

    /**
     * Adds two recipes to the villager's own list and posts one interaction. The same list object
     * is returned, so assertions see whatever the handlers changed in place.
     */
    private static MerchantRecipeList trade(EntityVillager villager) {
        MerchantRecipeList offers = villager.func_70934_b(player);
        offers.add(new MerchantRecipe(new ItemStack(Items.field_151147_al, 6), new ItemStack(Items.field_151166_bC)));
        offers.add(new MerchantRecipe(new ItemStack(Items.field_151015_O, 20), new ItemStack(Items.field_151166_bC)));
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, EnumHand.MAIN_HAND, villager));
        return offers;
    }

    @Test
    public void b39VillagerTradesLosePorkAndFarmerMayOfferLivestock() {
        EntityVillager farmer = new EntityVillager(world, 0);
        // seedBelow(0.5F) makes the farmer's first nextFloat fall below 0.5. Then the
        // Items.field_151147_al recipe must be gone and a PIG livestock offer must follow the
        // remaining one, leaving 2.
        farmer.func_70681_au().setSeed(seedBelow(0.5F));
        MerchantRecipeList offers = trade(farmer);
        assertEquals(2, offers.size());
        assertSame(Items.field_151015_O, offers.get(0).func_77394_a().func_77973_b());
        assertSame(ItemLivestock.Kind.PIG.item, offers.get(1).func_77397_d().func_77973_b());
        // A second interaction keeps the size at 2, so the livestock offer is not added twice.
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, EnumHand.MAIN_HAND, farmer));
        assertEquals(2, offers.size());

        EntityVillager smith = new EntityVillager(world, 3);
        // Profession 3, even with a first float below 0.01, ends with 1 offer: one added recipe is
        // dropped and nothing is added.
        smith.func_70681_au().setSeed(seedBelow(0.01F));
        assertEquals(1, trade(smith).size());
    }

    @Test
    public void b39StarterBookOnFirstLoginOnly() {
        // One book is already held from boot, and another login event must not add a second.
        assertEquals(1, books());
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        assertEquals(1, books());
    }

    private static int books() {
        int count = 0;
        for (ItemStack stack : player.field_71071_by.field_70462_a) {
            if (stack.func_77973_b() == Items.field_151164_bB) {
                // Every matching stack must carry this title and 5 pages; 8 is the NBT string tag
                // type used to read the pages list.
                assertEquals("Дневник новичка", stack.func_77978_p().func_74779_i("title"));
                assertEquals(5, stack.func_77978_p().func_150295_c("pages", 8).func_74745_c());
                count++;
            }
        }
        return count;
    }

    @Test
    public void b39VillageBookshelvesFilled() {
        BlockPos shelf = new BlockPos(170, 64, 170);
        BlockPos full = new BlockPos(171, 64, 170);
        world.func_175656_a(shelf, Blocks.field_150342_X.func_176223_P());
        world.func_175656_a(full, Legacy.state(Blocks.field_150342_X, 3));
        // Chunk 10,10 spans blocks 160 to 175 on x and z, so both shelves lie inside it. Posting
        // with false leaves meta 0; posting with true gives 1 to 3, while the shelf already at
        // meta 3 keeps it.
        MinecraftForge.EVENT_BUS.post(new PopulateChunkEvent.Post(null, world, new Random(1), 10, 10, false));
        assertEquals(0, Legacy.meta(world, 170, 64, 170));
        MinecraftForge.EVENT_BUS.post(new PopulateChunkEvent.Post(null, world, new Random(1), 10, 10, true));
        int books = Legacy.meta(world, 170, 64, 170);
        assertTrue(books >= 1 && books <= 3);
        assertEquals(3, Legacy.meta(world, 171, 64, 170));
    }

    private static RBoDEconomyData economy() {
        // Returns null until something has been recorded, which the switches-off test relies on.
        return (RBoDEconomyData) world.getPerWorldStorage().func_75742_a(RBoDEconomyData.class, RBoDEconomyData.KEY);
    }

    private static void economyTick() {
        Random saved = world.field_73012_v;
        // nextInt returns bound / 2, e.g. 5 for bound 10, so the one tick's rolls are fixed; the
        // saved Random is restored in finally.
        world.field_73012_v = new Random() {
            @Override
            public int nextInt(int bound) {
                return bound / 2;
            }
        };
        try {
            MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(Side.SERVER, TickEvent.Phase.END, world));
        } finally {
            world.field_73012_v = saved;
        }
    }

    @Test
    public void b39VillageEconomyStockProsperityAndFields() {
        world.func_175656_a(new BlockPos(6000, 64, 0), Blocks.field_180413_ao.func_176223_P());
        world.func_175656_a(new BlockPos(6010, 64, 0), Blocks.field_180413_ao.func_176223_P());
        EntityVillager villager = new EntityVillager(world, 0);
        villager.func_70107_b(6005.5, 64, 3.5);
        world.func_72838_d(villager);
        // Ticks until a village exists and func_82737_E is a multiple of 200, so the checks begin
        // on a 200-tick boundary.
        while (world.field_72982_D.func_75540_b().isEmpty() || world.func_82737_E() % 200 != 0) {
            Launcher.tick(1);
        }
        BlockPos center = world.field_72982_D.func_75540_b().get(0).func_180608_a();
        // 6005 is the midpoint of the blocks placed at 6000 and 6010, and keyFor builds the data
        // key from that centre.
        assertEquals(new BlockPos(6005, 64, 0), center);
        String key = RBoDEconomyData.keyFor(6005, 64, 0);

        // A harvest of 2 recorded at 6006 is expected to leave stock 3 under the village's key.
        RBoDVillageEconomy.recordHarvest(world, 6006, 64, 2);
        RBoDEconomyData data = economy();
        assertEquals(3, data.peek(key).stock);
        data.peek(key).stock = 10;
        int prosperity = data.peek(key).prosperity;
        // From stock 10, one tick lowers stock by 1 and raises prosperity by 2.
        economyTick();
        assertEquals(9, data.peek(key).stock);
        assertEquals(prosperity + 2, data.peek(key).prosperity);

        BlockPos soil = new BlockPos(6005, 63, 0);
        double[] at = {player.field_70165_t, player.field_70163_u, player.field_70161_v};
        // The player is moved 10 blocks off the soil on z for the field checks, then put back in
        // finally from the saved x, y, z.
        player.func_70107_b(6005.5, 64, 10.5);
        try {
            world.func_175656_a(soil, Blocks.field_150458_ak.func_176223_P());
            // At prosperity 80, the soil has meta 7 after one tick.
            data.peek(key).prosperity = 80;
            economyTick();
            assertEquals(7, Legacy.meta(world, 6005, 63, 0));

            world.func_175656_a(soil.func_177984_a(), Legacy.state(Blocks.field_150464_aj, 3));
            world.func_175656_a(soil, Blocks.field_150458_ak.func_176223_P());
            // At prosperity 10 with a meta 3 crop above, the soil becomes Blocks.field_150346_d
            // and the block above becomes Blocks.field_150329_H at meta 0.
            data.peek(key).prosperity = 10;
            economyTick();
            assertSame(Blocks.field_150346_d, world.func_180495_p(soil).func_177230_c());
            assertSame(Blocks.field_150329_H, world.func_180495_p(soil.func_177984_a()).func_177230_c());
            assertEquals(0, Legacy.meta(world, 6005, 64, 0));
        } finally {
            player.func_70107_b(at[0], at[1], at[2]);
        }
    }

    @Test
    public void b39EconomyDataSavedAndClampedOnLoad() {
        RBoDEconomyData data = new RBoDEconomyData(RBoDEconomyData.KEY);
        data.get("1,2,3").prosperity = 140;
        data.get("1,2,3").stock = 7;
        NBTTagCompound tag = data.func_189551_b(new NBTTagCompound());
        RBoDEconomyData loaded = new RBoDEconomyData(RBoDEconomyData.KEY);
        loaded.func_76184_a(tag);
        assertEquals(7, loaded.peek("1,2,3").stock);
        // Prosperity 140 is saved as is but loads back as 100, while stock 7 loads unchanged. peek
        // returns null for a key never created, whereas get creates the entry.
        assertEquals(100, loaded.peek("1,2,3").prosperity);
        assertNull(loaded.peek("0,0,0"));
    }

    @Test
    public void b39ChestLootGetsFruitAndDungeonDiscs() {
        LootTable dungeon = world.func_184146_ak().func_186521_a(LootTableList.field_186422_d);
        LootPool pool = dungeon.getPool("rbod_fruit");
        assertNotNull(pool.getEntry("rbod:orange"));
        assertNotNull(pool.getEntry("rbod:blueberry"));
        assertNotNull(pool.getEntry("rbod:disc_11"));
        LootPool mineshaft = world.func_184146_ak().func_186521_a(LootTableList.field_186424_f).getPool("rbod_fruit");
        assertNotNull(mineshaft.getEntry("rbod:green_apple"));
        assertNull(mineshaft.getEntry("rbod:disc_0"));
    }
}
