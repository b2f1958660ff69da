// Stand-in for the host API (1.12.2): the vertex buffer builder (writes the vertices into its byte buffer; nothing is drawn).
package net.minecraft.client.renderer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.client.renderer.vertex.VertexFormatElement;

/**
 * Unlike the real builder, this one keeps no int, float or short views over its buffer, and it
 * grows by doubling rather than in fixed large steps. The begin and finish checks and the
 * per-element writes keep the real layout.
 */
public class BufferBuilder {
    private ByteBuffer byteBuffer;
    private int vertexCount;
    private VertexFormatElement vertexFormatElement;
    private int vertexFormatIndex;
    private boolean noColor;
    private int drawMode;
    private double xOffset;
    private double yOffset;
    private double zOffset;
    private VertexFormat vertexFormat;
    private boolean isDrawing;

    public BufferBuilder(int bufferSizeIn) {
        this.byteBuffer = ByteBuffer.allocateDirect(bufferSizeIn * 4).order(ByteOrder.nativeOrder());
    }

    /**
     * Growth takes the larger of the needed size and twice the capacity: needing 1000 bytes from
     * 256 gives 1000, and needing 300 gives 512. The old bytes are copied through a cleared
     * duplicate, so all of them move while the old buffer's own position stays as it was.
     */
    private void ensureCapacity(int bytes) {
        if (bytes > this.byteBuffer.capacity()) {
            int newSize = Math.max(bytes, this.byteBuffer.capacity() * 2);
            ByteBuffer grown = ByteBuffer.allocateDirect(newSize).order(ByteOrder.nativeOrder());
            ByteBuffer old = this.byteBuffer.duplicate();
            old.clear();
            grown.put(old);
            grown.clear();
            this.byteBuffer = grown;
        }
    }

    public void func_178965_a() {
        this.vertexCount = 0;
        this.vertexFormatElement = null;
        this.vertexFormatIndex = 0;
    }

    public void func_181668_a(int glMode, VertexFormat format) {
        if (this.isDrawing) {
            throw new IllegalStateException("Already building!");
        }
        this.isDrawing = true;
        this.func_178965_a();
        this.drawMode = glMode;
        this.vertexFormat = format;
        this.vertexFormatElement = format.func_177348_c(this.vertexFormatIndex);
        this.noColor = false;
        this.byteBuffer.limit(this.byteBuffer.capacity());
    }

    /**
     * Capacity for the whole current vertex is checked on every element write, whereas the real
     * builder grows only when a vertex is ended or data is added.
     */
    private int offset() {
        int at = this.vertexCount * this.vertexFormat.func_177338_f() + this.vertexFormat.func_181720_d(this.vertexFormatIndex);
        this.ensureCapacity((this.vertexCount + 1) * this.vertexFormat.func_177338_f());
        return at;
    }

    public BufferBuilder func_187315_a(double u, double v) {
        int i = this.offset();
        switch (this.vertexFormatElement.func_177367_b()) {
            case FLOAT:
                this.byteBuffer.putFloat(i, (float) u);
                this.byteBuffer.putFloat(i + 4, (float) v);
                break;
            case UINT:
            case INT:
                this.byteBuffer.putInt(i, (int) u);
                this.byteBuffer.putInt(i + 4, (int) v);
                break;
            case USHORT:
            case SHORT:
                this.byteBuffer.putShort(i, (short) ((int) v));
                this.byteBuffer.putShort(i + 2, (short) ((int) u));
                break;
            case UBYTE:
            case BYTE:
                this.byteBuffer.put(i, (byte) ((int) v));
                this.byteBuffer.put(i + 1, (byte) ((int) u));
                break;
            default:
                break;
        }
        this.nextVertexFormatIndex();
        return this;
    }

    public BufferBuilder func_187314_a(int skyLight, int blockLight) {
        int i = this.offset();
        switch (this.vertexFormatElement.func_177367_b()) {
            case FLOAT:
                this.byteBuffer.putFloat(i, (float) skyLight);
                this.byteBuffer.putFloat(i + 4, (float) blockLight);
                break;
            case UINT:
            case INT:
                this.byteBuffer.putInt(i, skyLight);
                this.byteBuffer.putInt(i + 4, blockLight);
                break;
            case USHORT:
            case SHORT:
                this.byteBuffer.putShort(i, (short) blockLight);
                this.byteBuffer.putShort(i + 2, (short) skyLight);
                break;
            case UBYTE:
            case BYTE:
                this.byteBuffer.put(i, (byte) blockLight);
                this.byteBuffer.put(i + 1, (byte) skyLight);
                break;
            default:
                break;
        }
        this.nextVertexFormatIndex();
        return this;
    }

