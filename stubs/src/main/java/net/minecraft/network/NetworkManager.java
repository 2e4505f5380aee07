// Stand-in for Minecraft 1.7.10's NetworkManager: one TCP connection carrying frames, each an int
// length, a type byte and its fields (UTF strings, ints, int-length byte arrays).
package net.minecraft.network;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

public class NetworkManager {
    /** Client to server: the user name. */
    public static final int LOGIN = 0;
    /** Server to client: a vanilla player-list entry added or updated (name, ping). */
    public static final int PLAYER_ADD = 1;
    /** Server to client: a vanilla player-list entry removed (name). */
    public static final int PLAYER_REMOVE = 2;
    /** Both ways: a chat line or command. */
    public static final int CHAT = 3;
    /** Both ways: the server's id, answered by the client. */
    public static final int KEEP_ALIVE = 4;
    /** Server to client: a mod payload (channel, bytes). */
    public static final int PAYLOAD = 5;

    private final Socket socket;
    private final DataInputStream in;
    private final DataOutputStream out;

    public NetworkManager(Socket socket) throws IOException {
        this.socket = socket;
        socket.setTcpNoDelay(true);
        in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
        out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
    }

    /** Sends a frame of the type with its fields (String, Integer or byte[]); a broken connection is closed. */
    public synchronized void send(int type, Object... fields) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream frame = new DataOutputStream(bytes);
        try {
            frame.writeByte(type);
            for (Object field : fields) {
                if (field instanceof String) {
                    frame.writeUTF((String) field);
                } else if (field instanceof Integer) {
                    frame.writeInt((Integer) field);
                } else {
                    frame.writeInt(((byte[]) field).length);
                    frame.write((byte[]) field);
                }
            }
            out.writeInt(bytes.size());
            bytes.writeTo(out);
            out.flush();
        } catch (IOException e) {
            close();
        }
    }

    /** Blocks for the next frame, to be read from its type byte on; null once the connection has ended. */
    public DataInputStream read() {
        try {
            byte[] frame = new byte[in.readInt()];
            in.readFully(frame);
            return new DataInputStream(new ByteArrayInputStream(frame));
        } catch (IOException e) {
            close();
            return null;
        }
    }

    /** A byte[] field of a frame being read. */
    public static byte[] readBytes(DataInputStream frame) throws IOException {
        byte[] data = new byte[frame.readInt()];
        frame.readFully(data);
        return data;
    }

    public void close() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }
}
