// Stand-in for Minecraft 1.7.10's EntityPlayerMP: a player connected to the server. TODO network
package net.minecraft.entity.player;

public class EntityPlayerMP extends EntityPlayer {
    /** ping, ms */
    public int field_71138_i;

    public EntityPlayerMP(String name) {
        super(name);
    }
}
