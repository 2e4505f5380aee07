// Stand-in for Minecraft 1.7.10's FontRenderer: vanilla's fixed-width metrics, each glyph drawn
// as a plain block (no ascii.png atlas). MixinFontRenderer targets these methods.
package net.minecraft.client.gui;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class FontRenderer {
    public int field_78288_b = 9;

    public FontRenderer(GameSettings settings, ResourceLocation location, TextureManager textureManager, boolean unicode) {
    }

    /** drawStringWithShadow */
    public int func_78261_a(String text, int x, int y, int color) {
        // In this stub the alpha is always 1, whereas vanilla raises a zero alpha to opaque and
        // otherwise takes the alpha from the colour's top byte.
        func_78276_b(text, x + 1, y + 1, (color & 0xFCFCFC) >> 2 | color & 0xFF000000);
        return func_78276_b(text, x, y, color);
    }

    /** drawString: returns the x after the text */
    public int func_78276_b(String text, int x, int y, int color) {
        func_78265_b();
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glColor4f((color >> 16 & 255) / 255.0F, (color >> 8 & 255) / 255.0F, (color & 255) / 255.0F, 1.0F);
        GL11.glBegin(GL11.GL_QUADS);
        int left = x;
        for (char c : text.toCharArray()) {
            int width = func_78263_a(c);
            if (c != ' ') {
                GL11.glVertex2f(left, y + 1);
                GL11.glVertex2f(left, y + 8);
                GL11.glVertex2f(left + width - 1, y + 8);
                GL11.glVertex2f(left + width - 1, y + 1);
            }
            left += width;
        }
        GL11.glEnd();
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        return left;
    }

    /** getStringWidth */
    public int func_78256_a(String text) {
        int width = 0;
        for (char c : text.toCharArray()) {
            width += func_78263_a(c);
        }
        return width;
    }

    /** getCharWidth */
    public int func_78263_a(char c) {
        // Only space matches vanilla's width of 4. Every other character is 6 wide in this stub,
        // where vanilla reads each glyph's width from the font texture and gives the § format sign
        // a width of -1.
        return c == ' ' ? 4 : 6;
    }

    /** resetStyles */
    protected void func_78265_b() {
    }
}
