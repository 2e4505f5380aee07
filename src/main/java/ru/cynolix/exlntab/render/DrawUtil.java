package ru.cynolix.exlntab.render;

import net.minecraft.util.ResourceLocation;

import ru.cynolix.exlntab.render.font.FontMagicObj;

// TODO skeleton
public class DrawUtil {
    public static void drawImage(float x, float y, float width, float height, ResourceLocation texture, float alpha) {
    }

    public static void drawRectFloat(float x1, float y1, float x2, float y2, int color, float alpha) {
    }

    public static void drawRoundedSquare(float x, float y, float width, float height, float radius, int color, float alpha) {
    }

    public static void drawStringWithDepth(FontMagicObj font, String text, float x, float y, float scale, int color) {
    }
}
