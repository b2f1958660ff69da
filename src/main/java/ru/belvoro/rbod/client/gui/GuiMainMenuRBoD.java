/*
 * The title screen that RBoDMainMenu swaps in for the vanilla one: the vanilla menu's buttons, a
 * block logo whose letters fall into place (one LogoEffectRandomizer per block, updated each
 * screen tick and drawn between its previous and current height), and, while the creditsScreen
 * switch is on, a Credits button that opens GuiCreditsRBoD, whose Done comes back here.
 */
package ru.belvoro.rbod.client.gui;

import java.util.Random;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiMultiplayer;
import net.minecraft.client.gui.GuiOptions;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiWorldSelection;
import net.minecraft.client.resources.I18n;

import ru.belvoro.rbod.RBoDConfig;

public class GuiMainMenuRBoD extends GuiScreen
{
	private static final Random RAND = new Random();
	/** The logo's blocks, one character a column; each '#' is one falling block. */
	private static final String[] LOGO = {
		"###  ###   ##  ### ",
		"#  # #  # #  # #  #",
		"###  ###  #  # #  #",
		"# #  #  # #  # #  #",
		"#  # ###   ##  ### "
	};
	private static final int BLOCK = 6;

	private final LogoEffectRandomizer[][] letters = new LogoEffectRandomizer[LOGO[0].length()][LOGO.length];

	public GuiMainMenuRBoD()
	{
		for (int column = 0; column < LOGO[0].length(); column++)
			for (int row = 0; row < LOGO.length; row++)
				if (LOGO[row].charAt(column) == '#')
					letters[column][row] = new LogoEffectRandomizer(column, row);
	}

	public static Random getRand()
	{
		return RAND;
	}

	@Override
	public void func_73866_w_()
	{
		field_146292_n.clear();
		int y = field_146295_m / 4 + 48;
		field_146292_n.add(new GuiButton(1, field_146294_l / 2 - 100, y, I18n.func_135052_a("menu.singleplayer")));
		field_146292_n.add(new GuiButton(2, field_146294_l / 2 - 100, y + 24, I18n.func_135052_a("menu.multiplayer")));
		if (RBoDConfig.creditsScreen)
			field_146292_n.add(new GuiButton(20, field_146294_l / 2 - 100, y + 48, I18n.func_135052_a("rbod.credits.title")));
		field_146292_n.add(new GuiButton(0, field_146294_l / 2 - 100, y + 84, 98, 20, I18n.func_135052_a("menu.options")));
		field_146292_n.add(new GuiButton(4, field_146294_l / 2 + 2, y + 84, 98, 20, I18n.func_135052_a("menu.quit")));
	}

	@Override
	protected void func_146284_a(GuiButton button)
	{
		if (button.field_146127_k == 0)
			field_146297_k.func_147108_a(new GuiOptions(this, field_146297_k.field_71474_y));
		else if (button.field_146127_k == 1)
			field_146297_k.func_147108_a(new GuiWorldSelection(this));
		else if (button.field_146127_k == 2)
			field_146297_k.func_147108_a(new GuiMultiplayer(this));
		else if (button.field_146127_k == 4)
			field_146297_k.func_71400_g();
		else if (button.field_146127_k == 20)
			field_146297_k.func_147108_a(new GuiCreditsRBoD(this));
	}

	@Override
	public void func_73876_c()
	{
		for (LogoEffectRandomizer[] column : letters)
			for (LogoEffectRandomizer letter : column)
				if (letter != null)
					letter.update();
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		func_146276_q_();
		int left = (field_146294_l - LOGO[0].length() * BLOCK) / 2;
		int top = 30;
		for (int column = 0; column < letters.length; column++)
		{
			for (int row = 0; row < LOGO.length; row++)
			{
				LogoEffectRandomizer letter = letters[column][row];
				if (letter == null)
					continue;
				// A falling block is drawn above its resting place by its height in blocks.
				int lift = (int) ((letter.prevHeight + (letter.height - letter.prevHeight) * partialTicks) * BLOCK);
				int x = left + column * BLOCK, y = top + row * BLOCK - lift;
				func_73734_a(x, y, x + BLOCK, y + BLOCK, 0xFF7F7F7F);
			}
		}
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}
}
