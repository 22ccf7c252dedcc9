/*
 * Holds one SelectionFragment, fixed at construction and never replaced.
 */
package usecase;

import data.SelectionFragment;

public final class ValueHolder {
    public final SelectionFragment source;

    public ValueHolder(SelectionFragment source) {
        this.source = source;
    }
}
