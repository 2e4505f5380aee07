/*
 * Redirects FontRenderer drawing and width measurement to a custom font, and falls back to vanilla
 * whenever shouldSkipForCurrentMod says to. The constructor hook loads the font into static state
 * shared by all renderer instances. Until that load succeeds, each new renderer retries it and
 * every call stays vanilla. Each of the three head injections runs the skip check first, which
 * scans the current stack for splash screens and excluded mods and waits for FML initialization.
 * When the check passes, the custom result is returned and the original method is cancelled.
 */
package ru.cynolix.exlntab.mixins;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.LoaderState;
import cpw.mods.fml.common.ModContainer;

import java.util.Arrays;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import ru.cynolix.exlntab.ExlnTab;
import ru.cynolix.exlntab.render.font.FontMagicObj;
import ru.cynolix.exlntab.render.font.FontStyles;

@Mixin(value = FontRenderer.class, priority = 5000, remap = true)
public abstract class MixinFontRenderer {

    /**
     * Static, so one flag covers the whole JVM. It stays false after a failed load, so the next
     * constructed renderer tries again.
     */
    private static boolean initialized = false;
    private static FontMagicObj customFont = null;
    
    /**
     * Each entry is matched as a whole lowercase dotted part of a frame's class name, and also
     * against active mod ids ignoring case.
     */
    private static final String[] EXCLUDED_MODS = {"OpenComputers", "journeymap", "oc", "jm"};
    
    /**
     * Matched as lowercase substrings, so the entry Splash also catches names such as
     * SplashProgress.
     */
    private static final String[] EXCLUDED_CLASSES = {"SplashProgress", "LoadingScreen", "Splash"};

    @Shadow protected abstract void func_78265_b();
    @Shadow public abstract int func_78263_a(char c);

    @Inject(method = "<init>",  at = @At(value = "RETURN"), remap = true)
    private void onInit(GameSettings settings, ResourceLocation location, TextureManager textureManager, boolean unicodeFlag, CallbackInfo ci) {
        if (!initialized) {
            try {

                customFont = FontStyles.MainFontBold.getFontContainer();
                ExlnTab.logger.info("Кастомный шрифт инициализирован успешно");
                initialized = true;
            } catch (Exception e) {

                ExlnTab.logger.error("Ошибка при инициализации кастомного шрифта", e);
            }
        }
    }

    // Skips the custom font for splash screens, excluded mods and before FML initialization
    private boolean shouldSkipForCurrentMod() {

        // A null font means initialization has not succeeded yet, so vanilla rendering is used.
        if (customFont == null) {
            return true;
        }

        try {
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            String callerClassName = "";
            
            for (StackTraceElement element : stackTrace) {
                // Excluded classes are compared as lowercase substrings of the fully qualified name;
                // excluded mods must match a whole package or class name part.
                String className = element.getClassName().toLowerCase();

                for (String excludedClass : EXCLUDED_CLASSES) {
                    if (className.contains(excludedClass.toLowerCase())) {
                        return true;
                    }
                }

                // The caller is the first frame outside the font renderer whose name contains
                // neither "thread" nor "mixin". This also passes over Thread.getStackTrace itself.
                if (callerClassName.isEmpty() && !className.contains("thread") && !className.contains("mixin")
                        && !element.getClassName().equals(FontRenderer.class.getName())) {
                    callerClassName = element.getClassName();
                }

                for (String excludedMod : EXCLUDED_MODS) {
                    // For example, a frame in li.cil.oc.client.Gui splits into li, cil, oc, client
                    // and gui, and the part oc matches. A class named ocelot.Gui does not match,
                    // since only whole parts count.
                    if (Arrays.asList(className.split("\\.")).contains(excludedMod.toLowerCase())) {

                        return true;
                    }
                }
            }

            // This is checked on every call, so before the INITIALIZATION state every draw and
            // width call goes to vanilla.
            if (!Loader.instance().hasReachedState(LoaderState.INITIALIZATION)) {
                return true;
            }

            // A loaded mutable mod whose id is an excluded entry turns the font off when that
            // mod's main class is the caller.
            for (ModContainer mod : Loader.instance().getActiveModList()) {
                if (!mod.isImmutable() && mod.getMod() != null) {
                    for (String excludedMod : EXCLUDED_MODS) {
                        if (mod.getModId().equalsIgnoreCase(excludedMod)) {

                            // callerClassName stays empty when no frame qualified, and then no mod
                            // class can equal it.
                            if (mod.getMod().getClass().getName().equals(callerClassName)) {
                                return true;
                            }
                        }
                    }
                }
            }
            
        } catch (Exception e) {

            // Any exception during the checks sends the call to the vanilla renderer.
            return true;
        }
        
        return false;
    }

    @Inject(method = "drawStringWithShadow", at = @At("HEAD"), cancellable = true)
    private void injectDrawStringWithShadow(String text, int x, int y, int color, CallbackInfoReturnable<Integer> cir) {

        if (shouldSkipForCurrentMod()) {
            return;
        }

        // customFont is non-null here because the skip check returns true for null. The float
        // result is truncated toward zero, so 12.7 becomes 12.
        int result = (int) customFont.drawStringWithShadow(text, x, y, color);

        cir.setReturnValue(result);
        cir.cancel();
    }

    @Inject(method = "drawString", at = @At("HEAD"), cancellable = true)
    private void injectDrawString(String text, int x, int y, int color, CallbackInfoReturnable<Integer> cir) {

        if (shouldSkipForCurrentMod()) {
            return;
        }

        int result = (int) customFont.drawString(text, x, y, color);

        cir.setReturnValue(result);
        cir.cancel();
    }
    
    /**
     * Width uses the same skip check as drawing, so measured widths come from the same font the
     * caller's text would be drawn with. The float is truncated the same way, so 30.9 reports 30.
     */
    @Inject(method = "getStringWidth", at = @At("HEAD"), cancellable = true)
    private void injectGetStringWidth(String text, CallbackInfoReturnable<Integer> cir) {

        if (shouldSkipForCurrentMod()) {
            return;
        }

        float width = customFont.width(text);

        cir.setReturnValue((int) width);
        cir.cancel();
    }
}
