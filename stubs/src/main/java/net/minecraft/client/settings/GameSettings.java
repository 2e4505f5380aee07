// Stand-in for Minecraft 1.7.10's GameSettings.
package net.minecraft.client.settings;

public class GameSettings {
    /** guiScale: 0 is automatic */
    public int field_74335_Z = 0;
}
