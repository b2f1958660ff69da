/*
 * Boots the mod through Forge's lifecycle. preInit loads the config, starts packet channels and
 * creates and registers blocks, items, tile entities, entities and world generation, swapping
 * several vanilla blocks for replacements. init registers GUI handling, recipes and the event-bus
 * listeners, and loadComplete hands renderer overrides to the proxy. serverStopped resets static
 * state between servers. Content lives in public static fields assigned once in preInit; nearly
 * every step branches on RBoDConfig, so loading it must come first, and swap outcomes are kept in
 * boolean flags and logged.
 */
package ru.belvoro.rbod;

import net.minecraft.block.Block;
import net.minecraft.block.BlockFence;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemSeeds;
import net.minecraft.item.ItemSoup;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.FMLLog;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLLoadCompleteEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppedEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import ru.belvoro.rbod.block.BlockAnimatedDoor;
import ru.belvoro.rbod.block.BlockAnimatedTrapDoor;
import ru.belvoro.rbod.block.BlockBeetroots;
import ru.belvoro.rbod.block.BlockBlueRose;
import ru.belvoro.rbod.block.BlockBoards;
import ru.belvoro.rbod.block.BlockBookshelfFillable;
import ru.belvoro.rbod.block.BlockBranch;
import ru.belvoro.rbod.block.BlockBranchExtension;
import ru.belvoro.rbod.block.BlockCage;
import ru.belvoro.rbod.block.BlockCombinedSlab;
import ru.belvoro.rbod.block.BlockCookingTable;
import ru.belvoro.rbod.block.BlockCoral;
import ru.belvoro.rbod.block.BlockDecoPlant;
import ru.belvoro.rbod.block.BlockFloweringLily;
import ru.belvoro.rbod.block.BlockFruitSprout;
import ru.belvoro.rbod.block.BlockGlassSlab;
import ru.belvoro.rbod.block.BlockGlowingMushroom;
import ru.belvoro.rbod.block.BlockGroundClutter;
import ru.belvoro.rbod.block.BlockHibachi;
import ru.belvoro.rbod.block.BlockIronLantern;
import ru.belvoro.rbod.block.BlockJointFence;
import ru.belvoro.rbod.block.BlockLantern;
import ru.belvoro.rbod.block.BlockLectern;
import ru.belvoro.rbod.block.BlockLeverAnimated;
import ru.belvoro.rbod.block.BlockLimegrass;
import ru.belvoro.rbod.block.BlockMarkedGravel;
import ru.belvoro.rbod.block.BlockMoltenObsidian;
import ru.belvoro.rbod.block.BlockPopping;
import ru.belvoro.rbod.block.BlockProcessor;
import ru.belvoro.rbod.block.BlockReedBale;
import ru.belvoro.rbod.block.BlockShelf;
import ru.belvoro.rbod.block.BlockSlimeLayer;
import ru.belvoro.rbod.block.BlockSmoking;
import ru.belvoro.rbod.block.BlockSnowBlockFalling;
import ru.belvoro.rbod.block.BlockSnowLayerFalling;
import ru.belvoro.rbod.block.BlockStemImproved;
import ru.belvoro.rbod.block.BlockStonecutter;
import ru.belvoro.rbod.block.BlockTile;
import ru.belvoro.rbod.block.BlockTorchOff;
import ru.belvoro.rbod.block.BlockTreeDrop;
import ru.belvoro.rbod.block.BlockWaterClassic;
import ru.belvoro.rbod.block.BlockWindow;
import ru.belvoro.rbod.block.BlockWoodenTable;
import ru.belvoro.rbod.compat.ClassicRules;
import ru.belvoro.rbod.compat.GameRegistry;
import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.compat.LegacyEvents;
import ru.belvoro.rbod.compat.LegacyProperties;
import ru.belvoro.rbod.compat.ModSounds;
import ru.belvoro.rbod.entity.EntityArmorStand;
import ru.belvoro.rbod.entity.EntityBomb;
import ru.belvoro.rbod.entity.EntityFish;
import ru.belvoro.rbod.entity.EntityGoldenEgg;
import ru.belvoro.rbod.entity.EntityHuman;
import ru.belvoro.rbod.entity.EntityMinecartGeared;
import ru.belvoro.rbod.entity.EntityScarecrow;
import ru.belvoro.rbod.inventory.CraftingStudy;
import ru.belvoro.rbod.item.ItemCoral;
import ru.belvoro.rbod.item.ItemFloweringLily;
import ru.belvoro.rbod.item.ItemGlassSlab;
import ru.belvoro.rbod.item.ItemRBoDFood;
import ru.belvoro.rbod.item.ModItems;
import ru.belvoro.rbod.net.AnimalPettingNetwork;
import ru.belvoro.rbod.net.AnimalSleepNetwork;
import ru.belvoro.rbod.net.CartBrakeNetwork;
import ru.belvoro.rbod.net.CombinedSlabNetwork;
import ru.belvoro.rbod.net.CraftingStudyNetwork;
import ru.belvoro.rbod.net.SlabRotationNetwork;
import ru.belvoro.rbod.proxy.CommonProxy;
import ru.belvoro.rbod.smithing.Smithing;
import ru.belvoro.rbod.smithing.SteelArmor;
import ru.belvoro.rbod.tile.TileEntityCombinedSlab;
import ru.belvoro.rbod.tile.TileEntityDoor;
import ru.belvoro.rbod.tile.TileEntityLectern;
import ru.belvoro.rbod.tile.TileEntityLever;
import ru.belvoro.rbod.tile.TileEntityPopping;
import ru.belvoro.rbod.tile.TileEntityProcessor;
import ru.belvoro.rbod.tile.TileEntityShelf;
import ru.belvoro.rbod.tile.TileEntityTable;
import ru.belvoro.rbod.tile.TileEntityTrapDoor;
import ru.belvoro.rbod.tile.TileEntityWindow;
import ru.belvoro.rbod.world.BiomeGreenLands;
import ru.belvoro.rbod.world.ClassicFloods;
import ru.belvoro.rbod.world.RBoDWorldGenerator;
import ru.belvoro.rbod.world.beta.RBoDBetaWorldType;

/**
 * Forge finds the mod through this annotation; id, name and version come from the constants below,
 * and the range accepts exactly 1.12.2.
 */
