package jobs;

/**
 * Computes a result.
 */
public interface ResultTask {
    /**
     * It is declared to throw Exception, so callers must handle any checked failure.
     */
    Object compute() throws Exception;
}
