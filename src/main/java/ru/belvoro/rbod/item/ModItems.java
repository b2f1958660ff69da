/*
 * Creates the mod's items, registers each one with GameRegistry under a snake_case id, and adds a
 * fuel handler and crafting recipes. Each item goes through the same chain: it is built, given a
 * key through func_77655_b, passed to Legacy.texture, put on a creative tab and then registered.
 * The helpers item, food and plantFood wrap that chain for the common cases. init fills the
 * always-present fields first and then calls restoredContent, whose items and recipes are gated by
 * RBoDConfig flags and use those earlier fields as ingredients.
 */
package ru.belvoro.rbod.item;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.item.Item;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemSoup;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;

import ru.belvoro.rbod.RBoDConfig;
import ru.belvoro.rbod.RBoDMod;
import ru.belvoro.rbod.compat.GameRegistry;
import ru.belvoro.rbod.compat.Legacy;

public final class ModItems
{
    /**
     * Every field stays null until init runs, so nothing may read these before that.
     */
    public static Item appleGreen;
    public static Item appleGreenSlice;
    public static Item dough;
    public static Item flour;
    public static Item mashedPotatoes;
    public static Item cactusMash;
    public static Item cherry;
    public static Item blueberry;
    public static Item orange;
    
    public static Item ironNugget;
    public static Item ironChunk;
    public static Item goldChunk;
    public static Item tallow;
    public static Item seaSalt;
    public static Item ironDust;
    public static Item goldDust;
    public static Item gear;
    public static Item flintLighter;
    public static Item goldenEgg;
    public static Item quiver;
    
    public static Item gearedMinecart;
    public static Item armorStand;
    public static Item scarecrow;
    public static Item fishSpawn;
    
    /**
     * These are typed as ItemPlantFood rather than Item so that class's own members can be called
     * without a cast, as on glowingMushroom below.
     */
    public static ItemPlantFood redMushroom;
    public static ItemPlantFood brownMushroom;
    public static ItemPlantFood glowingMushroom;
    
    /**
     * These are assigned only in restoredContent and only when their RBoDConfig flag is on, so
     * code reading them has to allow for null.
     */
    public static Item saladFruit;
    public static Item glowingStew;
    public static Item sunflowerOil;
    public static Item goldenHammer;
    public static Item bomb;
    public static Item caveMapEmpty;
    public static Item caveMapFilled;
    public static Item knowledgeBook;
    
    public static Item porkchopBoiled;
    public static Item beefBoiled;
    public static Item eggBoiled;
    public static Item eggPilled;
    
    private ModItems()
    {
    }
    
