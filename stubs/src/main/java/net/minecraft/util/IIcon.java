// Stand-in for Minecraft 1.7.10's IIcon: a sprite of a texture atlas.
package net.minecraft.util;

public interface IIcon {
    /** getIconName */
    String func_94215_i();
}
