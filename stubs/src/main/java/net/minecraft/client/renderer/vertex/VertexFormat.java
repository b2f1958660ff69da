// Stand-in for the host API (1.12.2): a vertex format, the ordered elements of one vertex and their byte offsets.
package net.minecraft.client.renderer.vertex;

import java.util.ArrayList;
import java.util.List;

public class VertexFormat {
    private final List<VertexFormatElement> elements = new ArrayList<VertexFormatElement>();
    private final List<Integer> offsets = new ArrayList<Integer>();
    private int nextOffset;
    private int colorElementOffset = -1;
    private final List<Integer> uvOffsetsById = new ArrayList<Integer>();
    private int normalElementOffset = -1;

    public VertexFormat(VertexFormat vertexFormatIn) {
        this();
        for (int i = 0; i < vertexFormatIn.func_177345_h(); ++i) {
            this.func_181721_a(vertexFormatIn.func_177348_c(i));
        }
    }

    public VertexFormat() {
    }

    public VertexFormat func_181721_a(VertexFormatElement element) {
        if (element.func_177374_g()) {
            for (VertexFormatElement existing : this.elements) {
                if (existing.func_177374_g()) {
                    return this;
                }
            }
        }
        this.elements.add(element);
        this.offsets.add(this.nextOffset);
        switch (element.func_177375_c()) {
            case NORMAL:
                this.normalElementOffset = this.nextOffset;
                break;
            case COLOR:
                this.colorElementOffset = this.nextOffset;
                break;
            case UV:
                // The game inserts at the UV index, throwing when an index skips ahead; here gaps
                // are padded with -1.
                while (this.uvOffsetsById.size() <= element.func_177369_e()) {
                    this.uvOffsetsById.add(-1);
                }
                this.uvOffsetsById.set(element.func_177369_e(), this.nextOffset);
                break;
            default:
                break;
        }
        this.nextOffset += element.func_177368_f();
        return this;
    }

    public int func_177338_f() {
        return this.nextOffset;
    }

    public int func_177345_h() {
        return this.elements.size();
    }

    public int func_181719_f() {
        return this.nextOffset / 4;
    }

    public VertexFormatElement func_177348_c(int index) {
        return this.elements.get(index);
    }

    public int func_181720_d(int index) {
        return this.offsets.get(index);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VertexFormat)) {
            return false;
        }
        VertexFormat format = (VertexFormat) other;
        return this.nextOffset == format.nextOffset && this.elements.equals(format.elements)
                && this.offsets.equals(format.offsets);
    }

    @Override
    public int hashCode() {
        return (this.elements.hashCode() * 31 + this.offsets.hashCode()) * 31 + this.nextOffset;
    }

    @Override
    public String toString() {
        // The game joins elements with single spaces; list formatting here adds brackets and
        // commas.
        return "format: " + this.elements.size() + " elements: " + this.elements;
    }
}