@Mod(
modid = RBoDMod.MODID,
name = RBoDMod.NAME,
version = RBoDMod.VERSION,
acceptedMinecraftVersions = "[1.12.2]"
)
public final class RBoDMod {

    public static final String MODID = "rbod";
    public static final String NAME = "Right Branch of Development";
    public static final String VERSION = "3.3";

    /**
     * Filled in by FML with the loaded mod object; preInit passes this same object to
     * EntityRegistry, and init passes it to NetworkRegistry.
     */
    @Mod.Instance(MODID)
    public static RBoDMod instance;

    /**
     * FML sets this by side before preInit: ClientProxy on the client, CommonProxy on a dedicated
     * server. The last step of preInit and loadComplete both call into it.
     */
    @SidedProxy(
    clientSide = "ru.belvoro.rbod.proxy.ClientProxy",
    serverSide = "ru.belvoro.rbod.proxy.CommonProxy"
    )
    public static CommonProxy proxy;

    /**
     * Set once in preInit and read afterwards. All are null before preInit. Those created only
     * behind an RBoDConfig switch stay null when the switch is off: boards, stonecutter, cage, the
     * two lilies, smoking, and the beetroot block and items.
     */
    public static Block glowingMushroom;
    public static Block hibachi;
    public static Block woodenTable;
    public static Block cookingTable;
    public static Block spruceCone;
    public static Block acorn;
    public static Block oven;
    public static Block millstone;
    public static Block sawmill;
    public static Block shelf;
    public static Block appleRed;
    public static Block appleGold;
    public static Block torchOff;
    public static Block lantern;
    public static Block limegrass;
    public static Block waterClassic;
    public static Block blueRose;
    public static Block moltenObsidian;
    public static Block tile;
    public static Block coral;
    public static Block branch;
    public static Block branchExt;
    public static Block branchBirch;
    public static Block branchBirchExt;
    public static Block slimeLayer;
    public static Block reedBale;
    public static Block window;
    public static Block boards;
    public static Block combinedSlab;  // the combo slab
    public static Block glassSlab;        // slabs made of glass
    public static Block doubleGlassSlab;
    public static Block lectern;
    public static Block poppingRedMushroom;
    public static Block poppingBrownMushroom;
    public static Block poppingGlowingMushroom;
    public static Block poppingTallgrass;
    public static Block ironLantern;        // iron lantern (lit version)
    public static Block ironLanternOff;     // iron lantern (unlit version)
    /**
     * Slots 0 to 4 hold the five shell variants built in preInit's loop and slot 5 holds the sea
     * star, so the length must stay one more than the shell texture list.
     */
    public static Block[] shells = new Block[6];
    /**
     * Built by clutter(), each with the item passed as its drop argument; groundBark gets null.
     */
    public static Block groundBranch, groundBranchBirch, groundBark, groundFeather,
            groundBone, groundFishSkeleton, groundFlint;

    public static Block stonecutter;

    public static Block cage;
    public static Block flowerLily;
    public static Block floweringLily;

    public static Block smoking;

    public static Block pumpkinSprout;
    public static Block melonSprout;
    public static Block beetroots;
    public static Item beetrootSeeds;
    public static Item beetroot;
    public static Item beetrootSoup;

    /**
     * True only when the replacement really happened, not merely when the config asked for it;
     * each stays false if its switch is off or a swap fails.
     */
    public static boolean leverAnimated;
    public static boolean trapdoorAnimated;
    public static boolean doorAnimated;

    /**
     * The improved stems shared by repointSeedCrop and the block swap, so the seed items and the
     * replaced registry entry point at the same objects; null unless blockStemStages is on.
     */
    private static Block pumpStemRef;
    private static Block melStemRef;

    /**
     * Order matters here. The config comes first, then the network channels, then the blocks that
     * later steps depend on: the glowing mushroom before its popping form, the sprouts before the
     * improved stems, and vanilla gravel recorded before it is swapped. The proxy's renderers come
     * last.
     */
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // Must run first, because every RBoDConfig flag read below and in init comes from this
        // file.
        RBoDConfig.load(event.getSuggestedConfigurationFile());
        new RBoDBetaWorldType();
        Blocks.field_150360_v.func_149675_a(true);
        LegacyProperties.init();
        LegacyEvents.init();
        ModSounds.init();
        RBoDPaintings.init();
        // Each network class is set up before any block or handler that might use it is created;
        // serverStopped clears the same classes.
        AnimalSleepNetwork.init();
        CombinedSlabNetwork.init();
        SlabRotationNetwork.init();
        CartBrakeNetwork.init();
        CraftingStudyNetwork.init();
        // Unlike most listeners, which wait for init, ClassicFloods.Ticks goes on the event bus
        // already in preInit.
        MinecraftForge.EVENT_BUS.register(new ClassicFloods.Ticks());
        AnimalPettingNetwork.init();

        combinedSlab = new BlockCombinedSlab();
        // A null item class means the combined slab has no item form; it is paired with its tile
        // entity under rbod_combined_slab.
        GameRegistry.registerBlock(combinedSlab, null, "combined_slab");
        // Tile entity keys are written into saved data, so this id must not change once worlds
        // exist.
        GameRegistry.registerTileEntity(TileEntityCombinedSlab.class, "rbod_combined_slab");

        // One class, two instances: false builds the single slab and true the double one. Only the
        // single slab gets ItemGlassSlab and a recipe.
        glassSlab = new BlockGlassSlab(false);
        doubleGlassSlab = new BlockGlassSlab(true);
        GameRegistry.registerBlock(glassSlab, ItemGlassSlab.class, "glass_slab");
        GameRegistry.registerBlock(doubleGlassSlab, null, "double_glass_slab");
        // Three Blocks.field_150359_w in one row craft six glass slabs.
        GameRegistry.addRecipe(new ItemStack(glassSlab, 6), "GGG", 'G', Blocks.field_150359_w);

        // register() names and textures the block and gives it a plain ItemBlock; the glowing
        // mushroom is the only id it keeps out of the creative tab.
        glowingMushroom = register(new BlockGlowingMushroom(), "glowing_mushroom_block");
        hibachi = register(new BlockHibachi(), "hibachi");

