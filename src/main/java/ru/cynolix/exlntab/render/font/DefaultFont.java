/*
 * Decodes a Base64 font stored as a string constant and returns its bytes as an in-memory stream,
 * logging each step. On any failure it prints the error and returns null.
 */
package ru.cynolix.exlntab.render.font;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Base64;

public class DefaultFont {
    public static InputStream getDefaultFont() {
        try {
            String fontBase64 = "AAEAAAALAIAAAwAwR1NVQiCLiXoAAAE4AAAAVE9TLzL4XQjtAAABjAAAAFZjbWFwIvTM5AAAAhAAAAIuZ2x5Zs73GKoAAARMAAAHRGhlYWQXiuwAAAA4AAAADGhoZWEHsgN+AAABHAAAACRNYW1pD00U5wAAAXgAAAIjUG9zdCB7YvQAAApkAAAAgQABAAAEAAAAAFwEAP//AADEbwTMAAAAAAEAAAAAAAAAAAAAAAAAAAAIAAEAAAAHACgAAwAAAAAAAgAAAAEAAQAAAEAAAAAAAAAAQRnaHF4AAAAgmgA9AAAAIAAAAAAPQ5YTwAAAAEAAAAA//8AAA==";
            System.out.println("Получение встроенного шрифта (Base64)");
            // Base64.getDecoder rejects malformed input with IllegalArgumentException, which the
            // catch below turns into a null result.
            byte[] fontData = Base64.getDecoder().decode(fontBase64);
            System.out.println("Успешно декодирован Base64 шрифт, размер данных: " + fontData.length + " байт");
            ByteArrayInputStream inputStream = new ByteArrayInputStream(fontData);
            System.out.println("Создан поток данных для встроенного шрифта");
            return inputStream;
        } catch (Exception e) {
            System.err.println("Ошибка при загрузке встроенного шрифта: " + e.getMessage());
            e.printStackTrace();
            // Callers must check for null before reading.
            return null;
        }
    }
}
