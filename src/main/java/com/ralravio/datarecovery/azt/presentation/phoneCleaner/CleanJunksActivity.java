package com.ralravio.datarecovery.azt.presentation.phoneCleaner;

import android.animation.LayoutTransition;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.datastore.preferences.protobuf.k1_2;
import androidx.fragment.app.d1_2;
import androidx.fragment.app.h0;
import androidx.recyclerview.widget.RecyclerView;

import adapters.ApkFilesAdapter;
import adapters.CacheFilesAdapter;
import adapters.EmptyFoldersAdapter;
import adapters.ResidualFilesAdapter;
import adapters.TempFilesAdapter;

import ads.InterstitialPlacement;

import animations.AnimatorUpdateCallback;

import app.ui.u_2;

import base.BaseActivity;
import base.NativeAdPlacement;

import cleaner.ArrowColorTask;
import cleaner.CardRemovalTask;
import cleaner.CleanAnimatorListener;
import cleaner.CleanJunksClickListener;
import cleaner.CleanJunksLazyInitializer;
import cleaner.CleanJunksResultCallback;
import cleaner.CleanJunksViewModel;
import cleaner.CleanSizeUpdateListener;
import cleaner.CleaningDoneClickListener;
import cleaner.JunkAdapterType;
import app.cleaner.PermissionDialogCallback;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.ralravio.datarecovery.azt.R;
import com.ralravio.datarecovery.azt.presentation.phoneCleaner.components.JunkLoadingState;

import config.RemoteConfig;

import databinding.CleanJunkBinding;
import app.ui.binding.SelectionBarBinding;
import app.ui.binding.ToolbarBinding;

import e.h_2;

import g4.o0_2;

import helpers.CleanerHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import la.t1_2;

import listeners.JunkClickListener;

import logging.LogUtils;

import m5.w_2;

import model.JunkItem;

import r0.k0_2;

import text.StringBuilderUtils;

import utils.DelayedActivityTask;
import utils.SoundLoadCompleteListener;
import utils.StatusBarUtils;

import views.ViewVisibilityKt;

import yf.e_2;
import yf.f_2;

import app.collect.o_2;

/**
 * Screen that lists five junk categories (temp, cache, APK, residual, empty folders), lets the
 * user toggle each category and runs the clean animation into the cleaning-done panel. The
 * selection lives in the static fields below, not in this instance.
 */
public final class CleanJunksActivity extends BaseActivity implements View.OnClickListener, JunkClickListener {
    /**
     * Sum of JunkItem.size over selectedJunkFiles. updateBtnJunks rewrites it and onDestroy sets
     * it to 0.
     */
    public static long selectedJunkSize;

    /**
     * Static, so every instance of this activity shares one selection, and onDestroy of any
     * instance clears it. initJunkAdapters fills it with every scanned file.
     */
    public static final ArrayList selectedJunkFiles = new ArrayList();

    public CleanJunkBinding binding;
    public int resetCounter;
    public boolean resultPending;
    /**
     * When true, the next onResume only clears it and skips the permission check.
     */
    public boolean resultResume;
    /**
     * Set when the settings dialog is shown. A later onResume that finds the permission granted
     * clears it and recreates the activity.
     */
    public boolean resumePermissionCheck;
    public long sizeToClean;
    /**
     * True once a clean has started. Back presses are ignored while it is set.
     */
    public boolean goForCleaning;
    /**
     * Set at the end of onCreate. onResume does nothing until then.
     */
    public boolean isActivityCreated;
    /**
     * Taken from the scan state in setAdapterTextValue. Null before the first scan result and
     * after resetAllState.
     */
    public List temporaryFiles;
    public List cacheFiles;
    public final String TAG = "CleanJunksActivity";

    public final Object tempFilesAdapter = yf.a_2.c(f_2.SYNCHRONIZED, new CleanJunksLazyInitializer(this, 0));
    public final Object cacheFilesAdapter = yf.a_2.c(f_2.SYNCHRONIZED, new CleanJunksLazyInitializer(this, 1));
    public final Object apkFilesAdapter = yf.a_2.c(f_2.SYNCHRONIZED, new CleanJunksLazyInitializer(this, 2));
    public final Object residualFilesAdapter = yf.a_2.c(f_2.SYNCHRONIZED, new CleanJunksLazyInitializer(this, 3));
    public final Object emptyFoldersAdapter = yf.a_2.c(f_2.SYNCHRONIZED, new CleanJunksLazyInitializer(this, 4));
    public List apkFilesList = o_2.a;
    public List cacheFilesList = o_2.a;
    public List tempFilesList = o_2.a;
    public List emptyFoldersList = o_2.a;

    public final Object viewModel$delegate = yf.a_2.c(f_2.NONE, new CleanJunksLazyInitializer(this, 5));

    public final h_2 permissionLauncher = (h_2) q(new d1_2(2), new CleanJunksResultCallback(this, 0));

    public final h_2 settingsLauncher = (h_2) q(new d1_2(3), new CleanJunksResultCallback(this, 1));

    public final CleanJunksViewModel getViewModel() {
        return (CleanJunksViewModel) ((e_2) viewModel$delegate).getValue();
    }

    /**
     * Back is ignored while goForCleaning is set. Otherwise control passes to the interstitial
     * call with its RemoteConfig switch.
     */
    @Override
    public final void handleBackPressed() {
        String str = this.TAG;
        Log.d(str, "handleBackPressed() called | goForCleaning=" + this.goForCleaning);
        if (this.goForCleaning) {
            Log.d(str, "handleBackPressed() → cleaning in progress, back press blocked");
            return;
        }
        Log.d(str, "handleBackPressed() → showing interstitial before finishing");
        getInterstitialAdManager().showInterstitial(InterstitialPlacement.CLEAN_JUNK_INTER, getAppContext(), RemoteConfig.cleanJunkInterEnabled, new m.n_2(this, 12));
    }

    /**
     * Called with an item and its category. Replays that category's icon: the loading animation
     * when the whole category is in selectedJunkFiles, the completion animation otherwise. Then it
     * refreshes the clean button.
     */
    public final void onJunkItemClicked(JunkItem junk, JunkAdapterType adapterType) {
        List junkList;
        LottieAnimationView selectedIconCache;
        String str = this.TAG;
        Log.d(str, "onClicker() called | junk=" + junk.name + " | adapterType=" + adapterType);

        // Both switches map by ordinal: 0 temp, 1 cache, 2 APK, 3 residual, 4 empty folders.
        // Reordering JunkAdapterType changes which list and icon are used.
        switch (adapterType.ordinal()) {
            case 0:
                junkList = this.tempFilesList;
                break;
            case 1:
                junkList = this.cacheFilesList;
                break;
            case 2:
                junkList = this.apkFilesList;
                break;
            case 3:
                // Residual has no list field here, so this case compares against o_2.a.
                junkList = o_2.a;
                break;
            case 4:
                junkList = this.emptyFoldersList;
                break;
            default:
                throw new h0();
        }

        switch (adapterType.ordinal()) {
            case 0:
                CleanJunkBinding cleanJunkBinding = this.binding;
                if (cleanJunkBinding == null) {
                    mg.j.m("binding");
                    throw null;
                }
                selectedIconCache = cleanJunkBinding.selectedIconTemp;
                break;
            case 1:
                CleanJunkBinding cleanJunkBinding2 = this.binding;
                if (cleanJunkBinding2 == null) {
                    mg.j.m("binding");
                    throw null;
                }
                selectedIconCache = cleanJunkBinding2.selectedIconCache;
                break;
            case 2:
                CleanJunkBinding cleanJunkBinding3 = this.binding;
                if (cleanJunkBinding3 == null) {
                    mg.j.m("binding");
                    throw null;
                }
                selectedIconCache = cleanJunkBinding3.selectedIconJunk;
                break;
            case 3:
                CleanJunkBinding cleanJunkBinding4 = this.binding;
                if (cleanJunkBinding4 == null) {
                    mg.j.m("binding");
                    throw null;
                }
                selectedIconCache = cleanJunkBinding4.selectedIconResidual;
                break;
            case 4:
                CleanJunkBinding cleanJunkBinding5 = this.binding;
                if (cleanJunkBinding5 == null) {
                    mg.j.m("binding");
                    throw null;
                }
                selectedIconCache = cleanJunkBinding5.selectedIconEmptyFiles;
                break;
            default:
                throw new h0();
        }

        // containsAll is true for an empty list, so an empty category always counts as selected.
        boolean isSelected = selectedJunkFiles.containsAll(junkList);
        Log.d(str, "onClicker() | isSelected=" + isSelected + " | listSize=" + junkList.size());
        selectedIconCache.b();
        // Rewinds to frame 0 before the animation is swapped, so the new one plays from its start.
        selectedIconCache.setProgress(0.0f);
        if (isSelected) {
            Log.d(str, "onClicker() → already selected, showing loading animation");
            selectedIconCache.setAnimation(R.raw.loading);
        } else {
            Log.d(str, "onClicker() → not selected, showing complete animation");
            selectedIconCache.setAnimation(R.raw.implement_complete);
        }
        selectedIconCache.e();
        // Plays once, with no repeat.
        selectedIconCache.setRepeatCount(0);
        selectedIconCache.setVisibility(0);
        updateBtnJunks();
    }

