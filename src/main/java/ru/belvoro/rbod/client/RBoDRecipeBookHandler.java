/*
 * Swaps or extends container screens as they open. For a plain furnace screen, the furnace
 * container is given tray slots, and if that brings it to 48 slots the screen is replaced by the
 * processor screen. Every container screen then gets CraftingStudy installed for the local player.
 * When the recipe book option is on, a plain crafting table screen is replaced by the recipe book
 * screen.
 */
package ru.belvoro.rbod.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.gui.inventory.GuiCrafting;
import net.minecraft.client.gui.inventory.GuiFurnace;
import net.minecraft.inventory.Container;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import ru.belvoro.rbod.ArchiveFurnace;
import ru.belvoro.rbod.RBoDConfig;
import ru.belvoro.rbod.client.gui.GuiProcessor;
import ru.belvoro.rbod.client.gui.GuiRecipeBook;
import ru.belvoro.rbod.inventory.CraftingStudy;

public class RBoDRecipeBookHandler {
  @SubscribeEvent
  public void onGuiOpen(GuiOpenEvent e) {
    // Exact class comparison, so subclasses of the furnace screen are left untouched.
    if (e.getGui() != null && e.getGui().getClass() == GuiFurnace.class) {
      Container container = ((GuiContainer) e.getGui()).field_147002_h;
      ArchiveFurnace.installTray(container);
      // A furnace container with the extra tray slots gets the processor screen
      if (container.field_75151_b.size() == 48) e.setGui(new GuiProcessor(container, Minecraft.func_71410_x().field_71439_g.field_71071_by, container.func_75139_a(0).field_75224_c));
    }

    // Reads whatever screen the event holds now, which may be the processor screen set just above.
    if (e.getGui() instanceof GuiContainer && Minecraft.func_71410_x().field_71439_g != null) CraftingStudy.install(Minecraft.func_71410_x().field_71439_g, ((GuiContainer) e.getGui()).field_147002_h);
    // Exact class match again; the recipe book screen wraps the original crafting screen instead
    // of rebuilding it.
    if (RBoDConfig.recipeBook && e.getGui() != null && e.getGui().getClass() == GuiCrafting.class) e.setGui(new GuiRecipeBook((GuiContainer) e.getGui()));
  }
}
