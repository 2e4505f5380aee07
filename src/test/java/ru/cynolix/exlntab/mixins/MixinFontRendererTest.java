/*
 * Checks that the client FontRenderer, loaded through the launch class loader, measures text as
 * vanilla does until FML initializes the mods, then with the mod's bold font, and still does so
 * after a mod with the id journeymap joins the active list. The vanilla width comes from
 * FontRenderer on the test's own class path. Everything else is reached by reflection through
 * Launch.classLoader, so the transformed classes are the ones measured.
 */
package ru.cynolix.exlntab.mixins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.launchwrapper.Launch;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;

public class MixinFontRendererTest {
    private static final String TEXT = "Таблица игроков";

    @Rule
    public TemporaryFolder runDir = new TemporaryFolder();

    @Test
    @SuppressWarnings("unchecked")
    public void clientFontRendererMeasuresWithCustomFontOnceFmlHasInitialized() throws Exception {
        System.setProperty("fml.coreMods.load", ExlnTabLoadingPlugin.class.getName());
        Launch.launch();
        ClassLoader game = Launch.classLoader;
        // Width from the untransformed class; the comparisons both before and after initialisation
        // use it as the baseline.
        int vanilla = new FontRenderer(null, null, null, false).func_78256_a(TEXT);
        // Measured on JUnit's own thread, whose runner frames (BlockJUnit4ClassRunner) merely
        // contain "oc"; an installed mod with an excluded id turns off only that mod's text.
        Display.setDisplayMode(new DisplayMode(854, 480));
        Display.create();
        try {
            Class<?> loaderClass = Class.forName("cpw.mods.fml.common.Loader", true, game);
            Object loader = loaderClass.getMethod("instance").invoke(null);
            loaderClass.getMethod("loadMods", Side.class, File.class).invoke(loader, Side.CLIENT, runDir.getRoot());
            Class<?> rendererClass = Class.forName(FontRenderer.class.getName(), true, game);
            Object renderer = rendererClass.getConstructors()[0].newInstance(null, null, null, false);
            Method width = rendererClass.getMethod("func_78256_a", String.class);
            // After loadMods alone, the transformed renderer still returns the vanilla width.
            assertEquals(vanilla, width.invoke(renderer, TEXT));
            loaderClass.getMethod("initializeMods").invoke(loader);
            Class<?> styles = Class.forName("ru.cynolix.exlntab.render.font.FontStyles", true, game);
            Object font = styles.getMethod("getFontContainer").invoke(styles.getField("MainFontBold").get(null));
            // width returns a Float; the chained casts unbox it and truncate it to int, to compare
            // with the renderer's int result.
            int custom = (int) (float) (Float) Class.forName("ru.cynolix.exlntab.render.font.FontMagicObj", true, game)
                    .getMethod("width", String.class).invoke(font, TEXT);
            // The two widths must differ, or the next check could not tell the fonts apart.
            assertNotEquals(vanilla, custom);
            // Once initializeMods has run, the renderer returns the custom font's truncated width.
            assertEquals(custom, width.invoke(renderer, TEXT));
            ((List<Object>) loaderClass.getMethod("getActiveModList").invoke(loader)).add(Class.forName(
                    "cpw.mods.fml.common.ModContainer", true, game).getConstructors()[0].newInstance("journeymap", new Object()));
            // Still the custom width after journeymap has been appended to the live active-mod
            // list.
            assertEquals(custom, width.invoke(renderer, TEXT));
        } finally {
            Display.destroy();
        }
    }
}
