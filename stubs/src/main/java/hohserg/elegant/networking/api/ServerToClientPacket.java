// Replacement for ElegantNetworking's ServerToClientPacket: sent by the server, handled by
// onReceive on the client's main thread.
package hohserg.elegant.networking.api;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;

public interface ServerToClientPacket extends IByteBufSerializable {
    void onReceive(Minecraft mc);

    default void sendToPlayer(EntityPlayerMP player) {
        // TODO network
    }

    default void sendToClients() {
        // TODO network
    }
}