    /**
     * Зарегистрировать все предметы мода и связанные с ними обработчики данных
     */
    public static void init()
    {
        // This runs before any item below is created, so anything ItemLivestock sets up is in
        // place before these items exist.
        ItemLivestock.register();
        
        appleGreen = food("apple_green", "applegreen", 2, 0.3f);
        ((ItemFood) appleGreen).func_185070_a(new PotionEffect(MobEffects.field_76428_l, 100, 0), 1.0f);
        
        appleGreenSlice = food("apple_green_slice", "applegreenslice", 2, 0.3f);
        ((ItemFood) appleGreenSlice).func_185070_a(new PotionEffect(MobEffects.field_76428_l, 40, 0), 1.0f);
        // food() already used the name "minecraft:apple_green_slice"; this second texture call
        // passes the same name with a trailing 1.
        Legacy.texture(appleGreenSlice, "minecraft:apple_green_slice1");
        
        dough = item("dough", "dough");
        flour = item("flour", "flour");

        // An ItemSoup cannot go through food(), which always builds ItemRBoDFood, so the whole
        // chain is written out here with the value 9.
        mashedPotatoes = Legacy.texture(new ItemSoup(9).func_77655_b("mashedPotatoes"), "minecraft:mashed_potatoes")
                .func_77637_a(CreativeTabs.field_78039_h);
        GameRegistry.registerItem(mashedPotatoes, "mashed_potatoes");
        cactusMash = food("cactus_mash", "cactusMash", 4, 0.4f);
        
        cherry = item("cherry", "cherry");
        
        blueberry = food("blueberry", "blueberry", 2, 0.3f);
        orange = food("orange", "orange", 4, 0.3f);
        
        ironNugget = item("iron_nugget", "iron_nugget");
        ironChunk = item("iron_chunk", "iron_chunk");
        goldChunk = item("gold_chunk", "gold_chunk");
        
        tallow = food("tallow", "tallow", 1, 0.1f);
        // The lambda reads tallow and sunflowerOil when it is called, not when it is registered.
        // That lets it see sunflowerOil, which is assigned later in restoredContent. An empty
        // stack is checked first so its item is never compared; tallow gives 800, sunflower oil
        // 1600 and anything else 0.
        GameRegistry.registerFuelHandler(fuel -> {
            if (Legacy.empty(fuel))
                return 0;
            
            if (fuel.func_77973_b() == tallow)
                return 800;
            
            return fuel.func_77973_b() == sunflowerOil ? 1600 : 0;
        });

        seaSalt = item("seasalt", "seasalt");
        
        // This item is registered under "hearts" but kept in no field, so other code can reach it
        // only through the registry.
        GameRegistry.registerItem(Legacy.texture(new Item().func_77655_b("rbodArchiveHearts"), "minecraft:hearts"), "hearts");

        ironDust = item("iron_dust", "iron_dust");
        goldDust = item("gold_dust", "gold_dust");
        gear = item("gear", "gear");
        // Both calls return the item, so the chain leaves the same instance in flintLighter.
        flintLighter = item("flint_lighter", "flint_lighter").func_77656_e(40).func_77625_d(1);
        goldenEgg = new ItemGoldenEgg();
        GameRegistry.registerItem(goldenEgg, "egg_golden");
        quiver = item("quiver", "quiver");

        gearedMinecart = Legacy.texture(new ItemGearedMinecart().func_77655_b("gearedMinecart"), "minecraft:minecart_geared");
        GameRegistry.registerItem(gearedMinecart, "minecart_geared");

        armorStand = Legacy.texture(new ItemArmorStand().func_77655_b("armorStand"), "minecraft:armor_stand")
                .func_77625_d(16);
        GameRegistry.registerItem(armorStand, "armor_stand");

        scarecrow = Legacy.texture(new ItemScarecrow().func_77655_b("scarecrow"), "rbod:doll");
        GameRegistry.registerItem(scarecrow, "scarecrow");

        fishSpawn = Legacy.texture(new ItemFishSpawn().func_77655_b("fishSpawn"), "minecraft:fish_egg");
        GameRegistry.registerItem(fishSpawn, "fish_spawn");

        // The hunger values are negative here (-2, -1) and 0 for the glowing mushroom, and
        // plantFood passes them to ItemPlantFood unchanged. Each mushroom is bound to its own
        // block.
        redMushroom = plantFood("red_mushroom", "red_mushroom", -2, Blocks.field_150337_Q);
        Legacy.texture(redMushroom, "minecraft:mushroom_red");

        brownMushroom = plantFood("brown_mushroom", "brown_mushroom", -1, Blocks.field_150338_P);
        Legacy.texture(brownMushroom, "minecraft:mushroom_brown");
        
        glowingMushroom = plantFood("glowing_mushroom", "glowing_mushroom", 0, RBoDMod.glowingMushroom);
        glowingMushroom.func_77848_i()
                .func_185070_a(new PotionEffect(MobEffects.field_76439_r, 1200, 0), 1.0f);
        Legacy.texture(glowingMushroom, "minecraft:mushroom_glowing");

        // This has to run last: its recipes use appleGreen, orange, blueberry, cherry,
        // appleGreenSlice and the three mushrooms, which would still be null if it ran earlier.
        restoredContent();
    }
    
