/*
 * Checks the crafting-study prices against a server world that is booted once, with a stonecutter
 * placed at CUTTER so that each test can open it as a crafting station. Before each test the
 * player is moved back, the stored "rbodCrafts" entry is removed, the level count is set to zero
 * and the flag on the player's capabilities is cleared, so no purchase or level carries over
 * between tests. The tests cover paying for a study by taking the crafted output, recurring
 * prices, buying through CraftingStudyNetwork.request with a window id and a study index, and
 * recipes that belong to one station only.
 */
package ru.belvoro.rbod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.ContainerWorkbench;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import ru.belvoro.rbod.inventory.ContainerCookingTable;
import ru.belvoro.rbod.inventory.ContainerStonecutter;
import ru.belvoro.rbod.inventory.CraftingStudy;
import ru.belvoro.rbod.net.CraftingStudyNetwork;

public class ItemCraftingStudyTest extends ModTest {
    /**
     * The cutter test opens this same position, and so do the cooking-table tests, both through
     * gui 4 and through the direct constructor.
     */
    private static final BlockPos CUTTER = new BlockPos(0, 64, 3);

    @BeforeClass
    public static void start() throws Exception {
        boot(Side.SERVER);
        // The block is placed once for the class, and every test relies on it still standing at
        // CUTTER.
        world.func_175656_a(CUTTER, RBoDMod.stonecutter.func_176223_P());
    }

    @Before
    public void reset() {
        player.func_70107_b(0.5, 64, 0.5);
        // JUnit does not fix the order of tests, so the purchase record is dropped here to keep a
        // study bought in one test from showing as learned in another.
        player.getEntityData().func_82580_o("rbodCrafts");
        player.field_71068_ca = 0;
        player.field_71075_bZ.field_75098_d = false;
    }

    private static ContainerWorkbench openCutter() {
        // The cutter is activated as if the player used it, and the open container is then checked
        // to be a ContainerStonecutter before it is cast and returned.
        RBoDMod.stonecutter.func_180639_a(world, CUTTER, world.func_180495_p(CUTTER), player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 0.5F, 0.5F);
        assertTrue(player.field_71070_bA instanceof ContainerStonecutter);
        return (ContainerWorkbench) player.field_71070_bA;
    }

    /**
     * Fills the top row (slots 0 to 2) with one block, the centre (slot 4) and the bottom row
     * (slots 6 to 8) with one item, and leaves slots 3 and 5 empty; the tests expect an anvil from
     * this grid.
     */
    private static void anvilPattern(ContainerWorkbench table) {
        for (int i = 0; i < 3; i++) table.field_75162_e.func_70299_a(i, new ItemStack(Blocks.field_150339_S));
        table.field_75162_e.func_70299_a(4, new ItemStack(Items.field_151042_j));
        for (int i = 6; i < 9; i++) table.field_75162_e.func_70299_a(i, new ItemStack(Items.field_151042_j));
    }

    private static int indexOf(Item item) {
        return CraftingStudy.price(new ItemStack(item)).index;
    }

    @Test
    public void e11StudiedRecipeCostsLevelsOnceWhenItsOutputIsTaken() {
        ContainerWorkbench table = openCutter();
        anvilPattern(table);
        Slot result = table.func_75139_a(0);
        assertSame(Item.func_150898_a(Blocks.field_150467_bQ), result.func_75211_c().func_77973_b());
        // With zero levels and 5 due, the anvil cannot be taken from the result slot.
        assertFalse("5 levels due", result.func_82869_a(player));
        assertFalse(result.func_75216_d());

        // 7 levels covers the 5 due, so taking the output leaves 7 − 5 = 2 and records the study
        // as learned.
        player.field_71068_ca = 7;
        assertTrue(result.func_82869_a(player));
        result.func_190901_a(player, result.func_75211_c());
        assertEquals(2, player.field_71068_ca);
        CraftingStudy anvil = CraftingStudy.price(new ItemStack(Blocks.field_150467_bQ));
        assertTrue(anvil.learned(player));
        assertEquals(0, anvil.due(player));
        assertTrue(CraftingStudy.snapshot(player).get(anvil.index));
    }

