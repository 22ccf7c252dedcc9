/*
 * Callback that receives the new active flag when a watched state changes.
 */
package app.omid;

public interface StateListener {
    void onStateChanged(boolean active);
}
