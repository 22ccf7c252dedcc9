// Stand-in for firebase-perf's ApplicationProcessState (Firebase is not served).
package metrics;

public enum ProcessState {
    APPLICATION_PROCESS_STATE_UNKNOWN,
    FOREGROUND,
    BACKGROUND,
    FOREGROUND_BACKGROUND
}
