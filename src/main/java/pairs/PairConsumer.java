package pairs;

/**
 * Takes two values.
 */
public interface PairConsumer {
    /**
     * Both values come in one call; the implementer decides what they mean.
     */
    void accept(Object first, Object second);
}
