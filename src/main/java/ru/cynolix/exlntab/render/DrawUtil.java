package ru.cynolix.exlntab.render;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import ru.cynolix.exlntab.render.font.FontMagicObj;

/**
 * 2D drawing in scaled GUI units with plain GL11. Every call blends with the given alpha and
 * leaves texturing on and the colour white, as the vanilla GUI expects.
 */
public class DrawUtil {

    /**
     * Stretches the whole texture over the rectangle.
     */
    public static void drawImage(float x, float y, float width, float height, ResourceLocation texture, float alpha) {
        Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
        drawBoundTexture(x, y, width, height, alpha);
    }

    /**
     * Draws the texture bound at the moment over the rectangle (texture coordinates 0..1).
     */
    static void drawBoundTexture(float x, float y, float width, float height, float alpha) {
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glColor4f(1, 1, 1, alpha);
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glTexCoord2f(0, 0); GL11.glVertex2f(x, y);
        GL11.glTexCoord2f(0, 1); GL11.glVertex2f(x, y + height);
        GL11.glTexCoord2f(1, 1); GL11.glVertex2f(x + width, y + height);
        GL11.glTexCoord2f(1, 0); GL11.glVertex2f(x + width, y);
        GL11.glEnd();
        GL11.glColor4f(1, 1, 1, 1);
    }

    /**
     * Fills the rectangle between two opposite corners, given in any order. The colour's own
     * alpha byte is ignored; alpha is the opacity.
     */
    public static void drawRectFloat(float x1, float y1, float x2, float y2, int color, float alpha) {
        beginColor(color, alpha);
        GL11.glBegin(GL11.GL_QUADS);
        quad(Math.min(x1, x2), Math.min(y1, y2), Math.max(x1, x2), Math.max(y1, y2));
        GL11.glEnd();
        endColor();
    }

    /**
     * Fills the rectangle with its corners rounded by radius (clamped to half the shorter side).
     */
    public static void drawRoundedSquare(float x, float y, float width, float height, float radius, int color, float alpha) {
        float r = Math.max(0, Math.min(radius, Math.min(width, height) / 2));
        beginColor(color, alpha);
        GL11.glBegin(GL11.GL_QUADS);
        quad(x + r, y, x + width - r, y + height);
        quad(x, y + r, x + r, y + height - r);
        quad(x + width - r, y + r, x + width, y + height - r);
        GL11.glEnd();
        corner(x + r, y + r, r, 180);
        corner(x + width - r, y + r, r, 270);
        corner(x + width - r, y + height - r, r, 0);
        corner(x + r, y + height - r, r, 90);
        endColor();
    }

    /**
     * Draws text scaled by scale, starting at x, with the middle of its line at y.
     */
    public static void drawStringWithDepth(FontMagicObj font, String text, float x, float y, float scale, int color) {
        GL11.glPushMatrix();
        GL11.glTranslatef(x, y, 0);
        GL11.glScalef(scale, scale, 1);
        font.drawString(text, 0, -font.height() / 2, color);
        GL11.glPopMatrix();
        GL11.glColor4f(1, 1, 1, 1);
    }

    /** A quarter circle around cx, cy from angle start (degrees, y pointing down) on. */
    private static void corner(float cx, float cy, float r, int start) {
        GL11.glBegin(GL11.GL_TRIANGLE_FAN);
        GL11.glVertex2f(cx, cy);
        for (int a = start; a <= start + 90; a += 15) {
            double rad = Math.toRadians(a);
            GL11.glVertex2f(cx + (float) Math.cos(rad) * r, cy + (float) Math.sin(rad) * r);
        }
        GL11.glEnd();
    }

    private static void quad(float left, float top, float right, float bottom) {
        GL11.glVertex2f(left, top);
        GL11.glVertex2f(left, bottom);
        GL11.glVertex2f(right, bottom);
        GL11.glVertex2f(right, top);
    }

    private static void beginColor(int color, float alpha) {
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glColor4f((color >> 16 & 255) / 255f, (color >> 8 & 255) / 255f, (color & 255) / 255f, alpha);
    }

    private static void endColor() {
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glColor4f(1, 1, 1, 1);
    }
}
