/*
 * Carries server updates to the client and registers the client's renderers and effect handlers.
 * The wetness, stamina and crafts methods put their work in a lambda handed to mc.func_152344_a.
 * Inside it they re-check that the target still matches before calling ArchiveWetness,
 * ArchivePlayerRules or CraftingStudy. The animal methods pass their fields straight to static
 * enqueue methods on RBoDAnimalPettingClient and RBoDAnimalSleepClient, whose instances
 * registerRenderers later puts on the event bus. registerRenderers takes render ids one at a time
 * and writes each into a block's static renderId before building that block's handler with the
 * same id. overrideMechRenderers is a separate call that rebinds two tile entity classes found by
 * name.
 */
package ru.belvoro.rbod.proxy;

import java.util.BitSet;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderMinecart;
import net.minecraft.client.renderer.entity.RenderSnowball;
import net.minecraft.entity.Entity;
import net.minecraft.entity.monster.EntityWitch;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.monster.EntityZombieVillager;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.passive.EntityHorse;
import net.minecraft.entity.passive.EntityMooshroom;
import net.minecraft.entity.passive.EntityOcelot;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.FMLLog;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.belvoro.rbod.ArchivePlayerRules;
import ru.belvoro.rbod.ArchiveWetness;
import ru.belvoro.rbod.RBoDConfig;
import ru.belvoro.rbod.RBoDMod;
import ru.belvoro.rbod.block.BlockBoards;
import ru.belvoro.rbod.block.BlockBranch;
import ru.belvoro.rbod.block.BlockCombinedSlab;
import ru.belvoro.rbod.block.BlockCoral;
import ru.belvoro.rbod.block.BlockFloweringLily;
import ru.belvoro.rbod.block.BlockGroundClutter;
import ru.belvoro.rbod.block.BlockIronLantern;
import ru.belvoro.rbod.block.BlockJointFence;
import ru.belvoro.rbod.block.BlockSmithingAnvil;
import ru.belvoro.rbod.client.RBoDAnimalPettingClient;
import ru.belvoro.rbod.client.RBoDAnimalSleepClient;
import ru.belvoro.rbod.client.RBoDBloodMoonMusic;
import ru.belvoro.rbod.client.RBoDCartBrakeClient;
import ru.belvoro.rbod.client.RBoDCauldronSteam;
import ru.belvoro.rbod.client.RBoDCaveWeeping;
import ru.belvoro.rbod.client.RBoDClassicLighting;
import ru.belvoro.rbod.client.RBoDCloudRenderer;
import ru.belvoro.rbod.client.RBoDColdBreath;
import ru.belvoro.rbod.client.RBoDCreativePickClient;
import ru.belvoro.rbod.client.RBoDDebugOverlay;
import ru.belvoro.rbod.client.RBoDFallingLeaves;
import ru.belvoro.rbod.client.RBoDFireflies;
import ru.belvoro.rbod.client.RBoDFogRenderer;
import ru.belvoro.rbod.client.RBoDHungerHud;
import ru.belvoro.rbod.client.RBoDHungerHudHider;
import ru.belvoro.rbod.client.RBoDMainMenu;
import ru.belvoro.rbod.client.RBoDMusicInject;
import ru.belvoro.rbod.client.RBoDPlayerFootprints;
import ru.belvoro.rbod.client.RBoDRecipeBookHandler;
import ru.belvoro.rbod.client.RBoDSlabPlacementClient;
import ru.belvoro.rbod.client.RBoDSlabRotationClient;
import ru.belvoro.rbod.client.RBoDWaterEffects;
import ru.belvoro.rbod.client.RBoDWillOWisps;
import ru.belvoro.rbod.client.model.ModelFish;
import ru.belvoro.rbod.client.render.RBoDItemRenderer;
import ru.belvoro.rbod.client.render.RenderArchiveZombie;
import ru.belvoro.rbod.client.render.RenderArmorStand;
import ru.belvoro.rbod.client.render.RenderBoards;
import ru.belvoro.rbod.client.render.RenderBranch;
import ru.belvoro.rbod.client.render.RenderChick;
import ru.belvoro.rbod.client.render.RenderCombinedSlab;
import ru.belvoro.rbod.client.render.RenderCoral;
import ru.belvoro.rbod.client.render.RenderFishMob;
import ru.belvoro.rbod.client.render.RenderFloweringLily;
import ru.belvoro.rbod.client.render.RenderGroundClutter;
import ru.belvoro.rbod.client.render.RenderHuman;
import ru.belvoro.rbod.client.render.RenderIronLantern;
import ru.belvoro.rbod.client.render.RenderJointFence;
import ru.belvoro.rbod.client.render.RenderLivestockItem;
import ru.belvoro.rbod.client.render.RenderProcessor;
import ru.belvoro.rbod.client.render.RenderRBoDAnimals;
import ru.belvoro.rbod.client.render.RenderScarecrow;
import ru.belvoro.rbod.client.render.RenderSleepingPig;
import ru.belvoro.rbod.client.render.RenderSmithingAnvil;
import ru.belvoro.rbod.client.render.RenderSprinklerAuthor;
import ru.belvoro.rbod.client.render.RenderVillagerArmed;
import ru.belvoro.rbod.client.render.RenderWindmillAuthor;
import ru.belvoro.rbod.client.render.RenderWitchLowered;
import ru.belvoro.rbod.client.render.RenderZombiePig;
import ru.belvoro.rbod.client.render.TileEntityDoorRenderer;
import ru.belvoro.rbod.client.render.TileEntityLecternRenderer;
import ru.belvoro.rbod.client.render.TileEntityLeverRenderer;
import ru.belvoro.rbod.client.render.TileEntityPoppingRenderer;
import ru.belvoro.rbod.client.render.TileEntitySmithingAnvilRenderer;
import ru.belvoro.rbod.client.render.TileEntityTableRenderer;
import ru.belvoro.rbod.client.render.TileEntityTrapDoorRenderer;
import ru.belvoro.rbod.client.render.TileEntityWindowRenderer;
import ru.belvoro.rbod.compat.PlayerInteractEvent;
import ru.belvoro.rbod.compat.client.LegacyRender;
import ru.belvoro.rbod.compat.client.RenderingRegistry;
import ru.belvoro.rbod.entity.EntityArmorStand;
import ru.belvoro.rbod.entity.EntityBomb;
import ru.belvoro.rbod.entity.EntityFish;
import ru.belvoro.rbod.entity.EntityGoldenEgg;
import ru.belvoro.rbod.entity.EntityHuman;
import ru.belvoro.rbod.entity.EntityMinecartGeared;
import ru.belvoro.rbod.entity.EntityScarecrow;
import ru.belvoro.rbod.inventory.CraftingStudy;
import ru.belvoro.rbod.item.ModItems;
import ru.belvoro.rbod.tile.TileEntityDoor;
import ru.belvoro.rbod.tile.TileEntityLectern;
import ru.belvoro.rbod.tile.TileEntityLever;
import ru.belvoro.rbod.tile.TileEntityPopping;
import ru.belvoro.rbod.tile.TileEntityProcessor;
import ru.belvoro.rbod.tile.TileEntitySmithingAnvil;
import ru.belvoro.rbod.tile.TileEntityTable;
import ru.belvoro.rbod.tile.TileEntityTrapDoor;
import ru.belvoro.rbod.tile.TileEntityWindow;

