package ru.cynolix.exlntab.render.font;

import net.minecraft.util.ResourceLocation;

/**
 * The mod's fonts. The two main fonts replace vanilla text at GUI scale 1, so size 8 gives about
 * vanilla's 9-unit line; the tab draws SemiBold and TabFontBold scaled down to 0.15-0.3, so those
 * are large. SemiBold's Tektur font is not bundled: MultiResourceFontMagicObj falls back for it.
 * DefaultMinecraftFont is the game's own renderer.
 */
public enum FontStyles {
    MainFontBold("mainFontBold", 8, "Comfortaa-Bold"),
    MainFontRegular("mainFontRegular", 8, "Comfortaa-Regular"),
    SemiBold("semiBold", 20, null),
    DefaultMinecraftFont("minecraft", 9, null),
    TabFontBold("mainFontBold", 24, "Comfortaa-Bold");

    private final String type;
    private final int size;
    /** Bundled font file in assets/exlnmod/fonts, without ".ttf". */
    private final String bundled;
    private FontMagicObj container;

    FontStyles(String type, int size, String bundled) {
        this.type = type;
        this.size = size;
        this.bundled = bundled;
    }

    /** Created on first use, then the same object. */
    public synchronized FontMagicObj getFontContainer() {
        if (container == null) {
            if (this == DefaultMinecraftFont) {
                container = new FontMagicObj(type, size);
                container.useCustomFont = false;
            } else {
                container = bundled == null ? new MultiResourceFontMagicObj(type, size)
                        : new MultiResourceFontMagicObj(type, size, new ResourceLocation("exlnmod", "fonts/" + bundled + ".ttf"));
            }
        }
        return container;
    }

    public static void initializeFonts() {
        for (FontStyles style : values()) {
            style.getFontContainer();
        }
    }
}
