package ru.cynolix.exlntab.render.font;

import java.io.InputStream;

// TODO skeleton
public class GlyphCache {
    public static void init() {
    }

    public void setCustomFont(InputStream stream, int size, boolean antiAlias) throws Exception {
    }
}
