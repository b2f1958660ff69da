/*
 * Mod entry point. preInit builds and registers the detail item, the three blocks and the two tile
 * entity classes, storing them in public static fields. init then adds crafting recipes from those
 * fields, registers MechGate on the Forge event bus and runs the side proxy's renderer setup. The
 * recipes read the static fields, so they depend on preInit having run first.
 */
package ru.belvoro.rbod.mech;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import ru.belvoro.rbod.compat.GameRegistry;
import ru.belvoro.rbod.compat.Legacy;

/**
 * RBoD mechanisms addon: windmill -> gearbox -> sprinkler, plus a windmill detail crafting
 * material.
 */
@Mod(modid = "rbodmech", name = "RBoD Mechanisms", version = "3.3", dependencies = "required-after:rbod")
public class RBoDMechAddon {

    /**
     * Forge fills this with the client or server class named here before the lifecycle events run.
     */
    @SidedProxy(clientSide = "ru.belvoro.rbod.mech.client.ClientProxyM",
                serverSide = "ru.belvoro.rbod.mech.CommonProxyM")
    public static CommonProxyM proxy;

    /**
     * Shared by the block classes, MechGate and the sprinkler tile entity for identity checks, so
     * they are null until preInit runs.
     */
    public static Item windmillDetail;
    public static Block gearbox, windmill, sprinkler;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent e) {
        windmillDetail = Legacy.texture(new Item().func_77655_b("windmill_detail"), "rbod:windmill_detail").func_77637_a(CreativeTabs.field_78035_l);
        GameRegistry.registerItem(windmillDetail, "windmill_detail");

        gearbox = new BlockGearboxRB().func_149663_c("gearbox").func_149647_a(CreativeTabs.field_78028_d);
        GameRegistry.registerBlock(gearbox, "gearbox");
        windmill = new BlockWindmillRB().func_149663_c("windmill").func_149647_a(CreativeTabs.field_78028_d);
        GameRegistry.registerBlock(windmill, "windmill");
        sprinkler = new BlockSprinklerRB().func_149663_c("sprinkler").func_149647_a(CreativeTabs.field_78028_d);
        GameRegistry.registerBlock(sprinkler, "sprinkler");

        // These ids are written with each saved tile entity, so existing worlds rely on them
        // staying the same.
        GameRegistry.registerTileEntity(TileEntitySprinklerRB.class, "rbod_sprinkler");
        GameRegistry.registerTileEntity(TileEntityWindmillRB.class, "rbod_windmill");
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent e) {
        System.out.println("[RBoD] Mechanisms addon init");
        // Use the rbod:gear item; fall back to iron ingots if it isn't registered.
        Item gear = GameRegistry.findItem("rbod", "gear");
        // Falls back to the item in field_151042_j when rbod has no gear registered.
        Item g = gear != null ? gear : Items.field_151042_j;

        GameRegistry.addRecipe(new ItemStack(windmillDetail, 1),
                new Object[]{"###", "###", "###", '#', Items.field_151055_y});
        // Yields four gearboxes per craft; g fills the four edge slots and the block fills the
        // centre and corners.
        GameRegistry.addRecipe(new ItemStack(gearbox, 4),
                new Object[]{"#X#", "X#X", "#X#", 'X', g, '#', Blocks.field_150344_f});
        // Four details placed around one block make a single windmill.
        GameRegistry.addRecipe(new ItemStack(windmill, 1),
                new Object[]{" D ", "D#D", " D ", 'D', windmillDetail, '#', Blocks.field_150344_f});
        GameRegistry.addRecipe(new ItemStack(sprinkler, 1),
                new Object[]{"I I", " I ", "III", 'I', Items.field_151042_j});
        // Gate the machines behind the Mechanics skill.
        MinecraftForge.EVENT_BUS.register(new MechGate());
        // Runs last, after MechGate is registered; the server proxy's version does nothing.
        proxy.registerRenderers();
    }
}
