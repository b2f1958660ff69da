// Stand-in for the host API (1.12.2): the first life-cycle event, with the mod's configuration location.
package net.minecraftforge.fml.common.event;

import java.io.File;

import net.minecraftforge.fml.common.ModContainer;

public class FMLPreInitializationEvent extends FMLStateEvent {
    private final File configurationDir;
    private File suggestedConfigFile;

    /**
     * data[0]: the annotation data table (unused here); data[1]: the configuration directory (File);
     * data[2], when given: the mod id, as applyModContainer would set it.
     */
    public FMLPreInitializationEvent(Object... data) {
        super(data);
        this.configurationDir = data.length > 1 && data[1] instanceof File ? (File) data[1] : new File("config");
        if (data.length > 2 && data[2] != null) {
            this.suggestedConfigFile = new File(configurationDir, data[2] + ".cfg");
        }
    }

    /** The suggested configuration file is "modid.cfg" in the configuration directory. */
    @Override
    public void applyModContainer(ModContainer activeContainer) {
        this.suggestedConfigFile = new File(configurationDir, activeContainer.getModId() + ".cfg");
    }

    public File getModConfigurationDirectory() {
        return configurationDir;
    }

    public File getSuggestedConfigurationFile() {
        return suggestedConfigFile;
    }
}
