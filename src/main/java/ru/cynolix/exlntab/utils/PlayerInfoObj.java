/*
 * Mutable holder for one tab entry, filled through the four-argument constructor or the setters
 * with no checks on any value, then stored in the tab screen's player list and carried inside the
 * player-list packets.
 */
package ru.cynolix.exlntab.utils;

/**
 * One tab entry: the player's group (role), how it is shown, the name and the group's weight.
 */
public class PlayerInfoObj {
    private String role;
    private String roleDisplayName;
    private String username;
    /**
     * Group weight; in the server test Alice belongs to both admin (100) and vip (50) and arrives
     * as admin with 100, so the heavier group decides.
     */
    private int weight;

    /**
     * Leaves all three strings null and the weight zero until the setters fill them.
     */
    public PlayerInfoObj() {
    }

    public PlayerInfoObj(String role, String roleDisplayName, String username, int weight) {
        this.role = role;
        this.roleDisplayName = roleDisplayName;
        this.username = username;
        this.weight = weight;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getRoleDisplayName() {
        return roleDisplayName;
    }

    public void setRoleDisplayName(String roleDisplayName) {
        this.roleDisplayName = roleDisplayName;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