    public BufferBuilder func_181666_a(float red, float green, float blue, float alpha) {
        return this.func_181669_b((int) (red * 255.0F), (int) (green * 255.0F), (int) (blue * 255.0F), (int) (alpha * 255.0F));
    }

    public BufferBuilder func_181669_b(int red, int green, int blue, int alpha) {
        if (this.noColor) {
            return this;
        }
        int i = this.offset();
        switch (this.vertexFormatElement.func_177367_b()) {
            case FLOAT:
                this.byteBuffer.putFloat(i, (float) red / 255.0F);
                this.byteBuffer.putFloat(i + 4, (float) green / 255.0F);
                this.byteBuffer.putFloat(i + 8, (float) blue / 255.0F);
                this.byteBuffer.putFloat(i + 12, (float) alpha / 255.0F);
                break;
            case UINT:
            case INT:
                this.byteBuffer.putInt(i, red);
                this.byteBuffer.putInt(i + 4, green);
                this.byteBuffer.putInt(i + 8, blue);
                this.byteBuffer.putInt(i + 12, alpha);
                break;
            case USHORT:
            case SHORT:
                this.byteBuffer.putShort(i, (short) red);
                this.byteBuffer.putShort(i + 2, (short) green);
                this.byteBuffer.putShort(i + 4, (short) blue);
                this.byteBuffer.putShort(i + 6, (short) alpha);
                break;
            case UBYTE:
            case BYTE:
                if (ByteOrder.nativeOrder() == ByteOrder.LITTLE_ENDIAN) {
                    this.byteBuffer.put(i, (byte) red);
                    this.byteBuffer.put(i + 1, (byte) green);
                    this.byteBuffer.put(i + 2, (byte) blue);
                    this.byteBuffer.put(i + 3, (byte) alpha);
                } else {
                    this.byteBuffer.put(i, (byte) alpha);
                    this.byteBuffer.put(i + 1, (byte) blue);
                    this.byteBuffer.put(i + 2, (byte) green);
                    this.byteBuffer.put(i + 3, (byte) red);
                }
                break;
            default:
                break;
        }
        this.nextVertexFormatIndex();
        return this;
    }

    public void func_181675_d() {
        ++this.vertexCount;
        this.ensureCapacity((this.vertexCount + 1) * this.vertexFormat.func_177338_f());
    }

    public BufferBuilder func_181662_b(double x, double y, double z) {
        int i = this.offset();
        switch (this.vertexFormatElement.func_177367_b()) {
            case FLOAT:
                this.byteBuffer.putFloat(i, (float) (x + this.xOffset));
                this.byteBuffer.putFloat(i + 4, (float) (y + this.yOffset));
                this.byteBuffer.putFloat(i + 8, (float) (z + this.zOffset));
                break;
            case UINT:
            case INT:
                this.byteBuffer.putInt(i, Float.floatToRawIntBits((float) (x + this.xOffset)));
                this.byteBuffer.putInt(i + 4, Float.floatToRawIntBits((float) (y + this.yOffset)));
                this.byteBuffer.putInt(i + 8, Float.floatToRawIntBits((float) (z + this.zOffset)));
                break;
            case USHORT:
            case SHORT:
                this.byteBuffer.putShort(i, (short) ((int) (x + this.xOffset)));
                this.byteBuffer.putShort(i + 2, (short) ((int) (y + this.yOffset)));
                this.byteBuffer.putShort(i + 4, (short) ((int) (z + this.zOffset)));
                break;
            case UBYTE:
            case BYTE:
                this.byteBuffer.put(i, (byte) ((int) (x + this.xOffset)));
                this.byteBuffer.put(i + 1, (byte) ((int) (y + this.yOffset)));
                this.byteBuffer.put(i + 2, (byte) ((int) (z + this.zOffset)));
                break;
            default:
                break;
        }
        this.nextVertexFormatIndex();
        return this;
    }

    private void nextVertexFormatIndex() {
        ++this.vertexFormatIndex;
        this.vertexFormatIndex %= this.vertexFormat.func_177345_h();
        this.vertexFormatElement = this.vertexFormat.func_177348_c(this.vertexFormatIndex);
        if (this.vertexFormatElement.func_177375_c() == VertexFormatElement.EnumUsage.PADDING) {
            this.nextVertexFormatIndex();
        }
    }

    public void func_178969_c(double x, double y, double z) {
        this.xOffset = x;
        this.yOffset = y;
        this.zOffset = z;
    }

    public void func_178977_d() {
        if (!this.isDrawing) {
            throw new IllegalStateException("Not building!");
        }
        this.isDrawing = false;
        this.byteBuffer.position(0);
        this.byteBuffer.limit(this.vertexCount * this.vertexFormat.func_177338_f());
    }

    public ByteBuffer func_178966_f() {
        return this.byteBuffer;
    }

    public int func_178989_h() {
        return this.vertexCount;
    }

}
