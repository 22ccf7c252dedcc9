/*
 * Lists the grid layouts available: two, three or four columns.
 */
package recovery;

public enum ColumnLayout {
   TWO_COLUMN,
   THREE_COLUMN,
   FOUR_COLUMN;
}
