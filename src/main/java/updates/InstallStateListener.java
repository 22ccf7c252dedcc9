package updates;

import com.ralravio.datarecovery.azt.presentation.MainActivity;

/**
 * One listener of the in-app update's install state: InstallStatusReceiver completes the update
 * through its home screen once the download is done.
 */
public final class InstallStateListener {
    /**
     * The home screen through which the update is completed.
     */
    public final MainActivity activity;

    public InstallStateListener(MainActivity activity) {
        this.activity = activity;
    }
}
