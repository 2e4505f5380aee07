package ru.cynolix.exlntab.mixins;

import java.util.Map;

import cpw.mods.fml.relauncher.IFMLLoadingPlugin;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.Mixins;

/**
 * The coremod (-Dfml.coreMods.load=ru.cynolix.exlntab.mixins.ExlnTabLoadingPlugin): created before
 * any game class is loaded, it starts Mixin, reports mixin failures through MixinErrorHandler and
 * adds the mod's mixin config. It has no transformers, container, setup or access transformer of
 * its own.
 */
public class ExlnTabLoadingPlugin implements IFMLLoadingPlugin {

    public ExlnTabLoadingPlugin() {
        MixinBootstrap.init();
        // By name, so the handler is loaded only when a mixin fails.
        Mixins.registerErrorHandlerClass("ru.cynolix.exlntab.mixins.MixinErrorHandler");
        Mixins.addConfiguration("mixins.exlntab.json");
    }

    public String[] getASMTransformerClass() {
        return new String[0];
    }

    public String getModContainerClass() {
        return null;
    }

    public String getSetupClass() {
        return null;
    }

    public void injectData(Map<String, Object> data) {
    }

    public String getAccessTransformerClass() {
        return null;
    }
}
