// Stand-in for the host API (1.12.2): the loader's registration helpers.

package net.minecraftforge.fml.common.registry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.fml.common.IFuelHandler;
import net.minecraftforge.fml.common.IWorldGenerator;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;
import net.minecraftforge.registries.RegistryManager;

public class GameRegistry {
    private static final List<IWorldGenerator> worldGenerators = new ArrayList<IWorldGenerator>();
    private static final Map<IWorldGenerator, Integer> worldGeneratorIndex = new IdentityHashMap<IWorldGenerator, Integer>();
    private static final List<IFuelHandler> fuelHandlers = new ArrayList<IFuelHandler>();

    /** Generators with a lower weight run first. */
    public static void registerWorldGenerator(IWorldGenerator generator, int modGenerationWeight) {
        worldGenerators.add(generator);
        worldGeneratorIndex.put(generator, modGenerationWeight);
    }

    public static void generateWorld(int chunkX, int chunkZ, World world, IChunkGenerator chunkGenerator,
            IChunkProvider chunkProvider) {
        List<IWorldGenerator> sorted = new ArrayList<IWorldGenerator>(worldGenerators);
        Collections.sort(sorted, new Comparator<IWorldGenerator>() {
            @Override
            public int compare(IWorldGenerator a, IWorldGenerator b) {
                return Integer.compare(worldGeneratorIndex.get(a), worldGeneratorIndex.get(b));
            }
        });
        long worldSeed = world.func_72905_C();
        Random seeds = new Random(worldSeed);
        // Derives the two per-chunk multipliers differently from Forge in this stub, so for the
        // same world seed and chunk, generators get other random numbers than in the game.
        long xSeed = seeds.nextLong() | 1L;
        long zSeed = seeds.nextLong() | 1L;
        long chunkSeed = (xSeed * chunkX + zSeed * chunkZ) ^ worldSeed;
        Random random = new Random();
        for (IWorldGenerator generator : sorted) {
            random.setSeed(chunkSeed);
            generator.generate(random, chunkX, chunkZ, world, chunkGenerator, chunkProvider);
        }
    }

    @Deprecated
    public static void registerFuelHandler(IFuelHandler handler) {
        fuelHandlers.add(handler);
    }

    @Deprecated
    public static int getFuelValue(ItemStack itemStack) {
        int fuelValue = 0;
        for (IFuelHandler handler : fuelHandlers) {
            fuelValue = Math.max(fuelValue, handler.getBurnTime(itemStack));
        }
        return fuelValue;
    }

    public static void addSmelting(Block input, ItemStack output, float xp) {
        addSmelting(Item.func_150898_a(input), output, xp);
    }

    public static void addSmelting(Item input, ItemStack output, float xp) {
        addSmelting(new ItemStack(input, 1, 32767), output, xp);
    }

    public static void addSmelting(ItemStack input, ItemStack output, float xp) {
        FurnaceRecipes.func_77602_a().func_151394_a(input, output, xp);
    }

    @Deprecated
    public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, String key) {
        registerTileEntity(tileEntityClass, new ResourceLocation(key));
    }

    public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, ResourceLocation key) {
        TileEntity.func_190560_a(key.toString(), tileEntityClass);
    }

    public static <K extends IForgeRegistryEntry<K>> IForgeRegistry<K> findRegistry(Class<K> registryType) {
        return RegistryManager.ACTIVE.getRegistry(registryType);
    }
}
