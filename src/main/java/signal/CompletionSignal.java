package signal;

/**
 * A one-shot "done" flag: false until the work it stands for has completed.
 */
public final class CompletionSignal {
    /**
     * Starts false. SplashAdListener sets it true once the ad part is done.
     */
    public boolean isComplete;
}
