/*
 * Tests the three processing blocks by placing each with put, loading its slots and ticking its
 * tile entity through run, then reading the product and tray slots. Every test shares one world,
 * so the static counter next gives each placed block its own column. The millstone and sawmill
 * tests call powerGearbox on the processor's position before ticking, and the millstone test
 * checks that nothing is produced without it.
 */
package ru.belvoro.rbod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.BeforeClass;
import org.junit.Test;

import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.inventory.ContainerProcessor;
import ru.belvoro.rbod.item.ModItems;
import ru.belvoro.rbod.mech.RBoDMechAddon;
import ru.belvoro.rbod.tile.TileEntityProcessor;

public class BlockProcessorsTest extends ModTest {
    /**
     * Next x coordinate for put; shared by every test in the class and only ever grows.
     */
    private static int next;

    @BeforeClass
    public static void start() throws Exception {
        boot(Side.SERVER);
    }

    /**
     * Each call takes x = next and then adds 4, so the first block sits at x 0 and the second at x
     * 4, with a three-block gap between them; the block below is set first so the placed block has
     * something under it.
     */
    private static BlockPos put(Block block) {
        BlockPos pos = new BlockPos(next, 64, 0);
        next += 4;
        world.func_175656_a(pos.func_177977_b(), Blocks.field_150348_b.func_176223_P());
        world.func_175656_a(pos, block.func_176223_P());
        return pos;
    }

    private static TileEntityProcessor run(BlockPos pos, int ticks, ItemStack... slots) {
        TileEntityProcessor te = (TileEntityProcessor) world.func_175625_s(pos);
        for (int i = 0; i < slots.length; i++) {
            // Argument i goes to slot i for the first two and to slot i + 1 after that, so slot 2
            // is never filled here: three arguments fill slots 0, 1 and 3, and tests read slot 2
            // as the product and slot 3 as the tray.
            te.func_70299_a(i < 2 ? i : i + 1, slots[i]);
        }
        // ticks may be 0, which only loads the slots, as the spill test does.
        for (int i = 0; i < ticks; i++) {
            te.func_73660_a();
        }
        return te;
    }

    private static void powerGearbox(BlockPos processor) {
        world.func_180501_a(processor.func_177974_f(), Legacy.state(RBoDMechAddon.gearbox, 1), 2);
    }

    @Test
    public void d6OvenOpensGui1AndBakesWheatIntoBreadOnFuel() {
        BlockPos pos = put(RBoDMod.oven);
        player.func_70107_b(pos.func_177958_n() + 0.5D, 64D, 2.5D);
        IBlockState state = world.func_180495_p(pos);
        assertTrue(state.func_177230_c().func_180639_a(world, pos, state, player, EnumHand.MAIN_HAND, EnumFacing.UP, 0F, 0F, 0F));
        assertTrue(player.field_71070_bA instanceof ContainerProcessor);
        // Two wheat and one fuel item over 201 ticks must leave exactly one wheat in slot 0, so
        // exactly one bake happens in that time.
        TileEntityProcessor te = run(pos, 201, new ItemStack(Items.field_151015_O, 2), new ItemStack(Items.field_151044_h));
        assertSame(Items.field_151025_P, te.func_70301_a(2).func_77973_b());
        assertEquals(1, te.func_70301_a(0).func_190916_E());
        assertTrue(te.isBurning());
    }

    @Test
    public void d6OvenPutsTallowOnTheTrayFromCookedMeat() {
        TileEntityProcessor te = run(put(RBoDMod.oven), 201, new ItemStack(Items.field_151082_bd), new ItemStack(Items.field_151044_h));
        assertSame(Items.field_151083_be, te.func_70301_a(2).func_77973_b());
        assertSame(ModItems.tallow, te.func_70301_a(3).func_77973_b());
    }

    @Test
    public void d6MillstoneGrindsOnlyWhileAGearboxDrivesIt() {
        BlockPos pos = put(RBoDMod.millstone);
        // 250 unpowered ticks must leave slot 2 empty, even though that is longer than the 201
        // that are enough once powered.
        TileEntityProcessor te = run(pos, 250, new ItemStack(Items.field_151015_O, 2));
        assertTrue(te.func_70301_a(2).func_190926_b());
        powerGearbox(pos);
        assertTrue(te.isMechanicallyPowered());
        // No slot arguments, so the wheat already loaded stays and the tile is only ticked again.
        run(pos, 201);
        assertSame(ModItems.flour, te.func_70301_a(2).func_77973_b());
    }

    @Test
    public void d6MillstonePressesSunflowerOilIntoATrayBucket() {
        BlockPos pos = put(RBoDMod.millstone);
        powerGearbox(pos);
        // The empty second argument fills slot 1 with an empty stack, and the bucket, as the third
        // argument, lands in slot 3 because run skips slot 2.
        TileEntityProcessor te = run(pos, 201, new ItemStack(Blocks.field_150398_cm, 1, 0), ItemStack.field_190927_a,
                new ItemStack(Items.field_151133_ar));
        assertSame(ModItems.sunflowerOil, te.func_70301_a(3).func_77973_b());
        assertTrue(te.func_70301_a(2).func_190926_b());
    }

    @Test
    public void d6SawmillCutsALogIntoSixPlanks() {
        BlockPos pos = put(RBoDMod.sawmill);
        powerGearbox(pos);
        // The log carries metadata 2, and the planks must come out with damage 2 and a count of 6,
        // so the wood type carries across.
        TileEntityProcessor te = run(pos, 201, new ItemStack(Blocks.field_150364_r, 1, 2));
        ItemStack out = te.func_70301_a(2);
        assertSame(Item.func_150898_a(Blocks.field_150344_f), out.func_77973_b());
        assertEquals(6, out.func_190916_E());
        assertEquals(2, out.func_77960_j());
    }

    @Test
    public void d6ProcessorBrokenSpillsItsItems() {
        BlockPos pos = put(RBoDMod.oven);
        run(pos, 0, new ItemStack(Items.field_151015_O, 3));
        // Only entities added to the list after this size are counted, so items already in the
        // world are ignored.
        int before = world.field_72996_f.size();
        world.func_175698_g(pos);
        int wheat = 0;
        // Counts are summed over every new wheat entity, so the test passes whether the three
        // wheat spill as one stack or several.
        for (Object e : world.field_72996_f.subList(before, world.field_72996_f.size())) {
            if (e instanceof EntityItem && ((EntityItem) e).func_92059_d().func_77973_b() == Items.field_151015_O) {
                wheat += ((EntityItem) e).func_92059_d().func_190916_E();
            }
        }
        assertEquals(3, wheat);
    }
}