    private static void restoredContent()
    {
        if (RBoDConfig.extraFoods)
        {
            ItemSoup salad = new ItemSoup(10);
            // The effect lasts 20 ticks with amplifier 2.
            salad.func_185070_a(new PotionEffect(MobEffects.field_76432_h, 20, 2), 1.0f);
            Legacy.texture(salad.func_77655_b("saladFruit"), "minecraft:salad_fruit")
                    .func_77637_a(CreativeTabs.field_78039_h);
            GameRegistry.registerItem(salad, "salad_fruit");
            saladFruit = salad;

            ItemSoup stew = new ItemSoup(9);
            stew.func_185070_a(new PotionEffect(MobEffects.field_76439_r, 3600, 0), 1.0f);
            Legacy.texture(stew.func_77655_b("glowingStew"), "minecraft:mushroom_stew")
                    .func_77637_a(CreativeTabs.field_78039_h);
            GameRegistry.registerItem(stew, "glowing_stew");
            glowingStew = stew;

            sunflowerOil = food("sunflower_oil", "sunflowerOil", 3, 0.4f);
            sunflowerOil.func_77625_d(1);
            
            // With the flag on, the hammer is an ItemGoldenHammer; otherwise it is a plain Item
            // with a stack size of 1. Both branches register under the same id, so the recipe
            // below works either way.
            if (RBoDConfig.goldenHammerWeapon)
                goldenHammer = new ItemGoldenHammer();
            else
            {
                goldenHammer = Legacy.texture(new Item().func_77664_n().func_77655_b("goldenHammer"),
                        "minecraft:golden_hammer").func_77637_a(CreativeTabs.field_78040_i);
                goldenHammer.func_77625_d(1);
            }
            GameRegistry.registerItem(goldenHammer, "golden_hammer");
            
            // Every shapeless salad and stew recipe uses the same container item plus two
            // ingredients. Three recipes give saladFruit and two give glowingStew, from different
            // ingredient pairs.
            GameRegistry.addShapelessRecipe(new ItemStack(saladFruit), Items.field_151054_z, appleGreen,
                    orange);
            GameRegistry.addShapelessRecipe(new ItemStack(glowingStew), Items.field_151054_z, glowingMushroom,
                    brownMushroom);
            // Two stacks of the same block with metadata 0 make one sunflowerOil.
            GameRegistry.addShapelessRecipe(new ItemStack(sunflowerOil), new ItemStack(Blocks.field_150398_cm, 1, 0),
                    new ItemStack(Blocks.field_150398_cm, 1, 0));
            // The blank in " S " leaves that slot empty, so the pattern uses five G and two S.
            GameRegistry.addRecipe(new ItemStack(goldenHammer), "GGG", "GSG", " S ", 'G', Items.field_151043_k, 'S',
                    Items.field_151055_y);
            
            GameRegistry.addShapelessRecipe(new ItemStack(saladFruit), Items.field_151054_z, blueberry,
                    cherry);
            GameRegistry.addShapelessRecipe(new ItemStack(saladFruit), Items.field_151054_z, orange,
                    appleGreenSlice);
            GameRegistry.addShapelessRecipe(new ItemStack(glowingStew), Items.field_151054_z, glowingMushroom,
                    redMushroom);
        }

        if (RBoDConfig.bombItem)
        {
            bomb = new ItemBomb();
            GameRegistry.registerItem(bomb, "bomb");
            
            // Eight G ring one F in the middle, and the recipe gives a stack of 3 bombs.
            GameRegistry.addRecipe(new ItemStack(bomb, 3), "GGG", "GFG", "GGG", 'G', Items.field_151016_H, 'F', Items.field_151145_ak);
        }
        
        if (RBoDConfig.knowledgeBook)
        {
            knowledgeBook = Legacy.texture(new ItemKnowledgeBook().func_77655_b("knowledgeBook"), "minecraft:book_knowledge");
            GameRegistry.registerItem(knowledgeBook, "knowledge_book");
        }
        
        if (RBoDConfig.cauldronBoiling)
        {
            // Both boiled meats pass true as the third constructor argument, while both eggs and
            // every food() item pass false.
            porkchopBoiled = Legacy.texture(new ItemRBoDFood(8, 0.6f, true).func_77655_b("boiledPorkchop"), "minecraft:porkchop_boiled")
                    .func_77637_a(CreativeTabs.field_78039_h);
            beefBoiled = Legacy.texture(new ItemRBoDFood(8, 0.6f, true).func_77655_b("boiledBeef"), "minecraft:porkchop_boiled")
                    .func_77637_a(CreativeTabs.field_78039_h);
            eggBoiled = Legacy.texture(new ItemRBoDFood(2, 0.3f, false).func_77655_b("eggBoiled"), "minecraft:egg_boiled")
                    .func_77637_a(CreativeTabs.field_78039_h);
            eggPilled = Legacy.texture(new ItemRBoDFood(3, 0.3f, false).func_77655_b("eggPilled"), "minecraft:egg_pilled")
                    .func_77637_a(CreativeTabs.field_78039_h);
            GameRegistry.registerItem(porkchopBoiled, "porkchop_boiled");
            GameRegistry.registerItem(beefBoiled, "beef_boiled");
            GameRegistry.registerItem(eggBoiled, "egg_boiled");
            GameRegistry.registerItem(eggPilled, "egg_pilled");
            
            // A single eggBoiled crafts into one eggPilled.
            GameRegistry.addShapelessRecipe(new ItemStack(eggPilled), eggBoiled);
        }
        
        if (RBoDConfig.caveMap)
        {
            // The filled map is created first because the empty map's constructor takes it, and
            // the cast below needs it to be an ItemCaveMap.
            caveMapFilled = new ItemCaveMap();
            Legacy.texture(caveMapFilled.func_77655_b("mapCave"), "map_filled").func_77637_a(CreativeTabs.field_78026_f);
            GameRegistry.registerItem(caveMapFilled, "filled_cave_map");
            
            caveMapEmpty = new ItemEmptyCaveMap((ItemCaveMap) caveMapFilled);
            Legacy.texture(caveMapEmpty.func_77655_b("emptyMapCave"), "map_empty").func_77637_a(CreativeTabs.field_78026_f);
            GameRegistry.registerItem(caveMapEmpty, "empty_cave_map");
            
            // Eight P ring one F, giving one empty cave map.
            GameRegistry.addRecipe(new ItemStack(caveMapEmpty), "PPP", "PFP", "PPP", 
                    'P', Items.field_151121_aF, 'F', Items.field_151145_ak);
        }
    }
    
