// Stand-in for Minecraft 1.7.10's GuiButton: only its id is used here.
package net.minecraft.client.gui;

public class GuiButton {
    public int field_146127_k;

    public GuiButton(int id) {
        field_146127_k = id;
    }
}
