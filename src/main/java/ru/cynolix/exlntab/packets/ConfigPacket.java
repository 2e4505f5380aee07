/*
 * Carries the tab display settings from the sending side's ConfigHandler to the client and writes
 * them into the client's ConfigHandler on arrival. The sender builds it with fromCurrentConfig.
 * ConfigPacketSerializer reads the fields through the getters and rebuilds the packet through the
 * constructor. onReceive then copies every value back into the static ConfigHandler fields,
 * overwriting what the client held before.
 */
package ru.cynolix.exlntab.packets;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;

import ru.cynolix.exlntab.handlers.ConfigHandler;

@ElegantPacket
public class ConfigPacket implements ServerToClientPacket {
    private final String avatarUrl;
    private final String skinUrl;
    private final String tabHeader;
    private final boolean useGroupName;
    private final boolean useColouredBg;
    private final boolean useColorCodes;
    private final boolean drawTPS;
    private final boolean drawRoles;
    private final boolean useVanillaTeams;
    /**
     * Maps a role name to a colour string; entry order carries no meaning, since the map travels
     * as a count plus pairs and is rebuilt as a HashMap.
     */
    private final Map<String, String> roleColors;

    /**
     * Parameter order matches the order in which ConfigPacketSerializer reads values, so
     * reordering parameters of the same type would silently swap those settings on the client.
     */
    public ConfigPacket(String avatarUrl, String skinUrl, String tabHeader, boolean useGroupName, boolean useColouredBg,
                        boolean useColorCodes, boolean drawTPS, boolean drawRoles, boolean useVanillaTeams,
                        Map<String, String> roleColors) {
        this.avatarUrl = avatarUrl;
        this.skinUrl = skinUrl;
        this.tabHeader = tabHeader;
        this.useGroupName = useGroupName;
        this.useColouredBg = useColouredBg;
        this.useColorCodes = useColorCodes;
        this.drawTPS = drawTPS;
        this.drawRoles = drawRoles;
        this.useVanillaTeams = useVanillaTeams;
        this.roleColors = roleColors;
    }

    /**
     * Создает пакет конфигурации на основе текущих настроек из ConfigHandler
     * @return новый пакет с текущими настройками
     */
    public static ConfigPacket fromCurrentConfig() {
        // Reads the static ConfigHandler fields at the moment of the call, so settings changed
        // afterwards only go out in a packet built later.
        return new ConfigPacket(
                ConfigHandler.avatarUrl,
                ConfigHandler.skinUrl,
                ConfigHandler.tabHeader,
                ConfigHandler.useGroupName,
                ConfigHandler.useColouredBg,
                ConfigHandler.useColorCodes,
                ConfigHandler.drawTPS,
                ConfigHandler.drawRoles,
                ConfigHandler.useVanillaTeams,
                new HashMap<>(ConfigHandler.roleColors) // создаем копию, чтобы избежать изменений
        );
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getSkinUrl() {
        return skinUrl;
    }

    public String getTabHeader() {
        return tabHeader;
    }

    public boolean isUseGroupName() {
        return useGroupName;
    }

    public boolean isUseColouredBg() {
        return useColouredBg;
    }

    public boolean isUseColorCodes() {
        return useColorCodes;
    }

    public boolean isDrawTPS() {
        return drawTPS;
    }

    public boolean isDrawRoles() {
        return drawRoles;
    }

    public boolean isUseVanillaTeams() {
        return useVanillaTeams;
    }

    public Map<String, String> getRoleColors() {
        return roleColors;
    }

    /**
     * Applies every field at once, so each packet replaces the whole client configuration; there
     * is no partial update.
     */
    @Override
    public void onReceive(Minecraft mc) {
        // Сохраняем все полученные настройки в ConfigHandler
        ConfigHandler.avatarUrl = avatarUrl;
        ConfigHandler.skinUrl = skinUrl;
        ConfigHandler.tabHeader = tabHeader;
        ConfigHandler.useGroupName = useGroupName;
        ConfigHandler.useColouredBg = useColouredBg;
        ConfigHandler.useColorCodes = useColorCodes;
        ConfigHandler.drawTPS = drawTPS;
        ConfigHandler.drawRoles = drawRoles;
        ConfigHandler.useVanillaTeams = useVanillaTeams;
        // Clears and refills the existing map instead of assigning the received one, so code
        // already holding the ConfigHandler.roleColors reference sees the new colours, and roles
        // absent from the packet lose theirs.
        ConfigHandler.roleColors.clear();
        ConfigHandler.roleColors.putAll(roleColors);
    }
}
