// Stand-in for the host API (1.12.2): one element (position, colour, UV, normal...) of a vertex format.
package net.minecraft.client.renderer.vertex;

public class VertexFormatElement {
    private final VertexFormatElement.EnumType type;
    private final VertexFormatElement.EnumUsage usage;
    private final int index;
    private final int elementCount;

    public VertexFormatElement(int indexIn, VertexFormatElement.EnumType typeIn, VertexFormatElement.EnumUsage usageIn, int count) {
        this.index = indexIn;
        this.type = typeIn;
        // The game forces usage to UV for a non-UV element with a nonzero index; the given usage
        // is kept here.
        this.usage = usageIn;
        this.elementCount = count;
    }

    public final VertexFormatElement.EnumType func_177367_b() {
        return this.type;
    }

    public final VertexFormatElement.EnumUsage func_177375_c() {
        return this.usage;
    }

    public final int func_177369_e() {
        return this.index;
    }

    public final int func_177368_f() {
        return this.type.func_177395_a() * this.elementCount;
    }

    public final boolean func_177374_g() {
        return this.usage == VertexFormatElement.EnumUsage.POSITION;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VertexFormatElement)) {
            return false;
        }
        VertexFormatElement element = (VertexFormatElement) other;
        return this.elementCount == element.elementCount && this.index == element.index
                && this.type == element.type && this.usage == element.usage;
    }

    @Override
    public int hashCode() {
        return ((this.type.hashCode() * 31 + this.usage.hashCode()) * 31 + this.index) * 31 + this.elementCount;
    }

    @Override
    public String toString() {
        // The game prints display names such as "Vertex Color"; enum constant names are printed
        // here.
        return this.elementCount + "," + this.usage + "," + this.type;
    }

    public enum EnumType {
        FLOAT(4, "Float", 5126),
        UBYTE(1, "Unsigned Byte", 5121),
        BYTE(1, "Byte", 5120),
        USHORT(2, "Unsigned Short", 5123),
        SHORT(2, "Short", 5122),
        UINT(4, "Unsigned Int", 5125),
        INT(4, "Int", 5124);

        private final int size;
        private final String displayName;
        private final int glConstant;

        EnumType(int sizeIn, String displayNameIn, int glConstantIn) {
            this.size = sizeIn;
            this.displayName = displayNameIn;
            this.glConstant = glConstantIn;
        }

        public int func_177395_a() {
            return this.size;
        }

    }

    public enum EnumUsage {
        POSITION("Position"),
        NORMAL("Normal"),
        COLOR("Vertex Color"),
        UV("UV"),
        MATRIX("Bone Matrix"),
        BLEND_WEIGHT("Blend Weight"),
        PADDING("Padding"),
        GENERIC("Generic");

        private final String displayName;

        EnumUsage(String displayNameIn) {
            this.displayName = displayNameIn;
        }

    }
}
