/*
 * Stateless shared instance for the scan flow's starting value; collectors ignore it.
 */
package app.album.adapter;

public final class ScanIdleState extends ScanState {
    public static final ScanIdleState INSTANCE = new ScanIdleState();
}
