/*
 * Replaces the inherited head geometry with a single 8×8×8 box after the parent constructor has
 * built it.
 */
package ru.belvoro.rbod.client.model;

import net.minecraft.client.model.ModelZombie;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Zombie model whose head is rebuilt as a single box taken from texture offset 0,32.
 */
@SideOnly(Side.CLIENT)
public class ModelZombieVillagerLowered extends ModelZombie
{
	public ModelZombieVillagerLowered()
	{
		// Clearing first drops the parent's head boxes, so only the new one remains.
		field_78116_c.field_78804_l.clear();
		field_78116_c.func_78784_a(0, 32).func_78789_a(-4.0F, -8.0F, -4.0F, 8, 8, 8);
	}
}
