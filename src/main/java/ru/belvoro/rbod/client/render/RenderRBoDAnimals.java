/*
 * Groups livestock renderers that reuse the vanilla ones but replace the main model field_77045_g
 * in their constructors. Cow also chooses between two textures based on a stored variant. Sheep
 * removes the vanilla wool layer and adds its own, which tints a separate wool model and draws it
 * in step with the sleeping body.
 */
package ru.belvoro.rbod.client.render;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderCow;
import net.minecraft.client.renderer.entity.RenderHorse;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.RenderMooshroom;
import net.minecraft.client.renderer.entity.RenderOcelot;
import net.minecraft.client.renderer.entity.RenderSheep;
import net.minecraft.client.renderer.entity.RenderWolf;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.layers.LayerSheepWool;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.util.ResourceLocation;

import ru.belvoro.rbod.ArchiveMobVariants;
import ru.belvoro.rbod.client.model.ModelPettedHorse;
import ru.belvoro.rbod.client.model.ModelPettedOcelot;
import ru.belvoro.rbod.client.model.ModelPettedWolf;
import ru.belvoro.rbod.client.model.ModelSleepingCow;
import ru.belvoro.rbod.client.model.ModelSleepingSheep1;
import ru.belvoro.rbod.client.model.ModelSleepingSheep2;

/** RBoD-only livestock renderers, kept separate from the vanilla specialty renderers. */
public final class RenderRBoDAnimals {

	public static final class Cow extends RenderCow {
		private static final ResourceLocation OLD_COW = new ResourceLocation("textures/entity/cow/cow_old.png");
		public Cow(RenderManager manager) {
			super(manager);
			field_77045_g = new ModelSleepingCow();
		}

		@Override
		protected ResourceLocation func_110775_a(EntityCow entity) {
			// When ArchiveMobVariants.skin(entity, 2) returns 1, cow_old.png is used; any other
			// value falls back to the superclass texture.
			return ArchiveMobVariants.skin(entity, 2) == 1 ? OLD_COW : super.func_110775_a(entity);
		}
	}

	public static final class Mooshroom extends RenderMooshroom {
		public Mooshroom(RenderManager manager) {
			super(manager);
			field_77045_g = new ModelSleepingCow();
		}
	}

	public static final class Wolf extends RenderWolf {
		public Wolf(RenderManager manager) {
			super(manager);
			field_77045_g = new ModelPettedWolf();
		}
	}

	public static final class Ocelot extends RenderOcelot {
		public Ocelot(RenderManager manager) {
			super(manager);
			field_77045_g = new ModelPettedOcelot();
		}
	}

	public static final class Horse extends RenderHorse {
		public Horse(RenderManager manager) {
			super(manager);
			field_77045_g = new ModelPettedHorse();
		}
	}

	public static final class Sheep extends RenderSheep {
		public Sheep(RenderManager manager) {
			super(manager);
			field_77045_g = new ModelSleepingSheep2();
			// Replace the vanilla wool layer with one drawn on the sleeping wool model.
			field_177097_h.removeIf(layer -> layer instanceof LayerSheepWool);
			// The added layer keeps its own wool model and draws it with the fur texture, tinted
			// for each sheep.
			func_177094_a(new LayerRenderer<EntitySheep>() {

				// One wool model per renderer, reused for every sheep drawn.
				final ModelSleepingSheep1 wool = new ModelSleepingSheep1();

				public void func_177141_a(EntitySheep sheep, float limb, float ease, float partial, float age, float yaw, float pitch, float scale) {
					// Draws nothing when func_70892_o or func_82150_aj reports true.
					if (sheep.func_70892_o() || sheep.func_82150_aj())
						return;
					Sheep.this.func_110776_a(new ResourceLocation("textures/entity/sheep/sheep_fur.png"));
					float[] color = EntitySheep.func_175513_a(sheep.func_175509_cj());
					if (sheep.func_145818_k_() && "jeb_".equals(sheep.func_95999_t())) {
						// Cycle through the dye colours, blending between neighbours.
						int index = sheep.field_70173_aa / 25 + sheep.func_145782_y();
						int count = EnumDyeColor.values().length;
						float mix = (sheep.field_70173_aa % 25 + partial) / 25.0F;
						float[] from = EntitySheep.func_175513_a(EnumDyeColor.func_176764_b(index % count));
						float[] to = EntitySheep.func_175513_a(EnumDyeColor.func_176764_b((index + 1) % count));
						GlStateManager.func_179124_c(from[0] * (1.0F - mix) + to[0] * mix, from[1] * (1.0F - mix) + to[1] * mix, from[2] * (1.0F - mix) + to[2] * mix);
					} else {
						GlStateManager.func_179124_c(color[0], color[1], color[2]);
					}
					// Copies the main model's attributes first, so the wool shares the body's
					// setup. It then applies the animation and renders with the layer's arguments.
					wool.func_178686_a(Sheep.this.func_177087_b());
					wool.func_78086_a(sheep, limb, ease, partial);
					wool.func_78088_a(sheep, limb, ease, age, yaw, pitch, scale);
				}

				// Returns true for every sheep.
				public boolean func_177142_b() {
					return true;
				}

			});
		}
	}

	/**
	 * Only holds the nested classes and is never instantiated.
	 */
	private RenderRBoDAnimals() { }

}
