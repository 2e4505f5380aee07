// Replacement for ElegantNetworking's ServerToClientPacket: sent by the server, handled by
// onReceive on the client's main thread.
package hohserg.elegant.networking.api;

import hohserg.elegant.networking.impl.ElegantNetworking;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public interface ServerToClientPacket extends IByteBufSerializable {
    void onReceive(Minecraft mc);

    default void sendToPlayer(EntityPlayerMP player) {
        ElegantNetworking.sendTo(this, player);
    }

    default void sendToClients() {
        for (EntityPlayerMP player : MinecraftServer.func_71276_C().func_71203_ab().field_72404_b) {
            sendToPlayer(player);
        }
    }
}
