package ru.cynolix.exlntab.render.font;

// TODO skeleton
public enum FontStyles {
    MainFontBold, MainFontRegular, SemiBold, DefaultMinecraftFont, TabFontBold;

    private FontMagicObj container;

    public FontMagicObj getFontContainer() {
        if (container == null) {
            container = new FontMagicObj(name(), 24);
        }
        return container;
    }

    public static void initializeFonts() {
    }
}
