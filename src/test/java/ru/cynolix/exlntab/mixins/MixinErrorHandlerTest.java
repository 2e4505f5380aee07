/*
 * Launches with the mod's loading plugin and adds a mixin config whose mixin cannot apply. It then
 * loads FontRenderer through the launch class loader and expects loading to go on while exactly
 * one new error report appears in logs/. The report is matched by name and content, then deleted,
 * and logs/ is removed as well if it did not exist beforehand.
 */
package ru.cynolix.exlntab.mixins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.launchwrapper.Launch;

import org.junit.Test;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.Shadow;

public class MixinErrorHandlerTest {

    /** Applied by mixins.exlntab.broken.json; the method it shadows does not exist. */
    @Mixin(FontRenderer.class)
    public abstract static class BrokenMixin {
        /**
         * FontRenderer has no func_00000_missing, which is what makes this mixin fail to apply.
         */
        @Shadow
        protected abstract void func_00000_missing();
    }

    @Test
    public void mixinThatCannotApplyIsReportedToAFileAndLoadingGoesOn() throws Exception {
        System.setProperty("fml.coreMods.load", ExlnTabLoadingPlugin.class.getName());
        Launch.launch();
        Mixins.addConfiguration("mixins.exlntab.broken.json");
        File logs = new File("logs");
        boolean hadLogs = logs.isDirectory();
        // Files already present are remembered so that only the report written during class
        // loading is counted.
        List<File> before = hadLogs ? Arrays.asList(logs.listFiles()) : new ArrayList<>();

        // Loading and initialising the class through Launch.classLoader is the step that triggers
        // the mixins.
        Class<?> renderer = Class.forName(FontRenderer.class.getName(), true, Launch.classLoader);

        assertSame(Launch.classLoader, renderer.getClassLoader());
        List<File> written = new ArrayList<>(Arrays.asList(logs.listFiles()));
        written.removeAll(before);
        try {
            assertEquals(1, written.size());
            // The name must be a fixed prefix, then only digits, underscores and dashes, then
            // .log.
            assertTrue(written.get(0).getName().matches("Chibi-mixin-error-[0-9_-]+\\.log"));
            String report = new String(Files.readAllBytes(written.get(0).toPath()), StandardCharsets.UTF_8);
            assertTrue(report, report.contains("BrokenMixin") && report.contains(FontRenderer.class.getName()));
        } finally {
            written.forEach(File::delete);
            if (!hadLogs) {
                logs.delete();
            }
        }
    }
}
