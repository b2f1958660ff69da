/*
 * Entry point that wires the skills addon into the Forge lifecycle. Pre-init sets up PacketHandler
 * and hands the config directory to the sided proxy. Init registers the skill-lock and buff event
 * handlers and then the proxy's client hooks. Server stop clears PacketHandler.
 */
package ru.belvoro.rbod.skills;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppedEvent;

import ru.belvoro.rbod.skills.net.PacketHandler;

/**
 * The "required-after:rbod" dependency makes this addon load after rbod, whose RBoDMod blocks the
 * handlers compare against.
 */
@Mod(modid = RBoDSkillsAddon.MODID, name = "RBoD Skills", version = "3.3",
     dependencies = "required-after:rbod")
public class RBoDSkillsAddon {
    public static final String MODID = "rbodskills";
    /**
     * Forge fills proxy with the class named for the running side before the event handlers below
     * run, so proxy calls are never made on null.
     */
    @SidedProxy(clientSide = "ru.belvoro.rbod.skills.client.ClientProxyS",
                serverSide = "ru.belvoro.rbod.skills.CommonProxyS")
    public static CommonProxyS proxy;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        PacketHandler.init();
        proxy.configure(event.getModConfigurationDirectory());
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        MinecraftForge.EVENT_BUS.register(new RBoDSkillsEvents());
        MinecraftForge.EVENT_BUS.register(new RBoDBuffEvents());
        proxy.registerClient();
    }

    @Mod.EventHandler
    public void stopped(FMLServerStoppedEvent event) {
        PacketHandler.clear();
    }
}
