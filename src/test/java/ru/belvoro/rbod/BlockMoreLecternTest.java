/*
 * Tests the lectern at the fixed position 0,64,0. A @Before step puts a lectern there and clears
 * the player's sneaking and experience fields before each test. click puts a stack in hotbar slot
 * 0, selects that slot and activates the lectern with the main hand. The tests cover banking
 * experience into a knowledge book, the sneaking study reward with its cooldown, the world save on
 * use, and facing on placement.
 */
package ru.belvoro.rbod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.storage.WorldSavedData;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import ru.belvoro.rbod.compat.ExperiencePoints;
import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.item.ItemKnowledgeBook;
import ru.belvoro.rbod.item.ModItems;
import ru.belvoro.rbod.tile.TileEntityLectern;

public class BlockMoreLecternTest extends ModTest {
    private static final BlockPos AT = new BlockPos(0, 64, 0);

    @BeforeClass
    public static void start() throws Exception {
        boot(Side.SERVER);
    }

    @Before
    public void lectern() {
        world.func_175656_a(AT, RBoDMod.lectern.func_176223_P());
        player.func_70095_a(false);
        player.func_82242_a(-player.field_71068_ca);
        player.field_71067_cb = 0;
        player.field_71106_cc = 0F;
    }

    /**
     * Slot 0 is both the selected slot and the place where the tests read the resulting stack
     * back.
     */
    private static boolean click(ItemStack held) {
        player.field_71071_by.field_70461_c = 0;
        player.field_71071_by.func_70299_a(0, held);
        return RBoDMod.lectern.func_180639_a(world, AT, world.func_180495_p(AT), player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1F, 0.5F);
    }

    @Test
    public void d10LecternBanksExperienceIntoAKnowledgeBook() {
        assertTrue(world.func_175625_s(AT) instanceof TileEntityLectern);
        // With 100 experience and a plain book in hand, one click swaps in a knowledge book
        // holding 100 and leaves the player at 0.
        player.func_71023_q(100);
        assertTrue(click(new ItemStack(Items.field_151122_aG)));
        ItemStack book = player.field_71071_by.func_70301_a(0);
        assertSame(ModItems.knowledgeBook, book.func_77973_b());
        assertEquals(100, ItemKnowledgeBook.getSkills(book));
        assertEquals(0, ExperiencePoints.current(player));
    }

    @Test
    public void d10SneakingStudyPaysOncePerCooldownAndNeverBanksTwoBooks() {
        // Sneaking with two books: the first click pays 3 points and the second pays nothing. The
        // same two-book stack stays in the slot with its count unchanged.
        player.func_70095_a(true);
        ItemStack books = new ItemStack(Items.field_151122_aG, 2);
        assertTrue(click(books));
        assertEquals(3, ExperiencePoints.current(player));
        assertTrue(click(books));
        assertEquals(3, ExperiencePoints.current(player));
        assertSame(books, player.field_71071_by.func_70301_a(0));
        assertEquals(2, books.func_190916_E());
        // An off-hand activation is not handled.
        assertFalse(RBoDMod.lectern.func_180639_a(world, AT, world.func_180495_p(AT), player, EnumHand.OFF_HAND, EnumFacing.UP, 0.5F, 1F, 0.5F));
    }

    @Test
    public void d10LecternSavesTheWorldThenWaitsOutItsCooldown() {
        // A probe saved-data entry with empty read and write is registered and marked with
        // func_76185_a.
        WorldSavedData data = new WorldSavedData("rbod_lectern_probe") {
            @Override
            public void func_76184_a(NBTTagCompound nbt) {
            }

            @Override
            public NBTTagCompound func_189551_b(NBTTagCompound compound) {
                return compound;
            }
        };
        world.getPerWorldStorage().func_75745_a(data.field_76190_i, data);
        data.func_76185_a();
        // The first click must clear the probe's mark, so the lectern saved the world data. After
        // a second mark, a click within the cooldown leaves it marked, and an empty hand earns no
        // experience.
        assertTrue(click(ItemStack.field_190927_a));
        assertFalse(data.func_76188_b());
        data.func_76185_a();
        assertTrue(click(ItemStack.field_190927_a));
        assertTrue(data.func_76188_b());
        assertEquals(0, ExperiencePoints.current(player));
    }

    @Test
    public void d10PlacedLecternFacesThePlacerAndTurnsItsNeighbour() {
        world.func_175656_a(AT.func_177977_b(), Blocks.field_150348_b.func_176223_P());
        // Placed with field_70177_z at 90, the lectern gets meta 3.
        player.field_70177_z = 90F;
        RBoDMod.lectern.func_180633_a(world, AT, world.func_180495_p(AT), player, new ItemStack(RBoDMod.lectern));
        assertEquals(3, Legacy.meta(world, 0, 64, 0));
        BlockPos east = AT.func_177974_f();
        // A second lectern at east, placed with 0, gets meta 2 and turns the first lectern to 2 as
        // well.
        world.func_175656_a(east, RBoDMod.lectern.func_176223_P());
        player.field_70177_z = 0F;
        RBoDMod.lectern.func_180633_a(world, east, world.func_180495_p(east), player, new ItemStack(RBoDMod.lectern));
        assertEquals(2, Legacy.meta(world, 1, 64, 0));
        assertEquals(2, Legacy.meta(world, 0, 64, 0));
        // east is removed because the world outlives this test and @Before only resets AT.
        world.func_175698_g(east);
    }
}
