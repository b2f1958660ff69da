/*
 * Holds every feature switch and tuning number for the mod as public static fields, all assigned
 * in one pass by load from a Forge Configuration file. For each setting, load passes a key,
 * category, default and description; a missing key is created with its default, and an integer or
 * float outside its range comes back clamped. Other code reads the fields directly, so load has to
 * run before those reads give configured values. Until then, only classicCombat,
 * classicRegeneration and disableElytra are true; every other flag is false and every number is
 * zero. The file is written back only when reading it added or changed something.
 */
package ru.belvoro.rbod;

import java.io.File;

import net.minecraftforge.common.config.Configuration;

/** Values loaded from the mod's configuration file. */
public final class RBoDConfig {

    /**
     * Category names passed to every getter, and each one becomes a section of the saved file. If
     * one is renamed, its keys are looked up in a new section: they are read with their defaults,
     * and values a player already set under the old name are not read.
     */
    private static final String GAMEPLAY = "gameplay";
    private static final String WORLD = "world";
    private static final String BLOCKS = "blocks";
    private static final String CLIENT = "client";

    /**
     * Private, so the class is never instantiated; all state lives in the static fields and is
     * shared by every reader.
     */
    private RBoDConfig() {
    }

    /**
     * Only these three fields have initializers, so they read true even before load. Every later
     * flag starts false and every number starts at zero until load assigns it.
     */
    public static boolean classicCombat = true;
    public static boolean classicRegeneration = true;
    public static boolean disableElytra = true;
    /**
     * From here on, each field takes whatever load reads. On a first run with no stored key, that
     * is the default given in load, which is true for every flag.
     */
    public static boolean unstackableFood;
    /**
     * Read from the key noNaturalRegeneration, not a key named after the field, so search the file
     * by key when tracing this setting.
     */
    public static boolean noRegen;
    public static boolean noPeaceful;
    /**
     * Read from the key bedsDoNotSetSpawn.
     */
    public static boolean noBedSpawn;
    public static boolean sleepPenalties;
    public static boolean harderOres;
    /**
     * Clamped by load into 1 to 32. A stored 50 comes back as 32, and text that does not parse as
     * an integer falls back to the default 3.
     */
    public static int monsterSpawnMultiplier;
    public static boolean bloodMoon;
    /**
     * Range 1 to 10000, default 250, so the file cannot set this cap to zero or a negative number.
     */
    public static int bloodMoonMonsterCap;
    public static boolean stillNight;
    /**
     * Clamped on its own into 1 to 10000, default 15. Nothing in load keeps it below
     * bloodMoonMonsterCap.
     */
    public static int stillNightMonsterCap;
    public static boolean herobrine;
    /**
     * N in a 1-in-N chance, range 1 to 100000, default 100; the minimum of 1 keeps N positive.
     */
    public static int herobrineSpawnChance;
    public static boolean presence;
    /**
     * Same 1 to 100000 range as the other rarities, default 200.
     */
    public static int presenceRarity;
    public static boolean dyingTorches;
    /**
     * Range 1 to 1000000, wider than any other integer here; default 1500.
     */
    public static int torchBurnoutRarity;
    public static boolean villagerFarming;
    /**
     * Read independently of villagerFarming, so this can be true while villagerFarming is false.
     */
    public static boolean villagerFarmersOnly;
    /**
     * Also read independently of villagerFarming and villagerFarmersOnly; load stores all three as
     * given.
     */
    public static boolean villagerFarmVillagePlotsOnly;
    public static boolean villagerShooPigs;
    public static boolean villagerWorkstations;
    public static boolean villageEconomy;
    public static boolean villagerPigSounds;
    public static boolean witchPigSounds;
    public static boolean herdScatter;
    public static boolean animalSleep;
    public static boolean animalPetting;
    public static boolean badAir;
    public static boolean gatheringStorm;
    public static boolean millOven;
    public static boolean lecternXp;
    /**
     * Range 1 to 1000, default 3, so a lectern study is never configured to grant zero.
     */
    public static int lecternXpAmount;
    /**
     * Range 1 to 100000 seconds; the default 300 is five minutes.
     */
    public static int lecternXpCooldownSeconds;
    public static boolean extraFoods;
    public static boolean bombItem;
    /**
     * Its key description says it needs extraFoods, but load sets the two separately, so any
     * combination of the two fields can occur.
     */
    public static boolean goldenHammerWeapon;
    public static boolean knowledgeBook;
    public static boolean cauldronBoiling;
    /**
     * Declared with the gameplay fields, but load reads it from the blocks category.
     */
    public static boolean combinableSlabs;

