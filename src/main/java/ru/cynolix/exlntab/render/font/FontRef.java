/*
 * Fetches three font containers from FontStyles into private static fields once, when this class
 * is first initialized.
 */
package ru.cynolix.exlntab.render.font;

public class FontRef {
    private static final FontMagicObj regular = FontStyles.MainFontRegular.getFontContainer();
    private static final FontMagicObj semibold = FontStyles.SemiBold.getFontContainer();
    private static final FontMagicObj defaultMinecraft = FontStyles.DefaultMinecraftFont.getFontContainer();
}
