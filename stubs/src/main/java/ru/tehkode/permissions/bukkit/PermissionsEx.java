// Stand-in for PermissionsEx's Bukkit plugin class (as 1.7.10 hybrid servers run it): the
// permission manager, read once from permissions.properties in the server's folder.
package ru.tehkode.permissions.bukkit;

import java.io.File;

import ru.tehkode.permissions.PermissionManager;

public class PermissionsEx {
    private static PermissionManager manager;

    public static synchronized PermissionManager getPermissionManager() {
        if (manager == null) {
            manager = new PermissionManager(new File("permissions.properties"));
        }
        return manager;
    }
}
