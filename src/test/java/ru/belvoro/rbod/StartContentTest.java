/*
 * Boots a default server and checks that the mod's content is registered and hooked into vanilla
 * systems: blocks, items, the tile entity and entity names, spawn entries, crafting, smelting and
 * fuel. It also checks that listed furnace inputs and recipes are swept out while the mod's own
 * later additions survive. Vanilla blocks must be replaced in the registry together with their
 * items, and world, biome and item changes must be in place at start. No method order is declared,
 * so each test sets up what it needs itself.
 */
package ru.belvoro.rbod;

import static org.junit.Assert.assertFalse;

import ru.belvoro.rbod.compat.DisabledRecipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import net.minecraft.block.Block;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.item.EntityPainting;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.ContainerWorkbench;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityFurnace;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldType;
import net.minecraft.world.biome.Biome;
import net.minecraft.entity.EntityList;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.BeforeClass;
import org.junit.Test;

import ru.belvoro.rbod.block.BlockAnimatedDoor;
import ru.belvoro.rbod.block.BlockAnimatedTrapDoor;
import ru.belvoro.rbod.block.BlockBookshelfFillable;
import ru.belvoro.rbod.block.BlockJointFence;
import ru.belvoro.rbod.block.BlockLeverAnimated;
import ru.belvoro.rbod.block.BlockMarkedGravel;
import ru.belvoro.rbod.block.BlockSnowBlockFalling;
import ru.belvoro.rbod.block.BlockSnowLayerFalling;
import ru.belvoro.rbod.block.BlockStemImproved;
import ru.belvoro.rbod.entity.EntityBomb;
import ru.belvoro.rbod.entity.EntityFish;
import ru.belvoro.rbod.entity.EntityGoldenEgg;
import ru.belvoro.rbod.entity.EntityHuman;
import ru.belvoro.rbod.item.ModItems;
import ru.belvoro.rbod.tile.TileEntityProcessor;
import ru.belvoro.rbod.world.BiomeGreenLands;
import ru.belvoro.rbod.world.RBoDWorldProvider;

public class StartContentTest extends ModTest {
    @BeforeClass
    public static void start() throws Exception {
        boot(Side.SERVER);
    }

    @Test
    public void a3ContentRegisteredAndItsRecipesSmeltingAndFuelWork() {
        // Lookups by registry name must return the very objects held in the mod's static fields.
        assertSame(RBoDMod.oven, ForgeRegistries.BLOCKS.getValue(new ResourceLocation("rbod", "oven")));
        assertSame(ModItems.flour, ForgeRegistries.ITEMS.getValue(ModItems.flour.getRegistryName()));
        // The name registered for the processor tile entity class must be rbod_processor.
        assertEquals("rbod_processor", TileEntity.func_190559_a(TileEntityProcessor.class).func_110623_a());
        // Each pair is a name in the rbod namespace and the entity class that name must resolve
        // to.
        for (Object[] e : new Object[][] {{"golden_egg", EntityGoldenEgg.class}, {"fish_mob", EntityFish.class},
                {"human", EntityHuman.class}, {"bomb", EntityBomb.class}}) {
            assertSame(e[1], EntityList.func_192839_a(new ResourceLocation("rbod", (String) e[0])));
        }
        // Only presence is checked: at least one water-creature spawn entry in this biome must be
        // for the fish mob.
        boolean fish = false;
        for (Biome.SpawnListEntry s : Biomes.field_76771_b.func_76747_a(EnumCreatureType.WATER_CREATURE)) {
            fish |= s.field_76300_b == EntityFish.class;
        }
        assertTrue(fish);

        // A 3×3 grid backed by a workbench container; a single stack in slot 4, the centre of
        // indices 0 to 8, must craft flour.
        InventoryCrafting grid = new InventoryCrafting(new ContainerWorkbench(player.field_71071_by, world, BlockPos.field_177992_a), 3, 3);
        grid.func_70299_a(4, new ItemStack(Items.field_151015_O));
        assertSame(ModItems.flour, CraftingManager.func_82787_a(grid, world).func_77973_b());
        // Smelting the mod's iron dust must yield the vanilla item checked here, and tallow must
        // burn for 800 ticks as furnace fuel.
        FurnaceRecipes furnace = FurnaceRecipes.func_77602_a();
        assertSame(Items.field_151042_j, furnace.func_151395_a(new ItemStack(ModItems.ironDust)).func_77973_b());
        assertEquals(800, TileEntityFurnace.func_145952_a(new ItemStack(ModItems.tallow)));
    }

    @Test
    public void a3SweepDropsListedFurnaceInputsAndKeepsTheModsLaterOnes() {
        // An empty smelting result means this input's furnace recipe was swept away.
        assertTrue(FurnaceRecipes.func_77602_a().func_151395_a(new ItemStack(Items.field_151174_bG)).func_190926_b());
        // The mod's own smelting recipe for this block is added after the sweep, so it survives.
        assertSame(ModItems.cactusMash, FurnaceRecipes.func_77602_a().func_151395_a(new ItemStack(Blocks.field_150434_aF)).func_77973_b());
        // A removed crafting recipe stays in the registry under its name as a DisabledRecipe
        // entry; repairitem is not among the removed ones.
        assertTrue(ForgeRegistries.RECIPES.getValue(new ResourceLocation("pumpkin_seeds")) instanceof DisabledRecipe);
        assertFalse(ForgeRegistries.RECIPES.getValue(new ResourceLocation("repairitem")) instanceof DisabledRecipe);
    }

