package callbacks;

/**
 * Told the number of selected rows after every selection change of a FileAdapter.
 */
public interface SelectionCountListener {
    /**
     * Count is the total selected after the change, not the change itself.
     */
    void invoke(int count);
}
