/*
 * Drives the Lottie view beside a junk list's arrow from whether the list is empty and whether a
 * scan is running. It uses the view's tag as a state marker so that repeated runs don't restart an
 * animation that is already showing. A non-empty list plays the completion animation once and
 * tints the arrow with the active color. An empty list during a scan loops the loading animation.
 * An empty list after the scan plays the completion animation and tints the arrow black. The tag
 * "force_complete" is never written here, and while it is set it blocks every change.
 */
package app.cleaner;

import android.view.View;
import android.util.Log;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.ralravio.datarecovery.azt.R;
import com.ralravio.datarecovery.azt.presentation.phoneCleaner.CleanJunksActivity;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ArrowAnimationUpdater implements Runnable {
    public final List items;
    public final LottieAnimationView animationView;
    public final CleanJunksActivity activity;
    public final ImageView arrowIcon;
    /**
     * Tint for the arrow once the list has items.
     */
    public final int activeColor;
    /**
     * True while a scan is still running; for an empty list it picks the looping loading animation
     * over the one-shot completion animation.
     */
    public final boolean scanning;
    /**
     * Tint for the arrow while an empty list is loading.
     */
    public final int emptyColor;

    public ArrowAnimationUpdater(List items, LottieAnimationView animationView, CleanJunksActivity activity, ImageView arrowIcon, int activeColor, boolean scanning, int emptyColor) {
        this.items = items;
        this.animationView = animationView;
        this.activity = activity;
        this.arrowIcon = arrowIcon;
        this.activeColor = activeColor;
        this.scanning = scanning;
        this.emptyColor = emptyColor;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CleanJunksActivity cleanJunksActivity = this.activity;
        String str = cleanJunksActivity.TAG;
        ArrayList arrayList = CleanJunksActivity.selectedJunkFiles;
        boolean isEmpty = this.items.isEmpty();
        LottieAnimationView lottieAnimationView = this.animationView;
        ImageView imageView = this.arrowIcon;
        // For a non-empty list the completion animation plays once, unless the tag shows it
        // already played or was forced. For example, a second run with tag "complete" only logs
        // and returns.
        if (!isEmpty) {
            if (!Intrinsics.areEqual(lottieAnimationView.getTag(), "complete") && !Intrinsics.areEqual(lottieAnimationView.getTag(), "force_complete")) {
                Log.d(str, "setArrowColor() → list non-empty, showing complete animation");
                lottieAnimationView.setTag("complete");
                // Cancelling first stops whatever was playing before the new composition and
                // repeat count are applied.
                lottieAnimationView.cancelAnimation();
                // A repeat count of 0 plays the animation a single time.
                lottieAnimationView.setRepeatCount(0);
                lottieAnimationView.setAnimation(R.raw.implement_complete);
                lottieAnimationView.setSpeed(1.0f);
                lottieAnimationView.setVisibility(View.VISIBLE);
                lottieAnimationView.playAnimation();
                imageView.setColorFilter(this.activeColor);
                return;
            }
            Log.d(str, "setArrowColor() → list non-empty but tag already '" + lottieAnimationView.getTag() + "', skipping");
            return;
        }
        boolean scanning = this.scanning;
        int emptyColor = this.emptyColor;
        if (scanning) {
            if (Intrinsics.areEqual(lottieAnimationView.getTag(), "force_complete")) {
                Log.d(str, "setArrowColor() → isScanning but force_complete active, skipping");
                return;
            } else if (Intrinsics.areEqual(lottieAnimationView.getTag(), "loading")) {
                Log.d(str, "setArrowColor() → already loading, skipping");
                return;
            } else {
                Log.d(str, "setArrowColor() → list empty & scanning, showing loading animation");
                lottieAnimationView.setTag("loading");
                lottieAnimationView.cancelAnimation();
                // -1 is Lottie's INFINITE repeat count, so the loading animation loops until a
                // later run cancels it.
                lottieAnimationView.setRepeatCount(-1);
                lottieAnimationView.setAnimation(R.raw.loading);
                lottieAnimationView.setSpeed(1.0f);
                lottieAnimationView.setVisibility(View.VISIBLE);
                lottieAnimationView.playAnimation();
                imageView.setColorFilter(emptyColor);
                return;
            }
        }
        // An empty list with scanning false ends up here; nothing changes while the tag is
        // "force_complete".
        if (!Intrinsics.areEqual(lottieAnimationView.getTag(), "force_complete")) {
            if (scanning) {
                Log.d(str, "setArrowColor() → list empty & not scanning, hiding lottie");
                lottieAnimationView.setTag("empty");
                lottieAnimationView.cancelAnimation();
                lottieAnimationView.setVisibility(View.GONE);
                imageView.setColorFilter(emptyColor);
            } else if (!Intrinsics.areEqual(lottieAnimationView.getTag(), "scan_complete_empty")) {
                Log.d(str, "setArrowColor() → scan done, list empty, showing complete animation");
                lottieAnimationView.setTag("scan_complete_empty");
                lottieAnimationView.cancelAnimation();
                lottieAnimationView.setRepeatCount(0);
                lottieAnimationView.setAnimation(R.raw.implement_complete);
                lottieAnimationView.setSpeed(1.0f);
                lottieAnimationView.setVisibility(View.VISIBLE);
                lottieAnimationView.playAnimation();
                // Black is resolved through the activity's context rather than taken from a
                // passed-in color.
                imageView.setColorFilter(ContextCompat.getColor(cleanJunksActivity.getActivityContext(), R.color.black));
            }
        }
    }
}
