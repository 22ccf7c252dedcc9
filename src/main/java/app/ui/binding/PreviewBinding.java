package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

import t4.ViewBinding;

/**
 * View references for the preview screen. The toolbar part is held as a nested ToolbarBinding
 * under the name header.
 */
public final class PreviewBinding implements ViewBinding {

    public final RelativeLayout root;

    public final LinearLayout menu;

    public final LinearLayout videoList;

    public final LinearLayout videoPreview;

    public final LinearLayout linkButton;

    public final FrameLayout toolbarArea;

    public final TextView titleText;

    public final MaterialTextView videoTitle;

    public final LinearLayout optionsLayout;

    public final LinearLayout previewLayout;

    public final LottieAnimationView loadingAnimation;

    public final LinearLayout emptyLayout;

    public final LinearLayout contentLayout;

    public final ToolbarBinding header;

    public final TextView countText;

    /**
     * There are eight LinearLayout arguments and two TextView arguments in a row. Their position
     * alone decides which field each one fills, so reordering them still compiles but wires views
     * to the wrong names.
     */
    public PreviewBinding(RelativeLayout relativeLayout, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, FrameLayout frameLayout, TextView textView, MaterialTextView materialTextView, LinearLayout linearLayout5, LinearLayout linearLayout6, LottieAnimationView lottieAnimationView, LinearLayout linearLayout7, LinearLayout linearLayout8, ToolbarBinding toolbarBinding, TextView textView2) {
        this.root = relativeLayout;
        this.menu = linearLayout;
        this.videoList = linearLayout2;
        this.videoPreview = linearLayout3;
        this.linkButton = linearLayout4;
        this.toolbarArea = frameLayout;
        this.titleText = textView;
        this.videoTitle = materialTextView;
        this.optionsLayout = linearLayout5;
        this.previewLayout = linearLayout6;
        this.loadingAnimation = lottieAnimationView;
        this.emptyLayout = linearLayout7;
        this.contentLayout = linearLayout8;
        this.header = toolbarBinding;
        this.countText = textView2;
    }

    @Override
    public final View getRoot() {
        // The relative layout passed first is the root returned to the host.
        return this.root;
    }
}
