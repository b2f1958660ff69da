/*
 * Builds the mod's crafting and smelting recipes in one pass through init. Most recipes go through
 * the compat GameRegistry helpers. Partway through, removeVanillaRecipes walks a snapshot of the
 * Forge recipe registry. Any recipe that is absent from GameRegistry.RECIPES and whose output is
 * one of a few chosen items is replaced by a DisabledRecipe of the same name. It then drops two
 * inputs from the furnace list. Recipes that must survive that sweep are added after it, and the
 * last group goes through archivePattern and archiveMix, which name each recipe
 * rbod:archive/<name>.
 */
package ru.belvoro.rbod;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.oredict.ShapedOreRecipe;
import net.minecraftforge.oredict.ShapelessOreRecipe;

import ru.belvoro.rbod.compat.DisabledRecipe;
import ru.belvoro.rbod.compat.GameRegistry;
import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.inventory.StationRecipes;
import ru.belvoro.rbod.item.ModItems;
import ru.belvoro.rbod.mech.RBoDMechAddon;

public final class ModRecipes {

	/**
	 * Holds only static members, so no instance is ever made.
	 */
	private ModRecipes() {
	}

	/**
	 * Order matters here: the sweep at removeVanillaRecipes only sees recipes registered before
	 * it, so anything whose output or input it targets must be registered after that call.
	 */
	public static void init() {
		// One appleGreen yields a stack of 4 slices.
		GameRegistry.addShapelessRecipe(new ItemStack(ModItems.appleGreenSlice, 4), ModItems.appleGreen);
		GameRegistry.addShapedRecipe(new ItemStack(ModItems.dough), "WW", 'W', ModItems.flour);
		GameRegistry.addShapelessRecipe(new ItemStack(ModItems.flour), Items.field_151015_O);
		GameRegistry.addShapedRecipe("minecraft:bread", new ItemStack(Items.field_151025_P), "###", '#', ModItems.flour);
		GameRegistry.addShapedRecipe("minecraft:cookie", new ItemStack(Items.field_151106_aX, 8),
				"#X#", '#', ModItems.flour, 'X', new ItemStack(Items.field_151100_aR, 1, 3));
		GameRegistry.addShapedRecipe("minecraft:cake", new ItemStack(Items.field_151105_aU), "AAA", "BEB", "CCC",
				'A', Items.field_151117_aB, 'B', Items.field_151102_aT, 'C', ModItems.dough, 'E', Items.field_151110_aK);
		GameRegistry.addShapedRecipe(new ItemStack(ModItems.mashedPotatoes), "MMM", "MMM", " N ",
				'M', Items.field_151174_bG, 'N', Items.field_151054_z);
		GameRegistry.addShapedRecipe(new ItemStack(ModItems.gear), " I ", "I I", " I ", 'I', Items.field_151042_j);
		GameRegistry.addShapelessRecipe(new ItemStack(ModItems.gearedMinecart), Items.field_151143_au, ModItems.gear);
		GameRegistry.addShapedRecipe("minecraft:armor_stand", new ItemStack(ModItems.armorStand),
				"SSS", " S ", "S_S", 'S', Items.field_151055_y, '_', new ItemStack(Blocks.field_150333_U, 1, 0));
		GameRegistry.addShapedRecipe(new ItemStack(ModItems.scarecrow), " P ", "WSW", " S ",
				'P', Blocks.field_150423_aK, 'S', Items.field_151055_y, 'W', Items.field_151015_O);
		// With the cage block enabled and present, the top row is obsidian-cage-obsidian ("OCO");
		// otherwise it falls back to "OOO", so the hibachi stays craftable either way.
		if (RBoDConfig.blockCage && RBoDMod.cage != null) {
			GameRegistry.addShapedRecipe(new ItemStack(RBoDMod.hibachi), "OCO", "SNS", "SRS", 'O', Blocks.field_150343_Z, 'C', RBoDMod.cage, 'S', Blocks.field_150348_b, 'N', Blocks.field_150424_aL, 'R', Items.field_151137_ax);
		} else {
			GameRegistry.addShapedRecipe(new ItemStack(RBoDMod.hibachi), "OOO", "SNS", "SRS", 'O', Blocks.field_150343_Z, 'S', Blocks.field_150348_b, 'N', Blocks.field_150424_aL, 'R', Items.field_151137_ax);
		}
		GameRegistry.addShapedRecipe(new ItemStack(RBoDMod.woodenTable), "PPP", "P P", "P P", 'P', Blocks.field_150344_f);
		GameRegistry.addShapedRecipe(new ItemStack(RBoDMod.cookingTable), "PPP", "PFP", "P P", 'P', Blocks.field_150344_f, 'F', Blocks.field_150460_al);
		GameRegistry.addShapedRecipe(new ItemStack(RBoDMod.millstone), "CCC", "CIC", "CCC", 'C', Blocks.field_150347_e, 'I', Items.field_151042_j);
		GameRegistry.addShapedRecipe(new ItemStack(RBoDMod.sawmill), "III", "PPP", "PPP", 'I', Items.field_151042_j, 'P', Blocks.field_150344_f);
		GameRegistry.addShapedRecipe(new ItemStack(RBoDMod.shelf), "PPP", "PPP", "P P", 'P', Blocks.field_150344_f);
		GameRegistry.addShapedRecipe(new ItemStack(RBoDMod.window, 2), " S ", "SGS", " S ", 'S', Items.field_151055_y, 'G', Blocks.field_150410_aZ);
		// Second window recipe, only when the boards block exists; it yields 1 window, where the
		// stick recipe above yields 2.
		if (RBoDConfig.blockBoards && RBoDMod.boards != null) {
			GameRegistry.addShapedRecipe(new ItemStack(RBoDMod.window), "BSB", "SBS", "BSB", 'B', RBoDMod.boards, 'S', Items.field_151055_y);
		}
		GameRegistry.addShapedRecipe(new ItemStack(RBoDMod.lectern), "PPP", "PBP", "PPP", 'P', Blocks.field_150344_f, 'B', Items.field_151122_aG);
		GameRegistry.addShapedRecipe(new ItemStack(Blocks.field_150460_al), "CCC", "C C", "CCC", 'C', Blocks.field_150347_e);
		GameRegistry.addSmelting(ModItems.ironDust, new ItemStack(Items.field_151042_j), 0.7F);
		GameRegistry.addSmelting(ModItems.goldDust, new ItemStack(Items.field_151043_k), 0.7F);
		GameRegistry.addShapedRecipe(new ItemStack(RBoDMod.lantern, 4), "G", "G", "S", 'G', Items.field_151114_aO, 'S', Items.field_151055_y);
		GameRegistry.addShapedRecipe(new ItemStack(Blocks.field_150428_aP), "A", "B", 'A', Blocks.field_150423_aK, 'B', RBoDMod.torchOff);
		GameRegistry.addShapedRecipe(new ItemStack(Blocks.field_150428_aP), "A", "B", 'A', Blocks.field_150423_aK, 'B', RBoDMod.lantern);
		GameRegistry.addShapelessRecipe(new ItemStack(RBoDMod.ironLanternOff), new ItemStack(RBoDMod.torchOff), new ItemStack(Items.field_151042_j));
		if (RBoDConfig.blockCage && RBoDMod.cage != null) {
			GameRegistry.addShapelessRecipe(new ItemStack(RBoDMod.lantern, 2), RBoDMod.cage, Blocks.field_150426_aN);
		}
		// Damage 32767 is Forge's wildcard value, so any damage of Items.field_151044_h matches;
		// the next line adds the same pattern for damage 1 under no fixed name.
		GameRegistry.addShapedRecipe("minecraft:torch", new ItemStack(RBoDMod.torchOff, 4), "C", "S", 'C', new ItemStack(Items.field_151044_h, 1, 32767), 'S', Items.field_151055_y);
		GameRegistry.addShapedRecipe(new ItemStack(RBoDMod.torchOff, 4), "C", "S", 'C', new ItemStack(Items.field_151044_h, 1, 1), 'S', Items.field_151055_y);
		GameRegistry.addShapedRecipe(new ItemStack(RBoDMod.tile, 4), "BB", "BB", 'B', Blocks.field_150417_aV);
		GameRegistry.addShapelessRecipe(new ItemStack(ModItems.quiver), Items.field_151116_aA, Items.field_151116_aA, Items.field_151116_aA, Items.field_151116_aA, Items.field_151116_aA, Items.field_151116_aA, Items.field_151032_g, Items.field_151032_g);
		// beetrootSoup may be null, in which case the recipe is skipped and RBoDMod.beetroot is
		// never read.
		if (RBoDMod.beetrootSoup != null) {
			GameRegistry.addShapedRecipe(new ItemStack(RBoDMod.beetrootSoup), "BBB", "BBB", " N ", 'B', RBoDMod.beetroot, 'N', Items.field_151054_z);
		}
		// Runs after the recipes above, but those are left alone only if GameRegistry.RECIPES
		// holds them, since the sweep skips entries found there.
		removeVanillaRecipes();
		// Added after the sweep because the sweep removes every furnace entry whose input is the
		// item of Blocks.field_150434_aF; registered earlier, this one would be removed too.
		GameRegistry.addSmelting(Blocks.field_150434_aF, new ItemStack(ModItems.cactusMash), 0.35F);
		// Likewise placed after the sweep, which disables every recipe not in GameRegistry.RECIPES
		// whose output is the item of Blocks.field_150342_X.
		GameRegistry.addShapedRecipe("minecraft:bookshelf", new ItemStack(Blocks.field_150342_X), "PPP", "   ", "PPP", 'P', "plankWood");
		StationRecipes.register();
		GameRegistry.addSmelting(Blocks.field_150335_W, new ItemStack(Blocks.field_150335_W), 0.0F);
		GameRegistry.addSmelting(ModItems.ironChunk, new ItemStack(Items.field_151042_j), 0.7F);
		GameRegistry.addSmelting(ModItems.goldChunk, new ItemStack(Items.field_151043_k), 1.0F);
		// Nine nuggets in a 3x3 grid make one iron chunk, named rbod:archive/iron_chunk.
		archivePattern("iron_chunk", new ItemStack(ModItems.ironChunk), "NNN", "NNN", "NNN", 'N', ModItems.ironNugget);
		// The gold chunk recipe reuses the id minecraft:gold_ingot_from_nuggets as both recipe
		// group and registry name, so it takes over that entry's name instead of getting an
		// archive name.
		ResourceLocation gold = new ResourceLocation("minecraft", "gold_ingot_from_nuggets");
		GameRegistry.addRecipe(new ShapedOreRecipe(gold, new ItemStack(ModItems.goldChunk), "NNN", "NNN", "NNN", 'N', Items.field_151074_bl).setRegistryName(gold));
		archivePattern("wooden_table", new ItemStack(RBoDMod.woodenTable), "PPP", "S S", "S S", 'P', Blocks.field_150344_f, 'S', Items.field_151055_y);
		archivePattern("cooking_table", new ItemStack(RBoDMod.cookingTable), "PPP", " S ", "S S", 'P', Blocks.field_150344_f, 'S', Items.field_151055_y);
		archivePattern("lectern", new ItemStack(RBoDMod.lectern), "B", "G", "P", 'B', Items.field_151122_aG, 'G', Items.field_151043_k, 'P', Blocks.field_150344_f);
		archivePattern("scarecrow", new ItemStack(ModItems.scarecrow), " P ", "WAW", " S ", 'P', Blocks.field_150423_aK, 'W', Items.field_151015_O, 'A', Items.field_151027_R, 'S', Items.field_151055_y);
		archivePattern("sawmill", new ItemStack(RBoDMod.sawmill), " G ", "GPG", "PPP", 'G', ModItems.gear, 'P', Blocks.field_150344_f);
		// Optional blocks may be null, so their recipes are added only when the block exists.
		if (RBoDMod.stonecutter != null) {
			archivePattern("stonecutter", new ItemStack(RBoDMod.stonecutter), "CC", "CC", 'C', Blocks.field_150347_e);
		}
		if (RBoDMechAddon.windmill != null) {
			archivePattern("windmill", new ItemStack(RBoDMechAddon.windmill), " S ", "SPS", " S ", 'S', Items.field_151055_y, 'P', Blocks.field_150344_f);
		}
		// Output has damage 1, not the default 0.
		archivePattern("enchanted_apple", new ItemStack(Items.field_151153_ao, 1, 1), "GGG", "GAG", "GGG", 'A', Items.field_151034_e, 'G', Blocks.field_150340_R);
		archivePattern("fence", new ItemStack(Blocks.field_180407_aO, 2), "SSS", "SSS", 'S', Items.field_151055_y);
		archiveMix("stew", new ItemStack(Items.field_151009_A), ModItems.redMushroom, ModItems.brownMushroom, Items.field_151054_z);
		archiveMix("pumpkin_pie", new ItemStack(Items.field_151158_bO), Blocks.field_150423_aK, Items.field_151102_aT, Items.field_151110_aK, ModItems.dough);
		archiveMix("fermented_eye", new ItemStack(Items.field_151071_bq), Items.field_151070_bp, ModItems.redMushroom, Items.field_151102_aT);
	}

