/*
 * Draws a window frame from a ModelWindow's frame parts with a wood texture. Lighting is taken
 * from the block's packed light value when the tile is in a world, and full brightness is used
 * otherwise. Metadata 1 turns the frame a quarter turn; every other value uses the default facing.
 */
package ru.belvoro.rbod.client.render;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;

import org.lwjgl.opengl.GL11;

import ru.belvoro.rbod.client.model.ModelWindow;
import ru.belvoro.rbod.compat.Legacy;
import ru.belvoro.rbod.compat.client.TileEntitySpecialRenderer;

public class TileEntityWindowRenderer extends TileEntitySpecialRenderer {

    private final ResourceLocation windowTextures = new ResourceLocation("textures/entity/wood.png");
    private final ModelWindow model = new ModelWindow();

    @Override
    public void renderTileEntityAt(TileEntity te, double x, double y, double z, float partialTicks) {

        boolean hasWorld = te.func_145830_o();
        // Without a world the metadata is taken as 0, so the frame keeps its default facing.
        int meta = hasWorld ? Legacy.meta(te.func_145831_w(), te.func_174877_v().func_177958_n(), te.func_174877_v().func_177956_o(), te.func_174877_v().func_177952_p()) : 0;

        GL11.glPushMatrix();
        func_147499_a(windowTextures);

        GL11.glTranslated(x, y, z);

        if (hasWorld) {
            Block block = te.func_145831_w().func_180495_p(new BlockPos(te.func_174877_v().func_177958_n(), te.func_174877_v().func_177956_o(), te.func_174877_v().func_177952_p())).func_177230_c();
            int i = block.func_185484_c(te.func_145831_w().func_180495_p(new BlockPos(te.func_174877_v().func_177958_n(), te.func_174877_v().func_177956_o(), te.func_174877_v().func_177952_p())), te.func_145831_w(), new BlockPos(te.func_174877_v().func_177958_n(), te.func_174877_v().func_177956_o(), te.func_174877_v().func_177952_p()));
            // The packed light holds two 16-bit halves: j is the low half and k the high half. For
            // example, 0xF000F0 gives j = 240 and k = 240.
            int j = i % 65536;
            int k = i / 65536;
            OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, j, k);
        } else {
            OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 240F, 240F);
        }

        // Shifting 1 along Z before the 90-degree Y turn keeps the frame in its cell: a vertex at
        // x in 0..1 ends at z = 1 - x, which is also in 0..1.
        if (meta == 1) {
            GL11.glTranslatef(0F, 0F, 1F);
            GL11.glRotated(90D, 0D, 1D, 0D);
        }

        // Every frame part is drawn with the same 1/16 scale. No per-part transforms are applied,
        // so the parts carry their own offsets.
        for (int i = 0; i < model.framePart.length; ++i) {
            model.framePart[i].func_78785_a(0.0625F);
        }

        GL11.glPopMatrix();
    }

}