        woodenTable = register(new BlockWoodenTable(), "wooden_table");
        cookingTable = register(new BlockCookingTable(), "cooking_table");
        // The four tree drops share BlockTreeDrop and differ only by constructor key and registry
        // id. For the apples these differ, for example key "apple" under id "apple_red".
        spruceCone = register(new BlockTreeDrop("sprucecone"), "sprucecone");
        acorn = register(new BlockTreeDrop("acorn"), "acorn");
        appleRed = register(new BlockTreeDrop("apple"), "apple_red");
        appleGold = register(new BlockTreeDrop("apple_golden"), "apple_gold");
        // Oven, millstone and sawmill share BlockProcessor and the rbod_processor tile entity
        // registered further down; only the constructor string tells them apart here.
        oven = register(new BlockProcessor("oven"), "oven");
        millstone = register(new BlockProcessor("millstone"), "millstone");
        sawmill = register(new BlockProcessor("sawmill"), "sawmill");
        shelf = register(new BlockShelf(), "shelf");
        window = register(new BlockWindow(), "window");
        // register() first sets the texture to rbod:boards, and the next line calls Legacy.texture
        // again with minecraft:planks_oak.
        if (RBoDConfig.blockBoards) {
            boards = register(new BlockBoards(), "boards");
            Legacy.texture(boards, "minecraft:planks_oak");
        }
        lectern = register(new BlockLectern(), "lectern");

        // Popping variants are named and registered by hand without an item, so they skip
        // register()'s rbod: texture and creative tab. Each wraps the block passed in, here
        // Blocks.field_150337_Q.
        poppingRedMushroom = new BlockPopping(Blocks.field_150337_Q);
        poppingRedMushroom.func_149663_c("popping_red_mushroom");
        GameRegistry.registerBlock(poppingRedMushroom, null, "popping_red_mushroom");

        poppingBrownMushroom = new BlockPopping(Blocks.field_150338_P);
        poppingBrownMushroom.func_149663_c("popping_brown_mushroom");
        GameRegistry.registerBlock(poppingBrownMushroom, null, "popping_brown_mushroom");

        // This needs glowingMushroom from above; moving it earlier would pass null into
        // BlockPopping.
        poppingGlowingMushroom = new BlockPopping(glowingMushroom);
        poppingGlowingMushroom.func_149663_c("popping_glowing_mushroom");
        GameRegistry.registerBlock(poppingGlowingMushroom, null, "popping_glowing_mushroom");

        poppingTallgrass = new BlockPopping(Blocks.field_150329_H);
        poppingTallgrass.func_149663_c("popping_tallgrass");
        GameRegistry.registerBlock(poppingTallgrass, null, "popping_tallgrass");

        torchOff = new BlockTorchOff();
        // Legacy.texture returns a value on which the next call chains, so naming, texturing and
        // tab placement can form one expression.
        Legacy.texture(torchOff.func_149663_c("torch_off"), "minecraft:torch_off");
        GameRegistry.registerBlock(torchOff, ItemBlock.class, "torch_off");

        lantern = new BlockLantern();
        Legacy.texture(lantern.func_149663_c("lantern"), "minecraft:lantern")
                .func_149647_a(CreativeTabs.field_78031_c);
        GameRegistry.registerBlock(lantern, ItemBlock.class, "lantern");

        limegrass = new BlockLimegrass();
        limegrass.func_149663_c("limegrass").func_149647_a(CreativeTabs.field_78030_b);
        GameRegistry.registerBlock(limegrass, ItemBlock.class, "limegrass");

        // Registered with no item and with no name, texture or tab call here.
        waterClassic = new BlockWaterClassic();
        GameRegistry.registerBlock(waterClassic, null, "water_classic");

        blueRose = new BlockBlueRose();
        blueRose.func_149663_c("blue_rose").func_149647_a(CreativeTabs.field_78031_c);
        GameRegistry.registerBlock(blueRose, ItemBlock.class, "blue_rose");

        // The func_149663_c name obsidianMolten and the registry id obsidian_molten are separate
        // strings and need not match.
        moltenObsidian = new BlockMoltenObsidian();
        Legacy.texture(moltenObsidian.func_149663_c("obsidianMolten"), "minecraft:obsidian_molten")
                .func_149647_a(CreativeTabs.field_78030_b);
        GameRegistry.registerBlock(moltenObsidian, ItemBlock.class, "obsidian_molten");

        // tile and coral
        tile = new BlockTile();
        Legacy.texture(tile.func_149663_c("tile"), "minecraft:tile")
                .func_149647_a(CreativeTabs.field_78030_b);
        GameRegistry.registerBlock(tile, ItemBlock.class, "tile");

        // Coral uses its own ItemCoral rather than ItemBlock, and gets no name or texture call
        // here.
        coral = new BlockCoral();
        GameRegistry.registerBlock(coral, ItemCoral.class, "coral");

        // branches
        branch = new BlockBranch();
        // The oak branch and its extension share rbod:branch_oak, and the birch pair shares
        // rbod:branch_birch; only the block class and registry id tell each pair apart.
        Legacy.texture(branch.func_149663_c("branch"), "rbod:branch_oak");
        GameRegistry.registerBlock(branch, ItemBlock.class, "branch");

        branchExt = new BlockBranchExtension();
        Legacy.texture(branchExt.func_149663_c("branch_extension"), "rbod:branch_oak");
        GameRegistry.registerBlock(branchExt, ItemBlock.class, "branch_extension");

        branchBirch = new BlockBranch();
        Legacy.texture(branchBirch.func_149663_c("branch_birch"), "rbod:branch_birch");
        GameRegistry.registerBlock(branchBirch, ItemBlock.class, "branch_birch");

        branchBirchExt = new BlockBranchExtension();
        Legacy.texture(branchBirchExt.func_149663_c("branch_birch_extension"), "rbod:branch_birch");
        GameRegistry.registerBlock(branchBirchExt, ItemBlock.class, "branch_birch_extension");

        // slime layer
        slimeLayer = new BlockSlimeLayer();
        Legacy.texture(slimeLayer.func_149663_c("slime_layer"), "minecraft:slime_layer")
                .func_149647_a(CreativeTabs.field_78031_c);
        GameRegistry.registerBlock(slimeLayer, ItemBlock.class, "slime_layer");
        // One Items.field_151123_aH crafts three slime layers, shapeless.
        GameRegistry.addShapelessRecipe(new ItemStack(slimeLayer, 3), Items.field_151123_aH);

