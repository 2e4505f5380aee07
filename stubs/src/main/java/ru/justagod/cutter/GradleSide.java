// Stand-in for the cutter build plugin's side enum (the plugin strips code of the other side).
package ru.justagod.cutter;

public enum GradleSide {
    CLIENT, SERVER
}
