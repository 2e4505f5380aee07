/*
 * Server-to-client packet that holds one tps int; when it arrives, it writes that value into the
 * static GuiCustomTab.tps field and replaces whatever value was there before.
 */
package ru.cynolix.exlntab.packets;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import net.minecraft.client.Minecraft;

import ru.cynolix.exlntab.gui.GuiCustomTab;

@ElegantPacket
public class TpsPacket implements ServerToClientPacket {
    private final int tps;

    public TpsPacket(int tps) {
        this.tps = tps;
    }

    public int getTps() {
        return tps;
    }

    @Override
    public void onReceive(Minecraft minecraft) {
        GuiCustomTab.tps = tps;
    }

}