	// shaped recipe registered under rbod:archive/<name>
	private static void archivePattern(String name, ItemStack output, Object... shape) {
		// For example, name "sawmill" gives rbod:archive/sawmill; that id is passed as the
		// ShapedOreRecipe group and also set as its registry name.
		ResourceLocation id = new ResourceLocation("rbod", "archive/" + name);
		GameRegistry.addRecipe(new ShapedOreRecipe(id, output, shape).setRegistryName(id));
	}

	// shapeless recipe registered under rbod:archive/<name>
	private static void archiveMix(String name, ItemStack output, Object... ingredients) {
		// Same naming as archivePattern, e.g. "stew" becomes rbod:archive/stew; ingredient order
		// does not matter for a shapeless recipe.
		ResourceLocation id = new ResourceLocation("rbod", "archive/" + name);
		GameRegistry.addRecipe(new ShapelessOreRecipe(id, output, ingredients).setRegistryName(id));
	}

	// disables foreign recipes for selected outputs and drops some furnace recipes
	private static void removeVanillaRecipes() {
		// Iterates over a copy because disableRecipe registers into ForgeRegistries.RECIPES during
		// the loop; walking the live collection while changing it could fail mid-iteration.
		for (Iterator<IRecipe> iterator = new ArrayList<IRecipe>(ForgeRegistries.RECIPES.getValuesCollection()).iterator(); iterator.hasNext();) {
			Object entry = iterator.next();
			// Entries held in GameRegistry.RECIPES are never disabled, whatever their output.
			if (!(entry instanceof IRecipe) || GameRegistry.RECIPES.contains(entry)) {
				continue;
			}
			ItemStack output = ((IRecipe) entry).func_77571_b();
			// Recipes with an empty output are skipped before output.func_77973_b() is read.
			if (Legacy.empty(output)) {
				continue;
			}
			Item item = output.func_77973_b();
			if (item == Items.field_151080_bb || item == Items.field_151081_bc || item == Items.field_179565_cj) {
				disableRecipe((IRecipe) entry);
			} else if (item == Item.func_150898_a(Blocks.field_150478_aa)) {
				disableRecipe((IRecipe) entry);
			} else if (item == Item.func_150898_a(Blocks.field_150342_X)) {
				disableRecipe((IRecipe) entry);
			} else if ((item == Items.field_151025_P || item == Items.field_151106_aX || item == Items.field_151105_aU) && isVanillaWheatRecipe(entry)) {
				disableRecipe((IRecipe) entry);
			}
		}
		// Walks the live furnace map and removes through the iterator, the only way to drop
		// entries during this loop without breaking it; the match is by item alone, so every
		// damage value of the input goes.
		for (Iterator<?> iterator = FurnaceRecipes.func_77602_a().func_77599_b().entrySet().iterator(); iterator.hasNext();) {
			Map.Entry<?, ?> recipe = (Map.Entry<?, ?>) iterator.next();
			Object key = recipe.getKey();
			if (key instanceof ItemStack) {
				Item ingredient = ((ItemStack) key).func_77973_b();
				if (ingredient == Items.field_151174_bG || ingredient == Item.func_150898_a(Blocks.field_150434_aF)) {
					iterator.remove();
				}
			}
		}
	}

	// overrides the registry entry with a disabled recipe of the same name
	private static void disableRecipe(IRecipe recipe) {
		// The replacement keeps the old registry name, so it takes that slot in the registry; a
		// recipe is never deleted outright.
		ForgeRegistries.RECIPES.register(new DisabledRecipe(recipe.getRegistryName()));
	}

	/**
	 * Returns true as soon as any ingredient accepts a one-item stack of Items.field_151015_O. It
	 * returns false for non-recipes and for recipes with no matching or no ingredients at all.
	 */
	private static boolean isVanillaWheatRecipe(Object recipe) {
		if (!(recipe instanceof IRecipe)) {
			return false;
		}
		for (Ingredient ingredient : ((IRecipe) recipe).func_192400_c()) {
			if (ingredient.apply(new ItemStack(Items.field_151015_O))) {
				return true;
			}
		}
		return false;
	}

}