        // reed bales
        reedBale = new BlockReedBale();
        Legacy.texture(reedBale, "minecraft:reedblock_side");
        GameRegistry.registerBlock(reedBale, ItemBlock.class, "reed_bale");
        // A full 3x3 grid of Items.field_151120_aE crafts one reed bale.
        GameRegistry.addRecipe(new ItemStack(reedBale), "RRR", "RRR", "RRR",
                'R', Items.field_151120_aE);

        // iron lanterns
        ironLanternOff = new BlockIronLantern(false);
        // Unlit (false) and lit (true) are two separately registered blocks of one class, each
        // with its own texture.
        Legacy.texture(ironLanternOff.func_149663_c("iron_lantern_off"), "minecraft:lantern_wall_off");
        GameRegistry.registerBlock(ironLanternOff, ItemBlock.class, "iron_lantern_off");

        ironLantern = new BlockIronLantern(true);
        Legacy.texture(ironLantern.func_149663_c("iron_lantern"), "minecraft:lantern_wall");
        GameRegistry.registerBlock(ironLantern, ItemBlock.class, "iron_lantern");

        // shells
        String[] shellTex = {"shell", "shell_cyan", "shell_purple", "shell_red", "shell_blue"};
        // Fills slots 0 to 4 from shellTex. Each registry id is its texture name, such as
        // shell_cyan, while all five share the func_149663_c name "shell" and the same sound.
        for (int i = 0; i < shellTex.length; i++) {
            shells[i] = new BlockGroundClutter(true);
            Legacy.soundType(Legacy.texture(
                            shells[i].func_149663_c("shell"), "minecraft:" + shellTex[i]),
                    net.minecraft.block.SoundType.field_185851_d)
                    .func_149647_a(CreativeTabs.field_78031_c);
            GameRegistry.registerBlock(shells[i], ItemBlock.class, shellTex[i]);
        }
        // The sea star is built outside the loop because its name, texture and sound differ from
        // the shells'.
        shells[5] = new BlockGroundClutter(true);
        Legacy.soundType(Legacy.texture(
                        shells[5].func_149663_c("sea_star"), "minecraft:sea_star"), net.minecraft.block.SoundType.field_185854_g)
                .func_149647_a(CreativeTabs.field_78031_c);
        GameRegistry.registerBlock(shells[5], ItemBlock.class, "sea_star");

        // ground clutter
        groundBranch = clutter("branch_oak", "ground_branch_oak", Items.field_151055_y, net.minecraft.block.SoundType.field_185850_c);
        groundBranchBirch = clutter("branch_birch", "ground_branch_birch", Items.field_151055_y,
                net.minecraft.block.SoundType.field_185850_c);
        groundBark = clutter("bark_oak", "ground_bark_oak", null, net.minecraft.block.SoundType.field_185848_a);
        groundFeather = clutter("feather", "ground_feather", Items.field_151008_G, net.minecraft.block.SoundType.field_185854_g);
        groundBone = clutter("bone", "ground_bone", Items.field_151103_aS, net.minecraft.block.SoundType.field_185854_g);
        groundFishSkeleton = clutter("fish_skeleton", "ground_fish_skeleton", Items.field_151103_aS,
                net.minecraft.block.SoundType.field_185854_g);
        groundFlint = clutter("flint", "ground_flint", Items.field_151145_ak, net.minecraft.block.SoundType.field_185851_d);

        // Done in preInit, before any world is created, so the overworld already uses
        // RBoDWorldProvider when it first loads.
        if (RBoDConfig.randomMoonPhase) {
            installMoonProvider();
        }
        if (RBoDConfig.greenLands) {
            // Each BiomeGreenLands takes the registry name of an existing biome,
            // Biomes.field_150588_X or field_150587_Y, so it is registered under that entry. The
            // two differ in the constructor's number and flag.
            ForgeRegistries.BIOMES.register(new BiomeGreenLands(35, false).setRegistryName(Biomes.field_150588_X.getRegistryName()));
            ForgeRegistries.BIOMES.register(new BiomeGreenLands(36, true).setRegistryName(Biomes.field_150587_Y.getRegistryName()));
        }
        // Scales the height fields of three vanilla biomes in place; this runs once per start and
        // is never undone.
        if (RBoDConfig.tallMountains) {
            scaleMountainHeight(Biomes.field_76770_e);
            scaleMountainHeight(Biomes.field_76783_v);
            scaleMountainHeight(Biomes.field_150580_W);
        }
        if (RBoDConfig.lessTallGrass) {
            thinOutGrass();
        }

        // One Items.field_151042_j centred above three Blocks.field_150348_b crafts a stonecutter;
        // the recipe exists only with the block.
        if (RBoDConfig.blockStonecutter) {
            stonecutter = new BlockStonecutter();
            Legacy.texture(stonecutter.func_149663_c("stonecutter"), "minecraft:stonecutter");
            GameRegistry.registerBlock(stonecutter, ItemBlock.class, "stonecutter");
            GameRegistry.addRecipe(new ItemStack(stonecutter), " I ", "SSS",
                    'I', Items.field_151042_j, 'S', Blocks.field_150348_b);
        }

        // Eight Blocks.field_150411_aY around an empty centre craft one cage.
        if (RBoDConfig.blockCage) {
            cage = new BlockCage();
            Legacy.texture(cage.func_149663_c("cage"), "minecraft:mob_spawner")
                    .func_149647_a(CreativeTabs.field_78031_c);
            GameRegistry.registerBlock(cage, ItemBlock.class, "cage");
            GameRegistry.addRecipe(new ItemStack(cage), "III", "I I", "III",
                    'I', Blocks.field_150411_aY);
        }
        // Blocks.field_150392_bi alone crafts a flowerLily. floweringLily is created after it
        // because its recipe uses both field_150392_bi and flowerLily.
        if (RBoDConfig.blockFlowerLily) {
            flowerLily = new BlockDecoPlant();
            Legacy.texture(flowerLily.func_149663_c("flower_lily"), "minecraft:flower_lily")
                    .func_149647_a(CreativeTabs.field_78031_c);
            GameRegistry.registerBlock(flowerLily, ItemBlock.class, "flower_lily");
            GameRegistry.addShapelessRecipe(new ItemStack(flowerLily), Blocks.field_150392_bi);

            floweringLily = new BlockFloweringLily();
            GameRegistry.registerBlock(floweringLily, ItemFloweringLily.class, "flowering_lily");
            GameRegistry.addShapelessRecipe(new ItemStack(floweringLily), Blocks.field_150392_bi, flowerLily);

        }
        // Registered with an ItemBlock but no creative tab call.
        if (RBoDConfig.blockSmoking) {
            smoking = new BlockSmoking();
            Legacy.texture(smoking.func_149663_c("smoking"), "minecraft:smoke");
            GameRegistry.registerBlock(smoking, ItemBlock.class, "smoking");
        }

