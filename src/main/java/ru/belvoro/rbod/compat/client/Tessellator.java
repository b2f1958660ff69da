/*
 * Offers the old quad-stream API over per-thread state: in direct mode each vertex goes to the
 * vanilla Tessellator's buffer, and between beginCapture and endCapture vertices are grouped in
 * fours and baked into BakedQuad objects. The single shared instance holds no fields of its own;
 * color, brightness, sprite, translation and the capture list all live in a ThreadLocal State, so
 * threads never see each other's settings. A capture must be closed by endCapture on the same
 * thread, which also resets every setting to its default.
 */
package ru.belvoro.rbod.compat.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.client.renderer.vertex.VertexFormatElement;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.client.model.pipeline.UnpackedBakedQuad;

/** Captures old quad-stream code into baked quads and forwards immediate mode otherwise. */
public final class Tessellator {
    public static final Tessellator instance = new Tessellator();
    /**
     * Created lazily per thread with white color, zero offset and no capture list, which means
     * direct mode.
     */
    private static final ThreadLocal<State> STATE = ThreadLocal.withInitial(State::new);

    private Tessellator() {
    }

    public static Tessellator getInstance() {
        return instance;
    }

    /**
     * Replaces the thread's whole state, so color, brightness and sprite reset too. The offsets
     * are negated: after beginCapture(16, 64, 32) a vertex at (16.5, 64, 32) is stored at (0.5, 0,
     * 0).
     */
    public static void beginCapture(double dx, double dy, double dz) {
        State s = new State();
        s.capture = new java.util.ArrayList<BakedQuad>();
        s.dx = -dx;
        s.dy = -dy;
        s.dz = -dz;
        STATE.set(s);
    }

    /**
     * Returns the captured quads and drops the thread's state, so the next call sees a fresh State
     * in direct mode; with no prior beginCapture it returns null.
     */
    public static List<BakedQuad> endCapture() {
        State s = STATE.get();
        List<BakedQuad> result = s.capture;
        STATE.remove();
        return result;
    }

    public static boolean capturing() {
        return STATE.get().capture != null;
    }

    /**
     * Precondition: a capture is active on this thread, otherwise capture is null.
     */
    static void appendCaptured(List<BakedQuad> quads) {
        STATE.get().capture.addAll(quads);
    }

    private static final class State {
        List<BakedQuad> capture;
        /**
         * Pending vertices of the quad being captured, each laid out as x, y, z, u, v, r, g, b, a.
         */
        final List<float[]> vertices = new ArrayList<>(4);
        double dx;
        double dy;
        double dz;
        float r = 1.0F;
        float g = 1.0F;
        float b = 1.0F;
        float a = 1.0F;
        /**
         * Packed value, split into its high and low 16 bits for func_187314_a in direct mode;
         * baking does not read it.
         */
        int brightness;
        TextureAtlasSprite sprite;
        /**
         * Set only when startDrawing opened the vanilla buffer, so draw finishes only a batch this
         * class started.
         */
        boolean drawing;
    }

    public void setSprite(TextureAtlasSprite sprite) {
        STATE.get().sprite = sprite;
    }

    public void startDrawingQuads() {
        startDrawing(7);
    }

    /**
     * Ignored while capturing, since captured vertices never reach the vanilla buffer.
     */
    public void startDrawing(int mode) {
        State s = STATE.get();
        if (s.capture != null) return;
        net.minecraft.client.renderer.Tessellator.func_178181_a().func_178180_c()
                .func_181668_a(mode, DefaultVertexFormats.field_176600_a);
        s.drawing = true;
    }

    public int draw() {
        State s = STATE.get();
        // Always returns 0; in capture mode the call does nothing.
        if (s.capture != null) return 0;
        if (s.drawing) {
            net.minecraft.client.renderer.Tessellator.func_178181_a().func_78381_a();
            s.drawing = false;
        }
        return 0;
    }

    /**
     * Unlike beginCapture, the values are stored without negation, replacing the capture offset.
     */
    public void setTranslation(double x, double y, double z) {
        State s = STATE.get();
        s.dx = x;
        s.dy = y;
        s.dz = z;
    }

    public void setNormal(float x, float y, float z) {
        if (!capturing()) org.lwjgl.opengl.GL11.glNormal3f(x, y, z);
    }

    public void setBrightness(int brightness) {
        STATE.get().brightness = brightness;
    }

    public void setColorOpaque_F(float r, float g, float b) {
        setColorRGBA_F(r, g, b, 1.0F);
    }

