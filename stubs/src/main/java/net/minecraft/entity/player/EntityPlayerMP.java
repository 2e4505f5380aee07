// Stand-in for Minecraft 1.7.10's EntityPlayerMP: a player connected to the server.
package net.minecraft.entity.player;

import net.minecraft.network.NetHandlerPlayServer;

public class EntityPlayerMP extends EntityPlayer {
    /** ping, ms */
    public int field_71138_i;
    /** playerNetServerHandler */
    public NetHandlerPlayServer field_71135_a;

    public EntityPlayerMP(String name) {
        super(name);
    }
}
