package ru.belvoro.rbod.client;

import net.minecraft.client.particle.Particle;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public final class EntityLeafFX extends Particle {

	public EntityLeafFX(World world, double x, double y, double z) {
		super(world, x, y, z, 0, 0, 0);
		func_70536_a(179 - field_187136_p.nextInt(4));
		field_70552_h = field_70553_i = field_70551_j = 1;
		func_187115_a(0.04f, 0.04f);
		field_70544_f = (field_187136_p.nextFloat() * 0.6f + 0.5f) * 2;

		field_187129_i = (Math.random() * 2 - 1d) * .02f;
		field_187130_j = (Math.random() * 2 - 1d) * .02f;
		field_187131_k = (Math.random() * 2 - 1d) * .02f;

		// The divisor range [0.2,1.0) gives a lifetime from just over 128 up to 640 ticks.
		field_70547_e = (int) (128d / (Math.random() * 0.8d + 0.2d));
		field_190017_n = true;
	}

	@Override
    public void func_189213_a() {
		field_187123_c = field_187126_f;
		field_187124_d = field_187127_g;
		field_187125_e = field_187128_h;

		field_187130_j -= .002d;
		// This pull is subtracted every tick and never reversed, so leaves always trend toward
		// negative z.
		field_187131_k -= Math.random() * .001d;

		func_187110_a(field_187129_i, field_187130_j, field_187131_k);

		field_187129_i *= .85f;
		field_187130_j *= .85f;
		field_187131_k *= .85f;

		// When field_187132_l is set, each tick takes 5 off the remaining lifetime instead of 1.
		if (field_187132_l) {
			field_70547_e -= 4;
		}

		if (field_70547_e-- <= 0) {
			func_187112_i();
		}
	}

}
