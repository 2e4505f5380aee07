// Stand-in for PermissionsEx's PermissionGroup: a group's name, weight and chat prefix.
package ru.tehkode.permissions;

public class PermissionGroup {
    private final String name;
    private final int weight;
    private final String prefix;

    public PermissionGroup(String name, int weight, String prefix) {
        this.name = name;
        this.weight = weight;
        this.prefix = prefix;
    }

    public String getName() {
        return name;
    }

    public int getWeight() {
        return weight;
    }

    public String getPrefix() {
        return prefix;
    }
}
