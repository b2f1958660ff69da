// Stand-in for the host API (1.12.2): the mod loader's list of loaded mods.

package net.minecraftforge.fml.common;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Loader {
    private static final Loader INSTANCE = new Loader();

    private final Map<String, ModContainer> mods = new LinkedHashMap<String, ModContainer>();
    private ModContainer active;
    private File configDir = new File("config");

    public static Loader instance() {
        return INSTANCE;
    }

    public static boolean isModLoaded(String modname) {
        return INSTANCE.mods.containsKey(modname);
    }

    public List<ModContainer> getModList() {
        return Collections.unmodifiableList(new ArrayList<ModContainer>(mods.values()));
    }

    public Map<String, ModContainer> getIndexedModList() {
        return Collections.unmodifiableMap(mods);
    }

    public ModContainer activeModContainer() {
        return active;
    }

    public File getConfigDir() {
        return configDir;
    }

    /** Called by the launcher for each mod it loads. */
    void addMod(ModContainer container) {
        mods.put(container.getModId(), container);
    }

    /** Called by the launcher around each lifecycle call. */
    void setActiveModContainer(ModContainer container) {
        active = container;
    }

    void setConfigDir(File dir) {
        configDir = dir;
    }

    void reset() {
        mods.clear();
        active = null;
    }
}
