package ru.cynolix.exlntab.render.font;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.font.FontRenderContext;
import java.awt.font.GlyphVector;
import java.awt.font.LineMetrics;
import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL14;

/**
 * One AWT font and its glyphs. Metrics (advances, line height) come from AWT alone and work
 * without GL; a glyph is rasterised into a GL texture page the first time it is drawn. Small
 * fonts are rasterised several times larger than their size so that scaled-up GUIs stay sharp.
 */
public class GlyphCache {
    private static final int PAGE_SIZE = 512;
    /** Transparent border around every glyph (in raster pixels), so filtering does not bleed. */
    private static final int PAD = 3;
    /** Glyphs are rasterised at no less than about this many pixels. */
    private static final float MIN_RASTER_SIZE = 32f;

    /** A glyph's advance and, once rasterised, its quad (font units, relative to the baseline pen position) and texture. */
    public static class Glyph {
        public float advance;
        public int texture;
        public float x, y, width, height, u0, v0, u1, v1;
    }

    private Font font;
    /** Used for characters the font has no glyph for. */
    private Font fallback;
    private FontRenderContext context;
    private float ascent, lineHeight;
    private int oversample;
    private final Map<Character, Glyph> glyphs = new HashMap<>();
    private final List<Integer> pages = new ArrayList<>();
    private int page, cursorX, cursorY, rowHeight;

    public GlyphCache() {
        applyFont(new Font(Font.SANS_SERIF, Font.PLAIN, 24), true);
    }

    /**
     * Early set-up shared by all caches: AWT is only used to rasterise into images, never for
     * windows, so it runs headless (and cannot get in the way of LWJGL's display) unless the
     * launcher decided otherwise; the font system is loaded once, up front.
     */
    public static void init() {
        if (System.getProperty("java.awt.headless") == null) {
            System.setProperty("java.awt.headless", "true");
        }
        GraphicsEnvironment.getLocalGraphicsEnvironment();
    }

    /** Loads a TrueType font from the stream (closed afterwards) at the given size. */
    public void setCustomFont(InputStream stream, int size, boolean antiAlias) throws Exception {
        try (InputStream in = stream) {
            applyFont(Font.createFont(Font.TRUETYPE_FONT, in).deriveFont((float) size), antiAlias);
        }
    }

    /** Uses an installed (or logical) font; Java substitutes Dialog when the name is unknown. */
    public void setDefaultFont(String name, int size, boolean antiAlias) {
        applyFont(new Font(name, Font.PLAIN, size), antiAlias);
    }

    /** Switches fonts and forgets every glyph of the old one; its texture pages are reused. */
    private void applyFont(Font newFont, boolean antiAlias) {
        font = newFont;
        fallback = new Font(Font.SANS_SERIF, newFont.getStyle(), newFont.getSize());
        context = new FontRenderContext(null, antiAlias, true);
        LineMetrics metrics = newFont.getLineMetrics("Hg", context);
        ascent = metrics.getAscent();
        lineHeight = metrics.getAscent() + metrics.getDescent();
        oversample = Math.max(1, Math.round(MIN_RASTER_SIZE / newFont.getSize2D()));
        glyphs.clear();
        page = cursorX = cursorY = rowHeight = 0;
    }

    public Font getFont() {
        return font;
    }

    public float getAscent() {
        return ascent;
    }

    public float getLineHeight() {
        return lineHeight;
    }

    /** The glyph's metrics; needs no GL. */
    public Glyph getGlyph(char c) {
        Glyph glyph = glyphs.get(c);
        if (glyph == null) {
            glyph = new Glyph();
            glyph.advance = fontFor(c).createGlyphVector(context, new char[]{c}).getGlyphMetrics(0).getAdvanceX();
            glyphs.put(c, glyph);
        }
        return glyph;
    }

    /** The glyph with its texture, rasterised now if it is new (GL thread only). */
    public Glyph getRasterisedGlyph(char c) {
        Glyph glyph = getGlyph(c);
        if (glyph.texture == 0 && !Character.isWhitespace(c)) {
            rasterise(c, glyph);
        }
        return glyph;
    }

    private Font fontFor(char c) {
        return font.canDisplay(c) ? font : fallback;
    }

    private void rasterise(char c, Glyph glyph) {
        Font big = fontFor(c).deriveFont(fontFor(c).getSize2D() * oversample);
        GlyphVector vector = big.createGlyphVector(context, new char[]{c});
        Rectangle bounds = vector.getPixelBounds(context, 0, 0);
        int width = bounds.width + 2 * PAD, height = bounds.height + 2 * PAD;
        if (cursorX + width > PAGE_SIZE) {
            cursorX = 0;
            cursorY += rowHeight;
            rowHeight = 0;
        }
        if (cursorY + height > PAGE_SIZE) {
            page++;
            cursorX = cursorY = 0;
        }
        if (page == pages.size()) {
            pages.add(newPage());
        }

        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, context.isAntiAliased()
                ? RenderingHints.VALUE_TEXT_ANTIALIAS_ON : RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
        g.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
        g.setColor(Color.WHITE);
        g.drawGlyphVector(vector, PAD - bounds.x, PAD - bounds.y);
        g.dispose();
        int[] argb = image.getRGB(0, 0, width, height, null, 0, width);
        ByteBuffer pixels = BufferUtils.createByteBuffer(argb.length * 4);
        for (int p : argb) {
            pixels.put((byte) 255).put((byte) 255).put((byte) 255).put((byte) (p >>> 24));
        }
        pixels.flip();

        glyph.texture = pages.get(page);
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, glyph.texture);
        GL11.glTexSubImage2D(GL11.GL_TEXTURE_2D, 0, cursorX, cursorY, width, height, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixels);
        glyph.x = (bounds.x - PAD) / (float) oversample;
        glyph.y = (bounds.y - PAD) / (float) oversample;
        glyph.width = width / (float) oversample;
        glyph.height = height / (float) oversample;
        glyph.u0 = cursorX / (float) PAGE_SIZE;
        glyph.v0 = cursorY / (float) PAGE_SIZE;
        glyph.u1 = (cursorX + width) / (float) PAGE_SIZE;
        glyph.v1 = (cursorY + height) / (float) PAGE_SIZE;
        cursorX += width;
        rowHeight = Math.max(rowHeight, height);
    }

    /** A cleared, mipmapped RGBA texture page. */
    private static int newPage() {
        int texture = GL11.glGenTextures();
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL14.GL_GENERATE_MIPMAP, GL11.GL_TRUE);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR_MIPMAP_LINEAR);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA8, PAGE_SIZE, PAGE_SIZE, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE,
                BufferUtils.createByteBuffer(PAGE_SIZE * PAGE_SIZE * 4));
        return texture;
    }
}
