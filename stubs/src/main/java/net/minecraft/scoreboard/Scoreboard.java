// Stand-in for Minecraft 1.7.10's Scoreboard: no objectives.
package net.minecraft.scoreboard;

public class Scoreboard {
    /** getObjectiveInDisplaySlot */
    public Object func_96539_a(int slot) {
        return null;
    }
}
