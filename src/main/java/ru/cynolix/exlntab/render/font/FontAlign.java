/*
 * Declares the two text alignment constants, LEFT and CENTER.
 */
package ru.cynolix.exlntab.render.font;

public enum FontAlign {
    LEFT,
    CENTER
}