    /**
     * The id does two jobs: it is the registry name and, with "minecraft:" in front, the name
     * given to Legacy.texture. The key goes only to func_77655_b, which is why pairs such as
     * "cactus_mash" and "cactusMash" can differ.
     */
    private static Item item(String id, String key)
    {
        Item item = Legacy.texture(new Item().func_77655_b(key), "minecraft:" + id)
                .func_77637_a(CreativeTabs.field_78035_l);
        GameRegistry.registerItem(item, id);
        
        return item;
    }
    
    /**
     * Same chain as item(), but it builds ItemRBoDFood with the given hunger and saturation,
     * passes false as the third argument and uses a different creative tab.
     */
    private static Item food(String id, String key, int hunger, float saturation)
    {
        Item item = Legacy.texture(new ItemRBoDFood(hunger, saturation, false).func_77655_b(key), "minecraft:" + id)
                .func_77637_a(CreativeTabs.field_78039_h);
        GameRegistry.registerItem(item, id);
        
        return item;
    }
    
    /**
     * ItemPlantFood is built with false as its second argument and the given block. The texture
     * chain's return value is dropped, since the local variable already holds the typed instance
     * that is returned.
     */
    private static ItemPlantFood plantFood(String id, String key, int hunger, Block block)
    {
        ItemPlantFood item = new ItemPlantFood(hunger, false, block);
        Legacy.texture(item.func_77655_b(key), "minecraft:" + id).func_77637_a(CreativeTabs.field_78039_h);
        GameRegistry.registerItem(item, id);
        
        return item;
    }
}
