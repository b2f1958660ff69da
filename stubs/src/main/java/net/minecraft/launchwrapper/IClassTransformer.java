// Stand-in for the host API (1.12.2): the launch wrapper's class transformer interface.

package net.minecraft.launchwrapper;

public interface IClassTransformer {
    byte[] transform(String name, String transformedName, byte[] basicClass);
}
