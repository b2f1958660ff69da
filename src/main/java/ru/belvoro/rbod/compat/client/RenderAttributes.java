/*
 * Records a fixed set of OpenGL state when capture is called and writes it back through
 * GlStateManager when restore is called. The constructor queries GL directly for nine
 * capabilities, eight lights, the current color, separate blend factors, depth function and mask,
 * alpha test, shade model, cull face and color material, and restore sets each of them again. Both
 * must run on a thread with a current GL context, and one snapshot can be restored any number of
 * times.
 */
package ru.belvoro.rbod.compat.client;

import java.nio.FloatBuffer;

import net.minecraft.client.renderer.GlStateManager;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;
import org.lwjgl.opengl.GL14;

public final class RenderAttributes {
    /**
     * restore reads enabled by fixed index, so these entries must keep this order, and adding or
     * moving one means changing restore too.
     */
    private static final int[] CAPS = {
            GL11.GL_ALPHA_TEST,
            GL11.GL_BLEND,
            GL11.GL_CULL_FACE,
            GL11.GL_DEPTH_TEST,
            GL11.GL_LIGHTING,
            GL11.GL_TEXTURE_2D,
            GL12.GL_RESCALE_NORMAL,
            GL11.GL_NORMALIZE,
            GL11.GL_COLOR_MATERIAL
    };

    /**
     * enabled[i] holds the state of CAPS[i] at capture time.
     */
    private final boolean[] enabled = new boolean[CAPS.length];
    /**
     * Covers GL_LIGHT0 through GL_LIGHT0 + 7.
     */
    private final boolean[] lights = new boolean[8];
    private final float[] color = new float[4];
    private final int blendSourceRgb;
    private final int blendDestRgb;
    private final int blendSourceAlpha;
    private final int blendDestAlpha;
    private final int depthFunction;
    private final int alphaFunction;
    private final int shadeModel;
    private final int cullFace;
    private final int colorMaterialFace;
    private final int colorMaterialMode;
    private final float alphaReference;
    private final boolean depthMask;

    private RenderAttributes() {
        for (int i = 0; i < CAPS.length; i++) enabled[i] = GL11.glIsEnabled(CAPS[i]);
        for (int i = 0; i < lights.length; i++) lights[i] = GL11.glIsEnabled(GL11.GL_LIGHT0 + i);
        // The buffer has room for 16 floats, but only the first four, the current RGBA color, are
        // copied into color.
        FloatBuffer values = BufferUtils.createFloatBuffer(16);
        GL11.glGetFloat(GL11.GL_CURRENT_COLOR, values);
        values.get(color);
        blendSourceRgb = GL11.glGetInteger(GL14.GL_BLEND_SRC_RGB);
        blendDestRgb = GL11.glGetInteger(GL14.GL_BLEND_DST_RGB);
        blendSourceAlpha = GL11.glGetInteger(GL14.GL_BLEND_SRC_ALPHA);
        blendDestAlpha = GL11.glGetInteger(GL14.GL_BLEND_DST_ALPHA);
        depthFunction = GL11.glGetInteger(GL11.GL_DEPTH_FUNC);
        depthMask = GL11.glGetBoolean(GL11.GL_DEPTH_WRITEMASK);
        alphaFunction = GL11.glGetInteger(GL11.GL_ALPHA_TEST_FUNC);
        alphaReference = GL11.glGetFloat(GL11.GL_ALPHA_TEST_REF);
        shadeModel = GL11.glGetInteger(GL11.GL_SHADE_MODEL);
        cullFace = GL11.glGetInteger(GL11.GL_CULL_FACE_MODE);
        colorMaterialFace = GL11.glGetInteger(GL11.GL_COLOR_MATERIAL_FACE);
        colorMaterialMode = GL11.glGetInteger(GL11.GL_COLOR_MATERIAL_PARAMETER);
    }

    /**
     * Every call queries GL afresh; nothing is cached between snapshots.
     */
    public static RenderAttributes capture() {
        return new RenderAttributes();
    }

    public void restore() {
        // For each capability the first call runs when it was enabled at capture time and the
        // second when it was not, going through GlStateManager rather than GL11.
        if (enabled[0]) GlStateManager.func_179141_d(); else GlStateManager.func_179118_c();
        if (enabled[1]) GlStateManager.func_179147_l(); else GlStateManager.func_179084_k();
        if (enabled[2]) GlStateManager.func_179089_o(); else GlStateManager.func_179129_p();
        if (enabled[3]) GlStateManager.func_179126_j(); else GlStateManager.func_179097_i();
        if (enabled[4]) GlStateManager.func_179145_e(); else GlStateManager.func_179140_f();
        if (enabled[5]) GlStateManager.func_179098_w(); else GlStateManager.func_179090_x();
        if (enabled[6]) GlStateManager.func_179091_B(); else GlStateManager.func_179101_C();
        if (enabled[7]) GlStateManager.func_179108_z(); else GlStateManager.func_179133_A();
        if (enabled[8]) GlStateManager.func_179142_g(); else GlStateManager.func_179119_h();
        // All eight lights are set explicitly, so any light switched on after capture is switched
        // off again.
        for (int i = 0; i < lights.length; i++) if (lights[i]) GlStateManager.func_179085_a(i); else GlStateManager.func_179122_b(i);
        GlStateManager.func_179120_a(blendSourceRgb, blendDestRgb, blendSourceAlpha, blendDestAlpha);
        GlStateManager.func_179143_c(depthFunction);
        GlStateManager.func_179132_a(depthMask);
        GlStateManager.func_179092_a(alphaFunction, alphaReference);
        GlStateManager.func_179103_j(shadeModel);
        GlStateManager.func_179104_a(colorMaterialFace, colorMaterialMode);
        // Only GL_FRONT and GL_BACK map to their own modes; any other captured value becomes
        // FRONT_AND_BACK.
        GlStateManager.func_187407_a(cullFace == GL11.GL_FRONT ? GlStateManager.CullFace.FRONT : cullFace == GL11.GL_BACK ? GlStateManager.CullFace.BACK : GlStateManager.CullFace.FRONT_AND_BACK);
        GlStateManager.func_179131_c(color[0], color[1], color[2], color[3]);
    }
}