    /**
     * Switches the main animation to run backwards in an endless loop, starting from the last
     * frame. A call while it is already playing backwards is ignored, so the loop is not
     * restarted.
     */
    private final void startReverseAnimationThenClean() {
        CleanJunkBinding cleanJunkBinding = this.binding;
        if (cleanJunkBinding == null) {
            mg.j.m("binding");
            throw null;
        }

        LottieAnimationView lottieAnimationView = cleanJunkBinding.animationView;
        boolean isAnimating = lottieAnimationView.e.j();
        CleanJunkBinding cleanJunkBinding2 = this.binding;
        if (cleanJunkBinding2 == null) {
            mg.j.m("binding");
            throw null;
        }
        Log.d(this.TAG, "startReverseAnimationThenClean() called | isAnimating=" + isAnimating + " | speed=" + cleanJunkBinding2.animationView.getSpeed());
        CleanJunkBinding cleanJunkBinding3 = this.binding;
        if (cleanJunkBinding3 == null) {
            mg.j.m("binding");
            throw null;
        }
        LottieAnimationView lottieAnimationView2 = cleanJunkBinding3.animationView;
        w_2 lottieDrawable = lottieAnimationView2.e;
        // Playing with a negative speed means a reverse loop is already running.
        if (lottieDrawable.j() && lottieAnimationView2.getSpeed() < 0.0f) {
            Log.d(this.TAG, "startReverseAnimationThenClean() → already reversing, skipping");
            return;
        }
        // -1 repeats without end.
        lottieAnimationView2.setRepeatCount(-1);
        // Negating the absolute value keeps the speed negative even if it already was, so a second
        // call cannot flip it forwards.
        lottieAnimationView2.setSpeed(-Math.abs(lottieAnimationView2.getSpeed()));
        lottieDrawable.u();
        // Backwards playback has to begin at the end, progress 1.0.
        lottieAnimationView2.setProgress(1.0f);
        lottieAnimationView2.e();
        Log.d(this.TAG, "startReverseAnimationThenClean() → reverse animation started");
    }

    /**
     * Posts one task per category icon with its index 0 to 4, in the order temp, cache, APK,
     * residual, empty folders.
     */
    private final void showCompleteAnimationOnAll() {
        Log.d(this.TAG, "showCompleteAnimationOnAll() called → forcing complete animation on all lottie icons");
        CleanJunkBinding cleanJunkBinding = this.binding;
        if (cleanJunkBinding == null) {
            mg.j.m("binding");
            throw null;
        }
        List<LottieAnimationView> icons = j9.b_2.D(new LottieAnimationView[]{cleanJunkBinding.selectedIconTemp, cleanJunkBinding.selectedIconCache, cleanJunkBinding.selectedIconJunk, cleanJunkBinding.selectedIconResidual, cleanJunkBinding.selectedIconEmptyFiles});
        int index = 0;
        for (LottieAnimationView view : icons) {
            int nextIndex = index + 1;
            // index only goes negative on int overflow, and that branch always throws.
            if (index < 0) {
                j9.b_2.M();
                throw null;
            }
            view.post(new c.i(this, index, 4, view));
            index = nextIndex;
        }
    }

