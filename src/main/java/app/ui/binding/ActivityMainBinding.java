/*
 * Inflates the home screen layout and gathers its views into one object. inflate looks each view
 * up once by id and passes the results to the constructor in its fixed parameter order. The
 * toolbar section is bound through ToolbarBinding.bind, which applies its own stricter checks.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.ralravio.datarecovery.azt.R;

/**
 * View references of the home screen (layout activity_main). The toolbar part is held as a nested
 * ToolbarBinding. The fields are named after their view ids (they stood under other names, in the
 * ids' alphabetical order, while the home screen read them by these).
 */
public final class ActivityMainBinding implements ViewBinding {

    public final RelativeLayout root;

    public final LinearLayout allAudios;

    public final LinearLayout allImages;

    public final LinearLayout allOthers;

    public final LinearLayout allVideos;

    public final FrameLayout frameLayout;

    public final TextView freeStorageTextView;

    public final MaterialTextView percentageTextView;

    public final LinearLayout phoneCleaner;

    public final LinearLayout smallNativeLayout;

    public final LottieAnimationView startAnimation;

    public final LinearLayout startBtn;

    public final LinearLayout storageView;

    public final ToolbarBinding toolbarPDFView;

    public final TextView tvStorage;

    /**
     * Eight parameters share the LinearLayout type and two share TextView, so the compiler cannot
     * catch two of them being passed in swapped order. Each argument is stored unchecked.
     */
    public ActivityMainBinding(RelativeLayout root, LinearLayout allAudios, LinearLayout allImages, LinearLayout allOthers, LinearLayout allVideos, FrameLayout frameLayout, TextView freeStorageTextView, MaterialTextView percentageTextView, LinearLayout phoneCleaner, LinearLayout smallNativeLayout, LottieAnimationView startAnimation, LinearLayout startBtn, LinearLayout storageView, ToolbarBinding toolbarPDFView, TextView tvStorage) {
        this.root = root;
        this.allAudios = allAudios;
        this.allImages = allImages;
        this.allOthers = allOthers;
        this.allVideos = allVideos;
        this.frameLayout = frameLayout;
        this.freeStorageTextView = freeStorageTextView;
        this.percentageTextView = percentageTextView;
        this.phoneCleaner = phoneCleaner;
        this.smallNativeLayout = smallNativeLayout;
        this.startAnimation = startAnimation;
        this.startBtn = startBtn;
        this.storageView = storageView;
        this.toolbarPDFView = toolbarPDFView;
        this.tvStorage = tvStorage;
    }

    /**
     * The layout is inflated with no parent and not attached, so its root gets no layout params
     * from a container until the caller adds it somewhere. Plain findViewById is used, so a
     * missing view becomes a null field instead of an exception. The toolbar section is the
     * exception, because bind throws for any missing child view there.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_main, null, false);
        // The root is cast to RelativeLayout, and each findViewById result is cast to its
        // parameter's type through generic inference. A view of the wrong class therefore fails
        // here with ClassCastException.
        return new ActivityMainBinding((RelativeLayout) root,
                root.findViewById(R.id.allAudios), root.findViewById(R.id.allImages),
                root.findViewById(R.id.allOthers), root.findViewById(R.id.allVideos),
                root.findViewById(R.id.frameLayout), root.findViewById(R.id.freeStorageTextView),
                root.findViewById(R.id.percentageTextView), root.findViewById(R.id.phoneCleaner),
                root.findViewById(R.id.smallNativeLayout), root.findViewById(R.id.startAnimation),
                root.findViewById(R.id.startBtn), root.findViewById(R.id.storageView),
                ToolbarBinding.bind(root.findViewById(R.id.toolbarPDFView)),
                root.findViewById(R.id.tvStorage));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
