// Stand-in for the host API (1.12.2): a baked quad that keeps its vertex data unpacked.

package net.minecraftforge.client.model.pipeline;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.util.EnumFacing;

public class UnpackedBakedQuad extends BakedQuad {
    protected final float[][][] unpackedData;
    private final VertexFormat format;
    private final int tint;
    private final EnumFacing orientation;
    private final TextureAtlasSprite texture;
    private final boolean applyDiffuseLighting;

    public UnpackedBakedQuad(float[][][] unpackedData, int tint, EnumFacing orientation, TextureAtlasSprite texture,
            boolean applyDiffuseLighting, VertexFormat format) {
        // The packed array passed up stays zeros; the loader's quad fills it from the unpacked
        // data on first read.
        super(new int[format.func_177338_f()], tint, orientation, texture, applyDiffuseLighting, format);
        this.unpackedData = unpackedData;
        this.tint = tint;
        this.orientation = orientation;
        this.texture = texture;
        this.applyDiffuseLighting = applyDiffuseLighting;
        this.format = format;
    }

    public float[][][] getUnpackedData() {
        return unpackedData;
    }

    public static class Builder implements IVertexConsumer {
        private final VertexFormat format;
        private final List<float[]> data = new ArrayList<float[]>();
        private int tint = -1;
        private EnumFacing orientation;
        private TextureAtlasSprite texture;
        private boolean applyDiffuseLighting = true;
        private int elements;

        public Builder(VertexFormat format) {
            this.format = format;
        }

        @Override
        public VertexFormat getVertexFormat() {
            return format;
        }

        @Override
        public void setQuadTint(int tint) {
            this.tint = tint;
        }

        @Override
        public void setQuadOrientation(EnumFacing orientation) {
            this.orientation = orientation;
        }

        @Override
        public void setApplyDiffuseLighting(boolean diffuse) {
            this.applyDiffuseLighting = diffuse;
        }

        @Override
        public void setTexture(TextureAtlasSprite texture) {
            this.texture = texture;
        }

        @Override
        public void put(int element, float... values) {
            float[] copy = new float[4];
            System.arraycopy(values, 0, copy, 0, Math.min(4, values.length));
            // Values are placed in call order, not at their element index. The loader's builder
            // stores them by vertex and element and throws on build unless four vertices are full.
            data.add(copy);
            elements = Math.max(elements, element + 1);
        }

        public UnpackedBakedQuad build() {
            int perVertex = Math.max(1, elements);
            int vertices = data.size() / perVertex;
            float[][][] unpacked = new float[vertices][perVertex][];
            for (int i = 0; i < vertices * perVertex; i++) {
                unpacked[i / perVertex][i % perVertex] = data.get(i);
            }
            return new UnpackedBakedQuad(unpacked, tint, orientation, texture, applyDiffuseLighting, format);
        }
    }
}
