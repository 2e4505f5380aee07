/*
 * Adds or updates one player row in the client's custom tab list when the server sends a single
 * PlayerInfoObj. AddPlayerListPacketSerializer writes and reads that one object. onReceive then
 * stores it, keyed by username, in the playerList map of the GuiCustomTab instance while holding
 * that map's lock.
 */
package ru.cynolix.exlntab.packets;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import net.minecraft.client.Minecraft;

import ru.cynolix.exlntab.gui.GuiCustomTab;
import ru.cynolix.exlntab.utils.PlayerInfoObj;

@ElegantPacket
public class AddPlayerListPacket implements ServerToClientPacket {
    /**
     * Wire payload; its username becomes the key in playerList.
     */
    final PlayerInfoObj playerInfo;

    public AddPlayerListPacket(PlayerInfoObj playerInfo) {
        this.playerInfo = playerInfo;
    }

    @Override
    public void onReceive(Minecraft mc) {
        System.out.println("[DEBUG] ===== Начало обработки AddPlayerListPacket =====");
        System.out.println("[DEBUG] Получен пакет для игрока: " + playerInfo.getUsername());
        System.out.println("[DEBUG] Информация о роли: " + playerInfo.getRole() + " (отображение: " + playerInfo.getRoleDisplayName() + ")");
        System.out.println("[DEBUG] Вес роли: " + playerInfo.getWeight());
        
        // With no tab instance the update is logged and dropped; nothing is kept for later.
        GuiCustomTab tab = GuiCustomTab.getInstance();
        if (tab == null) {
            System.out.println("[ERROR] GuiCustomTab.getInstance() вернул null");
            return;
        }
        
        System.out.println("[DEBUG] Текущий размер playerList: " + tab.playerList.size());
        System.out.println("[DEBUG] Текущее содержимое playerList: " + tab.playerList.keySet());
        
        // Locks on the map object, so this put can't interleave with other code that synchronizes
        // on the same playerList instance.
        synchronized (tab.playerList) {
            try {
                // A username already present is replaced, so resending a player with a new role or
                // weight updates the row instead of adding a second one.
                tab.playerList.put(playerInfo.getUsername(), playerInfo);
                System.out.println("[DEBUG] Игрок добавлен/обновлен в списке: " + playerInfo.getUsername());
                System.out.println("[DEBUG] Новый размер playerList: " + tab.playerList.size());
                System.out.println("[DEBUG] Новое содержимое playerList: " + tab.playerList.keySet());
                System.out.println("[DEBUG] ===== Завершение обработки AddPlayerListPacket =====");
            } catch (Exception e) {
                System.err.println("[ERROR] Ошибка при обработке пакета AddPlayerListPacket: " + e.getMessage());
                e.printStackTrace();
            }
        }
    }
}
