// Stand-in for FML's coremod interface (1.7.10). The host only creates the plugins named by the
// fml.coreMods.load system property (see net.minecraft.launchwrapper.Launch).
package cpw.mods.fml.relauncher;

import java.util.Map;

public interface IFMLLoadingPlugin {
    String[] getASMTransformerClass();

    String getModContainerClass();

    String getSetupClass();

    void injectData(Map<String, Object> data);

    String getAccessTransformerClass();
}
