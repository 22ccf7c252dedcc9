package insets;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Window-insets listener shared by the screens (the kind names the screen): pads the view by the
 * system bars, so content drawn edge to edge stays clear of the status and navigation bars.
 */
public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final int kind;

    public InsetsListener(int kind) {
        // kind does not change what is applied. Every screen gets the same padding.
        this.kind = kind;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // systemBars() covers the status, navigation and caption bars but not the IME, so the
        // keyboard can still cover content.
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // setPadding replaces the view's own padding. The insets are returned unconsumed, so
        // children still receive them.
        view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        return insets;
    }
}
