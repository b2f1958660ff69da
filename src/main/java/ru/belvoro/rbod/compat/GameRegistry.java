/*
 * Static registration helpers that assign registry names and forward to Forge's registries,
 * recording every block, item and recipe in the public lists. Names without a namespace take the
 * active mod's id, or "rbod" when none is active. Unnamed recipes get generated names from one
 * shared counter. Fuel handlers are wrapped in FuelBridge listeners on the event bus.
 */
package ru.belvoro.rbod.compat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.furnace.FurnaceFuelBurnTimeEvent;
import net.minecraftforge.fml.common.IFuelHandler;
import net.minecraftforge.fml.common.IWorldGenerator;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.oredict.ShapedOreRecipe;
import net.minecraftforge.oredict.ShapelessOreRecipe;

public final class GameRegistry {
    /**
     * One counter serves all three generated prefixes, so each generated recipe gets a distinct
     * number even across prefixes.
     */
    private static int recipeIndex;

    public static final List<Block> BLOCKS = new ArrayList<>();
    public static final List<Item> ITEMS = new ArrayList<>();
    public static final List<IRecipe> RECIPES = new ArrayList<>();

    private GameRegistry() {
    }

    public static ResourceLocation id(String name) {
        // A name that contains ':' is used as is. Otherwise "ore" with no active mod container
        // becomes rbod:ore.
        if (name.indexOf(':') >= 0)
            return new ResourceLocation(name);
        String modId = Loader.instance().activeModContainer() == null
                ? "rbod"
                : Loader.instance().activeModContainer().getModId();
        return new ResourceLocation(modId, name);
    }

    public static void registerBlock(Block block, String name) {
        registerBlock(block, ItemBlock.class, name);
    }

    public static void registerBlock(
            Block block, Class<? extends ItemBlock> itemType, String name) {
        ResourceLocation id = id(name);
        block.setRegistryName(id);
        ForgeRegistries.BLOCKS.register(block);
        BLOCKS.add(block);
        if (itemType != null) {
            try {
                // itemType needs a public constructor taking a Block; a missing or failing
                // constructor becomes an IllegalStateException. The item is registered under the
                // block's full id, which already contains ':', so it keeps the same name. A null
                // itemType registers only the block.
                registerItem(itemType.getConstructor(Block.class).newInstance(block), id.toString());
            } catch (ReflectiveOperationException exception) {
                throw new IllegalStateException("Cannot register item for " + id, exception);
            }
        }
    }

    public static void registerItem(Item item, String name) {
        item.setRegistryName(id(name));
        ForgeRegistries.ITEMS.register(item);
        ITEMS.add(item);
    }

    public static Item findItem(String modId, String name) {
        ResourceLocation id = new ResourceLocation(modId, name);
        // Returns null when nothing is registered under the id.
        return ForgeRegistries.ITEMS.containsKey(id)
                ? ForgeRegistries.ITEMS.getValue(id)
                : null;
    }

    public static Block findBlock(String modId, String name) {
        ResourceLocation id = new ResourceLocation(modId, name);
        return ForgeRegistries.BLOCKS.containsKey(id)
                ? ForgeRegistries.BLOCKS.getValue(id)
                : null;
    }

    public static void registerTileEntity(Class<? extends TileEntity> type, String name) {
        // Tile entities always go under the "rbod" namespace, unlike id(), which follows the
        // active mod.
        net.minecraftforge.fml.common.registry.GameRegistry.registerTileEntity(
                type, new ResourceLocation("rbod", name));
    }

    public static void registerWorldGenerator(IWorldGenerator generator, int weight) {
        net.minecraftforge.fml.common.registry.GameRegistry.registerWorldGenerator(
                generator, weight);
    }

    public static IRecipe addRecipe(ItemStack result, Object... components) {
        // The first call produces rbod:legacy_shaped_0, and each later generated name advances the
        // shared counter.
        ResourceLocation id = new ResourceLocation("rbod", "legacy_shaped_" + recipeIndex++);
        return addRecipe(new ShapedOreRecipe(id, result, components).setRegistryName(id));
    }

    public static IRecipe addShapedRecipe(ItemStack result, Object... components) {
        return addRecipe(result, components);
    }

    public static IRecipe addShapedRecipe(
            String name, ItemStack result, Object... components) {
        // The counter still advances even though the caller supplies the name. A name without ':'
        // falls into ResourceLocation's default namespace.
        recipeIndex++;
        ResourceLocation id = new ResourceLocation(name);
        return addRecipe(new ShapedOreRecipe(id, result, components).setRegistryName(id));
    }

    public static IRecipe addRecipe(IRecipe recipe) {
        // Only a recipe without a name gets a generated one; a named recipe keeps its name.
        if (recipe.getRegistryName() == null)
            recipe.setRegistryName(
                    new ResourceLocation("rbod", "legacy_recipe_" + recipeIndex++));
        ForgeRegistries.RECIPES.register(recipe);
        RECIPES.add(recipe);
        return recipe;
    }

    public static IRecipe addShapelessRecipe(
            ItemStack result, Object... components) {
        ResourceLocation id = new ResourceLocation("rbod", "legacy_shapeless_" + recipeIndex++);
        return addRecipe(new ShapelessOreRecipe(id, result, components).setRegistryName(id));
    }

    public static void addSmelting(Item input, ItemStack result, float experience) {
        net.minecraftforge.fml.common.registry.GameRegistry.addSmelting(
                input, result, experience);
    }

    public static void addSmelting(Block input, ItemStack result, float experience) {
        net.minecraftforge.fml.common.registry.GameRegistry.addSmelting(
                input, result, experience);
    }

    public static void addSmelting(ItemStack input, ItemStack result, float experience) {
        net.minecraftforge.fml.common.registry.GameRegistry.addSmelting(
                input, result, experience);
    }

    public static void registerFuelHandler(IFuelHandler handler) {
        // Each call registers a new bridge, so registering the same handler twice adds two
        // listeners.
        MinecraftForge.EVENT_BUS.register(new FuelBridge(handler));
    }

    public static final class FuelBridge {
        private final IFuelHandler handler;

        FuelBridge(IFuelHandler handler) {
            this.handler = handler;
        }

        @SubscribeEvent
        public void fuel(FurnaceFuelBurnTimeEvent event) {
            int time = handler.getBurnTime(event.getItemStack());
            // Zero or negative times leave the event untouched, and a positive time never lowers a
            // larger time already set. A handler time of 200 against an event time of 300 keeps
            // 300.
            if (time > 0)
                event.setBurnTime(Math.max(time, event.getBurnTime()));
        }
    }
}
