// Stand-in for the IAB Open Measurement SDK's app-state observer base class, shaded inside the ad SDKs.
package tracking;

public class ViewStateCheck {
    public final int mode;

    public ViewStateCheck(int mode) {
        this.mode = mode;
    }

    public void onStateChanged(boolean active) {
    }

    public boolean hasFocusedView() {
        return false;
    }
}