    public static boolean greenLands;
    public static boolean tallMountains;
    /**
     * The only float setting. load clamps it into 1.0 to 8.0, then replaces a non-finite result
     * with 2.0.
     */
    public static float mountainHeightMultiplier;
    public static boolean lessTallGrass;
    /**
     * Range 1 to 64, so the file cannot set this divisor to zero. The default 3 cuts grass density
     * to a third, as its key description states.
     */
    public static int grassDensityDivisor;
    public static boolean randomMoonPhase;
    public static boolean morningFog;
    public static boolean mushroomSpread;
    public static boolean mushroomPlantingAnimation;
    public static boolean bonemealGrassAnimation;
    public static boolean stemWither;
    public static boolean worldDecorations;
    public static boolean winterDecorations;
    public static boolean herobrineWorks;
    public static int herobrineWorksRarity;
    public static boolean fairyRings;
    public static int fairyRingsRarity;
    public static boolean oldHomesteads;
    public static int oldHomesteadsRarity;
    public static boolean abandonedWindmills;
    public static boolean waterFortresses;
    /**
     * Its flag, abandonedWindmills, is declared two lines above, and waterFortresses sits between
     * them. load reads waterFortresses first in the world section.
     */
    public static int abandonedWindmillsRarity;
    public static boolean grottos;
    public static int grottosRarity;
    public static boolean sunkenRuins;
    public static int sunkenRuinsRarity;
    public static boolean standingStones;
    public static int standingStonesRarity;
    /**
     * Stored in the client category, even though load reads it among the world keys. The same
     * holds for animalEatingAnimation.
     */
    public static boolean hideVanillaMushroomsInCreative;
    public static boolean animalEatingAnimation;

    public static boolean fallingLeaves;
    public static boolean playerFootprints;
    public static boolean fireflies;
    public static boolean willOWisps;
    public static boolean coldBreath;
    public static boolean caveWeeping;
    /**
     * Read from the key customClouds.
     */
    public static boolean clouds;
    public static boolean classicLighting;
    public static boolean fogRenderer;
    public static boolean waterEffects;
    public static boolean hibachiSmoke;
    public static boolean witchLoweredModel;
    public static boolean zombiePigModel;
    public static boolean hungerHud;
    public static boolean customMainMenu;
    public static boolean creditsScreen;
    public static boolean recipeBook;
    /**
     * Read from the key trimmedDebugOverlay.
     */
    public static boolean debugOverlay;
    public static boolean bloodMoonMusic;
    /**
     * Read from the key extraMusicTracks.
     */
    public static boolean extraMusic;
    /**
     * Range 0 to 100, default 3. Unlike the other integers, 0 is allowed here, and the key
     * description gives it the meaning "never picked".
     */
    public static int musicWeightGame;
    /**
     * Same 0 to 100 range as musicWeightGame, with a default of 1.
     */
    public static int musicWeightCreative;

    /**
     * Each block switch is read from a key without the block prefix; for example,
     * blockAnimatedLever is read from animatedLever in the blocks category.
     */
    public static boolean blockAnimatedLever;
    public static boolean blockFillableBookshelf;
    public static boolean blockAnimatedTrapdoor;
    public static boolean blockAnimatedDoors;
    public static boolean blockSnowGravity;
    public static boolean blockBoards;
    public static boolean blockStonecutter;
    public static boolean blockCage;
    public static boolean blockFlowerLily;
    public static boolean blockSmoking;
    public static boolean blockStemStages;
    public static boolean blockBeetroot;
    /**
     * Declared with the block switches, but load stores it in the gameplay category.
     */
    public static boolean caveMap;

