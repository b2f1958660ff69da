/*
 * Draws a door or trapdoor model through a pose from AnimatedBlockPose, at a tile entity's render
 * offset. render saves the GL attributes, RenderAttributes and lightmap coordinates, pushes the
 * matrix and applies the pose. It then draws the block's model with part, and for doors also draws
 * the upper half one block higher. The finally block undoes everything in reverse order, so a
 * failing draw still leaves the GL state and lightmap as they were.
 */
package ru.belvoro.rbod.compat.client;

import java.nio.FloatBuffer;

import javax.vecmath.Matrix4f;

import net.minecraft.block.BlockDoor;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

public final class AnimatedBlockRender {
    /**
     * Keeps one reusable 16-float buffer per thread, so no direct buffer is allocated per call.
     * clear, put and flip reset it on every use.
     */
    private static final ThreadLocal<FloatBuffer> MATRIX = ThreadLocal.withInitial(()->BufferUtils.createFloatBuffer(16));

    public static void render(TileEntity tile,IBlockState state,Matrix4f pose,boolean door,double x,double y,double z) {
        RenderAttributes attributes = RenderAttributes.capture();
        // The lightmap coordinates are saved here because part overwrites them for each half it
        // draws.
        float lightX = OpenGlHelper.lastBrightnessX, lightY = OpenGlHelper.lastBrightnessY;
        GL11.glPushAttrib(GL11.GL_ALL_ATTRIB_BITS);
        GlStateManager.func_179094_E();
        try {
            GlStateManager.func_179137_b(x,y,z);
            FloatBuffer matrix = MATRIX.get();
            matrix.clear();
            // OpenGL expects the matrix in column-major order.
            matrix.put(new float[]{pose.m00,pose.m10,pose.m20,pose.m30,pose.m01,pose.m11,pose.m21,pose.m31,pose.m02,pose.m12,pose.m22,pose.m32,pose.m03,pose.m13,pose.m23,pose.m33}).flip();
            // The pose is applied after the translation to x, y, z. Its 0..1 block-local
            // coordinates therefore start at the block's corner.
            GlStateManager.func_179110_a(matrix);
            GlStateManager.func_179140_f();
            GlStateManager.func_179141_d();
            part(tile,state,tile.func_174877_v());
            if (door) {
                // This shift comes after the pose, so it happens in pose space. The pose only
                // rotates about vertical axes, which leave y alone, so the upper half stays
                // directly above the lower half and swings on the same hinge.
                GlStateManager.func_179109_b(0F,1F,0F);
                part(tile,state.func_177226_a(BlockDoor.field_176523_O,BlockDoor.EnumDoorHalf.UPPER),tile.func_174877_v().func_177984_a());
            }
        } finally {
            GlStateManager.func_179121_F();
            GL11.glPopAttrib();
            attributes.restore();
            OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b,lightX,lightY);
        }
    }

    private static void part(TileEntity tile,IBlockState state,BlockPos pos) {
        // Light is taken at the half's own position, so the upper half is lit by the block above.
        // The packed value has the lower 16 bits as one coordinate and the upper 16 as the other;
        // for example, 0x00F000F0 gives 240 and 240.
        int light = state.func_185889_a(tile.func_145831_w(),pos);
        OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b,light&65535,light>>>16);
        BlockRendererDispatcher dispatcher = Minecraft.func_71410_x().func_175602_ab();
        // Draws the state's model from the dispatcher with all four float arguments set to 1.
        dispatcher.func_175019_b().func_187495_a(state,dispatcher.func_184389_a(state),1F,1F,1F,1F);
    }

    private AnimatedBlockRender() {}
}