/**
 * CommonProxy's methods are empty or return false, so everything in this class happens only
 * because these overrides replace them.
 */
@SideOnly(Side.CLIENT)
public final class ClientProxy extends CommonProxy {

    /**
     * Deferred to the client thread, where the world's entities may be touched
     */
    @Override
    public void receiveWetness(int dimension, int entityId, UUID uuid, int ticks) {
        final Minecraft mc = Minecraft.func_71410_x();
        mc.func_152344_a(() -> {
            // An update that arrives once field_71441_e is null, or while it reports a different
            // dimension than the packet, is dropped rather than applied to whatever world is
            // loaded now.
            if (mc.field_71441_e == null || mc.field_71441_e.field_73011_w.getDimension() != dimension) {
                return;
            }
            // A missing entity gives null and the update is ignored without any error.
            Entity target = mc.field_71441_e.func_73045_a(entityId);
            // The entity must match on both id and UUID. If the id now belongs to a different
            // entity, that entity is not soaked.
            if (target != null && uuid.equals(target.func_110124_au())) {
                ArchiveWetness.soak(target, ticks);
            }
        });
    }

    @Override
    public void receiveStamina(int entity, int dimension, int value) {
        // Nothing outside the lambda reads client state; every field is checked only once the
        // lambda runs.
        final Minecraft mc = Minecraft.func_71410_x();
        mc.func_152344_a(() -> {
            // Only this client's own player is updated. A packet whose entity id or dimension
            // differs from field_71439_g is discarded, as it is when there is no player.
            if (mc.field_71439_g != null && mc.field_71439_g.func_145782_y() == entity
                    && mc.field_71439_g.field_71093_bK == dimension) {
                ArchivePlayerRules.setStamina(mc.field_71439_g, value);
            }
        });
    }

