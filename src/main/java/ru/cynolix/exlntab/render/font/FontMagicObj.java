package ru.cynolix.exlntab.render.font;

// TODO skeleton
public class FontMagicObj {
    public boolean useCustomFont = true;
    private final String fontType;
    private final StringCache textFont = new StringCache();

    public FontMagicObj(String fontType, int fontSize) {
        this.fontType = fontType;
    }

    public StringCache getTextFont() {
        return textFont;
    }

    public String getName() {
        return fontType;
    }

    public float width(String text) {
        return 0;
    }

    public float height() {
        return 0;
    }

    public float drawString(String text, float x, float y, int color) {
        return x;
    }

    public float drawStringWithShadow(String text, float x, float y, int color) {
        return x;
    }
}
