package ru.cynolix.exlntab.render.font;

import java.awt.Font;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;

/**
 * A named font of one size. With useCustomFont it draws through its own StringCache (sans-serif
 * until a subclass loads something else); without it, it hands everything to the game's own
 * FontRenderer, and to the StringCache only while the game has none yet.
 */
public class FontMagicObj {
    public boolean useCustomFont = true;
    private final String fontType;
    private final StringCache textFont = new StringCache();

    public FontMagicObj(String fontType, int fontSize) {
        this.fontType = fontType;
        textFont.setDefaultFont(Font.SANS_SERIF, fontSize, true);
    }

    public StringCache getTextFont() {
        return textFont;
    }

    public String getName() {
        return fontType;
    }

    public float width(String text) {
        FontRenderer vanilla = vanilla();
        return vanilla != null ? vanilla.func_78256_a(text) : textFont.getStringWidth(text);
    }

    public float height() {
        FontRenderer vanilla = vanilla();
        return vanilla != null ? vanilla.field_78288_b : textFont.getHeight();
    }

    /** Draws with the top-left corner at x, y; returns the x after the text. */
    public float drawString(String text, float x, float y, int color) {
        FontRenderer vanilla = vanilla();
        return vanilla != null ? vanilla.func_78276_b(text, (int) x, (int) y, color) : textFont.drawString(text, x, y, color, false);
    }

    /** Like drawString, over a darker copy moved down-right by a ninth of the line height (one unit at vanilla's size). */
    public float drawStringWithShadow(String text, float x, float y, int color) {
        FontRenderer vanilla = vanilla();
        if (vanilla != null) {
            return vanilla.func_78261_a(text, (int) x, (int) y, color);
        }
        float offset = textFont.getHeight() / 9f;
        textFont.drawString(text, x + offset, y + offset, color, true);
        return textFont.drawString(text, x, y, color, false);
    }

    /** The game's renderer when this font defers to it, else null. */
    private FontRenderer vanilla() {
        Minecraft mc = useCustomFont ? null : Minecraft.func_71410_x();
        return mc != null ? mc.field_71466_p : null;
    }
}