    @Override
    public void receiveCrafts(int window, int entity, int dimension, BitSet known) {
        final Minecraft mc = Minecraft.func_71410_x();
        mc.func_152344_a(() -> {
            // The player is read once into a local so all four checks and the CraftingStudy call
            // see the same object.
            EntityPlayer player = mc.field_71439_g;
            // The open container's field_75152_c must equal the window in the packet. A crafts
            // list that arrives after that container has changed is dropped rather than handed to
            // a different menu.
            if (player != null && player.func_145782_y() == entity && player.field_71093_bK == dimension
                    && player.field_71070_bA.field_75152_c == window) {
                CraftingStudy.receive(player, known);
            }
        });
    }

    @Override
    public void registerOptionalHungerHud() {
        // This adds a new RBoDHungerHudHider on each call, and registerRenderers never calls it;
        // it takes effect only when the caller invokes it.
        MinecraftForge.EVENT_BUS.register(new RBoDHungerHudHider());
    }

    @Override
    public void receiveAnimalPetting(int dimension, int entityId, UUID uuid, long tick) {
        // Unlike the three methods above, nothing is checked or deferred here: all four fields go
        // straight to the static enqueue.
        RBoDAnimalPettingClient.enqueue(dimension, entityId, uuid, tick);
    }

    @Override
    public boolean placeCombinedSlab(PlayerInteractEvent event) {
        // The caller gets RBoDSlabPlacementClient's answer unchanged, where CommonProxy would
        // answer false.
        return RBoDSlabPlacementClient.place(event);
    }

    @Override
    public void receiveAnimalSleep(int dimension, int entityId, UUID uuid, boolean asleep, boolean snapshot,
            long token) {
        // Sleep updates pass on the snapshot flag and token untouched; how they are matched or
        // ordered is up to RBoDAnimalSleepClient.
        RBoDAnimalSleepClient.enqueue(dimension, entityId, uuid, asleep, snapshot, token);
    }

    @Override
    public void receiveAnimalEating(int dimension, int entityId, UUID uuid, int remainingTicks, long serverTick,
            long token) {
        // Eating updates go into the same RBoDAnimalSleepClient class as sleep updates, with the
        // remaining ticks and the server tick they were counted from.
        RBoDAnimalSleepClient.enqueueEating(dimension, entityId, uuid, remainingTicks, serverTick, token);
    }