        // Sprouts are always built from a vanilla fruit block, a flag (true for pumpkin, false for
        // melon) and a stage texture prefix. They have no item, and the improved stems made under
        // blockStemStages take them as constructor arguments.
        pumpkinSprout = new BlockFruitSprout(Blocks.field_150423_aK, true, "minecraft:pumpkinplant_stage");
        pumpkinSprout.func_149663_c("pumpkin_sprout");
        GameRegistry.registerBlock(pumpkinSprout, null, "pumpkin_sprout");

        melonSprout = new BlockFruitSprout(Blocks.field_150440_ba, false, "minecraft:watermelon_stage");
        melonSprout.func_149663_c("melon_sprout");
        GameRegistry.registerBlock(melonSprout, null, "melon_sprout");

        // The crop block, seeds, food and soup are created together; all four stay null with
        // blockBeetroot off.
        if (RBoDConfig.blockBeetroot) {
            beetroots = new BlockBeetroots();
            beetroots.func_149663_c("beetroots");
            GameRegistry.registerBlock(beetroots, null, "beetroots");

            // The seeds take beetroots as their first block and Blocks.field_150458_ak as their
            // second.
            beetrootSeeds = Legacy.texture(new ItemSeeds(beetroots, Blocks.field_150458_ak)
                            .func_77655_b("beetrootSeeds"),
                    "minecraft:beetroot_seeds").func_77637_a(CreativeTabs.field_78035_l);
            GameRegistry.registerItem(beetrootSeeds, "beetroot_seeds");
            beetroot = Legacy.texture(new ItemRBoDFood(1, 0.6f, false).func_77655_b("beetroot"), "minecraft:beetroot")
                    .func_77637_a(CreativeTabs.field_78039_h);
            GameRegistry.registerItem(beetroot, "beetroot");
            beetrootSoup = Legacy.texture(new ItemSoup(9).func_77655_b("beetrootSoup"),
                    "minecraft:beetroot_soup").func_77637_a(CreativeTabs.field_78039_h);
            GameRegistry.registerItem(beetrootSoup, "beetroot_soup");
        }

        // Runs before the swap so the recorded state comes from Blocks.field_150351_n as it stands
        // before replaceBlock.
        ClassicRules.rememberNaturalGravel(Blocks.field_150351_n.func_176223_P());
        RBoDVanillaSwap.replaceBlock(Blocks.field_150351_n, new BlockMarkedGravel());

        // ModItems, Smithing and SteelArmor run only after every block above has been created.
        ModItems.init();

        Smithing.init();
        SteelArmor.init();
        // Compares the exact class, not instanceof, so the fence is swapped only while
        // Blocks.field_180407_aO is still plain BlockFence. A subclass already there is left alone
        // and nothing is logged.
        if (Blocks.field_180407_aO.getClass() == BlockFence.class) {
            Block jointFence = new BlockJointFence();
            boolean fenceSwap = RBoDVanillaSwap.replaceBlock(Blocks.field_180407_aO, jointFence);
            // On success the fire gets the joint fence that the swap registered, with 5 and 20 (the
            // field still names the vanilla fence until the loader refreshes it after preInit); a
            // failed swap skips this call.
            if (fenceSwap) {
                Blocks.field_150480_ab.func_180686_a(jointFence, 5, 20);
            }
            FMLLog.info("[RBoD swap] joint fence = " + fenceSwap, new Object[0]);
        }

        // These string ids are written into saved tile data, so they must stay fixed.
        GameRegistry.registerTileEntity(TileEntityProcessor.class, "rbod_processor");
        GameRegistry.registerTileEntity(TileEntityShelf.class, "rbod_shelf");
        GameRegistry.registerTileEntity(TileEntityWindow.class, "rbod_window");
        GameRegistry.registerTileEntity(TileEntityLectern.class, "rbod_lectern");
        GameRegistry.registerTileEntity(TileEntityPopping.class, "rbod_popping");
        GameRegistry.registerTileEntity(TileEntityTable.class, "rbod_table");

