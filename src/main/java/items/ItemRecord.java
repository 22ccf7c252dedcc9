package items;

/**
 * One record handed to an item sink.
 */
public final class ItemRecord {
    /**
     * The value may be of any type. It is stored as given.
     */
    public final Object value;

    public ItemRecord(Object value) {
        this.value = value;
    }
}