    public void setColorRGBA_F(float r, float g, float b, float a) {
        State s = STATE.get();
        s.r = r;
        s.g = g;
        s.b = b;
        s.a = a;
    }

    public void setColorOpaque_I(int color) {
        setColorRGBA_I(color, 255);
    }

    /**
     * Each channel is shifted out and divided by 255: e.g. 0xFF8000 with alpha 255 gives r 1.0, g
     * about 0.502, b 0, a 1.0.
     */
    public void setColorRGBA_I(int color, int alpha) {
        setColorRGBA_F(((color >> 16) & 255) / 255.0F, ((color >> 8) & 255) / 255.0F,
                (color & 255) / 255.0F, alpha / 255.0F);
    }

    public void addVertex(double x, double y, double z) {
        addVertexWithUV(x, y, z, 0.0D, 0.0D);
    }

    /**
     * The current translation is added first. In direct mode the vertex is written at once with
     * color, UV and brightness, so a batch must already be open.
     */
    public void addVertexWithUV(double x, double y, double z, double u, double v) {
        State s = STATE.get();
        x += s.dx;
        y += s.dy;
        z += s.dz;
        if (s.capture == null) {
            BufferBuilder b = net.minecraft.client.renderer.Tessellator.func_178181_a().func_178180_c();
            b.func_181662_b(x, y, z).func_181666_a(s.r, s.g, s.b, s.a)
                    .func_187315_a(u, v)
                    .func_187314_a(s.brightness >>> 16, s.brightness & 0xFFFF)
                    .func_181675_d();
            return;
        }
        s.vertices.add(new float[]{(float) x, (float) y, (float) z, (float) u, (float) v,
                s.r, s.g, s.b, s.a});
        // Every fourth vertex completes a quad and is baked; a trailing group of fewer than four
        // stays pending until more vertices arrive or the state is dropped.
        if (s.vertices.size() == 4) {
            bake(s);
            s.vertices.clear();
        }
    }

    /**
     * Builds one quad from the four pending vertices in the DefaultVertexFormats.field_176599_b
     * layout.
     */
    private static void bake(State s) {
        float[] p0 = s.vertices.get(0);
        float[] p1 = s.vertices.get(1);
        float[] p2 = s.vertices.get(2);
        float ax = p1[0] - p0[0];
        float ay = p1[1] - p0[1];
        float az = p1[2] - p0[2];
        float bx = p2[0] - p0[0];
        float by = p2[1] - p0[1];
        float bz = p2[2] - p0[2];
        // The normal is the cross product of edges p1 - p0 and p2 - p0. Example: emit's side 1 on
        // the full cube gives edges (0,0,1) and (1,0,1), so n = (0, 1, 0), which
        // EnumFacing.func_176737_a turns into the quad orientation.
        float nx = ay * bz - az * by;
        float ny = az * bx - ax * bz;
        float nz = ax * by - ay * bx;
        EnumFacing face = EnumFacing.func_176737_a(nx, ny, nz);
        VertexFormat format = DefaultVertexFormats.field_176599_b;
        UnpackedBakedQuad.Builder builder = new UnpackedBakedQuad.Builder(format);
        // The missing sprite is used when none was set.
        builder.setTexture(s.sprite == null ? LegacyRender.missing() : s.sprite);
        builder.setQuadOrientation(face);
        builder.setApplyDiffuseLighting(true);
        for (float[] v : s.vertices) {
            for (int i = 0; i < format.func_177345_h(); i++) {
                VertexFormatElement e = format.func_177348_c(i);
                switch (e.func_177375_c()) {
                    case POSITION:
                        builder.put(i, v[0], v[1], v[2], 1);
                        break;
                    case COLOR:
                        builder.put(i, v[5], v[6], v[7], v[8]);
                        break;
                    case UV:
                        // Only UV set 0 carries the vertex UV; any other UV set is filled with
                        // zeros.
                        if (e.func_177369_e() == 0) builder.put(i, v[3], v[4], 0, 1);
                        else builder.put(i, 0, 0, 0, 1);
                        break;
                    case NORMAL:
                        // Every vertex gets the chosen face's unit direction, not the raw cross
                        // product.
                        builder.put(i, face.func_82601_c(), face.func_96559_d(), face.func_82599_e(), 0);
                        break;
                    default:
                        // Elements not handled above are written with builder.put(i) and no data.
                        builder.put(i);
                }
            }
        }
        s.capture.add(builder.build());
    }
}
