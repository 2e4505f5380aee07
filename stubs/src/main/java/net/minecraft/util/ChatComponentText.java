// Stand-in for Minecraft 1.7.10's ChatComponentText: a plain chat line.
package net.minecraft.util;

public class ChatComponentText {
    private final String text;

    public ChatComponentText(String text) {
        this.text = text;
    }

    /** getUnformattedText */
    public String func_150260_c() {
        return text;
    }
}