    /**
     * Every call builds a new Configuration from the file and reassigns every field, so a second
     * call rereads the file. A setting absent from the file, or the file itself absent, yields the
     * defaults written here.
     */
    public static void load(File file) {
        Configuration c = new Configuration(file);
        // Brings the file's current contents into memory. Each getter below looks up its key there
        // and adds the key, with its default and description, when it is not found.
        c.load();

        // Sets the description text shown above this category in the saved file.
        c.setCategoryComment(GAMEPLAY, "Difficulty and survival rules.");
        // getBoolean returns the stored value when the key exists and reads as true or false.
        // Otherwise it returns the default, and when the key is absent it also creates it with the
        // default and this description.
        classicCombat = c.getBoolean("classicCombat", GAMEPLAY, true,
                "Full attack strength without a cooldown; no sword sweeping attack.");
        classicRegeneration = c.getBoolean("classicRegeneration", GAMEPLAY, true,
                "Disable rapid saturation healing. If natural regeneration is enabled, use the classic 80-tick interval and exhaustion cost.");
        disableElytra = c.getBoolean("disableElytra", GAMEPLAY, true,
                "Disable elytra flight while preserving existing items. Totems of Undying keep their vanilla behavior.");
        // The category argument alone decides where a key is stored, so this key goes in blocks
        // even though it is read among the gameplay keys and before the blocks description is set.
        // Moving this line would not change the saved file.
        combinableSlabs = c.getBoolean("combinableSlabs", BLOCKS, true,
                "Shift-right-click places vertical slabs; combine standard slab materials in one cell. Disabling prevents new placements but preserves existing blocks.");
        unstackableFood = c.getBoolean("unstackableFood", GAMEPLAY, true,
                "Cooked meals stack to 1 and can be eaten on a full hunger bar. Raw produce still stacks.");
        // Key name differs from the field noRegen, which is why renaming the field would leave the
        // file untouched.
        noRegen = c.getBoolean("noNaturalRegeneration", GAMEPLAY, true,
                "Health does not regenerate from a full hunger bar; heal by eating instead.");
        noPeaceful = c.getBoolean("noPeaceful", GAMEPLAY, true,
                "Peaceful difficulty is bumped up to Easy (the slot stays so the client does not crash).");
        // Key name differs from the field noBedSpawn.
        noBedSpawn = c.getBoolean("bedsDoNotSetSpawn", GAMEPLAY, true,
                "Sleeping in a bed no longer moves your respawn point.");
        sleepPenalties = c.getBoolean("sleepPenalties", GAMEPLAY, true,
                "Sleeping under the open sky hurts, and sleeping in the dark can spawn a zombie by the bed.");
        harderOres = c.getBoolean("harderOres", GAMEPLAY, true,
                "Use the archive ore distribution in new ordinary overworld chunks, with exposed cave diamonds.");
        // getInt creates a missing key with the default, returns the default for text that is not
        // an integer, and clamps any other stored value into the min to max arguments.
        monsterSpawnMultiplier = c.getInt("monsterSpawnMultiplier", GAMEPLAY, 3, 1, 32,
                "Multiplier on monster spawn weights. 1 = vanilla, 3 = the mod default (three times as many).");
        bloodMoon = c.getBoolean("bloodMoon", GAMEPLAY, true,
                "The blood-moon night on every new moon: red sky, no sleep, a much higher monster cap, creepers hunt blind.");
        // This cap and stillNightMonsterCap are clamped separately. A file may set the still-night
        // cap above the blood-moon cap.
        bloodMoonMonsterCap = c.getInt("bloodMoonMonsterCap", GAMEPLAY, 250, 1, 10000,
                "How many monsters the world may hold during a blood moon (vanilla cap is 70).");
        stillNight = c.getBoolean("stillNight", GAMEPLAY, true,
                "The still night on every full moon: a pale, quiet night that holds far fewer monsters than usual - the blood moon's mirror.");
        stillNightMonsterCap = c.getInt("stillNightMonsterCap", GAMEPLAY, 15, 1, 10000,
                "How many monsters the world may hold during a still night (vanilla cap is 70).");
        herobrine = c.getBoolean("herobrine", GAMEPLAY, true,
                "Herobrine stands in the morning fog and stares, then vanishes if you approach.");
        herobrineSpawnChance = c.getInt("herobrineSpawnChance", GAMEPLAY, 100, 1, 100000,
                "1-in-N chance per roll (a roll every 40 ticks while the fog holds). Lower = more often.");
        presence = c.getBoolean("presence", GAMEPLAY, true,
                "The Presence: rarely, while you are in the dark, a footstep or knock sounds from a few blocks off in a random direction where nothing stands, then is gone.");
        presenceRarity = c.getInt("presenceRarity", GAMEPLAY, 200, 1, 100000,
                "1-in-N chance per roll (a roll every 100 ticks while you are in the dark). Lower = more often.");
        dyingTorches = c.getBoolean("dyingTorches", GAMEPLAY, true,
                "Placed torches burn out over time (rain snuffs them fast) and must be relit or replaced with lanterns.");
        // For example, a stored 0 comes back as 1, and a stored 2000000 comes back as 1000000.
        torchBurnoutRarity = c.getInt("torchBurnoutRarity", GAMEPLAY, 1500, 1, 1000000,
                "1-in-N per sample that a torch burns out. Higher = torches last longer.");
        villagerFarming = c.getBoolean("villagerFarming", GAMEPLAY, true,
                "Villagers tend the fields: they till dirt, plant wheat/carrots/potatoes and reharvest ripe crops.");
        villagerFarmersOnly = c.getBoolean("villagerFarmersOnly", GAMEPLAY, true,
                "Only farmer villagers (brown coat) do the tending. Turn off to let every villager farm.");
        villagerFarmVillagePlotsOnly = c.getBoolean("villagerFarmVillagePlotsOnly", GAMEPLAY, true,
                "Villagers only work the ready-made village crop plots (the ones framed with wooden logs that generate with a village). Turn off to let them till and plant on any dirt near water.");
        villagerShooPigs = c.getBoolean("villagerShooPigs", GAMEPLAY, true,
                "Villagers shove pigs off the crops (a knockback nudge, no damage) so they cannot graze the field.");
        villagerWorkstations = c.getBoolean("villagerWorkstations", GAMEPLAY, true,
                "Villagers keep to their trade's workstation through the working day: the blacksmith stands at the smithy furnace, the librarian among the bookshelves, with the odd break and home at dusk.");
        villageEconomy = c.getBoolean("villageEconomy", GAMEPLAY, true,
                "Villages run a hidden food economy. It is never shown as a number - a thriving village keeps its fields lush and watered, a starving one lets them wither, dry out and go to weed.");
        villagerPigSounds = c.getBoolean("villagerPigSounds", GAMEPLAY, true,
                "Villagers keep the mod's pig-person voice (pig oinks, and a hell-pigman squeal when hurt). Turn off to give them their ordinary vanilla villager voice - handy with mods that reskin or rename villagers.");
        witchPigSounds = c.getBoolean("witchPigSounds", GAMEPLAY, true,
                "Witches get the same pig-person voice (they are silent in vanilla 1.7.10). Turn off to leave them silent again.");
        herdScatter = c.getBoolean("herdScatter", GAMEPLAY, true,
                "When a herd animal is hurt, its nearby kin bolt and scatter alongside it.");
        animalPetting = c.getBoolean("animalPetting", GAMEPLAY, true,
                "Empty-hand right-click gently lowers an animal head and smoothly returns it. Keeps ordinary interactions.");
        animalSleep = c.getBoolean("animalSleep", GAMEPLAY, true,
                "Chickens, pigs, cows and sheep rest on dry ground at night; danger, food and daylight wake them.");
        badAir = c.getBoolean("badAir", GAMEPLAY, true,
                "Deep, closed-in tunnels hold stale air: stay too long far underground with no way up to the sky and your mining slows (fatigue), with the odd wave of dizziness. Fresh air or daylight clears it.");
        gatheringStorm = c.getBoolean("gatheringStorm", GAMEPLAY, true,
                "A storm announces itself - distant thunder rumbles roll in from far off in the minute before rain arrives.");
        millOven = c.getBoolean("millOven", GAMEPLAY, true,
                "The oven bakes bread straight from wheat, and the millstone grinds stone down (cobble -> gravel -> sand) and bones into bonemeal - so the two blocks do more than a plain furnace.");
        lecternXp = c.getBoolean("lecternXp", GAMEPLAY, true,
                "Sneak-right-click a lectern to study it for a small trickle of experience, on a cooldown.");
        lecternXpAmount = c.getInt("lecternXpAmount", GAMEPLAY, 3, 1, 1000,
                "Experience points granted each time you study a lectern.");
        // A stored 0 comes back as 1 second, so the cooldown is never configured away entirely.
        lecternXpCooldownSeconds = c.getInt("lecternXpCooldownSeconds", GAMEPLAY, 300, 1, 100000,
                "Real-time seconds a player must wait between studies at the same lectern.");
        extraFoods = c.getBoolean("extraFoods", GAMEPLAY, true,
                "Restore the author's unused kitchen items: fruit salad, glowing stew (a brief night vision), sunflower oil and the decorative golden hammer, each with a simple crafting recipe.");
        bombItem = c.getBoolean("bombItem", GAMEPLAY, true,
                "Restore the author's unfinished 'bomb', finished as a real explosive: thrown like a snowball, it detonates on impact - breaking blocks with the explosion sound and smoke. Crafted from eight gunpowder around a flint striker (yields three).");
        // The extraFoods requirement in this description is not checked here; this flag stays true
        // even when extraFoods is false.
        goldenHammerWeapon = c.getBoolean("goldenHammerWeapon", GAMEPLAY, true,
                "The restored golden hammer is a working weapon: a heavy mallet that hits like a golden sword but knocks its target flying (no mining use, and it wears out fast). Turn off to keep it a plain decorative trinket. Requires extraFoods to be on.");
        knowledgeBook = c.getBoolean("knowledgeBook", GAMEPLAY, true,
                "The author's knowledge book: dying drops one with your current level and XP progress (unless keepInventory is on). A lectern converts a single held plain book by draining that balance. Right-click the knowledge book to recover the XP.");
        cauldronBoiling = c.getBoolean("cauldronBoiling", GAMEPLAY, true,
                "Right-click without sneaking a cauldron containing water with raw porkchop, raw beef or an egg. Fire or lava must be directly below or beside it (at its height or one block lower); each portion uses one water level. A little steam indicates hot water. Boiled pork and beef restore 8 hunger. Peel a boiled egg in the crafting grid.");

        // Description for the world section. Not every key read below is stored in this category;
        // three are passed CLIENT instead.
        c.setCategoryComment(WORLD, "World generation and biomes. Changes only affect newly generated chunks.");
        waterFortresses = c.getBoolean("waterFortresses", WORLD, true,
                "Generate hillside fortresses with underground lakes, galleries and submerged gates in new Overworld terrain. Requires world structures.");
        greenLands = c.getBoolean("greenLands", WORLD, true,
                "Replace savanna with the bright-green Green Lands biome (and turn its border birches into oaks).");
        tallMountains = c.getBoolean("tallMountains", WORLD, true,
                "Make the extreme-hills mountain biomes taller.");
        // getFloat clamps the parsed number into 1.0 to 8.0, so a stored 10 comes back as 8.0 and
        // a stored 0.5 as 1.0.
        mountainHeightMultiplier = c.getFloat("mountainHeightMultiplier", WORLD, 2.0f, 1.0f, 8.0f,
                "How much taller the mountains get when tallMountains is on. 2.0 = the mod default.");
        // NaN fails every range comparison, so a stored NaN can survive the clamp; Float.isFinite
        // catches it here.
        if (!Float.isFinite(mountainHeightMultiplier)) {
            mountainHeightMultiplier = 2.0f;
            // Also overwrites the stored entry with 2.0. That marks the configuration changed, so
            // the save below rewrites the file. Resetting only the field would leave the bad text
            // in place to be read again on the next load.
            c.get(WORLD, "mountainHeightMultiplier", 2.0).set(2.0);
        }
        lessTallGrass = c.getBoolean("lessTallGrass", WORLD, true,
                "Reduce tall-grass density across all biomes.");
        // Clamped into 1 to 64. A stored 0 comes back as 1, which leaves grass density undivided.
        grassDensityDivisor = c.getInt("grassDensityDivisor", WORLD, 3, 1, 64,
                "Tall-grass density is divided by this when lessTallGrass is on. 3 = the mod default.");
        randomMoonPhase = c.getBoolean("randomMoonPhase", WORLD, true,
                "A fresh random moon phase every night instead of the vanilla eight-day cycle.");
        morningFog = c.getBoolean("morningFog", WORLD, true,
                "Fog sometimes rolls in before dawn on bright-moon mornings; undead do not burn while it hides the sun.");
        mushroomSpread = c.getBoolean("mushroomSpread", WORLD, true,
                "Mushrooms slowly spread to nearby dark blocks.");
        mushroomPlantingAnimation = c.getBoolean("mushroomPlantingAnimation", WORLD, true,
                "The three mushroom food items spring up when planted; independent of mushroomSpread.");
        bonemealGrassAnimation = c.getBoolean("bonemealGrassAnimation", WORLD, true,
                "Grass grown with bonemeal springs from the ground, preserving vanilla growth and flowers.");
        // Stored under CLIENT, so this key is written in the client section of the file, not the
        // world section.
        hideVanillaMushroomsInCreative = c.getBoolean("hideVanillaMushroomsInCreative", CLIENT, true,
                "Hide the vanilla red/brown mushroom ItemBlocks from creative tabs; keep food items and existing stacks.");
        animalEatingAnimation = c.getBoolean("animalEatingAnimation", CLIENT, true,
                "Cows and pigs lower and move their heads while grazing; independent of animalSleep.");
        stemWither = c.getBoolean("stemWither", WORLD, true,
                "Melon and pumpkin stems wither after their fruit is harvested.");
        worldDecorations = c.getBoolean("worldDecorations", WORLD, true,
                "Ground litter (shells, twigs, bark, feathers, bones, flint), corals, blue roses, sponges, glowing mushrooms, tree drops and soft sand borders in newly generated chunks.");
        // The worldDecorations requirement in this description is not enforced here; both flags
        // are read independently.
        winterDecorations = c.getBoolean("winterDecorations", WORLD, true,
                "Snow on leaves and beneath trees, no tall grass, and frozen surface pools in newly generated cold areas. Requires worldDecorations.");

        herobrineWorks = c.getBoolean("herobrineWorks", WORLD, true,
                "Signs that someone was here first: a sealed bored-out tunnel deep underground, a bare dead tree, or a small stepped sand pyramid, left rarely in newly generated chunks.");
        // Range 1 to 100000 per chunk. The default 600 means roughly one chunk in six hundred, as
        // the key description puts it.
        herobrineWorksRarity = c.getInt("herobrineWorksRarity", WORLD, 600, 1, 100000,
                "1-in-N chance per chunk that one of Herobrine's works appears. Higher = rarer.");

        fairyRings = c.getBoolean("fairyRings", WORLD, true,
                "Fairy rings: a bare ring of mushrooms on podzol in grassy clearings.");
        fairyRingsRarity = c.getInt("fairyRingsRarity", WORLD, 220, 1, 100000,
                "1-in-N chance per chunk for a fairy ring. Higher = rarer.");

        oldHomesteads = c.getBoolean("oldHomesteads", WORLD, true,
                "Old homesteads: a small ruined cabin (broken mossy walls, leaning log posts, sometimes a loot chest).");
        oldHomesteadsRarity = c.getInt("oldHomesteadsRarity", WORLD, 650, 1, 100000,
                "1-in-N chance per chunk for an old homestead. Higher = rarer.");

        abandonedWindmills = c.getBoolean("abandonedWindmills", WORLD, true,
                "Ruined windmill towers with broken sails and a chest containing gears, windmill details and common supplies. Requires world structures to be enabled.");
        // Same 1 to 100000 range as the other structure rarities, default 480.
        abandonedWindmillsRarity = c.getInt("abandonedWindmillsRarity", WORLD, 480, 1, 100000,
                "1-in-N generation attempt per newly generated Overworld chunk. A dry, open, gently sloping clearing is required. Higher = rarer.");

        grottos = c.getBoolean("grottos", WORLD, true,
                "Grottos: a hidden water pocket carved into deep rock, lit by glowing mushrooms.");
        grottosRarity = c.getInt("grottosRarity", WORLD, 450, 1, 100000,
                "1-in-N chance per chunk for a grotto. Higher = rarer.");

        sunkenRuins = c.getBoolean("sunkenRuins", WORLD, true,
                "Sunken ruins: a small broken stone-brick structure resting on the sea floor.");
        sunkenRuinsRarity = c.getInt("sunkenRuinsRarity", WORLD, 380, 1, 100000,
                "1-in-N chance per ocean/river chunk for sunken ruins. Higher = rarer.");

        standingStones = c.getBoolean("standingStones", WORLD, true,
                "Standing stones: a ring of upright stone megaliths on open high ground.");
        standingStonesRarity = c.getInt("standingStonesRarity", WORLD, 800, 1, 100000,
                "1-in-N chance per chunk for a standing-stone circle. Higher = rarer.");

        // By this point the blocks category already holds combinableSlabs, so this description
        // also heads that key.
        c.setCategoryComment(BLOCKS,
                "Vanilla blocks the mod swaps for animated or reworked versions, plus extra decorative blocks it adds.");
        // Key is animatedLever, stored in blocks, while the field is blockAnimatedLever.
        blockAnimatedLever = c.getBoolean("animatedLever", BLOCKS, true,
                "Levers get a smoothly swinging handle (a tile-entity renderer).");
        blockFillableBookshelf = c.getBoolean("fillableBookshelf", BLOCKS, true,
                "Bookshelves are crafted empty and you stock them with books in-world.");
        blockAnimatedTrapdoor = c.getBoolean("animatedTrapdoor", BLOCKS, true,
                "Trapdoors swing open smoothly instead of snapping.");
        blockAnimatedDoors = c.getBoolean("animatedDoors", BLOCKS, true,
                "Wooden and iron doors swing open smoothly instead of snapping.");
        blockSnowGravity = c.getBoolean("snowGravity", BLOCKS, true,
                "Snow layers and full snow blocks fall like sand when unsupported.");
        blockBoards = c.getBoolean("boards", BLOCKS, true,
                "Register the author's wooden wall; cut planks in the sawmill to obtain it.");
        blockStonecutter = c.getBoolean("stonecutter", BLOCKS, true,
                "Register the author's stonecutter block. It opens a crafting grid and drops four cobblestone when mined.");
        blockCage = c.getBoolean("cage", BLOCKS, true,
                "Register the author's iron cage - a solid decorative metal block with the mob-spawner texture.");
        blockFlowerLily = c.getBoolean("flowerLily", BLOCKS, true,
                "Register the author's lily flower, a small decorative cross-shaped plant.");
        blockSmoking = c.getBoolean("smoking", BLOCKS, true,
                "Register the author's smoke block - a placeable puff of chimney smoke that drifts up and fades on its own (found on the Miscellaneous creative tab).");
        blockStemStages = c.getBoolean("stemStages", BLOCKS, true,
                "The author's improved pumpkin and melon stems: a mature stem plants a young fruit that swells on the ground instead of a ripe one appearing at once; the soil under the fruit is spent, and one stem in three dies after fruiting.");
        // The extraFoods requirement in this description is not checked here; load stores the
        // beetroot flag on its own.
        blockBeetroot = c.getBoolean("beetroot", BLOCKS, true,
                "The author's beetroot: a farmable crop, its seeds (found while hoeing grass), the edible root, and beetroot soup. Requires extraFoods for the soup and root recipes.");
        // Read after the block keys but passed GAMEPLAY, so this key is saved in the gameplay
        // section.
        caveMap = c.getBoolean("caveMap", GAMEPLAY, true,
                "The author's cave maps: right-click an empty one to centre it where you stand, and it only sketches itself while you are underground (out of the sky, below y=60), drawing the cave walls and floors around you. Sneak-use under cover to survey one elevation instead.");

        // Description for the client section, which also receives hideVanillaMushroomsInCreative
        // and animalEatingAnimation from earlier in load.
        c.setCategoryComment(CLIENT, "Purely visual and audio features (client side).");
        fallingLeaves = c.getBoolean("fallingLeaves", CLIENT, true, "Leaves drift down from trees.");
        playerFootprints = c.getBoolean("playerFootprints", CLIENT, true,
                "Players leave short-lived footprints in snow, sand and soil.");
        fireflies = c.getBoolean("fireflies", CLIENT, true, "Fireflies drift over grass at night.");
        willOWisps = c.getBoolean("willOWisps", CLIENT, true,
                "Will-o'-the-wisps: lone pale flames that hover over swamp water at night and go out if you approach.");
        // Key is customClouds, while the field is clouds.
        clouds = c.getBoolean("customClouds", CLIENT, true, "The mod's two-layer cloud renderer.");
        classicLighting = c.getBoolean("classicLighting", CLIENT, true,
                "Beta-style lightmap (quantised sunlight, flickering torches, colourless block light).");
        fogRenderer = c.getBoolean("fogRenderer", CLIENT, true,
                "Renders the morning fog and the blood-moon red tint. Turning this off leaves the game's own fog.");
        waterEffects = c.getBoolean("waterEffects", CLIENT, true,
                "Waterfall spray, steam, cave water and drip sounds.");
        hibachiSmoke = c.getBoolean("hibachiSmoke", CLIENT, true,
                "A lit hibachi grill puffs cooking smoke into the air above its fire.");
        hungerHud = c.getBoolean("hungerHud", CLIENT, true,
                "Show the hunger bar only on Hard difficulty (it is hidden otherwise).");
        customMainMenu = c.getBoolean("customMainMenu", CLIENT, true,
                "The author's old title screen (3D bouncing logo) instead of the vanilla one.");
        creditsScreen = c.getBoolean("creditsScreen", CLIENT, true,
                "Add a Credits button to the author's title screen, opening a screen that lists the team.");
        recipeBook = c.getBoolean("recipeBook", CLIENT, true,
                "The recipe notebook button on the crafting and cooking tables.");
        // Key is trimmedDebugOverlay, while the field is debugOverlay.
        debugOverlay = c.getBoolean("trimmedDebugOverlay", CLIENT, true,
                "Strip coordinates and similar lines out of the F3 debug screen.");
        bloodMoonMusic = c.getBoolean("bloodMoonMusic", CLIENT, true,
                "Play the blood-moon track, and hold the ordinary music back until morning.");
        // Key is extraMusicTracks, while the field is extraMusic.
        extraMusic = c.getBoolean("extraMusicTracks", CLIENT, true,
                "Add the author's tracks to the background music rotation.");
        // Minimum 0 here, not 1 as for the other integers, so a player can drop the added tracks
        // from play while keeping extraMusic on.
        musicWeightGame = c.getInt("musicWeightGame", CLIENT, 3, 0, 100,
                "Pool weight of each added track during play. 0 = never picked. 3 = the mod default.");
        musicWeightCreative = c.getInt("musicWeightCreative", CLIENT, 1, 0, 100,
                "Pool weight of each added track in creative. 0 = never picked. 1 = the mod default.");
        coldBreath = c.getBoolean("coldBreath", CLIENT, true,
                "Your breath (and that of nearby creatures) fogs the air in freezing biomes and high on cold peaks.");
        caveWeeping = c.getBoolean("caveWeeping", CLIENT, true,
                "Water weeps from the living rock deep underground - drips fall from natural cave ceilings.");
        witchLoweredModel = c.getBoolean("witchLoweredModel", CLIENT, true,
                "Draw the witch as one of the mod's pig-people, with the head lowered onto the body. Turn off to leave the witch to the game or another mod - useful with Special Mobs, which also replaces the witch renderer and can otherwise clash with this one.");
        zombiePigModel = c.getBoolean("zombiePigModel", CLIENT, true,
                "Draw the zombie villager as one of the mod's pig-people, with the head lowered onto the body so it no longer floats. Turn off to leave the zombie villager to the game or another mod - useful with Special Mobs, which also replaces the zombie renderer and can otherwise clash with this one. Ordinary zombies and pigmen are unaffected either way.");

        // Saves only when reading added a key or a value was set. That covers a first run, where
        // every key is created, and the mountain reset above. An unchanged file is left as it is
        // on disk.
        if (c.hasChanged()) {
            c.save();
        }
    }
}
