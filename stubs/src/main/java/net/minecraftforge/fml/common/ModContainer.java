// Stand-in for the host API (1.12.2): a loaded mod as the loader sees it.

package net.minecraftforge.fml.common;

public interface ModContainer {
    String getModId();

    String getName();

    String getVersion();

    Object getMod();
}
