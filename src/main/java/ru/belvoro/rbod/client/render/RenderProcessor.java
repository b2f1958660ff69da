/*
 * Draws processing machines by kind: a millstone with a spinning upper stone, or a sawmill with a
 * frame, pole, gears and a spinning saw. Any other kind draws nothing. Both spins use one
 * wall-clock value that is held at zero while the machine is neither burning nor mechanically
 * powered. Each branch wraps its drawing in its own matrix push and pop.
 */
package ru.belvoro.rbod.client.render;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import ru.belvoro.rbod.client.model.ModelMillingStone;
import ru.belvoro.rbod.client.model.ModelSawmill;
import ru.belvoro.rbod.compat.client.TileEntitySpecialRenderer;
import ru.belvoro.rbod.tile.TileEntityProcessor;

public class RenderProcessor extends TileEntitySpecialRenderer {

	public ResourceLocation texture = new ResourceLocation("minecraft", "textures/entity/millingstone.png");
	public ResourceLocation planks = new ResourceLocation("minecraft", "textures/entity/planks.png");
	public ResourceLocation iron = new ResourceLocation("minecraft", "textures/entity/iron.png");
	public ResourceLocation sawmill = new ResourceLocation("textures/entity/sawmill.png");
	
	public ModelMillingStone modelMillingStone;
	public ModelSawmill modelSawmill;
	
	public RenderProcessor() {
		modelMillingStone = new ModelMillingStone();
		modelSawmill = new ModelSawmill();
	}
	
	@Override
	public void renderTileEntityAt(TileEntity tileEntity, double x, double y, double z, float partialTicks) {
		TileEntityProcessor processor = (TileEntityProcessor)tileEntity;
		String kind = processor.getKind();
		// One model pixel, 1/16 of a block, used to place the saw's pivot.
		float pixel = 0.0625F;
		
		// Animation clock; stands still while the machine is idle.
		long clock = System.currentTimeMillis() % 40000L;
		// A clock of zero means an angle of zero, so an idle machine always rests in the same
		// pose.
		if (!processor.isBurning() && !processor.isMechanicallyPowered()) clock = 0;

		if ("millstone".equals(kind)) {
			func_147499_a(texture);
			GL11.glPushMatrix();
			GL11.glTranslated(x, y, z);
			modelMillingStone.block1.func_78785_a(0.0625F);
			// Moves block2's rotation point to (-8, 0, -8) and shifts the matrix by half a block,
			// so the spin below turns it about the block centre. The rate is 0.036° per ms, one
			// full turn every 10 s.
			modelMillingStone.block2.func_78793_a(-8, 0, -8);
			GL11.glTranslated(0.5, 0, 0.5);
			GL11.glRotatef(clock * 1e-2F * 3.6F, 0.0F, 1.0F, 0.0F);
			modelMillingStone.block2.func_78785_a(0.0625F);
			GL11.glPopMatrix();
		} else if ("sawmill".equals(kind)) {
			func_147499_a(planks);
			GL11.glPushMatrix();
			GL11.glTranslated(x, y, z);
			modelSawmill.box[0].func_78785_a(0.0625F);
			modelSawmill.box[1].func_78785_a(0.0625F);
			modelSawmill.box[2].func_78785_a(0.0625F);
			func_147499_a(iron);
			modelSawmill.pole.func_78785_a(0.0625F);
			func_147499_a(sawmill);
			// The gear shifts of -0.025, +0.05 and -0.025 cancel out, so the saw is placed from
			// the block origin again.
			GL11.glTranslatef(-0.025F, 0, 0);
			modelSawmill.gear1.func_78785_a(0.0625F);
			GL11.glTranslatef(0.05F, 0, 0);
			modelSawmill.gear2.func_78785_a(0.0625F);
			GL11.glTranslatef(-0.025F, 0, 0);
			modelSawmill.saw.func_78793_a(0, 0, 0);
			// The pivot lands at (0.5, 1.0625, 0.5) within the block. The saw turns about the x
			// axis at 0.72° per ms, one full turn every 500 ms.
			GL11.glTranslatef(8*pixel, 17*pixel, 8*pixel);
			GL11.glRotatef(clock * 0.2F * 3.6F, 1.0F, 0.0F, 0.0F);
			modelSawmill.saw.func_78785_a(0.0625F);
			GL11.glPopMatrix();
		}
	}

}
