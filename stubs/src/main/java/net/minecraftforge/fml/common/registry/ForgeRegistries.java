// Stand-in for the host API (1.12.2): the loader's registries of game objects.

package net.minecraftforge.fml.common.registry;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.item.Item;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.potion.Potion;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * Offers eight registries in this stub; Forge's class also exposes others, such as villager
 * professions and potion types.
 */
public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = GameRegistry.findRegistry(Block.class);
    public static final IForgeRegistry<Item> ITEMS = GameRegistry.findRegistry(Item.class);
    public static final IForgeRegistry<Potion> POTIONS = GameRegistry.findRegistry(Potion.class);
    public static final IForgeRegistry<Biome> BIOMES = GameRegistry.findRegistry(Biome.class);
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = GameRegistry.findRegistry(SoundEvent.class);
    public static final IForgeRegistry<Enchantment> ENCHANTMENTS = GameRegistry.findRegistry(Enchantment.class);
    public static final IForgeRegistry<EntityEntry> ENTITIES = GameRegistry.findRegistry(EntityEntry.class);
    public static final IForgeRegistry<IRecipe> RECIPES = GameRegistry.findRegistry(IRecipe.class);
}
