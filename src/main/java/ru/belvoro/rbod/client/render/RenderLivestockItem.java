/*
 * Draws livestock items with the game's animal models instead of flat icons. register binds one
 * shared instance to every kind's item. renderItem sets up the matrix, picks the model and texture
 * for the item's kind, and draws the parts at 1/16 scale. It then restores the matrix and the
 * atlas binding.
 */
package ru.belvoro.rbod.client.render;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelChicken;
import net.minecraft.client.model.ModelCow;
import net.minecraft.client.model.ModelPig;
import net.minecraft.client.model.ModelQuadruped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.model.ModelSheep1;
import net.minecraft.client.model.ModelSheep2;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import ru.belvoro.rbod.compat.client.IItemRenderer;
import ru.belvoro.rbod.compat.client.RenderingRegistry;
import ru.belvoro.rbod.item.ItemLivestock;

/** Renders livestock items with Minecraft's own animal models. */
public final class RenderLivestockItem implements IItemRenderer {

	/**
	 * These paths resolve under textures/entity/ with no domain given; for example, "pig/pig"
	 * becomes textures/entity/pig/pig.png.
	 */
	private static final ResourceLocation PIG = texture("pig/pig");
	private static final ResourceLocation COW = texture("cow/cow");
	private static final ResourceLocation SHEEP = texture("sheep/sheep");
	private static final ResourceLocation FLEECE = texture("sheep/sheep_fur");
	private static final ResourceLocation CHICKEN = texture("chicken");

	private final ModelPig pig = new ModelPig();
	private final ModelCow cow = new ModelCow();
	private final ModelSheep2 sheep = new ModelSheep2();
	private final ModelSheep1 fleece = new ModelSheep1();
	private final ModelChicken chicken = new ModelChicken();

	/**
	 * One renderer instance serves every livestock item. Its model fields are reused across calls,
	 * and the only thing changed on them is a rotation that is written again before each draw.
	 */
	public static void register() {
		RenderLivestockItem renderer = new RenderLivestockItem();
		for (ItemLivestock.Kind kind : ItemLivestock.Kind.values())
			RenderingRegistry.registerItemRenderer(kind.item, renderer);
	}

	private static ResourceLocation texture(String path) {
		return new ResourceLocation("textures/entity/" + path + ".png");
	}

	/**
	 * Binds the texture, then sets field_78795_f of field_78148_b to a quarter turn (π/2), then
	 * draws six parts at 1/16 scale. The rotation is written on every call, so the result never
	 * depends on earlier draws.
	 */
	private static void quadruped(ModelQuadruped model, ResourceLocation texture) {
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		model.field_78148_b.field_78795_f = (float) Math.PI / 2.0F;
		model.field_78150_a.func_78785_a(0.0625F);
		model.field_78148_b.func_78785_a(0.0625F);
		model.field_78149_c.func_78785_a(0.0625F);
		model.field_78146_d.func_78785_a(0.0625F);
		model.field_78147_e.func_78785_a(0.0625F);
		model.field_78144_f.func_78785_a(0.0625F);
	}

	/**
	 * Accepts every render type, so all item views go through renderItem.
	 */
	@Override
	public boolean handleRenderType(ItemStack item, ItemRenderType type) {
		return true;
	}

	@Override
	public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper) {
		return true;
	}

	@Override
	public void renderItem(ItemRenderType type, ItemStack item, Object... data) {
		// The push here and the pop in the finally block keep the matrix stack balanced even if
		// drawing throws. The finally block also rebinds the TextureMap atlas, because each case
		// leaves an entity texture bound.
		GlStateManager.func_179094_E();
		try {
			// Centre the model in the item slot, tilt it in the inventory, and flip it upright.
			GlStateManager.func_179109_b(0.5F, 0.5F, 0.5F);
			if (type == ItemRenderType.INVENTORY) {
				GlStateManager.func_179114_b(12.0F, 1.0F, 0.0F, 0.0F);
				GlStateManager.func_179114_b(-32.0F, 0.0F, 1.0F, 0.0F);
			}
			// The negative y and z scale flips the model upright. The -0.8 shift comes after the
			// scale, so it moves the model in model units.
			GlStateManager.func_179152_a(0.62F, -0.62F, -0.62F);
			GlStateManager.func_179109_b(0.0F, -0.8F, 0.0F);
			// The cast relies on only ItemLivestock items reaching this method. register ensures
			// that by binding this renderer only to each kind's item.
			switch (((ItemLivestock) item.func_77973_b()).kind) {
				case PIG:
					quadruped(pig, PIG);
					break;
				case COW:
					quadruped(cow, COW);
					break;
				case SHEEP:
					// A sheep is drawn as the body model and then the fleece model over it, each
					// with its own texture.
					quadruped(sheep, SHEEP);
					quadruped(fleece, FLEECE);
					break;
				case CHICKEN:
					Minecraft.func_71410_x().func_110434_K().func_110577_a(CHICKEN);
					// The chicken's parts come from field_78092_r. Every part in that list is
					// drawn after field_78795_f is set on field_78140_b.
					chicken.field_78140_b.field_78795_f = (float) Math.PI / 2.0F;
					for (ModelRenderer part : chicken.field_78092_r)
						part.func_78785_a(0.0625F);
					break;
				default:
					break;
			}
		} finally {
			GlStateManager.func_179121_F();
			Minecraft.func_71410_x().func_110434_K().func_110577_a(TextureMap.field_110575_b);
		}
	}

}
