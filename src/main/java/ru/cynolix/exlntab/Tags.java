/*
 * Declares an empty class with no members; its private constructor blocks instances.
 */
package ru.cynolix.exlntab;

public class Tags {

    private Tags() {}
}
