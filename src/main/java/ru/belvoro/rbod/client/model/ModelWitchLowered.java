/*
 * Builds the stock witch model with zero box inflation, then shifts its head pivot once at
 * construction.
 */
package ru.belvoro.rbod.client.model;

import net.minecraft.client.model.ModelWitch;

/**
 * Witch model with the head moved down by {@link #HEAD_DROP}.
 */
public class ModelWitchLowered extends ModelWitch
{
	public static final float HEAD_DROP = 2.5F;

	public ModelWitchLowered()
	{
		super(0.0F);
		field_78191_a.field_78797_d += HEAD_DROP;
	}
}
