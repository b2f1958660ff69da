// Stand-in for the host API (1.12.2): the loader's name remapper; the stand-in runs on SRG names, so names map to themselves.

package net.minecraftforge.fml.common.asm.transformers.deobf;

public class FMLDeobfuscatingRemapper {
    public static final FMLDeobfuscatingRemapper INSTANCE = new FMLDeobfuscatingRemapper();

    private FMLDeobfuscatingRemapper() {
    }

    public String map(String typeName) {
        return typeName;
    }

    public String unmap(String typeName) {
        return typeName;
    }

    public String mapFieldName(String owner, String name, String desc) {
        return name;
    }

    public String mapMethodName(String owner, String name, String desc) {
        return name;
    }
}
