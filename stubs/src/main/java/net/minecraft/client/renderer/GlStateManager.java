// Stand-in for the host API (1.12.2): the GL state manager (keeps the state in fields; makes no GL call).
package net.minecraft.client.renderer;

import java.nio.FloatBuffer;

/**
 * No matrix stack exists. Push and pop only count depth, and rotate, scale, translate and matrix
 * multiply ignore their arguments, so transforms leave no trace. States are stored even when
 * unchanged, since no GL call is skipped or made.
 */
public class GlStateManager {
    private static boolean alphaTest;
    private static int alphaFunc = 519;
    private static float alphaRef = -1.0F;
    private static boolean lighting;
    private static final boolean[] lights = new boolean[8];
    private static boolean colorMaterial;
    private static int colorMaterialFace = 1032;
    private static int colorMaterialMode = 5634;
    private static boolean blend;
    private static int blendSrcFactor = 1;
    private static int blendDstFactor;
    private static int blendSrcFactorAlpha = 1;
    private static int blendDstFactorAlpha;
    private static boolean depthTest;
    private static boolean depthMask = true;
    private static int depthFunc = 513;
    private static boolean cull;
    private static int cullMode = 1029;
    private static boolean texture2D = true;
    private static boolean normalize;
    private static boolean rescaleNormal;
    private static int shadeModel = 7425;
    private static final boolean[] colorMask = {true, true, true, true};
    private static final float[] color = {1.0F, 1.0F, 1.0F, 1.0F};
    private static int matrixDepth;

    public static void func_179118_c() {
        alphaTest = false;
    }

    public static void func_179141_d() {
        alphaTest = true;
    }

    public static void func_179092_a(int func, float ref) {
        alphaFunc = func;
        alphaRef = ref;
    }

    public static void func_179145_e() {
        lighting = true;
    }

    public static void func_179140_f() {
        lighting = false;
    }

    public static void func_179085_a(int light) {
        lights[light] = true;
    }

    public static void func_179122_b(int light) {
        lights[light] = false;
    }

    public static void func_179142_g() {
        colorMaterial = true;
    }

    public static void func_179119_h() {
        colorMaterial = false;
    }

    public static void func_179104_a(int face, int mode) {
        colorMaterialFace = face;
        colorMaterialMode = mode;
    }

    public static void func_179097_i() {
        depthTest = false;
    }

    public static void func_179126_j() {
        depthTest = true;
    }

    public static void func_179143_c(int depthFuncIn) {
        depthFunc = depthFuncIn;
    }

    public static void func_179132_a(boolean flagIn) {
        depthMask = flagIn;
    }

    public static void func_179084_k() {
        blend = false;
    }

    public static void func_179147_l() {
        blend = true;
    }

    public static void func_179112_b(int srcFactor, int dstFactor) {
        blendSrcFactor = srcFactor;
        blendDstFactor = dstFactor;
    }

    public static void func_179120_a(int srcFactor, int dstFactor, int srcFactorAlpha, int dstFactorAlpha) {
        blendSrcFactor = srcFactor;
        blendDstFactor = dstFactor;
        blendSrcFactorAlpha = srcFactorAlpha;
        blendDstFactorAlpha = dstFactorAlpha;
    }

    public static void func_179089_o() {
        cull = true;
    }

    public static void func_179129_p() {
        cull = false;
    }

    public static void func_187407_a(GlStateManager.CullFace cullFace) {
        cullMode = cullFace.field_187328_d;
    }

    public static void func_179108_z() {
        normalize = true;
    }

    public static void func_179133_A() {
        normalize = false;
    }

    public static void func_179091_B() {
        rescaleNormal = true;
    }

    public static void func_179101_C() {
        rescaleNormal = false;
    }

    public static void func_179098_w() {
        texture2D = true;
    }

    public static void func_179090_x() {
        texture2D = false;
    }

    public static void func_179103_j(int mode) {
        shadeModel = mode;
    }

    public static void func_179135_a(boolean red, boolean green, boolean blue, boolean alpha) {
        colorMask[0] = red;
        colorMask[1] = green;
        colorMask[2] = blue;
        colorMask[3] = alpha;
    }

    public static void func_179094_E() {
        ++matrixDepth;
    }

    public static void func_179121_F() {
        // Pop stops at zero, whereas an unmatched real pop reaches GL, which reports a stack
        // underflow error.
        if (matrixDepth > 0) {
            --matrixDepth;
        }
    }

    public static void func_179114_b(float angle, float x, float y, float z) {
    }

    public static void func_179152_a(float x, float y, float z) {
    }

    public static void func_179109_b(float x, float y, float z) {
    }

    public static void func_179137_b(double x, double y, double z) {
    }

    public static void func_179110_a(FloatBuffer matrix) {
    }

    public static void func_179131_c(float colorRed, float colorGreen, float colorBlue, float colorAlpha) {
        color[0] = colorRed;
        color[1] = colorGreen;
        color[2] = colorBlue;
        color[3] = colorAlpha;
    }

    public static void func_179124_c(float colorRed, float colorGreen, float colorBlue) {
        func_179131_c(colorRed, colorGreen, colorBlue, 1.0F);
    }

    public enum CullFace {
        FRONT(1028),
        BACK(1029),
        FRONT_AND_BACK(1032);

        public final int field_187328_d;

        CullFace(int modeIn) {
            this.field_187328_d = modeIn;
        }
    }
}
