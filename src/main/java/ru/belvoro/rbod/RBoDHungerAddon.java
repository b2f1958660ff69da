/*
 * Declares a separate mod that loads only after rbod. On initialisation it logs a line, registers
 * a new RBoDOptionalHunger on the Forge event bus and asks RBoDMod's proxy to register its hunger
 * HUD.
 */
package ru.belvoro.rbod;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;

/**
 * Optional Hunger -- a small companion mod that requires RBoD. On init it
 * registers the optional hunger handler and its HUD.
 */
@Mod(modid = RBoDHungerAddon.MODID, name = "RBoD Optional Hunger", version = "3.3",
        dependencies = "required-after:rbod")
public class RBoDHungerAddon {
	public static final String MODID = "rbodhunger";

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        System.out.println("[RBoD] Optional Hunger addon init");
        MinecraftForge.EVENT_BUS.register(new RBoDOptionalHunger());
        RBoDMod.proxy.registerOptionalHungerHud();
    }
}
