/*
 * Draws the scarecrow entity with ModelScarecrow and one fixed texture from the rbod domain,
 * whatever the entity's state.
 */
package ru.belvoro.rbod.client.render;

import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

import ru.belvoro.rbod.client.model.ModelScarecrow;

public class RenderScarecrow extends RenderLiving {

	private static final ResourceLocation TEXTURE = new ResourceLocation("rbod:textures/entity/scarecrow_post.png");

	public RenderScarecrow(RenderManager manager) {
		// Passes 0.3 as RenderLiving's third argument.
		super(manager, new ModelScarecrow(), 0.3F);
	}

	@Override
	protected ResourceLocation func_110775_a(Entity entity) {
		return TEXTURE;
	}

}
