// Stand-in for Minecraft 1.7.10's NetHandlerPlayClient: the client's end of the connection. Its
// thread hands every frame to the main thread: player list, chat, keep-alive, mod payloads.
package net.minecraft.client.network;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import hohserg.elegant.networking.impl.ElegantNetworking;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiPlayerInfo;
import net.minecraft.network.NetworkManager;
import net.minecraft.util.ChatComponentText;

public class NetHandlerPlayClient {
    /** playerInfoList: the vanilla player list the server sends */
    public List<GuiPlayerInfo> field_147303_b = new ArrayList<>();
    private final Minecraft mc;
    private NetworkManager netManager;

    public NetHandlerPlayClient(Minecraft mc) {
        this.mc = mc;
    }

    /** Host: connects and logs in as username. */
    public void connect(String host, int port, String username) throws IOException {
        // In this stub a plain socket carries this program's own frames, not vanilla's Netty
        // pipeline and packet protocol.
        netManager = new NetworkManager(new Socket(host, port));
        netManager.send(NetworkManager.LOGIN, username);
        Thread reader = new Thread(() -> {
            try {
                for (DataInputStream frame; (frame = netManager.read()) != null; ) {
                    handle(frame);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // In this stub, losing the connection only adds a chat line; vanilla opens a
            // disconnected screen.
            mc.addScheduledTask(() -> mc.field_71439_g.func_145747_a(new ChatComponentText("Disconnected")));
        }, "Client connection");
        reader.setDaemon(true);
        reader.start();
    }

    private void handle(DataInputStream frame) throws IOException {
        switch (frame.readByte()) {
            case NetworkManager.PLAYER_ADD:
                String name = frame.readUTF();
                int ping = frame.readInt();
                mc.addScheduledTask(() -> {
                    GuiPlayerInfo info = field_147303_b.stream().filter(i -> i.field_78831_a.equals(name)).findFirst().orElse(null);
                    if (info == null) {
                        field_147303_b.add(info = new GuiPlayerInfo(name));
                    }
                    info.field_78829_b = ping;
                });
                break;
            case NetworkManager.PLAYER_REMOVE:
                String gone = frame.readUTF();
                mc.addScheduledTask(() -> field_147303_b.removeIf(i -> i.field_78831_a.equals(gone)));
                break;
            case NetworkManager.CHAT:
                ChatComponentText chat = new ChatComponentText(frame.readUTF());
                mc.addScheduledTask(() -> mc.field_71439_g.func_145747_a(chat));
                break;
            case NetworkManager.KEEP_ALIVE:
                int id = frame.readInt();
                mc.addScheduledTask(() -> netManager.send(NetworkManager.KEEP_ALIVE, id));
                break;
            case NetworkManager.PAYLOAD:
                ElegantNetworking.receive(mc, frame.readUTF(), NetworkManager.readBytes(frame));
                break;
        }
    }

    /** Host: sends a chat line or command to the server. */
    public void sendChat(String message) {
        netManager.send(NetworkManager.CHAT, message);
    }
}
