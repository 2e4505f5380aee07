// Stand-in for Minecraft 1.7.10's ServerConfigurationManager: the online players; logins and
// logouts fire FML's player events and update every client's vanilla player list.
package net.minecraft.server.management;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.PlayerEvent;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetworkManager;

public class ServerConfigurationManager {
    /** playerEntityList */
    public final List<EntityPlayerMP> field_72404_b = new CopyOnWriteArrayList<>();

    /** Server thread: the player has joined. */
    public void playerLoggedIn(EntityPlayerMP player) {
        field_72404_b.add(player);
        System.out.println(player.func_70005_c_() + " joined the game");
        sendPlayerList();
        FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    /** Server thread: the player's connection has ended. */
    public void playerLoggedOut(EntityPlayerMP player) {
        FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerLoggedOutEvent(player));
        field_72404_b.remove(player);
        player.field_71135_a.field_147371_a.close();
        System.out.println(player.func_70005_c_() + " left the game");
        sendToAll(NetworkManager.PLAYER_REMOVE, player.func_70005_c_());
    }

    /** Every player's vanilla list entry (name, ping) to every client. */
    public void sendPlayerList() {
        for (EntityPlayerMP player : field_72404_b) {
            sendToAll(NetworkManager.PLAYER_ADD, player.func_70005_c_(), player.field_71138_i);
        }
    }

    public void sendToAll(int type, Object... fields) {
        for (EntityPlayerMP player : field_72404_b) {
            player.field_71135_a.field_147371_a.send(type, fields);
        }
    }
}
