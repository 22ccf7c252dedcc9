package app.album.adapter;

/**
 * State of the other-files list: ScanIdleState, ScanSuccessState or ScanErrorState.
 */
public abstract class ScanState {
}