        // animated redstone
        GameRegistry.registerTileEntity(TileEntityLever.class, "rbod_lever");
        // && short-circuits, so replaceBlock is not tried at all with blockAnimatedLever off; the
        // lever tile entity above is registered either way.
        if (RBoDConfig.blockAnimatedLever && RBoDVanillaSwap.replaceBlock(Blocks.field_150442_at, new BlockLeverAnimated())) {
            leverAnimated = true;
        }
        FMLLog.info("[RBoD swap] leverAnimated flag = " + leverAnimated, new Object[0]);
        // The bookshelf result is only logged, never kept in a field.
        if (RBoDConfig.blockFillableBookshelf) {
            boolean shelfSwap = RBoDVanillaSwap.replaceBlock(Blocks.field_150342_X, new BlockBookshelfFillable());
            FMLLog.info("[RBoD swap] fillable bookshelf = " + shelfSwap, new Object[0]);
        }
        // Both trapdoors are attempted even if the wooden one fails. The iron one gets
        // Material.field_151573_f and its own two names, and the flag is true only when both
        // succeed.
        if (RBoDConfig.blockAnimatedTrapdoor) {
            boolean wood = RBoDVanillaSwap.replaceBlock(Blocks.field_150415_aT, new BlockAnimatedTrapDoor());
            boolean iron = RBoDVanillaSwap.replaceBlock(Blocks.field_180400_cw,
                    new BlockAnimatedTrapDoor(net.minecraft.block.material.Material.field_151573_f, "ironTrapdoor", "iron_trapdoor"));
            trapdoorAnimated = wood && iron;
        }
        // The trapdoor and door tile entities are registered whether or not the swaps ran.
        GameRegistry.registerTileEntity(TileEntityTrapDoor.class, "rbod_trapdoor");
        FMLLog.info("[RBoD swap] trapdoorAnimated flag = " + trapdoorAnimated, new Object[0]);
        if (RBoDConfig.blockAnimatedDoors) {
            Block[] doors = {Blocks.field_180413_ao, Blocks.field_180414_ap, Blocks.field_180412_aq,
                    Blocks.field_180411_ar, Blocks.field_180410_as, Blocks.field_180409_at, Blocks.field_150454_av};
            // Starts true and is ANDed with each result. Boolean &= always evaluates its right
            // side, so every door is still attempted after a failure, and one failure leaves the
            // flag false.
            doorAnimated = true;
            for (Block original : doors) {
                // The registry path picks the texture. "wooden_door" maps to "wood", and any other
                // path drops its last five characters, so "abc_door" gives "abc" and
                // "minecraft:door_abc". A path shorter than five characters would throw
                // StringIndexOutOfBoundsException.
                String name = original.getRegistryName().func_110623_a();
                String kind = name.equals("wooden_door") ? "wood" : name.substring(0, name.length() - 5);
                // The material comes from the original block's default state. The name is the
                // original func_149739_a with a leading "tile." removed, so "tile.abc" becomes
                // "abc".
                doorAnimated &= RBoDVanillaSwap.replaceBlock(original,
                        new BlockAnimatedDoor(original.func_176223_P().func_185904_a(),
                                original.func_149739_a().replaceFirst("^tile\\.", ""),
                                "minecraft:door_" + kind));
            }
            FMLLog.info("[RBoD swap] all seven doors animated = " + doorAnimated, new Object[0]);
        }
        GameRegistry.registerTileEntity(TileEntityDoor.class, "rbod_door");

        // Layered snow and the full snow block are swapped independently; both results are only
        // logged.
        if (RBoDConfig.blockSnowGravity) {
            boolean snowSwap = RBoDVanillaSwap.replaceBlock(Blocks.field_150431_aC, new BlockSnowLayerFalling());
            FMLLog.info("[RBoD swap] snowGravity = " + snowSwap, new Object[0]);
            boolean snowBlockSwap = RBoDVanillaSwap.replaceBlock(Blocks.field_150433_aE, new BlockSnowBlockFalling());
            FMLLog.info("[RBoD swap] snowBlockGravity = " + snowBlockSwap, new Object[0]);
        }

        // sprout crops: re-point seeds and stems at the improved stems
        if (RBoDConfig.blockStemStages) {
            // The seeds are repointed before the stems are swapped, and both steps use these two
            // instances, so a planted seed and the registry entry resolve to the same object.
            pumpStemRef = new BlockStemImproved(Blocks.field_150423_aK, pumpkinSprout);
            melStemRef = new BlockStemImproved(Blocks.field_150440_ba, melonSprout);
            boolean seedsPumpkin = repointSeedCrop(Items.field_151080_bb, pumpStemRef);
            boolean seedsMelon = repointSeedCrop(Items.field_151081_bc, melStemRef);
            FMLLog.info("[RBoD swap] stemStages seeds (pumpkin=" + seedsPumpkin + " melon=" + seedsMelon + ")",
                    new Object[0]);
            // These are the same vanilla blocks repointSeedCrop searches for; the stems are
            // swapped even if the seed repoint failed.
            boolean pumpkinStem = RBoDVanillaSwap.replaceBlock(Blocks.field_150393_bb, pumpStemRef);
            boolean melonStem = RBoDVanillaSwap.replaceBlock(Blocks.field_150394_bc, melStemRef);
            FMLLog.info("[RBoD swap] stemStages (pumpkin=" + pumpkinStem + " melon=" + melonStem + ")",
                    new Object[0]);
        }

        // Arguments after the name: per-mod network id, tracking range 64, update interval, and
        // velocity updates on. Ids 1 to 7 must stay unique within this mod.
        EntityRegistry.registerModEntity(new ResourceLocation(MODID, "golden_egg"),
                EntityGoldenEgg.class, "golden_egg", 1, this, 64, 10, true);

        EntityRegistry.registerModEntity(new ResourceLocation(MODID, "fish_mob"),
                EntityFish.class, "fish_mob", 2, this, 64, 3, true);
        // Fish spawn as water creatures with weight 12, in groups of 1 to 4, in the five listed
        // biomes.
        EntityRegistry.addSpawn(EntityFish.class, 12, 1, 4, EnumCreatureType.WATER_CREATURE,
                Biomes.field_76771_b, Biomes.field_150575_M, Biomes.field_76781_i,
                Biomes.field_76776_l, Biomes.field_76777_m);

        EntityRegistry.registerModEntity(new ResourceLocation(MODID, "minecart_geared"),
                EntityMinecartGeared.class, "minecart_geared", 3, this, 64, 3, true);

        EntityRegistry.registerModEntity(new ResourceLocation(MODID, "armor_stand"),
                EntityArmorStand.class, "armor_stand", 4, this, 64, 3, true);

        EntityRegistry.registerModEntity(new ResourceLocation(MODID, "scarecrow"),
                EntityScarecrow.class, "scarecrow", 5, this, 64, 3, true);

        EntityRegistry.registerModEntity(new ResourceLocation(MODID, "human"),
                EntityHuman.class, "human", 6, this, 64, 3, true);

        // The bomb keeps id 7 whether registered or not, so turning bombItem off renumbers no
        // other entity.
        if (RBoDConfig.bombItem) {
            EntityRegistry.registerModEntity(new ResourceLocation(MODID, "bomb"),
                    EntityBomb.class, "bomb", 7, this, 64, 10, true);
        }

        GameRegistry.registerWorldGenerator(new RBoDWorldGenerator(), 0);

