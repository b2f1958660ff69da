package ru.belvoro.rbod.client;

import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class EntityFireflyFX extends Particle {
	private final float flameScale;

	public EntityFireflyFX(World worldObj, double xCoord, double yCoord, double zCoord, double xOffset, double yOffset, double zOffset) {
		super(worldObj, xCoord, yCoord, zCoord, xOffset, yOffset, zOffset);

		field_187129_i = field_187129_i * 0.01 + xOffset;
		field_187130_j = field_187130_j * 0.01 + yOffset;
		field_187131_k = field_187131_k * 0.01 + zOffset;

		// Stored so each render can rescale from the original size instead of compounding the
		// previous frame's shrink.
		flameScale = field_70544_f;

		field_70551_j = 1.0F;
		field_70553_i = 1.0F;
		field_70552_h = 1.0F;

		// Math.random() in [0,1) makes the divisor range over [0.2,1.0). That gives 8/divisor in
		// (8,40], so the lifetime is 72 to 104 ticks.
		field_70547_e = (int) (8.0D / (Math.random() * 0.8D + 0.2D)) + 64;

		field_190017_n = false;
		func_70536_a(98);
	}

	@Override
    public void func_180434_a(BufferBuilder worldRendererIn, Entity entityIn, float partialTicks, float rotX, float rotZ, float rotYZ, float rotXY, float rotXZ) {
		float age = (((float) this.field_70546_d) + partialTicks) / ((float) this.field_70547_e);
		// The size falls off quadratically: full at age 0, 87.5% at age 0.5 and half at age 1.
		field_70544_f = flameScale * (1F - age * age * 0.5F);

		super.func_180434_a(worldRendererIn, entityIn, partialTicks, rotX, rotZ, rotYZ, rotXY, rotXZ);
	}

	@Override
    public int func_189214_a(float partialTicks) {
		float age = (((float) this.field_70546_d) + partialTicks) / ((float) this.field_70547_e);

		if (age < 0.0F) {
			age = 0.0F;
		}

		if (age > 1.0F) {
			age = 1.0F;
		}

		// Brightness is packed as block light in the low byte and sky light in bits 16 to 23. Only
		// the block part grows, by up to 240, and is capped at 240. With age 0.5 and block 64,
		// this gives 64+120=184.
		int brightness = super.func_189214_a(partialTicks);
		int block = brightness & 255;
		int sky = brightness >> 16 & 255;
		block = block + (int) (age * 15.0F * 16.0F);

		if (block > 240) {
			block = 240;
		}

		return block | sky << 16;
	}

}
