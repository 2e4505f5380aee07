/*
 * Replaces the client's whole tab player list with the players sent by the server, where
 * AddPlayerListPacket changes a single entry. onReceive logs the incoming records and orders them
 * by weight. It then assigns a new username-keyed HashMap to the playerList field of the
 * GuiCustomTab instance while holding the lock of the map it found there.
 */
package ru.cynolix.exlntab.packets;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;

import ru.cynolix.exlntab.gui.GuiCustomTab;
import ru.cynolix.exlntab.utils.PlayerInfoObj;

@ElegantPacket
public class FillPlayerListPacket implements ServerToClientPacket {
    /**
     * Arrives as a list in wire order and may hold several records with the same username.
     */
    final List<PlayerInfoObj> players;

    public FillPlayerListPacket(List<PlayerInfoObj> players) {
        this.players = players;
    }

    @Override
    public void onReceive(Minecraft mc) {
        System.out.println("[DEBUG] ===== Начало обработки FillPlayerListPacket =====");
        System.out.println("[DEBUG] Получен пакет FillPlayerListPacket. Размер списка: " + players.size());
        System.out.println("[DEBUG] Содержимое списка:");
        for (PlayerInfoObj player : players) {
            System.out.println("[DEBUG] - " + player.getUsername() + " (роль: " + player.getRole() + 
                             ", отображение: " + player.getRoleDisplayName() + 
                             ", вес: " + player.getWeight() + ")");
        }
        
        // Without a tab instance the whole list is logged and discarded.
        GuiCustomTab tab = GuiCustomTab.getInstance();
        if (tab == null) {
            System.out.println("[ERROR] GuiCustomTab.getInstance() вернул null");
            return;
        }
        
        System.out.println("[DEBUG] Текущий размер playerList: " + tab.playerList.size());
        System.out.println("[DEBUG] Текущее содержимое playerList: " + tab.playerList.keySet());
        
        synchronized (tab.playerList) {
            try {
                // Sorting by weight, highest first, decides which record wins below when a
                // username repeats. For example, two records for one username with weights 10 and
                // 50 sort as 50, 10, and the weight 50 record is kept.
                List<PlayerInfoObj> sortedList = players.stream()
                        .sorted(Comparator.comparingInt(PlayerInfoObj::getWeight).reversed())
                        .collect(Collectors.toList());
                
                System.out.println("[DEBUG] Размер отсортированного списка: " + sortedList.size());
                
                // Builds a fresh map rather than editing the old one, so players missing from the
                // packet disappear from the tab. The merge function keeps the first occurrence of
                // a key, which after the sort is the heaviest record.
                tab.playerList = sortedList.stream()
                        .collect(Collectors.toMap(PlayerInfoObj::getUsername,
                                playerInfoObj -> playerInfoObj,
                                (existing, replacement) -> existing,
                                HashMap::new));
                
                System.out.println("[DEBUG] Список игроков обновлен через FillPlayerListPacket");
                System.out.println("[DEBUG] Новый размер списка: " + tab.playerList.size());
                System.out.println("[DEBUG] Новое содержимое списка: " + tab.playerList.keySet());
                System.out.println("[DEBUG] ===== Завершение обработки FillPlayerListPacket =====");
            } catch (Exception e) {
                System.err.println("[ERROR] Ошибка при обработке FillPlayerListPacket: " + e.getMessage());
                e.printStackTrace();
            }
        }
    }
}
