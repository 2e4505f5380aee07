/*
 * Loads a font for a text-rendering object, trying sources in a fixed order until one applies. It
 * first tries each given resource location through the client's resource manager, then four
 * classpath paths derived from the font type, then the built-in font stream, and finally a system
 * Arial font. Each successful stream is handed to getTextFont().setCustomFont together with the
 * requested size. A flag tracks success, so later stages run only when every earlier one failed,
 * and every attempt is printed to the console.
 */
package ru.cynolix.exlntab.render.font;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.IResource;
import net.minecraft.util.ResourceLocation;

public class MultiResourceFontMagicObj extends FontMagicObj {
    /**
     * Varargs order is the priority order, because the loop below stops at the first location
     * whose font applies without an exception.
     */
    public MultiResourceFontMagicObj(String fontType, int fontSize, ResourceLocation... resourceLocations) {
        super(fontType, fontSize);
        
        List<ResourceLocation> resources = new ArrayList<>(Arrays.asList(resourceLocations));
        boolean fontLoaded = false;
        
        System.out.println("==== НАЧАЛО ЗАГРУЗКИ ШРИФТА: " + fontType + " ====");
        
        // Пробуем загрузить шрифт через ResourceManager
        for (ResourceLocation resLoc : resources) {
            // Null entries are skipped, so callers may pass optional locations as null.
            if (resLoc == null) continue;
            
            // Any exception from the lookup or stream opening is logged by message only, and the
            // loop moves on to the next location.
            try {
                System.out.println("Попытка загрузить шрифт через ResourceManager: " + resLoc);
                
                IResource resource = Minecraft.func_71410_x().func_110442_L().func_110536_a(resLoc);
                if (resource == null) {
                    System.err.println("Ресурс не найден для ResourceLocation: " + resLoc);
                    continue;
                }
                
                InputStream stream = resource.func_110527_b();
                
                if (stream != null) {
                    // A stream that opens but fails to apply as a font is logged with its stack
                    // trace, and the next location is still tried.
                    try {
                        getTextFont().setCustomFont(stream, fontSize, true);
                        System.out.println("УСПЕХ! Шрифт загружен через ResourceManager: " + fontType + " из " + resLoc);
                        fontLoaded = true;
                        break;
                    } catch (Exception e) {
                        System.err.println("Ошибка при применении шрифта, загруженного через ResourceManager: " + e.getMessage());
                        e.printStackTrace();
                    }
                } else {
                    System.err.println("Поток данных для ResourceLocation null: " + resLoc);
                }
            } catch (Exception e) {
                System.err.println("Не удалось загрузить шрифт из " + resLoc + ": " + e.getMessage());
            }
        }
        
        // Если не удалось загрузить через ResourceManager, пробуем через classpath
        if (!fontLoaded) {
            // The classpath paths rewrite the font type before adding the extension. For example,
            // "mainFontBold" becomes "Comfortaa-Bold", which gives
            // "assets/exlnmod/fonts/Comfortaa-Bold.ttf" as the first candidate, and "semiBold"
            // becomes "Tektur_SemiCondensed-Bold".
            System.out.println("Не удалось загрузить через ResourceManager, пробуем через classpath");
            
            // Проверяем возможные пути к шрифтам
            String[] classpathPaths = {
                "assets/exlnmod/fonts/" + fontType.replace("mainFont", "Comfortaa-").replace("semiBold", "Tektur_SemiCondensed-Bold") + ".ttf",
                "assets/stalnoy-customizations/fonts/" + fontType.replace("mainFont", "Comfortaa-").replace("semiBold", "Tektur_SemiCondensed-Bold") + ".ttf",
                "fonts/" + fontType.replace("mainFont", "Comfortaa-").replace("semiBold", "Tektur_SemiCondensed-Bold") + ".ttf",
                "../fonts/" + fontType.replace("mainFont", "Comfortaa-").replace("semiBold", "Tektur_SemiCondensed-Bold") + ".ttf"
            };
            
            for (String path : classpathPaths) {
                // A null result means the path yielded nothing, so the next candidate is tried
                // silently.
                InputStream stream = EmbeddedFontLoader.loadFont(path);
                if (stream != null) {
                    try {
                        getTextFont().setCustomFont(stream, fontSize, true);
                        System.out.println("УСПЕХ! Шрифт загружен через classpath: " + fontType + " из " + path);
                        fontLoaded = true;
                        break;
                    } catch (Exception e) {
                        System.err.println("Ошибка при применении шрифта из classpath: " + e.getMessage());
                        e.printStackTrace();
                    }
                }
            }
        }
        
        // Если не удалось загрузить из внешних источников, используем встроенный шрифт из Base64
        if (!fontLoaded) {
            // fontLoaded is never set to true in this branch, so the summary line reports "false"
            // even when the built-in font applies.
            System.err.println("Не удалось загрузить шрифт из всех источников, используем встроенный шрифт");
            InputStream defaultFontStream = DefaultFont.getDefaultFont();
            if (defaultFontStream != null) {
                try {
                    getTextFont().setCustomFont(defaultFontStream, fontSize, true);
                    System.out.println("УСПЕХ! Загружен встроенный Base64 шрифт");
                } catch (Exception e) {
                    System.err.println("Ошибка при установке встроенного шрифта: " + e.getMessage());
                    e.printStackTrace();
                    // Arial is the last resort here, used when the built-in stream exists but
                    // fails to apply.
                    getTextFont().setDefaultFont("Arial", fontSize, true);
                    System.out.println("Установлен стандартный Arial");
                }
            } else {
                // The same Arial fallback is used when no built-in font stream is available at
                // all.
                getTextFont().setDefaultFont("Arial", fontSize, true);
                System.out.println("Установлен стандартный Arial");
            }
        }
        
        // Проверяем результат загрузки шрифта
        System.out.println("Результат загрузки шрифта: " + fontType + " = " + getTextFont().usedFont().getFontName() + 
                         " (Размер: " + fontSize + ", загружен: " + fontLoaded + ")");
        
        // The summary line above reads the name of the font actually in use, which shows which
        // stage succeeded.
        System.out.println("==== ЗАВЕРШЕНИЕ ЗАГРУЗКИ ШРИФТА: " + fontType + " ====");
    }
}
