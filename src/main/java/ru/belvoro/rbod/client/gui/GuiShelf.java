/*
 * Client screen for the shelf: the shelf's nine slots above the player's inventory, on the
 * one-row chest background, with the shelf's and the inventory's titles.
 */
package ru.belvoro.rbod.client.gui;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.translation.I18n;

import ru.belvoro.rbod.inventory.ContainerShelf;
import ru.belvoro.rbod.tile.TileEntityShelf;

public final class GuiShelf extends GuiContainer
{
	private static final ResourceLocation TEXTURE = new ResourceLocation("textures/gui/container/generic_54.png");

	private final InventoryPlayer playerInventory;
	private final TileEntityShelf shelf;

	public GuiShelf(InventoryPlayer playerInventory, TileEntityShelf shelf)
	{
		super(new ContainerShelf(playerInventory, shelf));
		this.playerInventory = playerInventory;
		this.shelf = shelf;
		field_147000_g = 132;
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
		field_146289_q.func_78276_b(I18n.func_74838_a(shelf.func_70005_c_()), 8, 6, 0x404040);
		field_146289_q.func_78276_b(I18n.func_74838_a(playerInventory.func_70005_c_()), 8, field_147000_g - 96 + 2, 0x404040);
	}

	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
	{
		GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
		field_146297_k.func_110434_K().func_110577_a(TEXTURE);
		int x = (field_146294_l - field_146999_f) / 2;
		int y = (field_146295_m - field_147000_g) / 2;
		// The title bar and one slot row, then the inventory part from the bottom of the texture.
		func_73729_b(x, y, 0, 0, field_146999_f, 35);
		func_73729_b(x, y + 35, 0, 126, field_146999_f, 96);
	}
}
