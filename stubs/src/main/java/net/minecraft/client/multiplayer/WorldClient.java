// Stand-in for Minecraft 1.7.10's WorldClient: present once the client has joined.
package net.minecraft.client.multiplayer;

import net.minecraft.scoreboard.Scoreboard;

public class WorldClient {
    private final Scoreboard scoreboard = new Scoreboard();

    /** getScoreboard */
    public Scoreboard func_96441_U() {
        return scoreboard;
    }
}
