// Stand-in for the host API (1.12.2): the default vertex formats.
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats {
    public static final VertexFormatElement field_181713_m = new VertexFormatElement(0, VertexFormatElement.EnumType.FLOAT, VertexFormatElement.EnumUsage.POSITION, 3);
    public static final VertexFormatElement field_181714_n = new VertexFormatElement(0, VertexFormatElement.EnumType.UBYTE, VertexFormatElement.EnumUsage.COLOR, 4);
    public static final VertexFormatElement field_181715_o = new VertexFormatElement(0, VertexFormatElement.EnumType.FLOAT, VertexFormatElement.EnumUsage.UV, 2);
    public static final VertexFormatElement field_181716_p = new VertexFormatElement(1, VertexFormatElement.EnumType.SHORT, VertexFormatElement.EnumUsage.UV, 2);
    public static final VertexFormatElement field_181717_q = new VertexFormatElement(0, VertexFormatElement.EnumType.BYTE, VertexFormatElement.EnumUsage.NORMAL, 3);
    public static final VertexFormatElement field_181718_r = new VertexFormatElement(0, VertexFormatElement.EnumType.BYTE, VertexFormatElement.EnumUsage.PADDING, 1);
    public static final VertexFormat field_176600_a = new VertexFormat();
    public static final VertexFormat field_176599_b = new VertexFormat();

    static {
        field_176600_a.func_181721_a(field_181713_m);
        field_176600_a.func_181721_a(field_181714_n);
        field_176600_a.func_181721_a(field_181715_o);
        field_176600_a.func_181721_a(field_181716_p);
        field_176599_b.func_181721_a(field_181713_m);
        field_176599_b.func_181721_a(field_181714_n);
        field_176599_b.func_181721_a(field_181715_o);
        field_176599_b.func_181721_a(field_181717_q);
        field_176599_b.func_181721_a(field_181718_r);
    }
}
