/*
 * Enum with exactly two constants, DATE and ITEM.
 */
package model;

public enum SortKey {
    DATE,
    ITEM
}
