/*
 * Keeps the tab's display settings as mutable statics, filled with defaults and with role colours
 * kept in insertion order. init either loads a UTF-8 properties file over the defaults, or writes
 * the defaults to a new file and keeps them. getColourByRole maps a permission group name to a hex
 * colour string.
 */
package ru.cynolix.exlntab.handlers;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Tab settings from the config file. On the client they are replaced by the server's through
 * ConfigPacket.
 */
public class ConfigHandler {
    /**
     * Prefix of keys that set a group colour: roleColor.vip=#00AAFF gives group vip that colour.
     */
    private static final String ROLE_COLOR = "roleColor.";
    private static final String DEFAULT_COLOR = "#525252";

    /** "%s" is replaced by the player's name. */
    public static String avatarUrl = "http://localhost:8080/avatars/%s.png";
    /**
     * Same %s rule as avatarUrl; PhotoRender cuts the face from this skin when the avatar cannot
     * be used.
     */
    public static String skinUrl = "http://localhost:8080/skins/%s.png";
    public static String tabHeader = "Игроки на сервере";
    public static boolean useGroupName = false;
    public static boolean useColouredBg = true;
    public static boolean useColorCodes = true;
    public static boolean drawTPS = true;
    public static boolean drawRoles = true;
    public static boolean useVanillaTeams = false;
    /**
     * Shared and never reassigned; init replaces its contents in place.
     */
    public static Map<String, String> roleColors = new LinkedHashMap<>();

    static {
        roleColors.put("admin", "#FF8102");
        roleColors.put("vip", "#00AAFF");
        roleColors.put("default", DEFAULT_COLOR);
    }

    /**
     * Reads the file, or writes the defaults to it when it does not exist yet.
     */
    public static void init(File file) {
        Properties props = new Properties();
        try {
            if (file.exists()) {
                try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                    props.load(reader);
                }
                // A missing key keeps the current value, so a partial file only overrides the keys
                // it names.
                avatarUrl = props.getProperty("avatarUrl", avatarUrl);
                skinUrl = props.getProperty("skinUrl", skinUrl);
                tabHeader = props.getProperty("tabHeader", tabHeader);
                // Boolean.parseBoolean gives false for anything but "true" (any case), so a
                // misspelt value turns the option off instead of failing.
                useGroupName = Boolean.parseBoolean(props.getProperty("useGroupName", String.valueOf(useGroupName)));
                useColouredBg = Boolean.parseBoolean(props.getProperty("useColouredBg", String.valueOf(useColouredBg)));
                useColorCodes = Boolean.parseBoolean(props.getProperty("useColorCodes", String.valueOf(useColorCodes)));
                drawTPS = Boolean.parseBoolean(props.getProperty("drawTPS", String.valueOf(drawTPS)));
                drawRoles = Boolean.parseBoolean(props.getProperty("drawRoles", String.valueOf(drawRoles)));
                useVanillaTeams = Boolean.parseBoolean(props.getProperty("useVanillaTeams", String.valueOf(useVanillaTeams)));
                // With an existing file the built-in roles are dropped: a file without roleColor.
                // keys leaves the map empty, and every group falls back to gray.
                roleColors.clear();
                for (String key : props.stringPropertyNames()) {
                    if (key.startsWith(ROLE_COLOR)) {
                        roleColors.put(key.substring(ROLE_COLOR.length()), props.getProperty(key));
                    }
                }
                // An existing file is never rewritten here, even when it lacks some keys.
                return;
            }
            props.setProperty("avatarUrl", avatarUrl);
            props.setProperty("skinUrl", skinUrl);
            props.setProperty("tabHeader", tabHeader);
            props.setProperty("useGroupName", String.valueOf(useGroupName));
            props.setProperty("useColouredBg", String.valueOf(useColouredBg));
            props.setProperty("useColorCodes", String.valueOf(useColorCodes));
            props.setProperty("drawTPS", String.valueOf(drawTPS));
            props.setProperty("drawRoles", String.valueOf(drawRoles));
            props.setProperty("useVanillaTeams", String.valueOf(useVanillaTeams));
            for (Map.Entry<String, String> role : roleColors.entrySet()) {
                props.setProperty(ROLE_COLOR + role.getKey(), role.getValue());
            }
            // The absolute path ensures a parent exists even for a bare file name, where
            // getParentFile would otherwise be null.
            file.getAbsoluteFile().getParentFile().mkdirs();
            try (Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
                props.store(writer, "ExlnTab: avatarUrl and skinUrl take the player's name for %s; roleColor.<group>=#RRGGBB");
            }
        } catch (IOException e) {
            // Failures are only logged, and the settings keep the values they held before init.
            System.err.println("Ошибка при чтении конфигурации " + file + ": " + e.getMessage());
        }
    }

    /**
     * The colour of a group, gray for a group without one.
     */
    public static String getColourByRole(String role) {
        // The lookup is case-sensitive: group Admin does not match roleColor.admin.
        return roleColors.getOrDefault(role, DEFAULT_COLOR);
    }
}
