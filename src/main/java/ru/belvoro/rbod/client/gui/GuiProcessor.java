/*
 * Client screen for a processing machine. It draws a background, the machine title and the
 * inventory label, then a flame and an arrow sized from the machine's numeric fields 0 to 3. One
 * constructor wraps a TileEntityProcessor in a ContainerProcessor, and the other accepts any
 * container and inventory. The gauges depend on those field ids matching what the machine reports.
 */
package ru.belvoro.rbod.client.gui;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.translation.I18n;

import ru.belvoro.rbod.inventory.ContainerProcessor;
import ru.belvoro.rbod.tile.TileEntityProcessor;

public final class GuiProcessor extends GuiContainer
{
	private static final ResourceLocation TEXTURE = new ResourceLocation("rbod", "textures/gui/container/archive_furnace.png");

	private final InventoryPlayer playerInventory;
	private final IInventory machine;

	public GuiProcessor(InventoryPlayer playerInventory, TileEntityProcessor machine)
	{
		this(new ContainerProcessor(playerInventory, machine), playerInventory, machine);
	}

	public GuiProcessor(Container container, InventoryPlayer playerInventory, IInventory machine)
	{
		super(container);
		this.playerInventory = playerInventory;
		this.machine = machine;
		// The panel height grows by 20 over the inherited value. Both the background blit and the
		// inventory label at field_147000_g - 96 + 2 follow this value.
		field_147000_g += 20;
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		func_146276_q_();
		super.func_73863_a(mouseX, mouseY, partialTicks);
		func_191948_b(mouseX, mouseY);
	}

	@Override
	protected void func_146979_b(int mouseX, int mouseY)
	{
		// A TileEntityProcessor is titled from a translation key built with getKind(). Other
		// inventories use their own display name.
		String machineName = machine instanceof TileEntityProcessor ? I18n.func_74838_a("tile." + ((TileEntityProcessor)machine).getKind() + ".name") : machine.func_145748_c_().func_150260_c();
		field_146289_q.func_78276_b(machineName, (field_146999_f - field_146289_q.func_78256_a(machineName)) / 2, 6, 0x404040);

		// A custom name is shown as it is. Otherwise the name is treated as a translation key.
		String playerInventoryName = playerInventory.func_145818_k_() ? playerInventory.func_70005_c_() : I18n.func_74838_a(playerInventory.func_70005_c_());
		field_146289_q.func_78276_b(playerInventoryName, 8, field_147000_g - 96 + 2, 0x404040);
	}

	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
	{
		GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
		field_146297_k.func_110434_K().func_110577_a(TEXTURE);
		int x = (field_146294_l - field_146999_f) / 2;
		int y = (field_146295_m - field_147000_g) / 2;
		func_73729_b(x, y, 0, 0, field_146999_f, field_147000_g);

		// Fuel flame, drawn only while something is burning
		if(machine.func_174887_a_(0) > 0)
		{
			// The flame height is field 0 scaled against field 1 over 12 pixels and capped at 12.
			// Math.max(1, ...) prevents division by zero, and the long arithmetic keeps the
			// product from overflowing. For example, 800 of 1600 gives 6.
			int coal = (int) Math.min(12L, 12L * machine.func_174887_a_(0) / Math.max(1, machine.func_174887_a_(1)));
			func_73729_b(x + 56, y + 36 + 12 - coal, 176, 12 - coal, 14, coal + 2);
		}

		// Progress arrow
		int totalTime = machine instanceof TileEntityProcessor ? 200 : machine.func_174887_a_(3);
		// The arrow width is field 2 scaled to 24 pixels over totalTime and capped at 24. For
		// example, 100 of 200 gives 12, which is drawn 13 wide because of the +1.
		int arrow = (int) Math.min(24L, 24L * machine.func_174887_a_(2) / Math.max(1, totalTime));
		func_73729_b(x + 79, y + 34, 176, 14, arrow + 1, 16);
	}
}
