// Stand-in for Minecraft 1.7.10's GuiPlayerInfo: one vanilla player-list entry.
package net.minecraft.client.gui;

public class GuiPlayerInfo {
    /** name */
    public final String field_78831_a;
    /** responseTime (ping, ms) */
    public int field_78829_b;

    public GuiPlayerInfo(String name) {
        field_78831_a = name;
    }
}
