/*
 * Empty abstract list base that adds nothing to BaseList.
 */
package app.collect;

public abstract class ListBase extends BaseList {
}
