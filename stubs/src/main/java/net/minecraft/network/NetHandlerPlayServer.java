// Stand-in for Minecraft 1.7.10's NetHandlerPlayServer: the server's end of one client's
// connection. Its thread reads the login, chat and keep-alive answers; the server thread handles them.
package net.minecraft.network;

import java.io.DataInputStream;
import java.io.IOException;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.ServerConfigurationManager;

public class NetHandlerPlayServer {
    /** netManager */
    public final NetworkManager field_147371_a;
    private final MinecraftServer server;
    private EntityPlayerMP player;
    private int keepAliveId;
    private long keepAliveSent;

    public NetHandlerPlayServer(MinecraftServer server, NetworkManager netManager) {
        this.server = server;
        this.field_147371_a = netManager;
        // A thread of its own reads this connection here; in the game, Netty hands packets to this
        // handler, which starts no thread.
        Thread reader = new Thread(this::read, "Server connection");
        reader.setDaemon(true);
        reader.start();
    }

    private void read() {
        ServerConfigurationManager players = server.func_71203_ab();
        try {
            for (DataInputStream frame; (frame = field_147371_a.read()) != null; ) {
                switch (frame.readByte()) {
                    case NetworkManager.LOGIN:
                        EntityPlayerMP joined = new EntityPlayerMP(frame.readUTF());
                        joined.field_71135_a = this;
                        server.addScheduledTask(() -> players.playerLoggedIn(player = joined));
                        break;
                    case NetworkManager.CHAT:
                        String line = frame.readUTF();
                        server.addScheduledTask(() -> {
                            String chat = "<" + player.func_70005_c_() + "> " + line;
                            System.out.println(chat);
                            if (!line.startsWith("/")) {
                                players.sendToAll(NetworkManager.CHAT, chat);
                            }
                        });
                        break;
                    case NetworkManager.KEEP_ALIVE:
                        int id = frame.readInt();
                        long received = System.nanoTime();
                        server.addScheduledTask(() -> {
                            if (id == keepAliveId) {
                                // The ping becomes the latest round trip in milliseconds, unlike
                                // the game, which smooths it as (ping * 3 + new) / 4.
                                player.field_71138_i = (int) ((received - keepAliveSent) / 1000000L);
                            }
                        });
                        break;
                }
            }
        } catch (IOException e) {
            field_147371_a.close();
        }
        server.addScheduledTask(() -> {
            if (player != null) {
                players.playerLoggedOut(player);
            }
        });
    }

    /** Server thread: a keep-alive whose answer measures the ping. */
    public void sendKeepAlive() {
        keepAliveSent = System.nanoTime();
        field_147371_a.send(NetworkManager.KEEP_ALIVE, ++keepAliveId);
    }
}
