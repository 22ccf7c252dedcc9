/*
 * Empty abstract base with no members; ListBase extends it.
 */
package app.collect;

public abstract class BaseList {
}
