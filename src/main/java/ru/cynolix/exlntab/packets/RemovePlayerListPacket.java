/*
 * Server-to-client packet that carries one username; when it arrives on the client, that name is
 * removed from the player list of the GuiCustomTab instance.
 */
package ru.cynolix.exlntab.packets;

import net.minecraft.client.Minecraft;

import ru.cynolix.exlntab.gui.GuiCustomTab;

@hohserg.elegant.networking.api.ElegantPacket
public class RemovePlayerListPacket implements hohserg.elegant.networking.api.ServerToClientPacket {
    final String username;

    public RemovePlayerListPacket(String username) {
        this.username = username;
    }

    @Override
    public void onReceive(Minecraft minecraft) {
        GuiCustomTab.getInstance().playerList.remove(this.username);

    }

}
