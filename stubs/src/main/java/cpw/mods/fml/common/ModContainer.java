// Stand-in for FML's ModContainer (1.7.10): the loaded @Mod object and its id.
package cpw.mods.fml.common;

public class ModContainer {
    private final String modId;
    private final Object mod;

    public ModContainer(String modId, Object mod) {
        this.modId = modId;
        this.mod = mod;
    }

    public boolean isImmutable() {
        return false;
    }

    public Object getMod() {
        return mod;
    }

    public String getModId() {
        return modId;
    }
}
