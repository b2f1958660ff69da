// Stand-in for the host API (1.12.2): where a world keeps its files.
package net.minecraft.world.storage;

import java.io.File;

public interface ISaveHandler {
    File func_75765_b();

}
