package ru.cynolix.exlntab.render.font;

import java.awt.Font;
import java.io.InputStream;

import org.lwjgl.opengl.GL11;

/**
 * Draws and measures strings in its glyph cache's font, in font units (one unit per pixel of the
 * font size). "§" and the character after it are a formatting code: 0-9 and a-f pick vanilla's
 * colours, r goes back to the string's own colour, the rest are skipped; codes take no room.
 * Widths and trimming need no GL; only drawing does.
 */
public class StringCache {
    private static final String COLOR_CODES = "0123456789abcdef";

    private final GlyphCache glyphCache = new GlyphCache();

    public GlyphCache getGlyphCache() {
        return glyphCache;
    }

    public void setCustomFont(InputStream stream, int size, boolean antiAlias) throws Exception {
        glyphCache.setCustomFont(stream, size, antiAlias);
    }

    public void setDefaultFont(String name, int size, boolean antiAlias) {
        glyphCache.setDefaultFont(name, size, antiAlias);
    }

    public Font usedFont() {
        return glyphCache.getFont();
    }

    /** Line height (ascent plus descent). */
    public float getHeight() {
        return glyphCache.getLineHeight();
    }

    public float getStringWidth(String text) {
        float width = 0;
        for (int i = 0; i < text.length(); i++) {
            if (isCode(text, i)) {
                i++;
            } else {
                width += glyphCache.getGlyph(text.charAt(i)).advance;
            }
        }
        return width;
    }

    /**
     * The longest start (or end, when reverse) of the text that fits in the width; colour codes
     * stay in the result but take no room.
     */
    public String trimStringToWidth(String text, float width, boolean reverse) {
        int step = reverse ? -1 : 1;
        int i = reverse ? text.length() - 1 : 0;
        for (float used = 0; i >= 0 && i < text.length(); i += step) {
            // Going backwards a code shows as its character first, then the "§" before it.
            if (reverse ? i > 0 && isCode(text, i - 1) : isCode(text, i)) {
                i += step;
                continue;
            }
            used += glyphCache.getGlyph(text.charAt(i)).advance;
            if (used > width) {
                break;
            }
        }
        return reverse ? text.substring(i + 1) : text.substring(0, i);
    }

    /**
     * Draws the text with its top-left corner at x, y and returns the x after it. A colour with no
     * alpha is opaque, as in vanilla; a shadow darkens the colour and every colour code to a
     * quarter.
     */
    public float drawString(String text, float x, float y, int color, boolean shadow) {
        if ((color & 0xFC000000) == 0) {
            color |= 0xFF000000;
        }
        if (shadow) {
            color = (color & 0xFCFCFC) >> 2 | color & 0xFF000000;
        }
        int alpha = color & 0xFF000000;
        int current = color;
        float baseline = y + glyphCache.getAscent();
        int bound = -1;

        GL11.glPushAttrib(GL11.GL_ENABLE_BIT | GL11.GL_COLOR_BUFFER_BIT | GL11.GL_TEXTURE_BIT | GL11.GL_CURRENT_BIT);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        for (int i = 0; i < text.length(); i++) {
            if (isCode(text, i)) {
                char code = Character.toLowerCase(text.charAt(++i));
                int index = COLOR_CODES.indexOf(code);
                if (index >= 0) {
                    current = alpha | codeColor(index, shadow);
                } else if (code == 'r') {
                    current = color;
                }
                continue;
            }
            GlyphCache.Glyph glyph = glyphCache.getRasterisedGlyph(text.charAt(i));
            if (glyph.texture != 0) {
                if (glyph.texture != bound) {
                    bound = glyph.texture;
                    GL11.glBindTexture(GL11.GL_TEXTURE_2D, bound);
                }
                GL11.glColor4ub((byte) (current >> 16), (byte) (current >> 8), (byte) current, (byte) (current >>> 24));
                float left = x + glyph.x, top = baseline + glyph.y;
                GL11.glBegin(GL11.GL_QUADS);
                GL11.glTexCoord2f(glyph.u0, glyph.v0);
                GL11.glVertex2f(left, top);
                GL11.glTexCoord2f(glyph.u0, glyph.v1);
                GL11.glVertex2f(left, top + glyph.height);
                GL11.glTexCoord2f(glyph.u1, glyph.v1);
                GL11.glVertex2f(left + glyph.width, top + glyph.height);
                GL11.glTexCoord2f(glyph.u1, glyph.v0);
                GL11.glVertex2f(left + glyph.width, top);
                GL11.glEnd();
            }
            x += glyph.advance;
        }
        GL11.glPopAttrib();
        return x;
    }

    /** A "§" with a character after it starts a code. */
    private static boolean isCode(String text, int i) {
        return text.charAt(i) == '§' && i + 1 < text.length();
    }

    /** Vanilla's colour for code index 0-15 (RGB), a quarter as bright for shadows. */
    private static int codeColor(int index, boolean shadow) {
        int base = (index >> 3 & 1) * 85;
        int r = (index >> 2 & 1) * 170 + base + (index == 6 ? 85 : 0);
        int g = (index >> 1 & 1) * 170 + base;
        int b = (index & 1) * 170 + base;
        int rgb = r << 16 | g << 8 | b;
        return shadow ? (rgb & 0xFCFCFC) >> 2 : rgb;
    }
}
