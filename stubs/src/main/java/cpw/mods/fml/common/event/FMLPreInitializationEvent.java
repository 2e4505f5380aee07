// Stand-in for FML's pre-initialization event (1.7.10).
package cpw.mods.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent {
    private final File configFile;

    public FMLPreInitializationEvent(File configFile) {
        this.configFile = configFile;
    }

    /** config/&lt;modid&gt;.cfg under the run folder. */
    public File getSuggestedConfigurationFile() {
        return configFile;
    }
}