    @Override
    public void registerRenderers() {
        // The livestock item renderer and LegacyRender are set up before the first render id is
        // taken below.
        RenderLivestockItem.register();
        LegacyRender.init();
        // Each block renderer takes three steps: take the next id, store it in the block class's
        // static renderId, then register a handler built with that same id. The id is the only
        // link between block and handler, so the value stored and the value passed must be the
        // same local.
        int smithingId = RenderingRegistry.getNextAvailableRenderId();
        BlockSmithingAnvil.renderId = smithingId;
        RenderingRegistry.registerBlockHandler(new RenderSmithingAnvil(smithingId));
        // The anvil also gets a tile entity renderer, bound apart from its block handler.
        ClientRegistry.bindTileEntitySpecialRenderer(TileEntitySmithingAnvil.class,
                new TileEntitySmithingAnvilRenderer());
        int slabId = RenderingRegistry.getNextAvailableRenderId();
        BlockCombinedSlab.renderId = slabId;
        RenderingRegistry.registerBlockHandler(new RenderCombinedSlab(slabId));
        int lilyId = RenderingRegistry.getNextAvailableRenderId();
        BlockFloweringLily.renderId = lilyId;
        RenderingRegistry.registerBlockHandler(new RenderFloweringLily(lilyId));
        int coralId = RenderingRegistry.getNextAvailableRenderId();
        BlockCoral.renderId = coralId;
        RenderingRegistry.registerBlockHandler(new RenderCoral(coralId));
        int fenceId = RenderingRegistry.getNextAvailableRenderId();
        BlockJointFence.renderId = fenceId;
        RenderingRegistry.registerBlockHandler(new RenderJointFence(fenceId));
        MinecraftForge.EVENT_BUS.register(new RBoDCreativePickClient());
        MinecraftForge.EVENT_BUS.register(new RBoDSlabRotationClient());
        MinecraftForge.EVENT_BUS.register(new RBoDCartBrakeClient());
        // removes the vanilla mushrooms from their creative tab
        if (RBoDConfig.hideVanillaMushroomsInCreative) {
            // Both mushroom blocks are changed only when the config flag is set at this moment.
            Blocks.field_150337_Q.func_149647_a(null);
            Blocks.field_150338_P.func_149647_a(null);
        }
        // Each animal client is a single instance put on the event bus; the static enqueue calls
        // above feed it.
        MinecraftForge.EVENT_BUS.register(new RBoDAnimalSleepClient());
        MinecraftForge.EVENT_BUS.register(new RBoDAnimalPettingClient());
        // The boards id is taken only when RBoDMod.boards exists, so every id handed out after it
        // moves by one. For example, if slab, lily, coral and fence took ids n to n+3, branch gets
        // n+5 with boards present and n+4 without.
        if (RBoDMod.boards != null) {
            int boardsId = RenderingRegistry.getNextAvailableRenderId();
            BlockBoards.renderId = boardsId;
            RenderingRegistry.registerBlockHandler(new RenderBoards(boardsId));
        }
        int branchRenderId = RenderingRegistry.getNextAvailableRenderId();
        BlockBranch.renderId = branchRenderId;
        RenderingRegistry.registerBlockHandler(new RenderBranch(branchRenderId));
        int lanternRenderId = RenderingRegistry.getNextAvailableRenderId();
        BlockIronLantern.renderId = lanternRenderId;
        RenderingRegistry.registerBlockHandler(new RenderIronLantern(lanternRenderId));
        int clutterRenderId = RenderingRegistry.getNextAvailableRenderId();
        BlockGroundClutter.renderId = clutterRenderId;
        RenderingRegistry.registerBlockHandler(new RenderGroundClutter(clutterRenderId));
        // Each optional effect is registered only if its RBoDConfig flag is true when this runs.
        // Changing a flag after this point does not add or remove the handler chosen here.
        if (RBoDConfig.fireflies) {
            MinecraftForge.EVENT_BUS.register(new RBoDFireflies());
        }
        if (RBoDConfig.cauldronBoiling) {
            MinecraftForge.EVENT_BUS.register(new RBoDCauldronSteam());
        }
        if (RBoDConfig.coldBreath) {
            MinecraftForge.EVENT_BUS.register(new RBoDColdBreath());
        }
        if (RBoDConfig.caveWeeping) {
            MinecraftForge.EVENT_BUS.register(new RBoDCaveWeeping());
        }
        if (RBoDConfig.willOWisps) {
            MinecraftForge.EVENT_BUS.register(new RBoDWillOWisps());
        }
        if (RBoDConfig.fallingLeaves) {
            MinecraftForge.EVENT_BUS.register(new RBoDFallingLeaves());
        }
        if (RBoDConfig.playerFootprints) {
            MinecraftForge.EVENT_BUS.register(new RBoDPlayerFootprints());
        }
        if (RBoDConfig.clouds) {
            MinecraftForge.EVENT_BUS.register(new RBoDCloudRenderer());
        }
        if (RBoDConfig.classicLighting) {
            MinecraftForge.EVENT_BUS.register(new RBoDClassicLighting());
        }
        if (RBoDConfig.debugOverlay) {
            MinecraftForge.EVENT_BUS.register(new RBoDDebugOverlay());
        }
        if (RBoDConfig.hungerHud) {
            MinecraftForge.EVENT_BUS.register(new RBoDHungerHud());
        }
        if (RBoDConfig.fogRenderer) {
            MinecraftForge.EVENT_BUS.register(new RBoDFogRenderer());
        }
        if (RBoDConfig.customMainMenu) {
            MinecraftForge.EVENT_BUS.register(new RBoDMainMenu());
        }
        // Apart from the recipe book handler, every handler in this run is gated by a config flag.
        MinecraftForge.EVENT_BUS.register(new RBoDRecipeBookHandler());
        if (RBoDConfig.waterEffects) {
            MinecraftForge.EVENT_BUS.register(new RBoDWaterEffects());
        }
        if (RBoDConfig.bloodMoonMusic) {
            MinecraftForge.EVENT_BUS.register(new RBoDBloodMoonMusic());
        }
        if (RBoDConfig.extraMusic) {
            MinecraftForge.EVENT_BUS.register(new RBoDMusicInject());
        }
        // tile entity renderers, also reused below for the item renderers
        RenderProcessor renderProcessor = new RenderProcessor();
        TileEntityTableRenderer renderTable = new TileEntityTableRenderer();
        // Each renderer is bound to the exact tile entity class passed in.
        ClientRegistry.bindTileEntitySpecialRenderer(TileEntityProcessor.class, renderProcessor);
        ClientRegistry.bindTileEntitySpecialRenderer(TileEntityTable.class, renderTable);
        TileEntityWindowRenderer renderWindow = new TileEntityWindowRenderer();
        TileEntityLecternRenderer renderLectern = new TileEntityLecternRenderer();
        ClientRegistry.bindTileEntitySpecialRenderer(TileEntityWindow.class, renderWindow);
        ClientRegistry.bindTileEntitySpecialRenderer(TileEntityLectern.class, renderLectern);
        ClientRegistry.bindTileEntitySpecialRenderer(TileEntityPopping.class, new TileEntityPoppingRenderer());
        // Lever, trapdoor and door renderers depend on RBoDMod flags, not RBoDConfig. When a flag
        // is false, that class gets no special renderer from this method.
        if (RBoDMod.leverAnimated) {
            ClientRegistry.bindTileEntitySpecialRenderer(TileEntityLever.class, new TileEntityLeverRenderer());
        }
        if (RBoDMod.trapdoorAnimated) {
            ClientRegistry.bindTileEntitySpecialRenderer(TileEntityTrapDoor.class, new TileEntityTrapDoorRenderer());
        }
        if (RBoDMod.doorAnimated) {
            ClientRegistry.bindTileEntitySpecialRenderer(TileEntityDoor.class, new TileEntityDoorRenderer());
        }
        // Entity renderers are passed as lambdas that build a renderer from a manager, not as
        // ready instances. The villager handler is always registered; the witch handler needs
        // witchLoweredModel.
        RenderingRegistry.registerEntityRenderingHandler(EntityVillager.class,
                manager -> new RenderVillagerArmed(manager));
        if (RBoDConfig.witchLoweredModel) {
            RenderingRegistry.registerEntityRenderingHandler(EntityWitch.class,
                    manager -> new RenderWitchLowered(manager));
        }
        // The zombie layers go on the event bus whatever zombiePigModel is, before
        // RenderArchiveZombie is registered for EntityZombie below.
        MinecraftForge.EVENT_BUS.register(new RenderArchiveZombie.NativeLayers());
        if (RBoDConfig.zombiePigModel) {
            RenderingRegistry.registerEntityRenderingHandler(EntityZombieVillager.class,
                    manager -> new RenderZombiePig(manager));
        }
        // Chickens, zombies and cows get their renderers without any config check.
        RenderingRegistry.registerEntityRenderingHandler(EntityChicken.class, manager -> new RenderChick(manager));
        RenderingRegistry.registerEntityRenderingHandler(EntityZombie.class,
                manager -> new RenderArchiveZombie(manager));
        RenderingRegistry.registerEntityRenderingHandler(EntityCow.class, manager -> new RenderRBoDAnimals.Cow(manager));
        // Pigs get RenderSleepingPig when any of three features is on. For example, animalSleep
        // false, animalEatingAnimation true and animalPetting false still registers it, while the
        // sheep below need sleep or petting and the four animals after them need petting alone.
        if (RBoDConfig.animalSleep || RBoDConfig.animalEatingAnimation || RBoDConfig.animalPetting) {
            RenderingRegistry.registerEntityRenderingHandler(EntityPig.class, manager -> new RenderSleepingPig(manager));
        }
        if (RBoDConfig.animalSleep || RBoDConfig.animalPetting) {
            RenderingRegistry.registerEntityRenderingHandler(EntitySheep.class, manager -> new RenderRBoDAnimals.Sheep(manager));
        }
        if (RBoDConfig.animalPetting) {
            RenderingRegistry.registerEntityRenderingHandler(EntityMooshroom.class, manager -> new RenderRBoDAnimals.Mooshroom(manager));
            RenderingRegistry.registerEntityRenderingHandler(EntityWolf.class, manager -> new RenderRBoDAnimals.Wolf(manager));
            RenderingRegistry.registerEntityRenderingHandler(EntityOcelot.class, manager -> new RenderRBoDAnimals.Ocelot(manager));
            RenderingRegistry.registerEntityRenderingHandler(EntityHorse.class, manager -> new RenderRBoDAnimals.Horse(manager));
        }
        // Golden eggs always, and bombs only with bombItem, are drawn through RenderSnowball. The
        // item field and the func_175599_af value are read inside the lambda, so they must be set
        // by the time a renderer is built, not by the time it is registered.
        RenderingRegistry.registerEntityRenderingHandler(EntityGoldenEgg.class,
                manager -> new RenderSnowball<>(manager, ModItems.goldenEgg, Minecraft.func_71410_x().func_175599_af()));
        if (RBoDConfig.bombItem) {
            RenderingRegistry.registerEntityRenderingHandler(EntityBomb.class,
                    manager -> new RenderSnowball<>(manager, ModItems.bomb, Minecraft.func_71410_x().func_175599_af()));
        }
        // Each fish renderer is built with its own new ModelFish.
        RenderingRegistry.registerEntityRenderingHandler(EntityFish.class,
                manager -> new RenderFishMob(manager, new ModelFish(), 0.3f));
        // The geared minecart reuses the plain minecart renderer; armor stand, scarecrow and human
        // each get their own class.
        RenderingRegistry.registerEntityRenderingHandler(EntityMinecartGeared.class,
                manager -> new RenderMinecart<>(manager));
        RenderingRegistry.registerEntityRenderingHandler(EntityArmorStand.class,
                manager -> new RenderArmorStand(manager));
        RenderingRegistry.registerEntityRenderingHandler(EntityScarecrow.class,
                manager -> new RenderScarecrow(manager));
        RenderingRegistry.registerEntityRenderingHandler(EntityHuman.class,
                manager -> new RenderHuman(manager));
        // dummy tile entities that the item renderers draw through the tile entity renderers
        TileEntityProcessor millstoneDummy = new TileEntityProcessor();
        // Both processor items share renderProcessor, so the kind string set on each dummy is the
        // only difference between millstone and sawmill drawing.
        millstoneDummy.setKind("millstone");
        TileEntityProcessor sawmillDummy = new TileEntityProcessor();
        sawmillDummy.setKind("sawmill");
        // One table dummy serves both the wooden and the cooking table items, so those two item
        // forms are drawn from the same tile state.
        TileEntityTable tableDummy = new TileEntityTable();
        // Each block is first turned into its item. Each item renderer pairs a tile entity
        // renderer kept from above with the dummy it draws.
        RenderingRegistry.registerItemRenderer(Item.func_150898_a(RBoDMod.millstone),
                new RBoDItemRenderer(renderProcessor, millstoneDummy));
        RenderingRegistry.registerItemRenderer(Item.func_150898_a(RBoDMod.sawmill),
                new RBoDItemRenderer(renderProcessor, sawmillDummy));
        RenderingRegistry.registerItemRenderer(Item.func_150898_a(RBoDMod.woodenTable),
                new RBoDItemRenderer(renderTable, tableDummy));
        RenderingRegistry.registerItemRenderer(Item.func_150898_a(RBoDMod.cookingTable),
                new RBoDItemRenderer(renderTable, tableDummy));
        // The window and lectern each get a new tile entity as their dummy rather than a shared
        // one.
        RenderingRegistry.registerItemRenderer(Item.func_150898_a(RBoDMod.window),
                new RBoDItemRenderer(renderWindow, new TileEntityWindow()));
        RenderingRegistry.registerItemRenderer(Item.func_150898_a(RBoDMod.lectern),
                new RBoDItemRenderer(renderLectern, new TileEntityLectern()));
    }