        // Runs last, so every block and entity above exists when the proxy registers renderers.
        proxy.registerRenderers();
    }

    /**
     * Runs after preInit, so every block, item and config value already exists; recipes and most
     * event-bus listeners are set up here.
     */
    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        // GUI requests made through this mod object are resolved by RBoDGuiHandler.
        NetworkRegistry.INSTANCE.registerGuiHandler(this, new RBoDGuiHandler());

        // Most recipes are added here, after all preInit content exists; only a few simple ones
        // were added inline in preInit.
        ModRecipes.init();

        MinecraftForge.EVENT_BUS.register(new ArchiveFurnace());
        MinecraftForge.EVENT_BUS.register(new ArchivePlayerRules());
        MinecraftForge.EVENT_BUS.register(new ArchiveMobVariants());
        MinecraftForge.EVENT_BUS.register(new ArchiveWetness());
        MinecraftForge.EVENT_BUS.register(new ArchiveAnimals());
        MinecraftForge.EVENT_BUS.register(new ArchiveFishing());
        MinecraftForge.EVENT_BUS.register(new CraftingStudy.OpenHandler());
        RBoDChestLoot.init();

        // Listeners with no config check are always active. The guarded ones below are registered
        // only when their RBoDConfig flag is set, so a flag that is off removes that listener for
        // the whole run.
        RBoDEventHandler handler = new RBoDEventHandler();
        MinecraftForge.EVENT_BUS.register(handler);
        MinecraftForge.EVENT_BUS.register(new RBoDAmbientSounds());
        MinecraftForge.EVENT_BUS.register(new RBoDMobHandler());
        MinecraftForge.EVENT_BUS.register(new RBoDAnimalSleep());
        MinecraftForge.EVENT_BUS.register(new RBoDHardcoreHandler());
        // Skipped when the multiplier is exactly 1.
        if (RBoDConfig.monsterSpawnMultiplier != 1) {
            RBoDHardcoreHandler.multiplyMonsters();
        }
        if (RBoDConfig.morningFog) {
            MinecraftForge.EVENT_BUS.register(new RBoDMorningFog());
        }
        if (RBoDConfig.mushroomSpread) {
            MinecraftForge.EVENT_BUS.register(new RBoDMushroomSpread());
        }
        if (RBoDConfig.stemWither) {
            MinecraftForge.EVENT_BUS.register(new RBoDStemWither());
        }
        if (RBoDConfig.gatheringStorm) {
            MinecraftForge.EVENT_BUS.register(new RBoDGatheringStorm());
        }
        if (RBoDConfig.badAir) {
            MinecraftForge.EVENT_BUS.register(new RBoDBadAir());
        }
        MinecraftForge.EVENT_BUS.register(new RBoDMoltenObsidian());

        MinecraftForge.EVENT_BUS.register(new RBoDClassicHoe());
        MinecraftForge.EVENT_BUS.register(new RBoDBonemealGrowth());
        MinecraftForge.EVENT_BUS.register(new RBoDSlabs());
        MinecraftForge.EVENT_BUS.register(new RBoDAnimalPetting());
        MinecraftForge.EVENT_BUS.register(new RBoDClassicBow());
        MinecraftForge.EVENT_BUS.register(new RBoDBoilingWater());
        if (RBoDConfig.cauldronBoiling) {
            MinecraftForge.EVENT_BUS.register(new RBoDCauldronCooking());
        }
        MinecraftForge.EVENT_BUS.register(new RBoDHibachiCooking());
        MinecraftForge.EVENT_BUS.register(new BlockLectern.Cooldowns());

        MinecraftForge.EVENT_BUS.register(new RBoDQuiverHandler());
        MinecraftForge.EVENT_BUS.register(new RBoDScarecrow());
        if (RBoDConfig.witchPigSounds) {
            MinecraftForge.EVENT_BUS.register(new RBoDWitchSound());
        }
        MinecraftForge.EVENT_BUS.register(new RBoDOrgan());
        MinecraftForge.EVENT_BUS.register(new RBoDSprinklerFarming());
        MinecraftForge.EVENT_BUS.register(new RBoDSwimmer());
        MinecraftForge.EVENT_BUS.register(new RBoDStarterBook());
        MinecraftForge.EVENT_BUS.register(new RBoDVillageBooks());
        // Trades go through a static registration call rather than the event bus.
        RBoDVillagerTrades.register();
        if (RBoDConfig.villageEconomy) {
            MinecraftForge.EVENT_BUS.register(new RBoDVillageEconomy());
        }
        if (RBoDConfig.greenLands) {
            MinecraftForge.EVENT_BUS.register(new RBoDGreenLandsTrees());
        }
        if (RBoDConfig.bloodMoon) {
            MinecraftForge.EVENT_BUS.register(new RBoDBloodMoon());
        }
        if (RBoDConfig.stillNight) {
            MinecraftForge.EVENT_BUS.register(new RBoDStillNight());
        }
        if (RBoDConfig.herobrine) {
            MinecraftForge.EVENT_BUS.register(new RBoDHerobrine());
        }
        if (RBoDConfig.presence) {
            MinecraftForge.EVENT_BUS.register(new RBoDPresence());
        }
        // Done last in init; only food items already in the registry at this moment are changed.
        if (RBoDConfig.unstackableFood) {
            makeFoodUnstackable();
        }

    }

    /**
     * The last lifecycle step handled here; the proxy's renderer override runs after both preInit
     * and init are done.
     */
    @Mod.EventHandler
    public void loadComplete(FMLLoadCompleteEvent event) {
        proxy.overrideMechRenderers();
    }

    /**
     * ReflectionHelper tries "clazz" first and then "field_186077_g" on DimensionType.OVERWORLD;
     * if neither is found it throws, and nothing here catches that.
     */
    private static void installMoonProvider() {
        // swap the overworld's provider class by reflection
        net.minecraftforge.fml.relauncher.ReflectionHelper.setPrivateValue(
                net.minecraft.world.DimensionType.class, net.minecraft.world.DimensionType.OVERWORLD,
                ru.belvoro.rbod.world.RBoDWorldProvider.class, "clazz", "field_186077_g");
        net.minecraftforge.fml.common.FMLLog.info("[RBoD] installed classic overworld sky and moon provider");
    }

    /**
     * Walks every entry of Item.field_150901_e and skips anything that is not an ItemFood. Each
     * food gets func_77848_i, then func_77625_d with 64 for the five foods listed and 1 for every
     * other.
     */
    private static void makeFoodUnstackable() {
        for (Object entry : net.minecraft.item.Item.field_150901_e) {
            if (!(entry instanceof net.minecraft.item.ItemFood)) {
                continue;
            }
            net.minecraft.item.ItemFood food = (net.minecraft.item.ItemFood) entry;
            food.func_77848_i();
            if (food == Items.field_151174_bG || food == Items.field_151168_bH
                    || food == Items.field_151170_bI || food == Items.field_151172_bF
                    || food == Items.field_151127_ba) {
                food.func_77625_d(64);
            } else {
                food.func_77625_d(1);
            }
        }
    }

    /**
     * Reads the biome's values through func_185355_j and func_185360_m, multiplies each by
     * mountainHeightMultiplier, and writes them into baseHeight and heightVariation, trying each
     * plain name before its field_ name. With a multiplier of 2, a value of 0.5 becomes 1.0; a
     * second call on the same biome would compound.
     */
    private static void scaleMountainHeight(net.minecraft.world.biome.Biome biome) {
        net.minecraftforge.fml.relauncher.ReflectionHelper.setPrivateValue(
                net.minecraft.world.biome.Biome.class, biome,
                biome.func_185355_j() * RBoDConfig.mountainHeightMultiplier, "baseHeight", "field_76748_D");
        net.minecraftforge.fml.relauncher.ReflectionHelper.setPrivateValue(
                net.minecraft.world.biome.Biome.class, biome,
                biome.func_185360_m() * RBoDConfig.mountainHeightMultiplier, "heightVariation", "field_76749_E");
    }

    /**
     * Visits every slot of Biome.field_185377_q, skipping empty slots and biomes without a
     * decorator, and divides field_76803_B by grassDensityDivisor. With integers, 10 and a divisor
     * of 3 give 3; Math.max keeps the result from going below 0.
     */
    private static void thinOutGrass() {
        for (net.minecraft.world.biome.Biome biome : net.minecraft.world.biome.Biome.field_185377_q) {
            if (biome == null || biome.field_76760_I == null) {
                continue;
            }
            net.minecraft.world.biome.BiomeDecorator dec = biome.field_76760_I;
            dec.field_76803_B = Math.max(0, dec.field_76803_B / RBoDConfig.grassDensityDivisor);
        }
    }

    /**
     * Builds a BlockGroundClutter with false and the given drop, sets both its name and registry
     * id to id, and prefixes the texture with "minecraft:". It is registered without an item.
     */
    private static Block clutter(String texture, String id, Item drop, net.minecraft.block.SoundType sound) {
        Block block = new BlockGroundClutter(false, drop);
        Legacy.soundType(Legacy.texture(block.func_149663_c(id), "minecraft:" + texture), sound);
        GameRegistry.registerBlock(block, null, id);
        return block;
    }

    /**
     * Sets func_149663_c to the id and the texture to "rbod:" plus the id, so "oven" gets
     * "rbod:oven". Every id except "glowing_mushroom_block" goes into CreativeTabs.field_78031_c,
     * and the block is registered with a plain ItemBlock under the same id.
     */
    private static Block register(Block block, String id) {
        block.func_149663_c(id);
        Legacy.texture(block, "rbod:" + id);
        if (!"glowing_mushroom_block".equals(id)) {
            block.func_149647_a(CreativeTabs.field_78031_c);
        }
        GameRegistry.registerBlock(block, ItemBlock.class, id);
        return block;
    }
    /**
     * Returns true as soon as one field is rewritten. It returns false when no Block field holds a
     * vanilla stem or when anything throws; failures are logged and never propagate, so preInit
     * carries on with vanilla seeds.
     */
    private static boolean repointSeedCrop(Item seed, Block newStem) {
        try {
            // the crop field is written through sun.misc.Unsafe
            java.lang.reflect.Field theUnsafe =
                    Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
            // theUnsafe is a private static field, so setAccessible is required, and get(null)
            // reads it without an instance.
            theUnsafe.setAccessible(true);
            Object unsafe = theUnsafe.get(null);
            Class<?> unsafeClass = unsafe.getClass();
            // Every Unsafe method is looked up and invoked reflectively, so this class needs no
            // compile-time reference to sun.misc.Unsafe.
            java.lang.reflect.Method putObject = unsafeClass.getMethod("putObject", Object.class, long.class, Object.class);

            // find the Block field that currently holds a vanilla stem
            for (java.lang.reflect.Field f : ItemSeeds.class.getDeclaredFields()) {
                // ItemSeeds can hold more than one Block field (its constructor above takes two
                // blocks), so the field's current value on this seed, not its type, decides which
                // one is rewritten.
                if (Block.class.isAssignableFrom(f.getType())) {
                    // objectFieldOffset gives the field's position in ItemSeeds objects; getObject
                    // and putObject then read and write at that offset on the seed directly,
                    // without access or final checks.
                    long offset = (Long) unsafeClass.getMethod("objectFieldOffset", java.lang.reflect.Field.class).invoke(unsafe, f);
                    Object current = unsafeClass.getMethod("getObject", Object.class, long.class).invoke(unsafe, seed, offset);
                    // Only a field holding one of the two vanilla stems is replaced, so the other
                    // Block field is left alone. A second call after a success finds no match and
                    // returns false.
                    if (current == Blocks.field_150393_bb || current == Blocks.field_150394_bc) {
                        putObject.invoke(unsafe, seed, offset, newStem);
                        return true;
                    }
                }
            }
            FMLLog.warning("[RBoD swap] seed crop field not found; seeds stay vanilla", new Object[0]);
            return false;
        } catch (Throwable t) {
            // Catching Throwable also covers errors such as a missing Unsafe class, so loading
            // continues.
            FMLLog.warning("[RBoD swap] seed repoint failed: " + t, new Object[0]);
            return false;
        }
    }

    /**
     * Clears static state kept by the slab, cart-brake and sleep networks, the lectern cooldowns
     * and animal petting, so a later server in the same process, such as the next single-player
     * world, starts empty.
     */
    @Mod.EventHandler
    public void serverStopped(FMLServerStoppedEvent event) {
        CombinedSlabNetwork.clear();
        SlabRotationNetwork.clear();
        CartBrakeNetwork.clear();
        AnimalSleepNetwork.clear();
        BlockLectern.clearCooldowns();
        RBoDAnimalPetting.clear();
    }

}
