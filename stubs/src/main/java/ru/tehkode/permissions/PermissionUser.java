// Stand-in for PermissionsEx's PermissionUser: the groups a player belongs to.
package ru.tehkode.permissions;

public class PermissionUser {
    private final PermissionGroup[] groups;

    public PermissionUser(PermissionGroup[] groups) {
        this.groups = groups;
    }

    public PermissionGroup[] getGroups() {
        return groups;
    }
}