    @Override
    public void overrideMechRenderers() {
        // The mech tile entity classes are looked up by name, so a missing class
        // only skips the override
        try {
            // Any Throwable is caught and only logged. That covers a class that cannot be found,
            // and asSubclass throwing when the named class is not a TileEntity.
            Class<?> teClass = Class.forName("ru.belvoro.rbod.mech.TileEntityWindmillRB");
            ClientRegistry.bindTileEntitySpecialRenderer(
                    teClass.asSubclass(TileEntity.class), new RenderWindmillAuthor());
            // The log line is written only after the bind call returns without throwing.
            FMLLog.info("[RBoD] windmill renderer overridden with author 3D model");
        } catch (Throwable t) {
            FMLLog.info("[RBoD] windmill override skipped: " + t);
        }
        try {
            // The sprinkler has its own try, so it is attempted whether or not the windmill
            // override worked.
            Class<?> teClass = Class.forName("ru.belvoro.rbod.mech.TileEntitySprinklerRB");
            ClientRegistry.bindTileEntitySpecialRenderer(
                    teClass.asSubclass(TileEntity.class), new RenderSprinklerAuthor());
            FMLLog.info("[RBoD] sprinkler renderer overridden with author iron model");
        } catch (Throwable t) {
            FMLLog.info("[RBoD] sprinkler override skipped: " + t);
        }
    }
}
