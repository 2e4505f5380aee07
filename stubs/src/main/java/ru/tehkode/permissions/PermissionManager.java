// Stand-in for PermissionsEx's PermissionManager. Its file (java.util.Properties, UTF-8):
// group.<group>.weight=<int> (default 0), group.<group>.prefix=<text> (default empty),
// user.<name>=<group>[,<group>...]; a user not listed is in the group "default".
package ru.tehkode.permissions;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

/**
 * Reads groups and users from a Java properties file, unlike PermissionsEx, whose file backend
 * keeps them in YAML (permissions.yml).
 */
public class PermissionManager {
    private final Properties file = new Properties();

    public PermissionManager(File path) {
        if (path.exists()) {
            try (Reader reader = Files.newBufferedReader(path.toPath(), StandardCharsets.UTF_8)) {
                file.load(reader);
            } catch (IOException e) {
                throw new RuntimeException("Cannot read " + path, e);
            }
        }
    }

    public PermissionUser getUser(String name) {
        String[] names = file.getProperty("user." + name, "default").split(",");
        PermissionGroup[] groups = new PermissionGroup[names.length];
        for (int i = 0; i < names.length; i++) {
            groups[i] = getGroup(names[i].trim());
        }
        return new PermissionUser(groups);
    }

    private PermissionGroup getGroup(String name) {
        return new PermissionGroup(name, Integer.parseInt(file.getProperty("group." + name + ".weight", "0").trim()),
                file.getProperty("group." + name + ".prefix", ""));
    }
}
