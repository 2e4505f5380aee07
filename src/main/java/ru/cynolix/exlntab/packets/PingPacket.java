/*
 * Delivers a single ping number from the server and stores it in the static
 * GuiCustomTab.playerPing field, where the newest packet's value replaces the previous one.
 */
package ru.cynolix.exlntab.packets;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import net.minecraft.client.Minecraft;

import ru.cynolix.exlntab.gui.GuiCustomTab;

@ElegantPacket
public class PingPacket implements ServerToClientPacket {
    private final int ping;

    public PingPacket(int ping) {
        this.ping = ping;
    }

    public int getPing() {
        return ping;
    }

    @Override
    public void onReceive(Minecraft mc) {
        // Сохраняем пинг в статическое поле GuiCustomTab
        GuiCustomTab.playerPing = ping;
    }
}
