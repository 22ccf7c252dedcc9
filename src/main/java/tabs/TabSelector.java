package tabs;

/**
 * Something whose tabs can be selected by index (ClickDispatcher kind 2).
 */
public interface TabSelector {
    /**
     * The index is zero-based, as TabLayout.getTabAt expects.
     */
    void select(int index);
}