    @Test
    public void e11RecurringPriceIsPaidOnEveryCraftAndNeverLearned() {
        CraftingStudy apple = CraftingStudy.price(new ItemStack(Items.field_151153_ao));
        assertTrue(apple.recurring);
        player.field_71068_ca = 3;
        // A recurring price is charged on every craft, so with 3 levels the study still reports 1
        // due and is never marked as learned.
        assertEquals(1, apple.due(player));
        assertFalse(apple.learned(player));
        assertEquals(null, CraftingStudy.price(new ItemStack(Blocks.field_150348_b)));
    }

    @Test
    public void e11BuyMessageChargesAndRecordsThePurchaseForTheOpenStation() {
        ContainerWorkbench table = openCutter();
        int anvil = indexOf(Item.func_150898_a(Blocks.field_150467_bQ));
        player.field_71068_ca = 4;
        // The request is ignored while the player has fewer levels than the 5 due (here 4).
        CraftingStudyNetwork.request(table.field_75152_c, anvil);
        assertEquals("not enough levels", 4, player.field_71068_ca);
        player.field_71068_ca = 6;
        // A window id that is not the open container's is rejected, even with enough levels.
        CraftingStudyNetwork.request(table.field_75152_c + 1, anvil);
        assertEquals("another window", 6, player.field_71068_ca);
        CraftingStudyNetwork.request(table.field_75152_c, indexOf(Items.field_151153_ao));
        assertEquals("recurring prices are not bought", 6, player.field_71068_ca);
        // count() is one past the last valid index, so the request is out of range and nothing is
        // charged.
        CraftingStudyNetwork.request(table.field_75152_c, CraftingStudy.count());
        assertEquals(6, player.field_71068_ca);

        CraftingStudyNetwork.request(table.field_75152_c, anvil);
        assertEquals(1, player.field_71068_ca);
        assertTrue(CraftingStudy.byIndex(anvil).learned(player));
        CraftingStudyNetwork.request(table.field_75152_c, anvil);
        assertEquals("already learned", 1, player.field_71068_ca);
    }

    @Test
    public void e11ARecipeOfAnotherStationCannotBeBoughtHere() {
        // Gui 4 opens a ContainerCookingTable at the cutter's coordinates, and the anvil study
        // belongs to the stonecutter, so even 20 levels buy nothing there.
        player.openGui(RBoDMod.instance, 4, world, 0, 64, 3);
        assertTrue(player.field_71070_bA instanceof ContainerCookingTable);
        player.field_71068_ca = 20;
        CraftingStudyNetwork.request(player.field_71070_bA.field_75152_c, indexOf(Item.func_150898_a(Blocks.field_150467_bQ)));
        assertEquals(20, player.field_71068_ca);
    }

    @Test
    public void e12StationRecipesCraftOnlyInTheirOwnStation() {
        ContainerWorkbench cutter = openCutter();
        // Nine of the same item form a stonecutter recipe, which yields the block that the anvil
        // pattern also uses.
        for (int i = 0; i < 9; i++) cutter.field_75162_e.func_70299_a(i, new ItemStack(Items.field_151042_j));
        assertSame(Item.func_150898_a(Blocks.field_150339_S), cutter.func_75139_a(0).func_75211_c().func_77973_b());

        ContainerCookingTable kitchen = new ContainerCookingTable(player.field_71071_by, world, 0, 64, 3);
        for (int i = 0; i < 9; i++) kitchen.field_75162_e.func_70299_a(i, new ItemStack(Items.field_151042_j));
        // The same grid gives an empty result in the kitchen, because that recipe is tied to the
        // stonecutter.
        assertTrue("no stonecutter recipe in the kitchen", kitchen.func_75139_a(0).func_75211_c().func_190926_b());
        for (int i = 0; i < 9; i++) kitchen.field_75162_e.func_70299_a(i, new ItemStack(Items.field_151127_ba));
        assertSame(Item.func_150898_a(Blocks.field_150440_ba), kitchen.func_75139_a(0).func_75211_c().func_77973_b());
        // A stonecutter stands at the kitchen's position rather than a cooking table, so the
        // container reports that it cannot be used.
        assertFalse("the kitchen is closed without its table", kitchen.func_75145_c(player));

        ContainerWorkbench plain = new ContainerWorkbench(player.field_71071_by, world, new BlockPos(0, 64, 0));
        for (int i = 0; i < 9; i++) plain.field_75162_e.func_70299_a(i, new ItemStack(Items.field_151127_ba));
        // A plain workbench does not produce the kitchen's recipe either.
        assertTrue(plain.func_75139_a(0).func_75211_c().func_190926_b());
    }
}
