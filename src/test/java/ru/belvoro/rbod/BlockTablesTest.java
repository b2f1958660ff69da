/*
 * Tests the placeable table blocks on the client side, where activating a block must also open a
 * matching screen. Before each test, ground() lays a base under the fixed spot AT, clears AT,
 * moves the player and resets the player's inventory. place sets the player's yaw and uses the
 * block on the face above the base, activate opens the block and checks that client and server
 * agree, and craft fills grid slots and returns slot 0.
 */
package ru.belvoro.rbod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.inventory.ContainerCookingTable;
import ru.belvoro.rbod.inventory.ContainerShelf;
import ru.belvoro.rbod.inventory.ContainerStonecutter;
import ru.belvoro.rbod.item.ModItems;
import ru.belvoro.rbod.tile.TileEntityShelf;
import ru.belvoro.rbod.tile.TileEntityTable;

public class BlockTablesTest extends ModTest {
    /**
     * The single spot every test builds on, which is why ground() must clear it before each one.
     */
    private static final BlockPos AT = new BlockPos(0, 64, 0);

    @BeforeClass
    public static void start() throws Exception {
        boot(Side.CLIENT);
    }

    @Before
    public void ground() {
        // Runs before every test, so a block left at AT by an earlier test never leaks into the
        // next.
        world.func_175656_a(AT.func_177977_b(), Blocks.field_150348_b.func_176223_P());
        world.func_175698_g(AT);
        player.func_70107_b(0.5D, 64D, 3.5D);
        player.field_71071_by.func_174888_l();
    }

    private static void place(Block block, float yaw) {
        // Yaw is set before the use call so the placed block takes its facing from it; in the
        // facing test 90 gives metadata 3 and 180 gives 4.
        player.field_70177_z = yaw;
        // Using the UP face of the block below puts the new block at AT, which the next line
        // checks.
        assertEquals(EnumActionResult.SUCCESS, use(block, AT.func_177977_b(), EnumFacing.UP));
        assertSame(block, world.func_180495_p(AT).func_177230_c());
    }

    /** Activates the block; the client shows the screen over the same kind of container, under the server's window id. */
    private static Container activate() {
        IBlockState state = world.func_180495_p(AT);
        Minecraft mc = Minecraft.func_71410_x();
        mc.field_71441_e.func_175656_a(AT, state); // the block change the server sends to the client
        assertTrue(state.func_177230_c().func_180639_a(world, AT, state, player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1F, 0.5F));
        // The current screen must be a GuiContainer, or this cast throws.
        Container shown = ((GuiContainer) mc.field_71462_r).field_147002_h;
        // Matching class and window id tie the client screen to the server container.
        assertSame(player.field_71070_bA.getClass(), shown.getClass());
        assertEquals(player.field_71070_bA.field_75152_c, shown.field_75152_c);
        return player.field_71070_bA;
    }

    /**
     * item must be a Block or an Item, since anything else fails the cast to Item. Each listed
     * slot gets its own fresh stack of one.
     */
    private static ItemStack craft(Container menu, Object item, int... slots) {
        for (int slot : slots) {
            ItemStack stack = item instanceof Block ? new ItemStack((Block) item) : new ItemStack((Item) item);
            menu.func_75139_a(slot).func_75215_d(stack);
        }
        // Slot 0 is read straight after the last set, so the container must update its result as
        // slots change; an empty stack means no recipe matched.
        return menu.func_75139_a(0).func_75211_c();
    }

    @Test
    public void d30WoodenTablePlacedKeepsFacing() {
        place(RBoDMod.woodenTable, 90F);
        assertEquals(3, Legacy.meta(world, 0, 64, 0));
        assertTrue(world.func_175625_s(AT) instanceof TileEntityTable);
        world.func_175698_g(AT);
        place(RBoDMod.woodenTable, 180F);
        assertEquals(4, Legacy.meta(world, 0, 64, 0));
    }

    @Test
    public void d30CookingTableOpensGui4AndCraftsKitchenRecipe() {
        place(RBoDMod.cookingTable, 0F);
        Container menu = activate();
        assertTrue(menu instanceof ContainerCookingTable);
        // Three flour in slots 1 to 3 must give bread in slot 0.
        ItemStack out = craft(menu, ModItems.flour, 1, 2, 3);
        assertSame(Items.field_151025_P, out.func_77973_b());
        assertTrue(menu.func_75145_c(player));
        world.func_175698_g(AT);
        // Once the block at AT is gone, the same container must stop being usable.
        assertTrue(!menu.func_75145_c(player));
    }

    @Test
    public void d30CookingTableRefusesStonecutterRecipe() {
        place(RBoDMod.cookingTable, 0F);
        // The same stone layout in slots 1, 2, 4 and 5 that the stonecutter test turns into stone
        // bricks must give nothing here.
        ItemStack out = craft(activate(), Blocks.field_150348_b, 1, 2, 4, 5);
        assertTrue(out.func_190926_b());
    }

    @Test
    public void d21StonecutterOpensGui3AndCraftsStationRecipe() {
        place(RBoDMod.stonecutter, 0F);
        Container menu = activate();
        assertTrue(menu instanceof ContainerStonecutter);
        ItemStack out = craft(menu, Blocks.field_150348_b, 1, 2, 4, 5);
        assertSame(Item.func_150898_a(Blocks.field_150417_aV), out.func_77973_b());
        assertEquals(4, out.func_190916_E());
    }

    @Test
    public void d21StonecutterBreaksIntoCobblestone() {
        place(RBoDMod.stonecutter, 0F);
        IBlockState state = world.func_180495_p(AT);
        int cobble = 0;
        // Drops are taken with fortune 0; every drop must be cobblestone, and counts are summed
        // across stacks to a total of 4.
        for (ItemStack drop : state.func_177230_c().getDrops(world, AT, state, 0)) {
            assertSame(Item.func_150898_a(Blocks.field_150347_e), drop.func_77973_b());
            cobble += drop.func_190916_E();
        }
        assertEquals(4, cobble);
    }

    @Test
    public void d7ShelfKeepsItemPutThroughContainerAndDropsIt() {
        place(RBoDMod.shelf, 0F);
        player.field_71071_by.func_70441_a(new ItemStack(Items.field_151034_e, 5));
        Container menu = activate();
        assertTrue(menu instanceof ContainerShelf);
        int from = -1;
        // Picks the last non-empty slot at index 9 or above; from stays -1 if none is found.
        for (int i = 9; i < menu.field_75151_b.size(); i++) {
            if (!menu.func_75139_a(i).func_75211_c().func_190926_b()) {
                from = i;
            }
        }
        // Transferring from that slot must move exactly one apple to the shelf and leave 4 of the
        // 5 behind.
        menu.func_82846_b(player, from);
        TileEntityShelf shelf = (TileEntityShelf) world.func_175625_s(AT);
        assertEquals(1, shelf.func_70301_a(0).func_190916_E());
        assertSame(Items.field_151034_e, shelf.func_70301_a(0).func_77973_b());
        assertEquals(4, menu.func_75139_a(from).func_75211_c().func_190916_E());
        // As in the spill test, only entities added after this point are checked for an apple.
        int before = world.field_72996_f.size();
        world.func_175698_g(AT);
        boolean dropped = false;
        for (Object e : world.field_72996_f.subList(before, world.field_72996_f.size())) {
            dropped |= e instanceof EntityItem && ((EntityItem) e).func_92059_d().func_77973_b() == Items.field_151034_e;
        }
        assertTrue(dropped);
    }
}
