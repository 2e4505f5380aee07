/*
 * Finds a font resource by path and returns the first stream found, or null. It tries, in turn,
 * this class's class loader, the Minecraft class, the thread's context class loader and the file
 * system, logging each outcome. Failures in the last three attempts are caught one by one, so the
 * next attempt still runs. A second helper builds a system Arial Font and returns an empty stream
 * instead of its data.
 */
package ru.cynolix.exlntab.render.font;

import java.awt.Font;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import net.minecraft.client.Minecraft;

public class EmbeddedFontLoader {

    /**
     * The returned stream is open and belongs to the caller, who must close it; null means every
     * attempt missed.
     */
    public static InputStream loadFont(String path) {
        System.out.println("Попытка загрузить шрифт из: " + path);

        try {
            // МЕТОД 1: Используем ClassLoader, который загрузил текущий класс
            ClassLoader classLoader = EmbeddedFontLoader.class.getClassLoader();
            // A class loader resolves path from the classpath root, and a leading slash normally
            // makes this lookup miss.
            InputStream inputStream = classLoader.getResourceAsStream(path);

            if (inputStream != null) {
                System.out.println("УСПЕХ: Шрифт загружен из classpath через EmbeddedFontLoader.class.getClassLoader(): " + path);
                return inputStream;
            } else {
                System.err.println("ОШИБКА: Шрифт не найден в classpath через EmbeddedFontLoader.class.getClassLoader(): " + path);
            }

            // МЕТОД 2: Пробуем через класс Minecraft
            try {
                // Class.getResourceAsStream resolves a path without a leading slash relative to
                // the Minecraft class's package, and one with a slash from the root, so the same
                // path can reach a different resource than the first attempt.
                inputStream = Minecraft.class.getResourceAsStream(path);
                if (inputStream != null) {
                    System.out.println("УСПЕХ: Шрифт загружен через Minecraft.class.getResourceAsStream(): " + path);
                    return inputStream;
                } else {
                    System.err.println("ОШИБКА: Шрифт не найден через Minecraft.class.getResourceAsStream(): " + path);
                }
            } catch (Exception e) {
                System.err.println("ОШИБКА при загрузке через Minecraft: " + e.getMessage());
            }

            // МЕТОД 3: Пробуем через контекстный ClassLoader
            try {
                // The context class loader can be null, and the resulting NullPointerException is
                // caught below so the file-system attempt still runs.
                inputStream = Thread.currentThread().getContextClassLoader().getResourceAsStream(path);
                if (inputStream != null) {
                    System.out.println("УСПЕХ: Шрифт загружен через Thread.currentThread().getContextClassLoader(): " + path);
                    return inputStream;
                } else {
                    System.err.println("ОШИБКА: Шрифт не найден через Thread.currentThread().getContextClassLoader(): " + path);
                }
            } catch (Exception e) {
                System.err.println("ОШИБКА при загрузке через контекстный ClassLoader: " + e.getMessage());
            }

            // МЕТОД 4: Пробуем прочитать напрямую из файловой системы
            try {
                // A relative path resolves against the process working directory, as the logged
                // absolute path shows.
                File fontFile = new File(path);
                if (fontFile.exists() && fontFile.isFile()) {
                    inputStream = new FileInputStream(fontFile);
                    System.out.println("УСПЕХ: Шрифт найден как файл в файловой системе: " + fontFile.getAbsolutePath());
                    return inputStream;
                } else {
                    System.err.println("ОШИБКА: Файл шрифта не существует в файловой системе: " + fontFile.getAbsolutePath());
                }
            } catch (Exception e) {
                System.err.println("ОШИБКА при загрузке из файловой системы: " + e.getMessage());
            }

        } catch (Exception e) {
            System.err.println("КРИТИЧЕСКАЯ ОШИБКА при загрузке шрифта через основной метод: " + e.getMessage());
            e.printStackTrace();
        }

        System.err.println("ВСЕ МЕТОДЫ ЗАГРУЗКИ ШРИФТА ИСЧЕРПАНЫ для пути: " + path);
        return null;
    }
    /**
     * Returns a zero-length stream that carries no font bytes, or null if constructing the Font
     * throws.
     */
    public static InputStream loadArialFont() {
        try {
            // Пытаемся загрузить системный Arial
            Font arialFont = new Font("Arial", Font.PLAIN, 12);
            if (arialFont != null) {
                System.out.println("УСПЕХ: Загружен системный Arial");

                // Создаем пустой поток
                return new ByteArrayInputStream(new byte[0]);
            }
        } catch (Exception e) {
            System.err.println("ОШИБКА при загрузке Arial: " + e.getMessage());
        }

        return null;
    }
}