    /**
     * Counts the displayed size down to zero over 10 s while removing the five category cards one
     * by one over the same 10 s. size is the selected total in bytes.
     */
    private final void animateSizeValue(final long size) {
        final float originalValue;
        CleanJunkBinding cleanJunkBinding = this.binding;
        if (cleanJunkBinding == null) {
            mg.j.m("binding");
            throw null;
        }

        // The formatted text is rewritten digit by digit and then parsed, so the count-down starts
        // from the number shown in the UI, not from the raw byte count.
        String string = CleanerHelper.formatSize(size, getAppContext()).toString();
        char[] charArray = string.toCharArray();
        List arrayList = new ArrayList(charArray.length);
        // Replace every digit with its plain 0-9 form so the text can be parsed as a number
        for (char ch : charArray) {
            int numericValue = Character.getNumericValue(ch);
            // getNumericValue returns 10 and up for letters and -1 or -2 for other characters.
            // Only real digits are rewritten; letters and separators pass through unchanged.
            if (numericValue >= 0 && numericValue < 10) {
                String digit = String.valueOf(numericValue);
                if (digit.length() == 0) {
                    throw new NoSuchElementException("Char sequence is empty.");
                }
                ch = digit.charAt(0);
            }
            arrayList.add(Character.valueOf(ch));
        }
        String joined = zf.h_2.Z(arrayList, "", null, null, null, 62);
        Float parsed;
        try {
            // When this check fails or parseFloat throws, the start value becomes 0. The animator
            // then runs from 0 to 0 for the full duration.
            if (tg.l_2.x0(joined)) {
                parsed = Float.parseFloat(joined);
            } else {
                parsed = null;
            }
        } catch (NumberFormatException unused) {
            parsed = null;
        }
        if (parsed != null) {
            originalValue = parsed;
        } else {
            originalValue = 0.0f;
        }
        // One duration drives both the count-down and the card removals, so both span the same 10
        // s.
        long duration = 10000;
        Log.d(this.TAG, "animateSizeValue() called | size=" + size + " | originalValue=" + originalValue + " | duration=" + duration);
        ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(originalValue, 0.0f);
        valueAnimatorOfFloat.setDuration(duration);
        valueAnimatorOfFloat.addUpdateListener(new CleanSizeUpdateListener(this, originalValue));
        valueAnimatorOfFloat.addListener(new CleanAnimatorListener(this));
        valueAnimatorOfFloat.start();
        // Removal order: APK, temporary, cache, residual, empty folders.
        List<LinearLayout> cards = j9.b_2.D(new LinearLayout[]{cleanJunkBinding.junkWithLineView, cleanJunkBinding.temporaryWithLineView, cleanJunkBinding.cacheLayoutWithLineView, cleanJunkBinding.residualWithLineView, cleanJunkBinding.emptyFilesLineView});
        ViewGroup container = cleanJunkBinding.lyJunkFiles;
        Log.d(this.TAG, "animateCardRemovals() called | cardCount=" + cards.size() + " | totalDuration=10000");
        // With five cards, cardDelay = 10000 / 5 = 2000 ms.
        long cardDelay = duration / ((long) cards.size());
        LayoutTransition layoutTransition = new LayoutTransition();
        // Type 4 is CHANGING, so the remaining siblings animate into their new places when a card
        // goes.
        layoutTransition.enableTransitionType(4);
        // Type 3 is DISAPPEARING. Zero duration and zero delay make a removed card vanish at once
        // instead of fading.
        layoutTransition.setDuration(3, 0L);
        layoutTransition.setStartDelay(3, 0L);
        // Must be set before the removals are posted, so they run under this transition.
        container.setLayoutTransition(layoutTransition);
        int index = 0;
        for (View card : cards) {
            int nextIndex = index + 1;
            if (index < 0) {
                j9.b_2.M();
                throw null;
            }
            // Card index i runs at i × 2000 ms: 0, 2000, 4000, 6000 and 8000.
            long delay = cardDelay * ((long) index);
            Log.d(this.TAG, "animateCardRemovals() → card[" + index + "] will animate after " + delay + "ms");
            card.postDelayed(new CardRemovalTask(this, index, card, cardDelay, container), delay);
            index = nextIndex;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        String str = this.TAG;
        Log.d(str, "onCreate() called");
        super.onCreate(savedInstanceState);
        // Runs before any view work, so the state fields are reset on every create, including
        // after recreate().
        resetAllState();
        c.n_2.a(this);
        View view = getLayoutInflater().inflate(R.layout.activity_junk_clean, null, false);
        // Look up every view of the layout; a missing required view throws with its resource name
        int missingId = R.id.animationView;
        LottieAnimationView animationView = (LottieAnimationView) k1_2.y(view, R.id.animationView);
        bindViews:
        {
            if (animationView != null) {
            missingId = R.id.backArrow;
            ShapeableImageView backArrow = (ShapeableImageView) k1_2.y(view, R.id.backArrow);
            if (backArrow != null) {
            missingId = R.id.btnCleanJunk;
            MaterialCardView btnCleanJunk = (MaterialCardView) k1_2.y(view, R.id.btnCleanJunk);
            if (btnCleanJunk != null) {
            missingId = R.id.cacheArrow;
            ShapeableImageView cacheArrow = (ShapeableImageView) k1_2.y(view, R.id.cacheArrow);
            if (cacheArrow != null) {
            missingId = R.id.cacheFilesSizeTv;
            MaterialTextView cacheFilesSizeTv = (MaterialTextView) k1_2.y(view, R.id.cacheFilesSizeTv);
            if (cacheFilesSizeTv != null) {
            missingId = R.id.cacheLayoutWithLineView;
            LinearLayout cacheLayoutWithLineView = (LinearLayout) k1_2.y(view, R.id.cacheLayoutWithLineView);
            if (cacheLayoutWithLineView != null) {
            missingId = R.id.cacheRecycler;
            RecyclerView cacheRecycler = (RecyclerView) k1_2.y(view, R.id.cacheRecycler);
            if (cacheRecycler != null) {
            missingId = R.id.circle_set;
            ConstraintLayout circleSet = (ConstraintLayout) k1_2.y(view, R.id.circle_set);
            if (circleSet != null) {
            missingId = R.id.collectJunkAnim;
            ConstraintLayout collectJunkAnim = (ConstraintLayout) k1_2.y(view, R.id.collectJunkAnim);
            if (collectJunkAnim != null) {
            missingId = R.id.emptyFilesArrow;
            ShapeableImageView emptyFilesArrow = (ShapeableImageView) k1_2.y(view, R.id.emptyFilesArrow);
            if (emptyFilesArrow != null) {
            missingId = R.id.emptyFilesFilesSizeTv;
            MaterialTextView emptyFilesFilesSizeTv = (MaterialTextView) k1_2.y(view, R.id.emptyFilesFilesSizeTv);
            if (emptyFilesFilesSizeTv != null) {
            missingId = R.id.emptyFilesLineView;
            LinearLayout emptyFilesLineView = (LinearLayout) k1_2.y(view, R.id.emptyFilesLineView);
            if (emptyFilesLineView != null) {
            missingId = R.id.emptyFilesRecycler;
            RecyclerView emptyFilesRecycler = (RecyclerView) k1_2.y(view, R.id.emptyFilesRecycler);
            if (emptyFilesRecycler != null) {
            // Optional view, not part of the binding
            ImageView ivScanCircleBg = (ImageView) k1_2.y(view, R.id.ivScanCircleBg);
            missingId = R.id.junkArrow;
            ShapeableImageView junkArrow = (ShapeableImageView) k1_2.y(view, R.id.junkArrow);
            if (junkArrow != null) {
            missingId = R.id.junkFilesRecycler;
            RecyclerView junkFilesRecycler = (RecyclerView) k1_2.y(view, R.id.junkFilesRecycler);
            if (junkFilesRecycler != null) {
            missingId = R.id.junkFilesSizeTv;
            MaterialTextView junkFilesSizeTv = (MaterialTextView) k1_2.y(view, R.id.junkFilesSizeTv);
            if (junkFilesSizeTv != null) {
            missingId = R.id.junkView;
            View junkView = k1_2.y(view, R.id.junkView);
            if (junkView != null) {
            missingId = R.id.junkWithLineView;
            LinearLayout junkWithLineView = (LinearLayout) k1_2.y(view, R.id.junkWithLineView);
            if (junkWithLineView != null) {
            missingId = R.id.linearLayout2;
            // Looked up only to require it; the result is not kept. A missing view of this kind
            // still makes onCreate throw.
            if ((LinearLayout) k1_2.y(view, R.id.linearLayout2) != null) {
            missingId = R.id.ly_cleaning_done;
            View lyCleaningDone = k1_2.y(view, R.id.ly_cleaning_done);
            if (lyCleaningDone != null) {
                // Views inside ly_cleaning_done are tracked in missingInnerId and resolved against
                // that view.
                int missingInnerId = R.id.anim_task_complete;
                if ((LottieAnimationView) k1_2.y(lyCleaningDone, R.id.anim_task_complete) != null) {
                missingInnerId = R.id.clean_completed;
                if ((MaterialTextView) k1_2.y(lyCleaningDone, R.id.clean_completed) != null) {
                missingInnerId = R.id.finish;
                MaterialButton finishButton = (MaterialButton) k1_2.y(lyCleaningDone, R.id.finish);
                if (finishButton != null) {
                missingInnerId = R.id.frameLayoutAnimation;
                FrameLayout frameLayoutAnimation = (FrameLayout) k1_2.y(lyCleaningDone, R.id.frameLayoutAnimation);
                if (frameLayoutAnimation != null) {
                missingInnerId = R.id.freeStorageTextView;
                TextView freeStorageTextView = (TextView) k1_2.y(lyCleaningDone, R.id.freeStorageTextView);
                if (freeStorageTextView != null) {
                // From here the ids are not set before the lookup. The matching else branches
                // below set them instead.
                LinearLayout nativeFrameBottom = (LinearLayout) k1_2.y(lyCleaningDone, R.id.native_frame_bottom);
                if (nativeFrameBottom != null) {
                MaterialTextView percentageTextView = (MaterialTextView) k1_2.y(lyCleaningDone, R.id.percentageTextView);
                if (percentageTextView != null) {
                LottieAnimationView startAnimation = (LottieAnimationView) k1_2.y(lyCleaningDone, R.id.startAnimation);
                if (startAnimation != null) {
                if ((LinearLayout) k1_2.y(lyCleaningDone, R.id.storageInfoLayout) != null) {
                LinearLayout storageView = (LinearLayout) k1_2.y(lyCleaningDone, R.id.storageView);
                if (storageView != null) {
                View toolbarRalraVio = k1_2.y(lyCleaningDone, R.id.toolbarRalraVio);
                if (toolbarRalraVio != null) {
                ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarRalraVio);
                TextView tvStorage = (TextView) k1_2.y(lyCleaningDone, R.id.tvStorage);
                if (tvStorage != null) {
                if ((MaterialTextView) k1_2.y(lyCleaningDone, R.id.txt_cleaning) != null) {
                // ly_cleaning_done must be a ConstraintLayout, or this cast throws.
                ConstraintLayout cleaningDoneRoot = (ConstraintLayout) lyCleaningDone;
                SelectionBarBinding cleaningDoneBinding = new SelectionBarBinding();
                cleaningDoneBinding.rootView = cleaningDoneRoot;
                cleaningDoneBinding.finish = finishButton;
                cleaningDoneBinding.frameLayoutAnimation = frameLayoutAnimation;
                cleaningDoneBinding.freeStorageTextView = freeStorageTextView;
                cleaningDoneBinding.nativeFrameBottom = nativeFrameBottom;
                cleaningDoneBinding.percentageTextView = percentageTextView;
                cleaningDoneBinding.startAnimation = startAnimation;
                cleaningDoneBinding.storageView = storageView;
                cleaningDoneBinding.toolbarRalraVio = toolbarBinding;
                cleaningDoneBinding.tvStorage = tvStorage;
                missingId = R.id.lyJunkFiles;
                LinearLayout lyJunkFiles = (LinearLayout) k1_2.y(view, R.id.lyJunkFiles);
                if (lyJunkFiles != null) {
                // The inflated root must be a ConstraintLayout.
                ConstraintLayout rootLayout = (ConstraintLayout) view;
                missingId = R.id.mainDataLayout;
                ConstraintLayout mainDataLayout = (ConstraintLayout) k1_2.y(view, R.id.mainDataLayout);
                if (mainDataLayout != null) {
                missingId = R.id.nativeAd;
                if ((LinearLayout) k1_2.y(view, R.id.nativeAd) != null) {
                missingId = R.id.percentage;
                MaterialTextView percentage = (MaterialTextView) k1_2.y(view, R.id.percentage);
                if (percentage != null) {
                missingId = R.id.progressBar;
                ProgressBar progressBar = (ProgressBar) k1_2.y(view, R.id.progressBar);
                if (progressBar != null) {
                missingId = R.id.progressIndicator;
                if ((RelativeLayout) k1_2.y(view, R.id.progressIndicator) != null) {
                missingId = R.id.residualArrow;
                if ((ShapeableImageView) k1_2.y(view, R.id.residualArrow) != null) {
                missingId = R.id.residualFilesSizeTv;
                MaterialTextView residualFilesSizeTv = (MaterialTextView) k1_2.y(view, R.id.residualFilesSizeTv);
                if (residualFilesSizeTv != null) {
                missingId = R.id.residualRecycler;
                RecyclerView residualRecycler = (RecyclerView) k1_2.y(view, R.id.residualRecycler);
                if (residualRecycler != null) {
                missingId = R.id.residualWithLineView;
                LinearLayout residualWithLineView = (LinearLayout) k1_2.y(view, R.id.residualWithLineView);
                if (residualWithLineView != null) {
                missingId = R.id.scrollView;
                if ((NestedScrollView) k1_2.y(view, R.id.scrollView) != null) {
                missingId = R.id.selectedIconCache;
                LottieAnimationView selectedIconCache = (LottieAnimationView) k1_2.y(view, R.id.selectedIconCache);
                if (selectedIconCache != null) {
                missingId = R.id.selectedIconEmptyFiles;
                LottieAnimationView selectedIconEmptyFiles = (LottieAnimationView) k1_2.y(view, R.id.selectedIconEmptyFiles);
                if (selectedIconEmptyFiles != null) {
                missingId = R.id.selectedIconJunk;
                LottieAnimationView selectedIconJunk = (LottieAnimationView) k1_2.y(view, R.id.selectedIconJunk);
                if (selectedIconJunk != null) {
                missingId = R.id.selectedIconResidual;
                LottieAnimationView selectedIconResidual = (LottieAnimationView) k1_2.y(view, R.id.selectedIconResidual);
                if (selectedIconResidual != null) {
                missingId = R.id.selectedIconTemp;
                LottieAnimationView selectedIconTemp = (LottieAnimationView) k1_2.y(view, R.id.selectedIconTemp);
                if (selectedIconTemp != null) {
                missingId = R.id.tempArrow;
                ShapeableImageView tempArrow = (ShapeableImageView) k1_2.y(view, R.id.tempArrow);
                if (tempArrow != null) {
                missingId = R.id.tempFilesSizeTv;
                MaterialTextView tempFilesSizeTv = (MaterialTextView) k1_2.y(view, R.id.tempFilesSizeTv);
                if (tempFilesSizeTv != null) {
                missingId = R.id.tempRecycler;
                RecyclerView tempRecycler = (RecyclerView) k1_2.y(view, R.id.tempRecycler);
                if (tempRecycler != null) {
                missingId = R.id.temporaryConstraintsMain;
                RelativeLayout temporaryConstraintsMain = (RelativeLayout) k1_2.y(view, R.id.temporaryConstraintsMain);
                if (temporaryConstraintsMain != null) {
                missingId = R.id.temporaryWithLineView;
                LinearLayout temporaryWithLineView = (LinearLayout) k1_2.y(view, R.id.temporaryWithLineView);
                if (temporaryWithLineView != null) {
                missingId = R.id.textView36;
                if ((MaterialTextView) k1_2.y(view, R.id.textView36) != null) {
                missingId = R.id.titleTv;
                if ((MaterialTextView) k1_2.y(view, R.id.titleTv) != null) {
                missingId = R.id.toolbarLayout;
                ConstraintLayout toolbarLayout = (ConstraintLayout) k1_2.y(view, R.id.toolbarLayout);
                if (toolbarLayout != null) {
                missingId = R.id.tvBtnCleanJunk;
                MaterialTextView tvBtnCleanJunk = (MaterialTextView) k1_2.y(view, R.id.tvBtnCleanJunk);
                if (tvBtnCleanJunk != null) {
                missingId = R.id.tvJunkSize;
                MaterialTextView tvJunkSize = (MaterialTextView) k1_2.y(view, R.id.tvJunkSize);
                if (tvJunkSize != null) {
                missingId = R.id.tvJunkSizeUnit;
                MaterialTextView tvJunkSizeUnit = (MaterialTextView) k1_2.y(view, R.id.tvJunkSizeUnit);
                if (tvJunkSizeUnit != null) {
                missingId = R.id.tvMessage;
                MaterialTextView tvMessage = (MaterialTextView) k1_2.y(view, R.id.tvMessage);
                if (tvMessage != null) {
                missingId = R.id.tvScanPath;
                MaterialTextView tvScanPath = (MaterialTextView) k1_2.y(view, R.id.tvScanPath);
                if (tvScanPath != null) {
                    this.binding = new CleanJunkBinding(rootLayout, animationView, backArrow, btnCleanJunk,
                            cacheArrow, cacheFilesSizeTv, cacheLayoutWithLineView, cacheRecycler, circleSet,
                            collectJunkAnim, emptyFilesArrow, emptyFilesFilesSizeTv, emptyFilesLineView,
                            emptyFilesRecycler, junkArrow, junkFilesRecycler, junkFilesSizeTv, junkView,
                            junkWithLineView, cleaningDoneBinding, lyJunkFiles, mainDataLayout, percentage,
                            progressBar, residualFilesSizeTv, residualRecycler, residualWithLineView,
                            selectedIconCache, selectedIconEmptyFiles, selectedIconJunk, selectedIconResidual,
                            selectedIconTemp, tempArrow, tempFilesSizeTv, tempRecycler, temporaryConstraintsMain,
                            temporaryWithLineView, toolbarLayout, tvBtnCleanJunk, tvJunkSize, tvJunkSizeUnit,
                            tvMessage, tvScanPath);
                    setContentView(rootLayout);

                    CleanJunkBinding rootBinding = this.binding;
                    if (rootBinding == null) {
                        mg.j.m("binding");
                        throw null;
                    }
                    ConstraintLayout root = rootBinding.rootView;
                    r0.h_2 insetsListener = new r0.h_2(17);
                    k0_2.j(root, insetsListener);

                    int blue = g0.c_2.getColor(this, R.color.blue);
                    CleanJunkBinding colorBinding = this.binding;
                    if (colorBinding == null) {
                        mg.j.m("binding");
                        throw null;
                    }
                    StatusBarUtils.setStatusBarColor(this, blue, colorBinding.rootView);

                    Log.d(str, "loadAd() called | appPurchased=" + getPremiumChecker().isPurchased() + " | internet=" + getNetworkChecker().isConnected() + " | nativeEnable=" + RemoteConfig.cleanJunkNativeEnabled);
                    // The native ad is shown only to non-purchasers who are online while the
                    // remote switch is on. The frame is made visible before the ad is loaded into
                    // it; otherwise it keeps its layout visibility.
                    if (!getPremiumChecker().isPurchased() && getNetworkChecker().isConnected() && RemoteConfig.cleanJunkNativeEnabled) {
                        Log.d(str, "loadAd() → conditions met, showing native ad frame");
                        CleanJunkBinding cleanJunkBinding = this.binding;
                        if (cleanJunkBinding == null) {
                            mg.j.m("binding");
                            throw null;
                        }
                        ((LinearLayout) cleanJunkBinding.lyCleaningDone.nativeFrameBottom).setVisibility(0);
                        boolean nativeEnabled = RemoteConfig.cleanJunkNativeEnabled;
                        int nativeType = RemoteConfig.cleanJunkNativeType;
                        CleanJunkBinding cleanJunkBinding2 = this.binding;
                        if (cleanJunkBinding2 == null) {
                            mg.j.m("binding");
                            throw null;
                        }
                        showNativeAd(
                                NativeAdPlacement.CLEAN_JUNK_AD,
                                nativeEnabled,
                                nativeType,
                                (LinearLayout) cleanJunkBinding2.lyCleaningDone.nativeFrameBottom,
                                RemoteConfig.cleanJunkNativeOption
                        );
                    } else {
                        Log.d(str, "loadAd() → skipped (purchased or no internet or ad disabled)");
                    }

                    CleanJunkBinding cleanJunkBinding3 = this.binding;
                    if (cleanJunkBinding3 == null) {
                        mg.j.m("binding");
                        throw null;
                    }
                    cleanJunkBinding3.rootView.postDelayed(new DelayedActivityTask(this, 15), 50L);

                    // Reached only when every required view exists.
                    this.isActivityCreated = true;
                    Log.d(str, "onCreate() → isActivityCreated set to true");
                    CleanJunkBinding cleanJunkBinding4 = this.binding;
                    if (cleanJunkBinding4 == null) {
                        mg.j.m("binding");
                        throw null;
                    }
                    ((MaterialButton) cleanJunkBinding4.lyCleaningDone.finish).setOnClickListener(new CleanJunksClickListener(this));

                    // The pool is kept in a static field and created only when absent, so a second
                    // instance reuses it. onDestroy of any instance releases it and sets it back
                    // to null.
                    if (com.bumptech.glide.c_2.i == null) {
                        // With one stream, a new play can cut off the previous sound.
                        SoundPool soundPoolBuild = new SoundPool.Builder().setMaxStreams(1).build();
                        com.bumptech.glide.c_2.i = soundPoolBuild;
                        mg.j.c(soundPoolBuild);
                        soundPoolBuild.load(this, R.raw.done_sound, 1);
                        SoundPool soundPool = com.bumptech.glide.c_2.i;
                        mg.j.c(soundPool);
                        soundPool.setOnLoadCompleteListener(new SoundLoadCompleteListener());
                    }
                    Log.d(str, "onCreate() → SoundManager initialized");

                    Log.d(str, "storageView() called");
                    CleanJunkBinding cleanJunkBinding5 = this.binding;
                    if (cleanJunkBinding5 == null) {
                        mg.j.m("binding");
                        throw null;
                    }
                    SelectionBarBinding selectionBarBinding2 = cleanJunkBinding5.lyCleaningDone;
                    StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
                    // 1073741824 is 2^30 bytes per GB. Example: 15,625,000 blocks of 4096 bytes =
                    // 64,000,000,000 bytes ≈ 59.6 GB.
                    double totalGb = ((double) (statFs.getBlockCountLong() * statFs.getBlockSizeLong())) / 1073741824.0d;
                    double freeGb = (statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong()) / 1073741824.0d;
                    double usedGb = totalGb - freeGb;
                    // Example: total 59.6, free 14.9, used 44.7, which gives 75%. A total of 0
                    // would make this NaN.
                    float targetPercent = (float) (usedGb / totalGb * 100);
                    Log.d(str, "storageView() | totalGB=" + totalGb + " | freeGB=" + freeGb + " | usedGB=" + usedGb + " | targetPercent=" + targetPercent);
                    ((TextView) selectionBarBinding2.tvStorage).setText(String.format("%.1f GB / %.1f GB", Arrays.copyOf(new Object[]{Double.valueOf(usedGb), Double.valueOf(totalGb)}, 2)));
                    ((TextView) selectionBarBinding2.freeStorageTextView).setText(String.format("Free storage %.1f GB", Arrays.copyOf(new Object[]{Double.valueOf(freeGb)}, 1)));
                    // Fills from 0 to the used percentage in 1.5 s.
                    ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(0.0f, targetPercent);
                    valueAnimatorOfFloat.setDuration(1500L);
                    valueAnimatorOfFloat.setInterpolator(new AccelerateDecelerateInterpolator());
                    valueAnimatorOfFloat.addUpdateListener(new AnimatorUpdateCallback(selectionBarBinding2, 7));
                    valueAnimatorOfFloat.start();
                    Log.d(str, "storageView() → storage animator started");

                    // Done-panel toolbar: the premium and action buttons are shown and the leading
                    // icon is hidden. onResume later hides the premium button for purchasers.
                    ToolbarBinding toolbarBinding2 = (ToolbarBinding) selectionBarBinding2.toolbarRalraVio;
                    View premiumButton = toolbarBinding2.premiumButton;
                    View actionButton = toolbarBinding2.actionButton;
                    ViewVisibilityKt.show(premiumButton);
                    ViewVisibilityKt.hide(toolbarBinding2.leadingIcon);
                    toolbarBinding2.titleText.setText(getString(R.string.phone_cleaner));
                    ViewVisibilityKt.show(actionButton);
                    actionButton.setOnClickListener(new CleaningDoneClickListener(this, selectionBarBinding2, 0));
                    premiumButton.setOnClickListener(new CleanJunksClickListener(this, selectionBarBinding2));
                    ((LinearLayout) selectionBarBinding2.storageView).setOnClickListener(new CleaningDoneClickListener(this, selectionBarBinding2, 1));

                    return;
                }
                }
                }
                }
                }
                }
                }
                }
                }
                }
                }
                }
                }
                }
                }
                }
                }
                }
                }
                }
                }
                }
                }
                }
                }
                }
                }
                }
                }
                break bindViews;
                }
                missingInnerId = R.id.txt_cleaning;
                } else {
                missingInnerId = R.id.tvStorage;
                }
                } else {
                missingInnerId = R.id.toolbarRalraVio;
                }
                } else {
                missingInnerId = R.id.storageView;
                }
                } else {
                missingInnerId = R.id.storageInfoLayout;
                }
                } else {
                missingInnerId = R.id.startAnimation;
                }
                } else {
                missingInnerId = R.id.percentageTextView;
                }
                } else {
                missingInnerId = R.id.native_frame_bottom;
                }
                }
                }
                }
                }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(lyCleaningDone.getResources().getResourceName(missingInnerId)));
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Shows each category's size and updates its arrow and icon. Scanning counts as true until the
     * state reports completed. The residual row gets only its size text; its arrow and icon are
     * not passed to setArrowColor.
     */
    public final void setAdapterTextValue(JunkLoadingState junkLoadingState) {
        String str = this.TAG;
        Log.d(str, "setAdapterTextValue() called | isScanning=" + (!junkLoadingState.getCompleted()));
        CleanJunkBinding cleanJunkBinding = this.binding;
        if (cleanJunkBinding == null) {
            mg.j.m("binding");
            throw null;
        }
        boolean z = !junkLoadingState.getCompleted();

        String apkSize = k1_2.B(k1_2.Y(junkLoadingState.getApkList()), getAppContext());
        cleanJunkBinding.junkFilesSizeTv.setText(apkSize);
        Log.d(str, "setAdapterTextValue() | apkSize=" + apkSize + " | apkCount=" + junkLoadingState.getApkList().size());
        setArrowColor(junkLoadingState.getApkList(), cleanJunkBinding.junkArrow, cleanJunkBinding.selectedIconJunk, z);

        String tempSize = k1_2.B(k1_2.Y(junkLoadingState.getTemporaryFilesList()), getAppContext());
        cleanJunkBinding.tempFilesSizeTv.setText(tempSize);
        this.temporaryFiles = junkLoadingState.getTemporaryFilesList();
        Log.d(str, "setAdapterTextValue() | tempSize=" + tempSize + " | tempCount=" + junkLoadingState.getTemporaryFilesList().size());
        setArrowColor(junkLoadingState.getTemporaryFilesList(), cleanJunkBinding.tempArrow, cleanJunkBinding.selectedIconTemp, z);

        String cacheSize = k1_2.B(k1_2.Y(junkLoadingState.getCacheList()), getAppContext());
        cleanJunkBinding.cacheFilesSizeTv.setText(cacheSize);
        this.cacheFiles = junkLoadingState.getCacheList();
        Log.d(str, "setAdapterTextValue() | cacheSize=" + cacheSize + " | cacheCount=" + junkLoadingState.getCacheList().size());
        setArrowColor(junkLoadingState.getCacheList(), cleanJunkBinding.cacheArrow, cleanJunkBinding.selectedIconCache, z);

        String residualSize = k1_2.B(k1_2.Y(junkLoadingState.getResidualList()), getAppContext());
        cleanJunkBinding.residualFilesSizeTv.setText(residualSize);
        Log.d(str, "setAdapterTextValue() | residualSize=" + residualSize + " | residualCount=" + junkLoadingState.getResidualList().size());

        String emptySize = k1_2.B(k1_2.Y(junkLoadingState.getEmptyFoldersList()), getAppContext());
        cleanJunkBinding.emptyFilesFilesSizeTv.setText(emptySize);
        Log.d(str, "setAdapterTextValue() | emptySize=" + emptySize + " | emptyCount=" + junkLoadingState.getEmptyFoldersList().size());
        setArrowColor(junkLoadingState.getEmptyFoldersList(), cleanJunkBinding.emptyFilesArrow, cleanJunkBinding.selectedIconEmptyFiles, z);
    }

    /**
     * view must be a LottieAnimationView. The instanceof check only feeds the log line, and the
     * cast below throws for any other type. Each call also makes lyJunkFiles visible, and the
     * colour work runs later on the icon's message queue.
     */
    public final void setArrowColor(final List list, final ImageView imageView, View view, boolean z) {
        LottieAnimationView lottieAnimationView;
        if (view instanceof LottieAnimationView) {
            lottieAnimationView = (LottieAnimationView) view;
        } else {
            lottieAnimationView = null;
        }
        Log.d(this.TAG, "setArrowColor() called | listSize=" + list.size() + " | isScanning=" + z + " | currentTag=" + (lottieAnimationView != null ? lottieAnimationView.getTag() : null));
        final LottieAnimationView lottieAnimationView3 = (LottieAnimationView) view;
        final int color = g0.c_2.getColor(getAppContext(), R.color.black);
        final int color2 = g0.c_2.getColor(getAppContext(), R.color.shadedColor);
        final boolean z2 = z;
        CleanJunkBinding cleanJunkBinding = this.binding;
        if (cleanJunkBinding == null) {
            mg.j.m("binding");
            throw null;
        }
        ViewVisibilityKt.show(cleanJunkBinding.lyJunkFiles);
        lottieAnimationView3.post(
                new ArrowColorTask(list, lottieAnimationView3, this, imageView, color, z2, color2)
        );
    }

    /**
     * Toggles a whole category. If every item is already selected, all of them are removed;
     * otherwise all are added. An empty list counts as selected, so nothing changes for it.
     */
    public final void selectUnselectJunk(List list, JunkAdapterType adapterType) {
        Object obj;
        ArrayList arrayList = selectedJunkFiles;
        boolean isSelected = arrayList.containsAll(list);
        int size = list.size();
        String str = this.TAG;
        Log.d(str, "selectUnselectJunk() called | adapterType=" + adapterType + " | listSize=" + size + " | isSelected=" + isSelected);
        switch (adapterType.ordinal()) {
            case 0:
                CleanJunkBinding cleanJunkBinding = this.binding;
                if (cleanJunkBinding == null) {
                    mg.j.m("binding");
                    throw null;
                }
                obj = cleanJunkBinding.selectedIconTemp;
                break;
            case 1:
                CleanJunkBinding cleanJunkBinding2 = this.binding;
                if (cleanJunkBinding2 == null) {
                    mg.j.m("binding");
                    throw null;
                }
                obj = cleanJunkBinding2.selectedIconCache;
                break;
            case 2:
                CleanJunkBinding cleanJunkBinding3 = this.binding;
                if (cleanJunkBinding3 == null) {
                    mg.j.m("binding");
                    throw null;
                }
                obj = cleanJunkBinding3.selectedIconJunk;
                break;
            case 3:
                CleanJunkBinding cleanJunkBinding4 = this.binding;
                if (cleanJunkBinding4 == null) {
                    mg.j.m("binding");
                    throw null;
                }
                obj = cleanJunkBinding4.selectedIconResidual;
                break;
            case 4:
                CleanJunkBinding cleanJunkBinding5 = this.binding;
                if (cleanJunkBinding5 == null) {
                    mg.j.m("binding");
                    throw null;
                }
                obj = cleanJunkBinding5.selectedIconEmptyFiles;
                break;
            default:
                throw new h0();
        }
        if (isSelected) {
            Log.d(str, "selectUnselectJunk() → deselecting | removing " + list.size() + " items");
            arrayList.removeAll(list);
        } else {
            Log.d(str, "selectUnselectJunk() → selecting | adding " + list.size() + " items");
            // Removing first keeps already selected items from being added twice. Example:
            // selected [a] with list [a, b] gives [a, b], not [a, a, b].
            arrayList.removeAll(list);
            arrayList.addAll(list);
        }
        LottieAnimationView lottieAnimationView = (LottieAnimationView) obj;
        // The icon gets the completion animation in both directions.
        lottieAnimationView.setAnimation(R.raw.implement_complete);
        lottieAnimationView.e();
        lottieAnimationView.setRepeatCount(0);
        lottieAnimationView.setVisibility(0);
        Log.d(str, "selectUnselectJunk() → selectedJunkFiles total=" + arrayList.size());
        updateBtnJunks();
    }

    /**
     * Recomputes the selected total from selectedJunkFiles and stores it in selectedJunkSize. The
     * clean button is shown only for a total above 0, so a selection of zero-size items still
     * hides it.
     */
    public final void updateBtnJunks() {
        ArrayList arrayList = selectedJunkFiles;
        Iterator it = arrayList.iterator();
        long totalSize = 0;
        while (it.hasNext()) {
            // Summed as long, so totals past about 2.1 GB do not overflow as an int would.
            totalSize += ((JunkItem) it.next()).size;
        }
        selectedJunkSize = totalSize;
        String str = this.TAG;
        Log.d(str, "updateBtnJunks() called | totalSelectedSize=" + totalSize + " | selectedCount=" + arrayList.size());
        if (totalSize <= 0) {
            Log.d(str, "updateBtnJunks() → size = 0, hiding clean button");
            CleanJunkBinding cleanJunkBinding = this.binding;
            if (cleanJunkBinding == null) {
                mg.j.m("binding");
                throw null;
            }
            ViewVisibilityKt.hide(cleanJunkBinding.btnCleanJunk);
            return;
        }
        Log.d(str, "updateBtnJunks() → size > 0, showing clean button and triggering complete animations");
        CleanJunkBinding cleanJunkBinding2 = this.binding;
        if (cleanJunkBinding2 == null) {
            mg.j.m("binding");
            throw null;
        }
        ViewVisibilityKt.show(cleanJunkBinding2.btnCleanJunk);
        CleanJunkBinding cleanJunkBinding3 = this.binding;
        if (cleanJunkBinding3 == null) {
            mg.j.m("binding");
            throw null;
        }
        // The label reads the clean string followed by the formatted total in brackets.
        cleanJunkBinding3.tvBtnCleanJunk.setText(getString(R.string.clean) + " (" + k1_2.B(totalSize, getAppContext()) + ")");

        // Every positive update replays the completion animation on all five icons.
        showCompleteAnimationOnAll();
    }

    /**
     * Tints the status bar, toolbar and scan area with a colour chosen from list by progress.
     * Entries must be strings Color.parseColor accepts, such as "#RRGGBB". Once the done panel is
     * visible, the status bar turns white and nothing else changes.
     */
    public final void updateScanningBg(int progress, List list) {
        String str = this.TAG;
        Log.d(str, "updateScanningBg() called | progress=" + progress + " | colorsSize=" + list.size());
        CleanJunkBinding cleanJunkBinding = this.binding;
        if (cleanJunkBinding == null) {
            mg.j.m("binding");
            throw null;
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) cleanJunkBinding.lyCleaningDone.rootView;
        // 0 is View.VISIBLE.
        if (constraintLayout.getVisibility() == 0) {
            StatusBarUtils.setStatusBarColor(this, g0.c_2.getColor(this, R.color.white), cleanJunkBinding.rootView);
            return;
        }
        // A bad colour string or an empty list throws inside the try. It is only logged, and the
        // colours stay as they were.
        try {
            int safeIndex = t1_2.k(progress, list.size() - 1);
            int color = Color.parseColor((String) list.get(safeIndex));
            Log.d(str, "updateScanningBg() | safeIndex=" + safeIndex + " | colorHex=" + ((String) list.get(safeIndex)));
            StatusBarUtils.setStatusBarColor(this, color, cleanJunkBinding.rootView);
            cleanJunkBinding.toolbarLayout.setBackgroundTintList(ColorStateList.valueOf(color));
            cleanJunkBinding.collectJunkAnim.setBackgroundTintList(ColorStateList.valueOf(color));
            LogUtils.logValue(color, "updateCircleBackground() called | colorInt=", str);
            cleanJunkBinding.circleSet.post(new u_2(color, 4, this));
        } catch (Exception e) {
            Log.e(str, "updateScanningBg() → exception: " + e.getMessage(), e);
        }
    }

    /**
     * Releases the shared SoundPool and clears the static selection, so any other live instance
     * loses both.
     */
    @Override
    public final void onDestroy() {
        Log.d(this.TAG, "onDestroy() called → releasing SoundManager and clearing selected files");
        super.onDestroy();
        SoundPool soundPool = com.bumptech.glide.c_2.i;
        if (soundPool != null) {
            soundPool.release();
        }
        com.bumptech.glide.c_2.i = null;
        selectedJunkFiles.clear();
        selectedJunkSize = 0;
        Log.d(this.TAG, "onDestroy() → done");
    }

    /**
     * Skipped until onCreate has finished, and skipped once after resultResume is set. Otherwise
     * it refreshes the premium button and checks storage access: all-files access from API 30,
     * WRITE_EXTERNAL_STORAGE below it.
     */
    @Override
    public final void onResume() {
        String str = this.TAG;
        Log.d(str, "onResume() called | isActivityCreated=" + this.isActivityCreated + " | resultResume=" + this.resultResume);
        super.onResume();
        if (!this.isActivityCreated) {
            Log.d(str, "onResume() → activity not created yet, skipping");
            return;
        }
        if (this.resultResume) {
            Log.d(str, "onResume() → resultResume=true, resetting and returning");
            this.resultResume = false;
            return;
        }
        CleanJunkBinding cleanJunkBinding = this.binding;
        if (cleanJunkBinding == null) {
            mg.j.m("binding");
            throw null;
        }
        ((ToolbarBinding) cleanJunkBinding.lyCleaningDone.toolbarRalraVio).premiumButton.setVisibility(getPremiumChecker().isPurchased() ? 8 : 0);

        int sdkInt = Build.VERSION.SDK_INT;

        LogUtils.logValue(sdkInt, "checkAndRequestPermission() called | SDK=", str);
        // From API 30, WRITE_EXTERNAL_STORAGE no longer grants broad file access, so the all-files
        // check is used there.
        if ((sdkInt >= 30 ? Environment.isExternalStorageManager() : g0.c_2.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == 0)) {
            Log.d(str, "checkAndRequestPermission() → manage permission already granted");
            // recreate() reruns onCreate now that access exists. The flag is cleared first, so
            // this happens once.
            if (this.resumePermissionCheck) {
                Log.d(str, "checkAndRequestPermission() → resumePermissionCheck=true, recreating");
                this.resumePermissionCheck = false;
                recreate();
                return;
            }
            return;
        }
        if (sdkInt >= 30) {
            Log.d(str, "checkAndRequestPermission() → Android >= R (API 30+), showing permission dialog");
            CleanerHelper.showPermissionDialog(this, new PermissionDialogCallback(this, 1));
            return;
        }
        Log.d(str, "checkAndRequestPermission() → Android < R (API 30)");
        if (g0.c_2.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            // True after an earlier denial. The settings dialog is shown, and the flag makes the
            // next granted onResume recreate the activity.
            if (shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                Log.d(str, "checkAndRequestPermission() → should show rationale, opening settings dialog");
                this.resumePermissionCheck = true;
                CleanerHelper.showSettingsDialog(this, new PermissionDialogCallback(this, 3));
                return;
            }
            Log.d(str, "checkAndRequestPermission() → showing permission dialog");
            CleanerHelper.showPermissionDialog(this, new PermissionDialogCallback(this, 0));
            return;
        }
        Log.d(str, "checkAndRequestPermission() → WRITE_EXTERNAL_STORAGE granted on API<30");
        if (this.resumePermissionCheck) {
            Log.d(str, "checkAndRequestPermission() → resumePermissionCheck=true, recreating");
            this.resumePermissionCheck = false;
            recreate();
        }
    }

    /**
     * Dispatches clicks by view id. Category rows and the residual icon do nothing. The other
     * icons toggle their whole category and then call that category's adapter with the range 0 to
     * the list size.
     */
    @Override
    public void onClick(View view) {
        String str = this.TAG;
        Log.d(str, "onClick() called | viewId=" + (view != null ? Integer.valueOf(view.getId()) : null));
        if (view == null) {
            return;
        }
        CleanJunkBinding cleanJunkBinding = this.binding;
        if (cleanJunkBinding == null) {
            mg.j.m("binding");
            throw null;
        }

        LinearLayout junkWithLineView = cleanJunkBinding.junkWithLineView;
        if (view.getId() == junkWithLineView.getId()) {
            Log.d(str, "onClick() → junkWithLineView (no-op)");
            return;
        }

        LinearLayout temporaryWithLineView = cleanJunkBinding.temporaryWithLineView;
        if (view.getId() == temporaryWithLineView.getId()) {
            Log.d(str, "onClick() → temporaryWithLineView (no-op)");
            return;
        }

        LinearLayout cacheLayoutWithLineView = cleanJunkBinding.cacheLayoutWithLineView;
        if (view.getId() == cacheLayoutWithLineView.getId()) {
            Log.d(str, "onClick() → cacheLayoutWithLineView (no-op)");
            return;
        }

        LinearLayout residualWithLineView = cleanJunkBinding.residualWithLineView;
        if (view.getId() == residualWithLineView.getId()) {
            Log.d(str, "onClick() → residualWithLineView (no-op)");
            return;
        }

        LinearLayout emptyFilesLineView = cleanJunkBinding.emptyFilesLineView;
        if (view.getId() == emptyFilesLineView.getId()) {
            Log.d(str, "onClick() → emptyFilesLineView (no-op)");
            return;
        }

        LottieAnimationView selectedIconJunk = cleanJunkBinding.selectedIconJunk;
        if (view.getId() == selectedIconJunk.getId()) {
            Log.d(str, "onClick() → selectedIconJunk clicked");
            selectUnselectJunk(this.apkFilesList, JunkAdapterType.APK_FILES);
            o0_2 adapter = (ApkFilesAdapter) ((e_2) this.apkFilesAdapter).getValue();
            adapter.a.d(0, this.apkFilesList.size());
            return;
        }

        LottieAnimationView selectedIconCache = cleanJunkBinding.selectedIconCache;
        if (view.getId() == selectedIconCache.getId()) {
            Log.d(str, "onClick() → selectedIconCache clicked");
            selectUnselectJunk(this.cacheFilesList, JunkAdapterType.CACHE_FILES);
            o0_2 adapter2 = (CacheFilesAdapter) ((e_2) this.cacheFilesAdapter).getValue();
            adapter2.a.d(0, this.cacheFilesList.size());
            return;
        }

        LottieAnimationView selectedIconResidual = cleanJunkBinding.selectedIconResidual;
        if (view.getId() == selectedIconResidual.getId()) {
            Log.d(str, "onClick() → selectedIconResidual (no-op)");
            return;
        }

        LottieAnimationView selectedIconTemp = cleanJunkBinding.selectedIconTemp;
        if (view.getId() == selectedIconTemp.getId()) {
            Log.d(str, "onClick() → selectedIconTemp clicked");
            selectUnselectJunk(this.tempFilesList, JunkAdapterType.TEMP_FILES);
            o0_2 adapter3 = (TempFilesAdapter) ((e_2) this.tempFilesAdapter).getValue();
            adapter3.a.d(0, this.tempFilesList.size());
            return;
        }

        LottieAnimationView selectedIconEmptyFiles = cleanJunkBinding.selectedIconEmptyFiles;
        if (view.getId() == selectedIconEmptyFiles.getId()) {
            Log.d(str, "onClick() → selectedIconEmptyFiles clicked");
            selectUnselectJunk(this.emptyFoldersList, JunkAdapterType.EMPTY_FILES);
            o0_2 adapter4 = (EmptyFoldersAdapter) ((e_2) this.emptyFoldersAdapter).getValue();
            adapter4.a.d(0, this.emptyFoldersList.size());
            return;
        }

        MaterialCardView btnCleanJunk = cleanJunkBinding.btnCleanJunk;
        if (view.getId() == btnCleanJunk.getId()) {
            Log.d(str, "onClick() → btnCleanJunk clicked");
            goForClean();
            return;
        }

        ShapeableImageView backArrow = cleanJunkBinding.backArrow;
        if (view.getId() == backArrow.getId()) {
            Log.d(str, "onClick() → backArrow clicked");
            handleBackPressed();
        } else {
            LogUtils.logValue(view.getId(), "onClick() → unknown view id=", str);
        }
    }

    /**
     * Starts the reverse animation and sums the selection. For a total above 0, it locks the
     * screen and starts the count-down.
     */
    private final void goForClean() {
        Log.d(this.TAG, "goForClean() called");
        // Runs before the size check, so the animation reverses even when the 0 B path returns.
        startReverseAnimationThenClean();
        CleanJunkBinding cleanJunkBinding = this.binding;
        if (cleanJunkBinding == null) {
            mg.j.m("binding");
            throw null;
        }
        Iterator it = selectedJunkFiles.iterator();
        long total = 0;
        while (it.hasNext()) {
            total += ((JunkItem) it.next()).size;
        }
        this.sizeToClean = total;
        Log.d(this.TAG, "goForClean() | sizeToClean=" + total);
        long size = this.sizeToClean;
        // A zero total, including an empty selection, only shows a toast, and goForCleaning stays
        // false.
        if (size <= 0) {
            Log.w(this.TAG, "goForClean() → sizeToClean=0, showing toast");
            Toast.makeText(getAppContext(), "Selected 0B, Can't clean!", 0).show();
            return;
        }
        Log.d(this.TAG, "goForClean() → size valid, starting clean process");
        this.goForCleaning = true;
        // 16 is FLAG_NOT_TOUCHABLE, so the window ignores touches while cleaning runs.
        getWindow().setFlags(16, 16);
        ViewVisibilityKt.hide(cleanJunkBinding.tvMessage);
        ViewVisibilityKt.hide(cleanJunkBinding.btnCleanJunk);
        cleanJunkBinding.percentage.setText(getString(R.string.cleaning_junk));
        animateSizeValue(size);
    }

    /**
     * Resets instance state only. The static selection and selectedJunkSize keep their values.
     */
    private final void resetAllState() {
        String str = this.TAG;
        Log.d(str, "resetAllState() called → clearing all state variables");
        this.resetCounter = 0;
        this.resultPending = false;
        this.resultResume = false;
        this.goForCleaning = false;
        this.sizeToClean = 0L;
        o_2 emptyList = o_2.a;
        this.apkFilesList = emptyList;
        this.cacheFilesList = emptyList;
        this.tempFilesList = emptyList;
        this.emptyFoldersList = emptyList;
        this.temporaryFiles = null;
        this.cacheFiles = null;
        Log.d(str, "resetAllState() → done");
    }

    /**
     * Selects every scanned file, fills the size texts and hands each list to its adapter. An
     * exception is only logged, so adapters after the failing step keep their old lists.
     */
    public final void initJunkAdapters(JunkLoadingState junkLoadingState) {
        String str = this.TAG;
        int size = junkLoadingState.getAllFiles().size();
        int size2 = junkLoadingState.getTemporaryFilesList().size();
        int size3 = junkLoadingState.getCacheList().size();
        int size4 = junkLoadingState.getApkList().size();
        int size5 = junkLoadingState.getResidualList().size();
        int size6 = junkLoadingState.getEmptyFoldersList().size();
        StringBuilder builder = StringBuilderUtils.startBuilder(size, size2, "initializeAdapters() called | allFiles=", " | temp=", " | cache=");
        StringBuilderUtils.appendPair(size3, size4, " | apk=", " | residual=", builder);
        builder.append(size5);
        builder.append(" | empty=");
        builder.append(size6);
        Log.d(str, builder.toString());
        try {
            ArrayList arrayList = selectedJunkFiles;
            // Cleared first, so a repeated scan replaces the selection instead of adding to it.
            arrayList.clear();
            arrayList.addAll(junkLoadingState.getAllFiles());
            setAdapterTextValue(junkLoadingState);

            ((TempFilesAdapter) ((e_2) this.tempFilesAdapter).getValue()).submitList(junkLoadingState.getTemporaryFilesList());
            ((CacheFilesAdapter) ((e_2) this.cacheFilesAdapter).getValue()).submitList(junkLoadingState.getCacheList());
            ((ApkFilesAdapter) ((e_2) this.apkFilesAdapter).getValue()).submitList(junkLoadingState.getApkList());
            ((ResidualFilesAdapter) ((e_2) this.residualFilesAdapter).getValue()).submitList(junkLoadingState.getResidualList());
            ((EmptyFoldersAdapter) ((e_2) this.emptyFoldersAdapter).getValue()).submitList(junkLoadingState.getEmptyFoldersList());
            Log.d(str, "initializeAdapters() → all adapters submitted successfully");
        } catch (Exception e) {
            Log.e(str, "initializeAdapters() → exception: " + e.getMessage(), e);
        }
    }
}
