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
public final class PreviewBinding implements ViewBinding {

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
     * There are eight LinearLayout arguments and two TextView arguments in a row. Their position
     * alone decides which field each one fills, so reordering them still compiles but wires views
     * to the wrong names.
     */
    public PreviewBinding(RelativeLayout relativeLayout, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, FrameLayout frameLayout, TextView textView, MaterialTextView materialTextView, LinearLayout linearLayout5, LinearLayout linearLayout6, LottieAnimationView lottieAnimationView, LinearLayout linearLayout7, LinearLayout linearLayout8, ToolbarBinding toolbarBinding, TextView textView2) {
        this.root = relativeLayout;
        this.allAudios = linearLayout;
        this.allImages = linearLayout2;
        this.allOthers = linearLayout3;
        this.allVideos = linearLayout4;
        this.frameLayout = frameLayout;
        this.freeStorageTextView = textView;
        this.percentageTextView = materialTextView;
        this.phoneCleaner = linearLayout5;
        this.smallNativeLayout = linearLayout6;
        this.startAnimation = lottieAnimationView;
        this.startBtn = linearLayout7;
        this.storageView = linearLayout8;
        this.toolbarPDFView = toolbarBinding;
        this.tvStorage = textView2;
    }

    public static PreviewBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_main, null, false);
        return new PreviewBinding((RelativeLayout) root,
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
        // The relative layout passed first is the root returned to the host.
        return this.root;
    }
}
