// Stand-in for Minecraft 1.7.10's EntityClientPlayerMP: the local player; chat it sends goes to
// the server, chat it receives is printed and shown.
package net.minecraft.client.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatComponentText;

public class EntityClientPlayerMP extends EntityPlayer implements ICommandSender {
    /** sendQueue */
    public final NetHandlerPlayClient field_71174_a;
    private final Minecraft mc;

    public EntityClientPlayerMP(Minecraft mc, String name, NetHandlerPlayClient sendQueue) {
        super(name);
        this.mc = mc;
        this.field_71174_a = sendQueue;
    }

    /** playSound: there is no sound system here */
    public void func_85030_a(String sound, float volume, float pitch) {
    }

    /** sendChatMessage */
    public void func_71165_d(String message) {
        field_71174_a.sendChat(message);
    }

    @Override
    public void func_145747_a(ChatComponentText message) {
        System.out.println("[CHAT] " + message.func_150260_c());
        mc.chatLines.add(message.func_150260_c());
    }
}
