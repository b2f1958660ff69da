/*
 * Draws a biped-model entity with one fixed texture, shrunk slightly before every render.
 */
package ru.belvoro.rbod.client.render;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class RenderHuman extends RenderLiving {

	private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/human.png");

	public RenderHuman(RenderManager manager) {
		// Builds the biped model with argument 0.0 and passes 0.5 as RenderLiving's third
		// argument.
		super(manager, new ModelBiped(0.0F), 0.5F);
	}

	@Override
	protected void func_77041_b(EntityLivingBase entity, float partialTickTime) {
		// Sets field_76989_e to 0.5 on every call, then scales by 0.9375 (15/16), so the model is
		// one sixteenth smaller on every axis.
		field_76989_e = 0.5F;
		GL11.glScalef(0.9375F, 0.9375F, 0.9375F);
	}

	protected int shouldRenderPass(EntityLivingBase entity, int pass, float partialTickTime) {
		// Returns -1 for every pass.
		return -1;
	}

	@Override
	protected ResourceLocation func_110775_a(Entity entity) {
		return TEXTURE;
	}

}
