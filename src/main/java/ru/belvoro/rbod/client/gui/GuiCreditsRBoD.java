/*
 * Shows a static credits screen. Localized headings and fixed name lines are stacked downward from
 * a sixth of the screen height. A single button returns to the screen given to the constructor.
 */
package ru.belvoro.rbod.client.gui;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;

public class GuiCreditsRBoD extends GuiScreen
{
	private static final int TITLE_COLOR = 0xFFAA00;
	private static final int HEADER_COLOR = 0xFFFF55;
	private static final int NAME_COLOR = 0xFFFFFF;
	private static final int FOOTER_COLOR = 0xAAAAAA;

	/**
	 * This is handed straight to func_147108_a when button 0 is pressed, so whatever was passed
	 * in, null included, becomes the next screen.
	 */
	private final GuiScreen parent;

	public GuiCreditsRBoD(GuiScreen parent)
	{
		this.parent = parent;
	}

	@Override
	public void func_73866_w_()
	{
		// Clearing first keeps repeated calls from adding a second button with id 0.
		field_146292_n.clear();
		// The button's x is the horizontal centre minus 100, and it sits 30 pixels above the
		// bottom edge.
		field_146292_n.add(new GuiButton(0, field_146294_l / 2 - 100, field_146295_m - 30, I18n.func_135052_a("gui.done")));
	}

	@Override
	protected void func_146284_a(GuiButton button)
	{
		// Only a button with id 0 exists, so any other id is ignored.
		if(button.field_146127_k == 0)
			field_146297_k.func_147108_a(parent);
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		func_146276_q_();
		int centerX = field_146294_l / 2;
		// The cursor y advances by 11 after a name line, by 14 after a heading, and by 22 to leave
		// a gap before the next section. For a height of 240, the title is at 40, the first
		// heading at 62 and the first name at 76.
		int y = field_146295_m / 6;

		func_73732_a(field_146289_q, I18n.func_135052_a("rbod.credits.title"), centerX, y, TITLE_COLOR);
		y += 22;

		func_73732_a(field_146289_q, I18n.func_135052_a("rbod.credits.mainTeam"), centerX, y, HEADER_COLOR);
		y += 14;
		func_73732_a(field_146289_q, I18n.func_135052_a("rbod.credits.developer") + ": Sample_Dev", centerX, y, NAME_COLOR);
		y += 11;
		func_73732_a(field_146289_q, I18n.func_135052_a("rbod.credits.composer") + ": SampleComposer", centerX, y, NAME_COLOR);
		y += 11;
		func_73732_a(field_146289_q, I18n.func_135052_a("rbod.credits.animator") + ": Sample Animator", centerX, y, NAME_COLOR);
		y += 22;

		func_73732_a(field_146289_q, I18n.func_135052_a("rbod.credits.support"), centerX, y, HEADER_COLOR);
		y += 14;
		func_73732_a(field_146289_q, "SampleHelper", centerX, y, NAME_COLOR);
		y += 22;

		func_73732_a(field_146289_q, I18n.func_135052_a("rbod.credits.basedOn"), centerX, y, FOOTER_COLOR);
		y += 11;
		func_73732_a(field_146289_q, "Sample Author", centerX, y, FOOTER_COLOR);

		// The super call comes after the text, so the button is drawn on top of it.
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}
}
