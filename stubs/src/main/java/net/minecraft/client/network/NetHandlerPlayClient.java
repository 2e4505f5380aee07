// Stand-in for Minecraft 1.7.10's NetHandlerPlayClient: the client's end of the connection.
package net.minecraft.client.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiPlayerInfo;

public class NetHandlerPlayClient {
    /** playerInfoList: the vanilla player list the server sends */
    public List<GuiPlayerInfo> field_147303_b = new ArrayList<>();
    private final Minecraft mc;

    public NetHandlerPlayClient(Minecraft mc) {
        this.mc = mc;
    }

    /** Host: connects and logs in as username. TODO network */
    public void connect(String host, int port, String username) throws java.io.IOException {
    }

    /** Host: sends a chat line or command to the server. TODO network */
    public void sendChat(String message) {
    }
}
