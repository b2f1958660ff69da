/*
 * Builds a window frame from six boxes on a 32×32 texture and leaves rendering to the caller: a
 * 16×16 square ring two units thick, plus two crossbars.
 */
package ru.belvoro.rbod.client.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;

public class ModelWindow extends ModelBase
{
	// Рама окна и перекладины крестовины
	public ModelRenderer[] framePart = new ModelRenderer[6];

	public ModelWindow()
	{
		for (int i = 0; i < framePart.length; ++i)
		{
			framePart[i] = new ModelRenderer(this, 0, 0).func_78787_b(32, 32);
		}
		framePart[0].func_78789_a(0F, 0F, 7F, 16, 2, 2);
		framePart[1].func_78789_a(0F, 2F, 7F, 2, 12, 2);
		framePart[2].func_78789_a(0F, 14F, 7F, 16, 2, 2);
		framePart[3].func_78789_a(14F, 2F, 7F, 2, 12, 2);
		// An offset of 7.5 centres each one-unit crossbar on the frame's middle.
		framePart[4].func_78789_a(7.5F, 2F, 7.5F, 1, 12, 1);
		framePart[5].func_78789_a(2F, 7.5F, 7.5F, 12, 1, 1);
	}

}
