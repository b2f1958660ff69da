// Stand-in for the host API (1.12.2): the base texture (its texture id is a counter, no GL texture is made).
package net.minecraft.client.renderer.texture;

public abstract class AbstractTexture implements ITextureObject {
    private static int nextTextureId = 1;
    protected int field_110553_a = -1;

    @Override
    public int func_110552_b() {
        if (this.field_110553_a == -1) {
            this.field_110553_a = nextTextureId++;
        }
        return this.field_110553_a;
    }

}
