package ru.cynolix.exlntab.render.font;

import java.awt.Font;
import java.io.InputStream;

// TODO skeleton
public class StringCache {
    private final GlyphCache glyphCache = new GlyphCache();

    public GlyphCache getGlyphCache() {
        return glyphCache;
    }

    public void setCustomFont(InputStream stream, int size, boolean antiAlias) throws Exception {
        glyphCache.setCustomFont(stream, size, antiAlias);
    }

    public void setDefaultFont(String name, int size, boolean antiAlias) {
    }

    public Font usedFont() {
        return new Font("Dialog", Font.PLAIN, 12);
    }

    public String trimStringToWidth(String text, float width, boolean reverse) {
        return text;
    }
}
