/*
 * These paths resolve to assets/exlnmod/textures/gui/ in the mod's resources; the fields are
 * static but not final, so each can be reassigned.
 */
package ru.cynolix.exlntab.proxy;

import net.minecraft.util.ResourceLocation;

/**
 * Textures of the tab window.
 */
public class ResourcesProxy {
    public static ResourceLocation bigWindow = new ResourceLocation("exlnmod", "textures/gui/big_window.png");
    public static ResourceLocation buttonHover = new ResourceLocation("exlnmod", "textures/gui/button_hover.png");
    public static ResourceLocation buttonTP = new ResourceLocation("exlnmod", "textures/gui/button_tp.png");
}