    @Test
    public void a4VanillaBlocksSwappedWithTheirItemsAndSeedsRepointed() {
        // Each vanilla block field is paired with the class its registry entry must now have. The
        // lookup uses the field's registry name, so it finds whatever object now holds that name.
        Object[][] swaps = {{Blocks.field_150351_n, BlockMarkedGravel.class}, {Blocks.field_180407_aO, BlockJointFence.class},
                {Blocks.field_150442_at, BlockLeverAnimated.class}, {Blocks.field_150342_X, BlockBookshelfFillable.class},
                {Blocks.field_150415_aT, BlockAnimatedTrapDoor.class}, {Blocks.field_180400_cw, BlockAnimatedTrapDoor.class},
                {Blocks.field_180413_ao, BlockAnimatedDoor.class}, {Blocks.field_150454_av, BlockAnimatedDoor.class},
                {Blocks.field_150431_aC, BlockSnowLayerFalling.class}, {Blocks.field_150433_aE, BlockSnowBlockFalling.class},
                {Blocks.field_150393_bb, BlockStemImproved.class}, {Blocks.field_150394_bc, BlockStemImproved.class}};
        for (Object[] s : swaps) {
            Block block = ForgeRegistries.BLOCKS.getValue(((Block) s[0]).getRegistryName());
            // The failure message carries the registry name, so a failing pair is identified.
            assertTrue(block.getRegistryName().toString(), ((Class<?>) s[1]).isInstance(block));
        }
        // The item of the vanilla gravel field must map back to the registry's current gravel
        // block, so the item follows the swapped block.
        assertSame(ForgeRegistries.BLOCKS.getValue(new ResourceLocation("gravel")), Block.func_149634_a(Item.func_150898_a(Blocks.field_150351_n)));
        // These are the flags the mod sets as it swaps each animated block.
        assertTrue(RBoDMod.leverAnimated && RBoDMod.trapdoorAnimated && RBoDMod.doorAnimated);

        // Seeds are planted on placed farmland, using the UP face with a hit at the top centre,
        // and the stem must appear one block above. Together the two checks show that the vanilla
        // Blocks field itself now refers to the improved stem.
        BlockPos soil = new BlockPos(40, 64, 40);
        world.func_175656_a(soil, Blocks.field_150458_ak.func_176223_P());
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151080_bb));
        Items.field_151080_bb.func_180614_a(player, world, soil, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1.0F, 0.5F);
        assertSame(Blocks.field_150393_bb, world.func_180495_p(soil.func_177984_a()).func_177230_c());
        assertTrue(world.func_180495_p(soil.func_177984_a()).func_177230_c() instanceof BlockStemImproved);
    }

    @Test
    public void a5WorldChangedAtStart() {
        // The overworld's provider must be the mod's own class.
        assertTrue(world.field_73011_w instanceof RBoDWorldProvider);
        // Two vanilla biome names now resolve to the green lands biome.
        assertTrue(ForgeRegistries.BIOMES.getValue(Biomes.field_150588_X.getRegistryName()) instanceof BiomeGreenLands);
        assertTrue(ForgeRegistries.BIOMES.getValue(Biomes.field_150587_Y.getRegistryName()) instanceof BiomeGreenLands);
        // Single values the mod changes at start: a biome float of 2.0 within 1e-6, a decorator
        // count of 3, and stack limits of 1 and 64 for two items.
        assertEquals(2.0F, Biomes.field_76770_e.func_185355_j(), 1e-6F);
        assertEquals(3, Biomes.field_76772_c.field_76760_I.field_76803_B);
        assertEquals(1, Items.field_151147_al.func_77639_j());
        assertEquals(64, Items.field_151174_bG.func_77639_j());
        // Every skeleton entry in this biome's monster list must have 300 in that field; if there
        // is no such entry, nothing is checked.
        for (Biome.SpawnListEntry s : Biomes.field_76772_c.func_76747_a(EnumCreatureType.MONSTER)) {
            if (s.field_76300_b == EntitySkeleton.class) {
                assertEquals(300, s.field_76292_a);
            }
        }
        // Exactly two painting art entries named Dante or Gate must exist; a duplicate name would
        // push the count past 2.
        int found = 0;
        for (EntityPainting.EnumArt art : EntityPainting.EnumArt.values()) {
            found += art.field_75702_A.equals("Dante") || art.field_75702_A.equals("Gate") ? 1 : 0;
        }
        assertEquals(2, found);
        // A world type named rbod_beta must be registered.
        assertNotNull(WorldType.func_77130_a("rbod_beta"));
    }
}
