// Stand-in for the host API (1.12.2): the tessellator (drawing finishes and clears its buffer; nothing reaches the screen).
package net.minecraft.client.renderer;

public class Tessellator {
    private static final Tessellator INSTANCE = new Tessellator(2097152);
    private final BufferBuilder buffer;

    public Tessellator(int bufferSize) {
        this.buffer = new BufferBuilder(bufferSize);
    }

    public static Tessellator func_178181_a() {
        return INSTANCE;
    }

    public void func_78381_a() {
        this.buffer.func_178977_d();
        this.buffer.func_178965_a();
    }

    public BufferBuilder func_178180_c() {
        return this.buffer;
    }
}
