/*
 * Builds a windmill rotor on a 128×128 texture: a hub box, a housing around it, four 50-unit
 * shafts reaching along ±X and ±Y, and four zero-depth blades beside them. Every part is a child
 * of WMpole, so renderWindmill draws everything through that one part. Visibility flags set by
 * applyBladeCount stay on the model until the next call.
 */
package ru.belvoro.rbod.client.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;

public class ModelWindmillRB extends ModelBase
{
	// wm = WindMill
	// Центральный столб
	public ModelRenderer WMpole = (new ModelRenderer(this, 32, 0)).func_78787_b(128, 128);
	// Коробка мельницы
	public ModelRenderer WMbase = (new ModelRenderer(this, 0, 0)).func_78787_b(128, 128);
	// Валы лопастей (вертикальные)
	public ModelRenderer WMWingPole1 = (new ModelRenderer(this, 0, 32)).func_78787_b(128, 128);
	public ModelRenderer WMWingPole2 = (new ModelRenderer(this, 0, 32)).func_78787_b(128, 128);
	// Лопасти мельницы (вертикальные)
	public ModelRenderer WMWing1 = (new ModelRenderer(this, 32, 32)).func_78787_b(128, 128);
	public ModelRenderer WMWing2 = (new ModelRenderer(this, 43, 32)).func_78787_b(128, 128);
	// Валы лопастей (горизонтальные)
	public ModelRenderer WMWingPole3 = (new ModelRenderer(this, 16, 80)).func_78787_b(128, 128);
	public ModelRenderer WMWingPole4 = (new ModelRenderer(this, 16, 80)).func_78787_b(128, 128);
	// Лопасти мельницы (горизонтальные)
	public ModelRenderer WMWing3 = (new ModelRenderer(this, 16, 112)).func_78787_b(128, 128);
	public ModelRenderer WMWing4 = (new ModelRenderer(this, 16, 96)).func_78787_b(128, 128);

	public ModelWindmillRB()
	{
		WMpole.func_78789_a(-3.0F, -3.0F, 0.0F, 6, 6, 16);
		WMbase.func_78789_a(-4.0F, -4.0F, 6F, 8, 8, 4);
		// Child boxes are placed relative to WMpole's pivot, which is set at the origin below.
		WMpole.func_78792_a(WMbase);
		WMpole.func_78793_a(0, 0, 0);
		WMWingPole1.func_78789_a(-1.0F, 3F, 7F, 2, 50, 2);
		WMWingPole2.func_78789_a(-1.0F, -54F, 7F, 2, 50, 2);
		WMpole.func_78792_a(WMWingPole1);
		// Zero depth makes each blade a flat plane at z 8, midway through the shafts' 7–9 depth.
		WMWing1.func_78789_a(-4F, 8F, 8.0F, 11, 46, 0);
		WMpole.func_78792_a(WMWing1);
		WMWing2.func_78789_a(-7F, -54F, 8.0F, 11, 46, 0);
		WMpole.func_78792_a(WMWing2);
		WMpole.func_78792_a(WMWingPole2);
		WMWingPole3.func_78789_a(-54F, -1.0F, 7F, 50, 2, 2);
		WMWingPole4.func_78789_a(3F, -1.0F, 7F, 50, 2, 2);
		WMpole.func_78792_a(WMWingPole3);
		WMpole.func_78792_a(WMWingPole4);
		WMWing3.func_78789_a(8F, -7F, 8.0F, 46, 11, 0);
		WMpole.func_78792_a(WMWing3);
		WMWing4.func_78789_a(-54F, -3F, 8.0F, 46, 11, 0);
		WMpole.func_78792_a(WMWing4);
	}

	public void renderWindmill()
	{
		// A scale of 0.0625 is 1/16, so one model unit renders as one sixteenth of a block.
		WMpole.func_78785_a(0.0625F);
	}

	public void applyBladeCount(int count)
	{
		WMbase.field_78806_j = true; // Требуется всегда
		WMpole.field_78806_j = true; // Центральный тоже всегда
		// Parts appear cumulatively: counts 1–4 show the shafts in turn and 5–8 add the blades.
		// Count 6 shows all four shafts plus WMWing1 and WMWing2, zero or less hides all eight,
		// and anything above 8 shows all of them.
		WMWingPole1.field_78806_j = count >= 1;
		WMWingPole2.field_78806_j = count >= 2;
		WMWingPole3.field_78806_j = count >= 3;
		WMWingPole4.field_78806_j = count >= 4;
		WMWing1.field_78806_j = count >= 5;
		WMWing2.field_78806_j = count >= 6;
		WMWing3.field_78806_j = count >= 7;
		WMWing4.field_78806_j = count >= 8;
	}

}
