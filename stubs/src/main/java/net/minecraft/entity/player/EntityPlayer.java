// Stand-in for Minecraft 1.7.10's EntityPlayer: a named player.
package net.minecraft.entity.player;

public abstract class EntityPlayer {
    private final String name;

    protected EntityPlayer(String name) {
        this.name = name;
    }

    /** getCommandSenderName */
    public String func_70005_c_() {
        return name;
    }
}
