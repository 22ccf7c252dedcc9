/*
 * Drives the junk-cleaner screen: it binds the layout by hand, shows found junk in five categories
 * (temp, cache, APK, residual, empty folders), tracks which items are selected and plays the
 * cleaning animations. initJunkAdapters takes a JunkLoadingState, selects every file in it, fills
 * the size labels and arrows through setAdapterTextValue and gives each category adapter its list.
 * Clicks on category icons toggle that category in the static selectedJunkFiles list.
 * updateBtnJunks then re-sums the selection into selectedJunkSize and the clean button label. The
 * clean button runs goForClean, which blocks touches, counts the size down and schedules the five
 * category cards' animations across ten seconds. onResume gates the screen on storage access, and
 * onDestroy releases the shared sound pool and empties the selection.
 */
package com.ralravio.datarecovery.azt.presentation.phoneCleaner;

import android.animation.LayoutTransition;
import android.animation.ValueAnimator;
import android.content.pm.PackageManager;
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
import android.view.WindowManager;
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
import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import adapters.ApkFilesAdapter;
import adapters.CacheFilesAdapter;
import adapters.EmptyFoldersAdapter;
import adapters.ResidualFilesAdapter;
import adapters.TempFilesAdapter;

import ads.interstitial.AdPlacement;

import ui.animation.ProgressUpdateListener;

import app.ui.DispatchRunnable;

import app.ads.nativead.NativeAdActivity;
import app.ads.nativead.NativeAdPlacement;

import app.cleaner.ArrowAnimationUpdater;
import app.cleaner.CardRemovalAnimation;
import app.cleaner.CleanSizeUpdateListener;
import app.cleaner.DependencyResolver;
import app.cleaner.FinishClickListener;
import app.cleaner.ForceCompleteAnimation;
import app.cleaner.JunkCategory;
import app.cleaner.JunkCleanViewModel;
import app.cleaner.LauncherResultListener;
import app.cleaner.SizeAnimatorListener;
import app.cleaner.SoundManager;
import app.cleaner.StorageClickListener;
import app.cleaner.PermissionDialogCallback;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.ralravio.datarecovery.azt.R;
import com.ralravio.datarecovery.azt.presentation.phoneCleaner.components.JunkLoadingState;

import config.AdConfig;

import app.ui.binding.JunkCleanBinding;
import app.ui.binding.SelectionBarBinding;
import app.ui.binding.ToolbarBinding;

import helpers.CleanerHelper;

import android.text.format.Formatter;

import app.imaging.DialogHelper;
import app.wrappers.TaggedListener;

import insets.InsetsListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import listeners.JunkClickListener;

import logging.LogUtils;

import model.JunkItem;

import text.StringBuilderUtils;

import recovery.BindingRunnable;
import recovery.ScanResults;
import recovery.SoundLoadListener;

import views.ViewUtils;


/**
 * Handles its own view clicks in onClick. Its state lives in public fields, plus two static
 * members that every instance shares and that outlive an instance until onDestroy resets them.
 */
public final class CleanJunksActivity extends NativeAdActivity implements View.OnClickListener, JunkClickListener {
    /**
     * Sum of the sizes in selectedJunkFiles as last computed by updateBtnJunks. Because it is
     * static, it is shared across instances, and onDestroy sets it back to 0.
     */
    public static long selectedJunkSize;

    /**
     * Current selection for all categories together. Because it is static, a new instance sees
     * what a previous one left unless onDestroy or initJunkAdapters has emptied it.
     */
    public static final ArrayList<JunkItem> selectedJunkFiles = new ArrayList<>();

    /**
     * Stays null until onCreate has bound every view. Each access checks it and throws Kotlin's
     * uninitialized-property exception naming binding, so no method that touches views may run
     * before onCreate.
     */
    public JunkCleanBinding binding;
    public int resetCounter;
    public boolean resultPending;
    /**
     * Set when a clean result arrives while the app is paused. The next onResume clears it, shows
     * that result and skips the permission check.
     */
    public boolean resultResume;
    /**
     * Set when the pre-API-30 rationale path opens the settings dialog. The next onResume that
     * finds storage access granted clears it and recreates the activity.
     */
    public boolean resumePermissionCheck;
    /**
     * Total bytes of the selection at the moment goForClean ran; the countdown is started from
     * this field.
     */
    public long sizeToClean;
    /**
     * True once cleaning has started. While it is set, onAdsReady returns at once, so back
     * navigation is refused; resetAllState clears it.
     */
    public boolean goForCleaning;
    /**
     * Set only at the end of a successful onCreate; onResume does nothing until then.
     */
    public boolean isActivityCreated;
    /**
     * Together with cacheFiles, holds the temp and cache lists of the last state passed to
     * setAdapterTextValue; both are null after resetAllState.
     */
    public List temporaryFiles;
    public List cacheFiles;
    public final String TAG = "CleanJunksActivity";

    /**
     * Each adapter is created on its first getValue by a DependencyResolver tagged with its slot
     * number 0 to 4. SYNCHRONIZED mode means that concurrent first reads still create a single
     * instance. The fields are typed Object, so every use casts to Lazy first.
     */
    public final Object tempFilesAdapter = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyResolver(this, 0));
    public final Object cacheFilesAdapter = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyResolver(this, 1));
    public final Object apkFilesAdapter = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyResolver(this, 2));
    public final Object residualFilesAdapter = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyResolver(this, 3));
    public final Object emptyFoldersAdapter = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyResolver(this, 4));
    /**
     * Category lists read by onClick and onJunkItemClicked. They start as the immutable empty
     * list, so adding to them directly throws until a new list replaces them.
     */
    public List apkFilesList = Collections.emptyList();
    public List cacheFilesList = Collections.emptyList();
    public List tempFilesList = Collections.emptyList();
    public List emptyFoldersList = Collections.emptyList();

    /**
     * NONE mode does no locking, so getViewModel must make the first read from a single thread;
     * that first read creates the view model.
     */
    public final Object viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DependencyResolver(this, 5));

    /**
     * Registered in a field initializer, which runs during construction, because
     * registerForActivityResult must be called before the activity reaches STARTED. Results go to
     * LauncherResultListener with slot 0 here and slot 1 for the settings launcher below.
     */
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new LauncherResultListener(this, 0));

    public final ActivityResultLauncher settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new LauncherResultListener(this, 1));

    public final JunkCleanViewModel getViewModel() {
        return (JunkCleanViewModel) ((Lazy) viewModelLazy).getValue();
    }

    @Override
    public final void onAdsReady() {
        String tag = this.TAG;
        Log.d(tag, "handleBackPressed() called | goForCleaning=" + this.goForCleaning);
        // Back navigation is refused while a clean runs. Otherwise the clean-junk interstitial is
        // offered, subject to AdConfig.cleanJunkInterEnabled, and TaggedListener is handed to the
        // ad manager for what follows.
        if (this.goForCleaning) {
            Log.d(tag, "handleBackPressed() → cleaning in progress, back press blocked");
            return;
        }
        Log.d(tag, "handleBackPressed() → showing interstitial before finishing");
        getInterstitialAdManager().showAdIfEligible(AdPlacement.CLEAN_JUNK_INTER, getActivityContext(), AdConfig.cleanJunkInterEnabled, new TaggedListener(this, 12));
    }

    /**
     * Refreshes one category's icon after an item in it was clicked. It reads the selection but
     * does not change it. It picks the category's list and icon, plays the loading animation when
     * the whole list is already in selectedJunkFiles and the complete animation otherwise, and
     * then recomputes the clean button.
     */
    public final void onJunkItemClicked(JunkItem junk, JunkCategory adapterType) {
        List junkList;
        LottieAnimationView categoryIcon;
        String tag = this.TAG;
        Log.d(tag, "onClicker() called | junk=" + junk.name + " | adapterType=" + adapterType);

        // Both switches map by ordinal: 0 temp, 1 cache, 2 APK, 3 residual, 4 empty folders.
        // Reordering JunkCategory changes which list and icon are used.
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
                // Residual has no list field here, so its list is read from the current state.
                junkList = ((JunkLoadingState) getViewModel().state.getValue()).getResidualList();
                break;
            case 4:
                junkList = this.emptyFoldersList;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        switch (adapterType.ordinal()) {
            case 0:
                JunkCleanBinding cleanJunkBinding = this.binding;
                if (cleanJunkBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                categoryIcon = cleanJunkBinding.selectedIconTemp;
                break;
            case 1:
                JunkCleanBinding cleanJunkBinding2 = this.binding;
                if (cleanJunkBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                categoryIcon = cleanJunkBinding2.selectedIconCache;
                break;
            case 2:
                JunkCleanBinding cleanJunkBinding3 = this.binding;
                if (cleanJunkBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                categoryIcon = cleanJunkBinding3.selectedIconJunk;
                break;
            case 3:
                JunkCleanBinding cleanJunkBinding4 = this.binding;
                if (cleanJunkBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                categoryIcon = cleanJunkBinding4.selectedIconResidual;
                break;
            case 4:
                JunkCleanBinding cleanJunkBinding5 = this.binding;
                if (cleanJunkBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                categoryIcon = cleanJunkBinding5.selectedIconEmptyFiles;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // containsAll on an empty list is true, so an empty category always counts as selected and
        // gets the loading animation.
        boolean isSelected = selectedJunkFiles.containsAll(junkList);
        Log.d(tag, "onClicker() | isSelected=" + isSelected + " | listSize=" + junkList.size());
        // Cancelling and rewinding first makes the new animation start from frame 0 instead of
        // from where a previous one stopped.
        categoryIcon.cancelAnimation();
        categoryIcon.setProgress(0.0f);
        if (isSelected) {
            Log.d(tag, "onClicker() → already selected, showing loading animation");
            categoryIcon.setAnimation(R.raw.loading);
        } else {
            Log.d(tag, "onClicker() → not selected, showing complete animation");
            categoryIcon.setAnimation(R.raw.implement_complete);
        }
        categoryIcon.playAnimation();
        // A repeat count of 0 makes the chosen animation play once.
        categoryIcon.setRepeatCount(0);
        categoryIcon.setVisibility(View.VISIBLE);
        // Recomputes selectedJunkSize and the button, and replays the complete animation on all
        // icons whenever the total is positive.
        updateBtnJunks();
    }

    /**
     * Plays the main animation backwards in an endless loop while cleaning runs. A second call
     * while it is already reversing returns early, so the loop is not restarted from its end.
     */
    private final void startReverseAnimationThenClean() {
        JunkCleanBinding cleanJunkBinding = this.binding;
        if (cleanJunkBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        LottieAnimationView lottieAnimationView = cleanJunkBinding.animationView;
        boolean isAnimating = lottieAnimationView.isAnimating();
        JunkCleanBinding cleanJunkBinding2 = this.binding;
        if (cleanJunkBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Log.d(this.TAG, "startReverseAnimationThenClean() called | isAnimating=" + isAnimating + " | speed=" + cleanJunkBinding2.animationView.getSpeed());
        JunkCleanBinding cleanJunkBinding3 = this.binding;
        if (cleanJunkBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LottieAnimationView helpAnimation = cleanJunkBinding3.animationView;
        // Both conditions are needed: a view with negative speed that has stopped still gets
        // restarted.
        if (helpAnimation.isAnimating() && helpAnimation.getSpeed() < 0.0f) {
            Log.d(this.TAG, "startReverseAnimationThenClean() → already reversing, skipping");
            return;
        }
        helpAnimation.setRepeatCount(LottieDrawable.INFINITE);
        // Taking the absolute value first keeps the result negative whatever sign the speed had:
        // 1.5 becomes -1.5, and -1.5 stays -1.5.
        helpAnimation.setSpeed(-Math.abs(helpAnimation.getSpeed()));
        // The running animation is cancelled before setProgress so that the jump to the last
        // frame, progress 1.0, is not overwritten. With a negative speed, playback then moves from
        // 1.0 toward 0.
        helpAnimation.cancelAnimation();
        helpAnimation.setProgress(1.0f);
        helpAnimation.playAnimation();
        Log.d(this.TAG, "startReverseAnimationThenClean() → reverse animation started");
    }

    /**
     * Posts one ForceCompleteAnimation per category icon with its position 0 to 4, in the order
     * temp, cache, APK, residual, empty folders. Posting defers each update to the icon's message
     * queue instead of running it inside this call.
     */
    private final void showCompleteAnimationOnAll() {
        Log.d(this.TAG, "showCompleteAnimationOnAll() called → forcing complete animation on all lottie icons");
        JunkCleanBinding cleanJunkBinding = this.binding;
        if (cleanJunkBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        List<LottieAnimationView> icons = CollectionsKt.listOf(new LottieAnimationView[]{cleanJunkBinding.selectedIconTemp, cleanJunkBinding.selectedIconCache, cleanJunkBinding.selectedIconJunk, cleanJunkBinding.selectedIconResidual, cleanJunkBinding.selectedIconEmptyFiles});
        int index = 0;
        for (LottieAnimationView view : icons) {
            int nextIndex = index + 1;
            // Index overflow guard from Kotlin's indexed loop; with five icons the index stays at
            // 4 or below, so it does not fire.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            view.post(new ForceCompleteAnimation(this, index, view));
            index = nextIndex;
        }
    }

    /**
     * Starts the size countdown and the card animations together, both spread over 10000 ms. The
     * countdown's start value comes from the formatted size text, not from the raw byte count
     * passed in.
     */
    private final void animateSizeValue(final long size) {
        final float originalValue;
        JunkCleanBinding cleanJunkBinding = this.binding;
        if (cleanJunkBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        String string = CleanerHelper.formatSize(size, getActivityContext()).toString();
        char[] charArray = string.toCharArray();
        List digits = new ArrayList(charArray.length);
        // Replace every digit with its plain 0-9 form so the text can be parsed as a number
        for (char ch : charArray) {
            // getNumericValue also maps digits of other scripts, so a localized digit is rewritten
            // in its 0-9 form. Letters give 10 or more and other characters give -1, and both are
            // kept as they are.
            int numericValue = Character.getNumericValue(ch);
            if (numericValue >= 0 && numericValue < 10) {
                String digit = String.valueOf(numericValue);
                if (digit.length() == 0) {
                    throw new NoSuchElementException("Char sequence is empty.");
                }
                ch = digit.charAt(0);
            }
            digits.add(Character.valueOf(ch));
        }
        // An empty separator, prefix and postfix with limit -1 join the characters back into a
        // single string.
        String joined = CollectionsKt.joinToString(digits, "", "", "", -1, "...", null);
        Float parsed;
        try {
            // Any character that cannot be part of a float, such as a unit after the number, makes
            // toFloatOrNull return null, and the countdown then starts at 0. Text such as 12.5
            // parses to 12.5f and counts down from there.
            if (StringsKt.toFloatOrNull(joined) != null) {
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
        // Ten seconds for the countdown; the same total is split among the five cards below.
        long duration = 10000;
        Log.d(this.TAG, "animateSizeValue() called | size=" + size + " | originalValue=" + originalValue + " | duration=" + duration);
        ValueAnimator countDownAnimator = ValueAnimator.ofFloat(originalValue, 0.0f);
        countDownAnimator.setDuration(duration);
        // CleanSizeUpdateListener also receives the start value; SizeAnimatorListener receives the
        // animator's start and end events.
        countDownAnimator.addUpdateListener(new CleanSizeUpdateListener(this, originalValue));
        countDownAnimator.addListener(new SizeAnimatorListener(this));
        countDownAnimator.start();
        // The list order (APK, temp, cache, residual, empty folders) decides which card is
        // animated first.
        List<LinearLayout> cards = CollectionsKt.listOf(new LinearLayout[]{cleanJunkBinding.junkWithLineView, cleanJunkBinding.temporaryWithLineView, cleanJunkBinding.cacheLayoutWithLineView, cleanJunkBinding.residualWithLineView, cleanJunkBinding.emptyFilesLineView});
        ViewGroup container = cleanJunkBinding.lyJunkFiles;
        Log.d(this.TAG, "animateCardRemovals() called | cardCount=" + cards.size() + " | totalDuration=10000");
        // Each card gets a slot of 10000 / 5 = 2000 ms, so the cards start at 0, 2000, 4000, 6000
        // and 8000 ms.
        long cardDelay = duration / ((long) cards.size());
        LayoutTransition layoutTransition = new LayoutTransition();
        // The remaining siblings animate into their new places when a card goes.
        layoutTransition.enableTransitionType(LayoutTransition.CHANGING);
        // Zero duration and zero delay make a removed card vanish at once instead of fading.
        layoutTransition.setDuration(LayoutTransition.DISAPPEARING, 0L);
        layoutTransition.setStartDelay(LayoutTransition.DISAPPEARING, 0L);
        // Installed before any card callback runs, so the transition covers every change those
        // callbacks make to the container.
        container.setLayoutTransition(layoutTransition);
        int index = 0;
        for (View card : cards) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            long delay = cardDelay * ((long) index);
            Log.d(this.TAG, "animateCardRemovals() → card[" + index + "] will animate after " + delay + "ms");
            // Each CardRemovalAnimation gets this activity, the card's index, the card, the slot
            // length and the container, and postDelayed waits on the card's own queue.
            card.postDelayed(new CardRemovalAnimation(this, index, card, cardDelay, container), delay);
            index = nextIndex;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Order matters: resetAllState runs before anything reads state, edge-to-edge is enabled
        // before content is set, and the binding is built before every later step because each of
        // them reads this.binding. Required views are looked up in nesting order. When a lookup
        // fails, missingId or missingInnerId names that view in the NullPointerException thrown at
        // the end.
        String tag = this.TAG;
        Log.d(tag, "onCreate() called");
        super.onCreate(savedInstanceState);
        resetAllState();
        EdgeToEdge.enable(this);
        // Inflated with no parent and not attached, so only setContentView adds it. The root must
        // be a ConstraintLayout because it is cast to one below.
        View view = getLayoutInflater().inflate(R.layout.activity_junk_clean, null, false);
        // Look up every view of the layout; a missing required view throws with its resource name
        int missingId = R.id.animationView;
        LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.animationView);
        bindViews:
        {
            if (animationView != null) {
            missingId = R.id.backArrow;
            ShapeableImageView backArrow = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.backArrow);
            if (backArrow != null) {
            missingId = R.id.btnCleanJunk;
            MaterialCardView btnCleanJunk = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.btnCleanJunk);
            if (btnCleanJunk != null) {
            missingId = R.id.cacheArrow;
            ShapeableImageView cacheArrow = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.cacheArrow);
            if (cacheArrow != null) {
            missingId = R.id.cacheFilesSizeTv;
            MaterialTextView cacheFilesSizeTv = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.cacheFilesSizeTv);
            if (cacheFilesSizeTv != null) {
            missingId = R.id.cacheLayoutWithLineView;
            LinearLayout cacheLayoutWithLineView = (LinearLayout) ViewBindings.findChildViewById(view, R.id.cacheLayoutWithLineView);
            if (cacheLayoutWithLineView != null) {
            missingId = R.id.cacheRecycler;
            RecyclerView cacheRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.cacheRecycler);
            if (cacheRecycler != null) {
            missingId = R.id.circle_set;
            ConstraintLayout circleSet = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.circle_set);
            if (circleSet != null) {
            missingId = R.id.collectJunkAnim;
            ConstraintLayout collectJunkAnim = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.collectJunkAnim);
            if (collectJunkAnim != null) {
            missingId = R.id.emptyFilesArrow;
            ShapeableImageView emptyFilesArrow = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.emptyFilesArrow);
            if (emptyFilesArrow != null) {
            missingId = R.id.emptyFilesFilesSizeTv;
            MaterialTextView emptyFilesFilesSizeTv = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.emptyFilesFilesSizeTv);
            if (emptyFilesFilesSizeTv != null) {
            missingId = R.id.emptyFilesLineView;
            LinearLayout emptyFilesLineView = (LinearLayout) ViewBindings.findChildViewById(view, R.id.emptyFilesLineView);
            if (emptyFilesLineView != null) {
            missingId = R.id.emptyFilesRecycler;
            RecyclerView emptyFilesRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.emptyFilesRecycler);
            if (emptyFilesRecycler != null) {
            // Optional view, not part of the binding
            ImageView ivScanCircleBg = (ImageView) ViewBindings.findChildViewById(view, R.id.ivScanCircleBg);
            missingId = R.id.junkArrow;
            ShapeableImageView junkArrow = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.junkArrow);
            if (junkArrow != null) {
            missingId = R.id.junkFilesRecycler;
            RecyclerView junkFilesRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.junkFilesRecycler);
            if (junkFilesRecycler != null) {
            missingId = R.id.junkFilesSizeTv;
            MaterialTextView junkFilesSizeTv = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.junkFilesSizeTv);
            if (junkFilesSizeTv != null) {
            missingId = R.id.junkView;
            View junkView = ViewBindings.findChildViewById(view, R.id.junkView);
            if (junkView != null) {
            missingId = R.id.junkWithLineView;
            LinearLayout junkWithLineView = (LinearLayout) ViewBindings.findChildViewById(view, R.id.junkWithLineView);
            if (junkWithLineView != null) {
            missingId = R.id.linearLayout2;
            // Views like this are checked but not kept: the layout must still contain them, or
            // creation fails.
            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.linearLayout2) != null) {
            missingId = R.id.ly_cleaning_done;
            // The cleaning-done panel is an included layout, so its children are looked up inside
            // it, and a failure there reports missingInnerId instead of missingId.
            View lyCleaningDone = ViewBindings.findChildViewById(view, R.id.ly_cleaning_done);
            if (lyCleaningDone != null) {
                int missingInnerId = R.id.anim_task_complete;
                if ((LottieAnimationView) ViewBindings.findChildViewById(lyCleaningDone, R.id.anim_task_complete) != null) {
                missingInnerId = R.id.clean_completed;
                if ((MaterialTextView) ViewBindings.findChildViewById(lyCleaningDone, R.id.clean_completed) != null) {
                missingInnerId = R.id.finish;
                MaterialButton finishButton = (MaterialButton) ViewBindings.findChildViewById(lyCleaningDone, R.id.finish);
                if (finishButton != null) {
                missingInnerId = R.id.frameLayoutAnimation;
                FrameLayout frameLayoutAnimation = (FrameLayout) ViewBindings.findChildViewById(lyCleaningDone, R.id.frameLayoutAnimation);
                if (frameLayoutAnimation != null) {
                missingInnerId = R.id.freeStorageTextView;
                TextView freeStorageTextView = (TextView) ViewBindings.findChildViewById(lyCleaningDone, R.id.freeStorageTextView);
                if (freeStorageTextView != null) {
                // From here on, missingInnerId is not set before each lookup. The matching else
                // branch after the nesting sets it instead, so the reported name still points at
                // the missing view.
                LinearLayout nativeFrameBottom = (LinearLayout) ViewBindings.findChildViewById(lyCleaningDone, R.id.native_frame_bottom);
                if (nativeFrameBottom != null) {
                MaterialTextView percentageTextView = (MaterialTextView) ViewBindings.findChildViewById(lyCleaningDone, R.id.percentageTextView);
                if (percentageTextView != null) {
                LottieAnimationView startAnimation = (LottieAnimationView) ViewBindings.findChildViewById(lyCleaningDone, R.id.startAnimation);
                if (startAnimation != null) {
                if ((LinearLayout) ViewBindings.findChildViewById(lyCleaningDone, R.id.storageInfoLayout) != null) {
                LinearLayout storageView = (LinearLayout) ViewBindings.findChildViewById(lyCleaningDone, R.id.storageView);
                if (storageView != null) {
                View toolbarRalraVio = ViewBindings.findChildViewById(lyCleaningDone, R.id.toolbarRalraVio);
                if (toolbarRalraVio != null) {
                // The included toolbar gets its own binding object, stored in the panel binding
                // below.
                ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarRalraVio);
                TextView tvStorage = (TextView) ViewBindings.findChildViewById(lyCleaningDone, R.id.tvStorage);
                if (tvStorage != null) {
                if ((MaterialTextView) ViewBindings.findChildViewById(lyCleaningDone, R.id.txt_cleaning) != null) {
                // The panel's root must be a ConstraintLayout for this cast to succeed.
                ConstraintLayout cleaningDoneRoot = (ConstraintLayout) lyCleaningDone;
                // The panel binding is filled field by field. anim_task_complete, clean_completed,
                // storageInfoLayout and txt_cleaning are checked but not stored in it.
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
                // After the panel, the remaining outer views are looked up, and failures again
                // report missingId.
                missingId = R.id.lyJunkFiles;
                LinearLayout lyJunkFiles = (LinearLayout) ViewBindings.findChildViewById(view, R.id.lyJunkFiles);
                if (lyJunkFiles != null) {
                ConstraintLayout rootLayout = (ConstraintLayout) view;
                missingId = R.id.mainDataLayout;
                ConstraintLayout mainDataLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.mainDataLayout);
                if (mainDataLayout != null) {
                missingId = R.id.nativeAd;
                if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.nativeAd) != null) {
                missingId = R.id.percentage;
                MaterialTextView percentage = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.percentage);
                if (percentage != null) {
                missingId = R.id.progressBar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
                if (progressBar != null) {
                missingId = R.id.progressIndicator;
                if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.progressIndicator) != null) {
                missingId = R.id.residualArrow;
                if ((ShapeableImageView) ViewBindings.findChildViewById(view, R.id.residualArrow) != null) {
                missingId = R.id.residualFilesSizeTv;
                MaterialTextView residualFilesSizeTv = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.residualFilesSizeTv);
                if (residualFilesSizeTv != null) {
                missingId = R.id.residualRecycler;
                RecyclerView residualRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.residualRecycler);
                if (residualRecycler != null) {
                missingId = R.id.residualWithLineView;
                LinearLayout residualWithLineView = (LinearLayout) ViewBindings.findChildViewById(view, R.id.residualWithLineView);
                if (residualWithLineView != null) {
                missingId = R.id.scrollView;
                if ((NestedScrollView) ViewBindings.findChildViewById(view, R.id.scrollView) != null) {
                missingId = R.id.selectedIconCache;
                LottieAnimationView selectedIconCache = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.selectedIconCache);
                if (selectedIconCache != null) {
                missingId = R.id.selectedIconEmptyFiles;
                LottieAnimationView selectedIconEmptyFiles = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.selectedIconEmptyFiles);
                if (selectedIconEmptyFiles != null) {
                missingId = R.id.selectedIconJunk;
                LottieAnimationView selectedIconJunk = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.selectedIconJunk);
                if (selectedIconJunk != null) {
                missingId = R.id.selectedIconResidual;
                LottieAnimationView selectedIconResidual = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.selectedIconResidual);
                if (selectedIconResidual != null) {
                missingId = R.id.selectedIconTemp;
                LottieAnimationView selectedIconTemp = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.selectedIconTemp);
                if (selectedIconTemp != null) {
                missingId = R.id.tempArrow;
                ShapeableImageView tempArrow = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.tempArrow);
                if (tempArrow != null) {
                missingId = R.id.tempFilesSizeTv;
                MaterialTextView tempFilesSizeTv = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tempFilesSizeTv);
                if (tempFilesSizeTv != null) {
                missingId = R.id.tempRecycler;
                RecyclerView tempRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.tempRecycler);
                if (tempRecycler != null) {
                missingId = R.id.temporaryConstraintsMain;
                RelativeLayout temporaryConstraintsMain = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.temporaryConstraintsMain);
                if (temporaryConstraintsMain != null) {
                missingId = R.id.temporaryWithLineView;
                LinearLayout temporaryWithLineView = (LinearLayout) ViewBindings.findChildViewById(view, R.id.temporaryWithLineView);
                if (temporaryWithLineView != null) {
                missingId = R.id.textView36;
                if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.textView36) != null) {
                missingId = R.id.titleTv;
                if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.titleTv) != null) {
                missingId = R.id.toolbarLayout;
                ConstraintLayout toolbarLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.toolbarLayout);
                if (toolbarLayout != null) {
                missingId = R.id.tvBtnCleanJunk;
                MaterialTextView tvBtnCleanJunk = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvBtnCleanJunk);
                if (tvBtnCleanJunk != null) {
                missingId = R.id.tvJunkSize;
                MaterialTextView tvJunkSize = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvJunkSize);
                if (tvJunkSize != null) {
                missingId = R.id.tvJunkSizeUnit;
                MaterialTextView tvJunkSizeUnit = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvJunkSizeUnit);
                if (tvJunkSizeUnit != null) {
                missingId = R.id.tvMessage;
                MaterialTextView tvMessage = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvMessage);
                if (tvMessage != null) {
                missingId = R.id.tvScanPath;
                MaterialTextView tvScanPath = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvScanPath);
                if (tvScanPath != null) {
                    // Reached only when every required lookup succeeded, so every view handed to
                    // the binding is non-null.
                    this.binding = new JunkCleanBinding(rootLayout, animationView, backArrow, btnCleanJunk,
                            cacheArrow, cacheFilesSizeTv, cacheLayoutWithLineView, cacheRecycler, circleSet,
                            collectJunkAnim, emptyFilesArrow, emptyFilesFilesSizeTv, emptyFilesLineView,
                            emptyFilesRecycler, junkArrow, junkFilesRecycler, junkFilesSizeTv, junkView,
                            junkWithLineView, cleaningDoneBinding, lyJunkFiles, mainDataLayout, percentage,
                            progressBar, residualFilesSizeTv, residualRecycler, residualWithLineView,
                            selectedIconCache, selectedIconEmptyFiles, selectedIconJunk, selectedIconResidual,
                            selectedIconTemp, tempArrow, tempFilesSizeTv, tempRecycler, temporaryConstraintsMain,
                            temporaryWithLineView, toolbarLayout, tvBtnCleanJunk, tvJunkSize, tvJunkSizeUnit,
                            tvMessage, tvScanPath);
                    // The hand-built root becomes the content view; all views were found on the
                    // inflated tree before this call.
                    setContentView(rootLayout);

                    JunkCleanBinding rootBinding = this.binding;
                    if (rootBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ConstraintLayout root = rootBinding.root;
                    InsetsListener insetsListener = new InsetsListener(17);
                    // Edge-to-edge lets content draw under the system bars, so the root gets an
                    // insets listener that handles them.
                    ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);

                    int blue = ContextCompat.getColor(this, R.color.blue);
                    JunkCleanBinding colorBinding = this.binding;
                    if (colorBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The status bar starts blue; updateScanningBg later replaces this color while
                    // scanning and once the done panel shows.
                    ScanResults.setStatusBarStyle(this, blue, colorBinding.root);

                    Log.d(tag, "loadAd() called | appPurchased=" + getPreferences().isAppPurchased() + " | internet=" + getBilling().isConnected() + " | nativeEnable=" + AdConfig.cleanJunkNativeEnabled);
                    // The native ad is requested only when all three hold: the app is not
                    // purchased, getBilling().isConnected() is true, and the clean-junk native
                    // flag is on.
                    if (!getPreferences().isAppPurchased() && getBilling().isConnected() && AdConfig.cleanJunkNativeEnabled) {
                        Log.d(tag, "loadAd() → conditions met, showing native ad frame");
                        JunkCleanBinding cleanJunkBinding = this.binding;
                        if (cleanJunkBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The ad frame sits inside the cleaning-done panel and is made visible
                        // before showNativeAd fills it.
                        cleanJunkBinding.lyCleaningDone.nativeFrameBottom.setVisibility(View.VISIBLE);
                        boolean nativeEnabled = AdConfig.cleanJunkNativeEnabled;
                        int nativeType = AdConfig.cleanJunkNativeType;
                        JunkCleanBinding cleanJunkBinding2 = this.binding;
                        if (cleanJunkBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        showNativeAd(
                                NativeAdPlacement.CLEAN_JUNK_AD,
                                nativeEnabled,
                                nativeType,
                                cleanJunkBinding2.lyCleaningDone.nativeFrameBottom,
                                AdConfig.cleanJunkNativeOption
                        );
                    } else {
                        Log.d(tag, "loadAd() → skipped (purchased or no internet or ad disabled)");
                    }

                    JunkCleanBinding cleanJunkBinding3 = this.binding;
                    if (cleanJunkBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // BindingRunnable runs 50 ms later on the root's queue, after onCreate has
                    // returned.
                    cleanJunkBinding3.root.postDelayed(new BindingRunnable(this, 15), 50L);

                    // Set only after binding and ad setup have finished, so onResume never reaches
                    // the views before they are bound.
                    this.isActivityCreated = true;
                    Log.d(tag, "onCreate() → isActivityCreated set to true");
                    JunkCleanBinding cleanJunkBinding4 = this.binding;
                    if (cleanJunkBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The finish button on the done panel gets its own FinishClickListener; a
                    // second FinishClickListener for the premium button is built below with the
                    // panel binding.
                    cleanJunkBinding4.lyCleaningDone.finish.setOnClickListener(new FinishClickListener(this));

                    // The pool is static and is built only when none exists, with a single stream.
                    // load works in the background, and SoundLoadListener is told when it
                    // finishes. onDestroy releases the pool and nulls it, so the next onCreate
                    // builds a new one.
                    if (SoundManager.soundPool == null) {
                        SoundPool soundPoolBuild = new SoundPool.Builder().setMaxStreams(1).build();
                        SoundManager.soundPool = soundPoolBuild;
                        Intrinsics.checkNotNull(soundPoolBuild);
                        soundPoolBuild.load(this, R.raw.done_sound, 1);
                        SoundPool soundPool = SoundManager.soundPool;
                        Intrinsics.checkNotNull(soundPool);
                        soundPool.setOnLoadCompleteListener(new SoundLoadListener());
                    }
                    Log.d(tag, "onCreate() → SoundManager initialized");

                    Log.d(tag, "storageView() called");
                    JunkCleanBinding cleanJunkBinding5 = this.binding;
                    if (cleanJunkBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    SelectionBarBinding donePanelBinding = cleanJunkBinding5.lyCleaningDone;
                    // Sizes come from the data partition: block count times block size, divided by
                    // 2^30 to give GiB. With 128 GiB total and 32 GiB available, used is 96 GiB
                    // and targetPercent is 75.
                    StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
                    double totalGb = ((double) (statFs.getBlockCountLong() * statFs.getBlockSizeLong())) / 1073741824.0d;
                    // getAvailableBlocksLong counts the blocks open to apps, which can be fewer
                    // than all free blocks.
                    double freeGb = (statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong()) / 1073741824.0d;
                    double usedGb = totalGb - freeGb;
                    float targetPercent = (float) (usedGb / totalGb * 100);
                    Log.d(tag, "storageView() | totalGB=" + totalGb + " | freeGB=" + freeGb + " | usedGB=" + usedGb + " | targetPercent=" + targetPercent);
                    // Formatted with the default locale to one decimal: 96.04 and 128.0 become
                    // 96.0 GB / 128.0 GB, with a comma as the decimal mark in some locales.
                    donePanelBinding.tvStorage.setText(String.format("%.1f GB / %.1f GB", Arrays.copyOf(new Object[]{Double.valueOf(usedGb), Double.valueOf(totalGb)}, 2)));
                    donePanelBinding.freeStorageTextView.setText(String.format("Free storage %.1f GB", Arrays.copyOf(new Object[]{Double.valueOf(freeGb)}, 1)));
                    // Fills the usage indicator from 0 to targetPercent over 1.5 s, easing in and
                    // out; ProgressUpdateListener applies each value to the panel.
                    ValueAnimator storageAnimator = ValueAnimator.ofFloat(0.0f, targetPercent);
                    storageAnimator.setDuration(1500L);
                    storageAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                    storageAnimator.addUpdateListener(new ProgressUpdateListener(donePanelBinding, 7));
                    storageAnimator.start();
                    Log.d(tag, "storageView() → storage animator started");

                    // On the done panel's toolbar, the back button is hidden and the premium and
                    // action buttons are shown. Every onResume then sets the premium button's
                    // visibility again from the purchase state.
                    ToolbarBinding donePanelToolbar = donePanelBinding.toolbarRalraVio;
                    View premiumButton = donePanelToolbar.ivPro;
                    View actionButton = donePanelToolbar.ivSetting;
                    ViewUtils.show(premiumButton);
                    ViewUtils.hide(donePanelToolbar.ivBack);
                    donePanelToolbar.tvHeader.setText(getString(R.string.phone_cleaner));
                    ViewUtils.show(actionButton);
                    actionButton.setOnClickListener(new StorageClickListener(this, donePanelBinding, 0));
                    premiumButton.setOnClickListener(new FinishClickListener(this, donePanelBinding));
                    donePanelBinding.storageView.setOnClickListener(new StorageClickListener(this, donePanelBinding, 1));

                    // A successful binding ends here; every path below throws.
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
                // Reached when a required outer view after the panel is missing. Leaving the
                // labeled block goes to the final throw with missingId.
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
                // A missing child of the cleaning-done panel is reported through the panel's
                // resources with missingInnerId.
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

        // Reached when a required view outside the panel is missing; missingId holds the ID of the
        // lookup that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Writes each category's total size text and records the temp and cache lists. It passes the
     * APK, temp, cache and empty-folder lists to setArrowColor, with isScanning true while the
     * state is not completed. Residual gets only its size text.
     */
    public final void setAdapterTextValue(JunkLoadingState junkLoadingState) {
        String tag = this.TAG;
        Log.d(tag, "setAdapterTextValue() called | isScanning=" + (!junkLoadingState.getCompleted()));
        JunkCleanBinding cleanJunkBinding = this.binding;
        if (cleanJunkBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        boolean isScanning = !junkLoadingState.getCompleted();

        // totalSize sums the list in bytes, and formatFileSize turns that into a short text with a
        // unit.
        String apkSize = Formatter.formatFileSize(getActivityContext(), CleanerHelper.totalSize(junkLoadingState.getApkList()));
        cleanJunkBinding.junkFilesSizeTv.setText(apkSize);
        Log.d(tag, "setAdapterTextValue() | apkSize=" + apkSize + " | apkCount=" + junkLoadingState.getApkList().size());
        setArrowColor(junkLoadingState.getApkList(), cleanJunkBinding.junkArrow, cleanJunkBinding.selectedIconJunk, isScanning);

        String tempSize = Formatter.formatFileSize(getActivityContext(), CleanerHelper.totalSize(junkLoadingState.getTemporaryFilesList()));
        cleanJunkBinding.tempFilesSizeTv.setText(tempSize);
        this.temporaryFiles = junkLoadingState.getTemporaryFilesList();
        Log.d(tag, "setAdapterTextValue() | tempSize=" + tempSize + " | tempCount=" + junkLoadingState.getTemporaryFilesList().size());
        setArrowColor(junkLoadingState.getTemporaryFilesList(), cleanJunkBinding.tempArrow, cleanJunkBinding.selectedIconTemp, isScanning);

        String cacheSize = Formatter.formatFileSize(getActivityContext(), CleanerHelper.totalSize(junkLoadingState.getCacheList()));
        cleanJunkBinding.cacheFilesSizeTv.setText(cacheSize);
        this.cacheFiles = junkLoadingState.getCacheList();
        Log.d(tag, "setAdapterTextValue() | cacheSize=" + cacheSize + " | cacheCount=" + junkLoadingState.getCacheList().size());
        setArrowColor(junkLoadingState.getCacheList(), cleanJunkBinding.cacheArrow, cleanJunkBinding.selectedIconCache, isScanning);

        String residualSize = Formatter.formatFileSize(getActivityContext(), CleanerHelper.totalSize(junkLoadingState.getResidualList()));
        cleanJunkBinding.residualFilesSizeTv.setText(residualSize);
        Log.d(tag, "setAdapterTextValue() | residualSize=" + residualSize + " | residualCount=" + junkLoadingState.getResidualList().size());

        String emptySize = Formatter.formatFileSize(getActivityContext(), CleanerHelper.totalSize(junkLoadingState.getEmptyFoldersList()));
        cleanJunkBinding.emptyFilesFilesSizeTv.setText(emptySize);
        Log.d(tag, "setAdapterTextValue() | emptySize=" + emptySize + " | emptyCount=" + junkLoadingState.getEmptyFoldersList().size());
        setArrowColor(junkLoadingState.getEmptyFoldersList(), cleanJunkBinding.emptyFilesArrow, cleanJunkBinding.selectedIconEmptyFiles, isScanning);
    }

    /**
     * Shows the junk list container and hands the list, icon, arrow, both colors and the scanning
     * flag to ArrowAnimationUpdater. That is posted to the icon's queue, so it runs later on the
     * main thread rather than inside this call. The instanceof check only feeds the log: view is
     * cast without a check below, so it must be a LottieAnimationView.
     */
    public final void setArrowColor(final List list, final ImageView imageView, View view, boolean isScanning) {
        LottieAnimationView lottieAnimationView;
        if (view instanceof LottieAnimationView) {
            lottieAnimationView = (LottieAnimationView) view;
        } else {
            lottieAnimationView = null;
        }
        Log.d(this.TAG, "setArrowColor() called | listSize=" + list.size() + " | isScanning=" + isScanning + " | currentTag=" + (lottieAnimationView != null ? lottieAnimationView.getTag() : null));
        final LottieAnimationView icon = (LottieAnimationView) view;
        // Black is passed as the active color and shadedColor as the empty one;
        // ArrowAnimationUpdater decides which one the arrow gets.
        final int activeColor = ContextCompat.getColor(getActivityContext(), R.color.black);
        final int emptyColor = ContextCompat.getColor(getActivityContext(), R.color.shadedColor);
        JunkCleanBinding cleanJunkBinding = this.binding;
        if (cleanJunkBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ViewUtils.show(cleanJunkBinding.lyJunkFiles);
        icon.post(
                new ArrowAnimationUpdater(list, icon, this, imageView, activeColor, isScanning, emptyColor)
        );
    }

    /**
     * Toggles a whole category. If every item of list is already selected, it removes them all;
     * otherwise it selects them all. Example: with a and b in the category and only a selected,
     * the else branch removes a and adds a and b, so each appears once. An empty list counts as
     * selected and takes the remove branch, which changes nothing.
     */
    public final void selectUnselectJunk(List list, JunkCategory adapterType) {
        LottieAnimationView selectedIcon;
        ArrayList selection = selectedJunkFiles;
        boolean isSelected = selection.containsAll(list);
        int size = list.size();
        String tag = this.TAG;
        Log.d(tag, "selectUnselectJunk() called | adapterType=" + adapterType + " | listSize=" + size + " | isSelected=" + isSelected);
        switch (adapterType.ordinal()) {
            case 0:
                JunkCleanBinding cleanJunkBinding = this.binding;
                if (cleanJunkBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                selectedIcon = cleanJunkBinding.selectedIconTemp;
                break;
            case 1:
                JunkCleanBinding cleanJunkBinding2 = this.binding;
                if (cleanJunkBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                selectedIcon = cleanJunkBinding2.selectedIconCache;
                break;
            case 2:
                JunkCleanBinding cleanJunkBinding3 = this.binding;
                if (cleanJunkBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                selectedIcon = cleanJunkBinding3.selectedIconJunk;
                break;
            case 3:
                JunkCleanBinding cleanJunkBinding4 = this.binding;
                if (cleanJunkBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                selectedIcon = cleanJunkBinding4.selectedIconResidual;
                break;
            case 4:
                JunkCleanBinding cleanJunkBinding5 = this.binding;
                if (cleanJunkBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                selectedIcon = cleanJunkBinding5.selectedIconEmptyFiles;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        if (isSelected) {
            Log.d(tag, "selectUnselectJunk() → deselecting | removing " + list.size() + " items");
            selection.removeAll(list);
        } else {
            Log.d(tag, "selectUnselectJunk() → selecting | adding " + list.size() + " items");
            // Removing first stops items that were already selected from being added a second
            // time.
            selection.removeAll(list);
            selection.addAll(list);
        }
        // The icon plays the complete animation on both branches, then the button total is
        // recomputed.
        selectedIcon.setAnimation(R.raw.implement_complete);
        selectedIcon.playAnimation();
        selectedIcon.setRepeatCount(0);
        selectedIcon.setVisibility(View.VISIBLE);
        Log.d(tag, "selectUnselectJunk() → selectedJunkFiles total=" + selection.size());
        updateBtnJunks();
    }

    /**
     * Re-sums every selected item's size into the static selectedJunkSize and shows or hides the
     * clean button from it. This iterates the static list, so it must run on the thread that
     * changes that list.
     */
    public final void updateBtnJunks() {
        ArrayList selection = selectedJunkFiles;
        Iterator it = selection.iterator();
        long totalSize = 0;
        while (it.hasNext()) {
            totalSize += ((JunkItem) it.next()).size;
        }
        selectedJunkSize = totalSize;
        String tag = this.TAG;
        Log.d(tag, "updateBtnJunks() called | totalSelectedSize=" + totalSize + " | selectedCount=" + selection.size());
        // A total of zero or less hides the button, even when items are selected but all of them
        // have size 0.
        if (totalSize <= 0) {
            Log.d(tag, "updateBtnJunks() → size = 0, hiding clean button");
            JunkCleanBinding cleanJunkBinding = this.binding;
            if (cleanJunkBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ViewUtils.hide(cleanJunkBinding.btnCleanJunk);
            return;
        }
        Log.d(tag, "updateBtnJunks() → size > 0, showing clean button and triggering complete animations");
        JunkCleanBinding cleanJunkBinding2 = this.binding;
        if (cleanJunkBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ViewUtils.show(cleanJunkBinding2.btnCleanJunk);
        JunkCleanBinding cleanJunkBinding3 = this.binding;
        if (cleanJunkBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The label is the clean string followed by the formatted total in brackets, for example
        // (12 MB) after it.
        cleanJunkBinding3.tvBtnCleanJunk.setText(getString(R.string.clean) + " (" + Formatter.formatFileSize(getActivityContext(), totalSize) + ")");

        // Replays the complete animation on all five icons each time the total is positive.
        showCompleteAnimationOnAll();
    }

    /**
     * Tints the status bar, toolbar, collect area and circle with the color at index progress of
     * list, whose entries must be strings that Color.parseColor accepts. Once the done panel is
     * visible, it sets the status bar to white and stops.
     */
    public final void updateScanningBg(int progress, List list) {
        String tag = this.TAG;
        Log.d(tag, "updateScanningBg() called | progress=" + progress + " | colorsSize=" + list.size());
        JunkCleanBinding cleanJunkBinding = this.binding;
        if (cleanJunkBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout donePanelRoot = cleanJunkBinding.lyCleaningDone.rootView;
        if (donePanelRoot.getVisibility() == View.VISIBLE) {
            ScanResults.setStatusBarStyle(this, ContextCompat.getColor(this, R.color.white), cleanJunkBinding.root);
            return;
        }
        try {
            // Only the upper end is clamped: progress 120 with 10 colors reads index 9. A negative
            // progress or an empty list makes get throw, and the catch below logs the error and
            // leaves the colors unchanged.
            int safeIndex = RangesKt.coerceAtMost(progress, list.size() - 1);
            int color = Color.parseColor((String) list.get(safeIndex));
            Log.d(tag, "updateScanningBg() | safeIndex=" + safeIndex + " | colorHex=" + ((String) list.get(safeIndex)));
            ScanResults.setStatusBarStyle(this, color, cleanJunkBinding.root);
            cleanJunkBinding.toolbarLayout.setBackgroundTintList(ColorStateList.valueOf(color));
            cleanJunkBinding.collectJunkAnim.setBackgroundTintList(ColorStateList.valueOf(color));
            LogUtils.logValue(color, "updateCircleBackground() called | colorInt=", tag);
            // The circle is tinted through DispatchRunnable on its own queue.
            cleanJunkBinding.circleSet.post(new DispatchRunnable(color, 4, this));
        } catch (Exception e) {
            Log.e(tag, "updateScanningBg() → exception: " + e.getMessage(), e);
        }
    }

    @Override
    public final void onDestroy() {
        // Releases the static sound pool and empties the static selection and its total, so the
        // next instance starts from nothing. The pool is nulled even when it was already null, so
        // onCreate builds a new one.
        Log.d(this.TAG, "onDestroy() called → releasing SoundManager and clearing selected files");
        super.onDestroy();
        SoundPool soundPool = SoundManager.soundPool;
        if (soundPool != null) {
            soundPool.release();
        }
        SoundManager.soundPool = null;
        selectedJunkFiles.clear();
        selectedJunkSize = 0;
        Log.d(this.TAG, "onDestroy() → done");
    }

    /**
     * Skipped until onCreate has finished. With resultResume set, it shows the deferred result
     * instead. Otherwise it refreshes the premium button and checks storage access: all-files
     * access from API 30, WRITE_EXTERNAL_STORAGE below it.
     */
    @Override
    public final void onResume() {
        String tag = this.TAG;
        Log.d(tag, "onResume() called | isActivityCreated=" + this.isActivityCreated + " | resultResume=" + this.resultResume);
        super.onResume();
        // Returns until onCreate has set isActivityCreated, so nothing below touches views that
        // are not yet bound.
        if (!this.isActivityCreated) {
            Log.d(tag, "onResume() → activity not created yet, skipping");
            return;
        }
        if (this.resultResume) {
            Log.d(tag, "onResume() → resultResume=true, resetting and returning");
            this.resultResume = false;
            // The result deferred while the app was paused is shown now, as moveToResult does.
            getInterstitialAdManager().showAdIfEligible(AdPlacement.CLEAN_JUNK_INTER, getActivityContext(), AdConfig.isInterEnabled, new DialogHelper(this, 8));
            return;
        }
        // On each resume, the premium button is hidden for purchased users (8 is GONE) and shown
        // otherwise (0 is VISIBLE).
        JunkCleanBinding cleanJunkBinding = this.binding;
        if (cleanJunkBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ToolbarBinding) cleanJunkBinding.lyCleaningDone.toolbarRalraVio).ivPro.setVisibility(getPreferences().isAppPurchased() ? 8 : 0);

        int sdkInt = Build.VERSION.SDK_INT;

        LogUtils.logValue(sdkInt, "checkAndRequestPermission() called | SDK=", tag);
        if ((sdkInt >= Build.VERSION_CODES.R ? Environment.isExternalStorageManager() : ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED)) {
            Log.d(tag, "checkAndRequestPermission() → manage permission already granted");
            // The flag is cleared before recreate, so this recreate happens once for each trip
            // through the settings dialog.
            if (this.resumePermissionCheck) {
                Log.d(tag, "checkAndRequestPermission() → resumePermissionCheck=true, recreating");
                this.resumePermissionCheck = false;
                recreate();
                return;
            }
            return;
        }
        if (sdkInt >= Build.VERSION_CODES.R) {
            Log.d(tag, "checkAndRequestPermission() → Android >= R (API 30+), showing permission dialog");
            // On API 30 and up, CleanerHelper's permission dialog with PermissionDialogCallback
            // slot 1 handles the request.
            CleanerHelper.showPermissionDialog(this, new PermissionDialogCallback(this, 1));
            return;
        }
        Log.d(tag, "checkAndRequestPermission() → Android < R (API 30)");
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            // True after an earlier denial. The settings path is taken, and resumePermissionCheck
            // is set so that returning with the permission granted recreates the screen.
            if (shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                Log.d(tag, "checkAndRequestPermission() → should show rationale, opening settings dialog");
                this.resumePermissionCheck = true;
                CleanerHelper.showSettingsDialog(this, new PermissionDialogCallback(this, 3));
                return;
            }
            Log.d(tag, "checkAndRequestPermission() → showing permission dialog");
            // Covers a first request, or one the user has barred from being asked again: the plain
            // permission dialog with slot 0.
            CleanerHelper.showPermissionDialog(this, new PermissionDialogCallback(this, 0));
            return;
        }
        Log.d(tag, "checkAndRequestPermission() → WRITE_EXTERNAL_STORAGE granted on API<30");
        if (this.resumePermissionCheck) {
            Log.d(tag, "checkAndRequestPermission() → resumePermissionCheck=true, recreating");
            this.resumePermissionCheck = false;
            recreate();
        }
    }

    @Override
    public void onClick(View view) {
        // Matches the clicked view by ID in a fixed order. The five category rows and the residual
        // icon do nothing. The APK, cache, temp and empty-folder icons toggle their category, the
        // clean button starts cleaning, and the back arrow goes through onAdsReady. A null view
        // returns at once.
        String tag = this.TAG;
        Log.d(tag, "onClick() called | viewId=" + (view != null ? Integer.valueOf(view.getId()) : null));
        if (view == null) {
            return;
        }
        JunkCleanBinding cleanJunkBinding = this.binding;
        if (cleanJunkBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        LinearLayout junkWithLineView = cleanJunkBinding.junkWithLineView;
        if (view.getId() == junkWithLineView.getId()) {
            Log.d(tag, "onClick() → junkWithLineView (no-op)");
            return;
        }

        LinearLayout temporaryWithLineView = cleanJunkBinding.temporaryWithLineView;
        if (view.getId() == temporaryWithLineView.getId()) {
            Log.d(tag, "onClick() → temporaryWithLineView (no-op)");
            return;
        }

        LinearLayout cacheLayoutWithLineView = cleanJunkBinding.cacheLayoutWithLineView;
        if (view.getId() == cacheLayoutWithLineView.getId()) {
            Log.d(tag, "onClick() → cacheLayoutWithLineView (no-op)");
            return;
        }

        LinearLayout residualWithLineView = cleanJunkBinding.residualWithLineView;
        if (view.getId() == residualWithLineView.getId()) {
            Log.d(tag, "onClick() → residualWithLineView (no-op)");
            return;
        }

        LinearLayout emptyFilesLineView = cleanJunkBinding.emptyFilesLineView;
        if (view.getId() == emptyFilesLineView.getId()) {
            Log.d(tag, "onClick() → emptyFilesLineView (no-op)");
            return;
        }

        LottieAnimationView selectedIconJunk = cleanJunkBinding.selectedIconJunk;
        if (view.getId() == selectedIconJunk.getId()) {
            Log.d(tag, "onClick() → selectedIconJunk clicked");
            selectUnselectJunk(this.apkFilesList, JunkCategory.APK_FILES);
            // Rebinding the whole range makes each row redraw its checked state after the category
            // toggle.
            RecyclerView.Adapter apkAdapter = (ApkFilesAdapter) ((Lazy) this.apkFilesAdapter).getValue();
            apkAdapter.notifyItemRangeChanged(0, this.apkFilesList.size());
            return;
        }

        LottieAnimationView selectedIconCache = cleanJunkBinding.selectedIconCache;
        if (view.getId() == selectedIconCache.getId()) {
            Log.d(tag, "onClick() → selectedIconCache clicked");
            selectUnselectJunk(this.cacheFilesList, JunkCategory.CACHE_FILES);
            RecyclerView.Adapter cacheAdapter = (CacheFilesAdapter) ((Lazy) this.cacheFilesAdapter).getValue();
            cacheAdapter.notifyItemRangeChanged(0, this.cacheFilesList.size());
            return;
        }

        LottieAnimationView selectedIconResidual = cleanJunkBinding.selectedIconResidual;
        if (view.getId() == selectedIconResidual.getId()) {
            Log.d(tag, "onClick() → selectedIconResidual (no-op)");
            return;
        }

        LottieAnimationView selectedIconTemp = cleanJunkBinding.selectedIconTemp;
        if (view.getId() == selectedIconTemp.getId()) {
            Log.d(tag, "onClick() → selectedIconTemp clicked");
            selectUnselectJunk(this.tempFilesList, JunkCategory.TEMP_FILES);
            RecyclerView.Adapter tempAdapter = (TempFilesAdapter) ((Lazy) this.tempFilesAdapter).getValue();
            tempAdapter.notifyItemRangeChanged(0, this.tempFilesList.size());
            return;
        }

        LottieAnimationView selectedIconEmptyFiles = cleanJunkBinding.selectedIconEmptyFiles;
        if (view.getId() == selectedIconEmptyFiles.getId()) {
            Log.d(tag, "onClick() → selectedIconEmptyFiles clicked");
            selectUnselectJunk(this.emptyFoldersList, JunkCategory.EMPTY_FILES);
            RecyclerView.Adapter emptyAdapter = (EmptyFoldersAdapter) ((Lazy) this.emptyFoldersAdapter).getValue();
            emptyAdapter.notifyItemRangeChanged(0, this.emptyFoldersList.size());
            return;
        }

        MaterialCardView btnCleanJunk = cleanJunkBinding.btnCleanJunk;
        if (view.getId() == btnCleanJunk.getId()) {
            Log.d(tag, "onClick() → btnCleanJunk clicked");
            goForClean();
            return;
        }

        ShapeableImageView backArrow = cleanJunkBinding.backArrow;
        if (view.getId() == backArrow.getId()) {
            Log.d(tag, "onClick() → backArrow clicked");
            onAdsReady();
        } else {
            LogUtils.logValue(view.getId(), "onClick() → unknown view id=", tag);
        }
    }

    /**
     * Starts the reverse animation first, then re-sums the current selection instead of reading
     * selectedJunkSize. With nothing to clean, it shows a toast and returns while the reverse
     * animation started above keeps running. Otherwise it marks cleaning, blocks touches, hides
     * the message and button, and starts the countdown.
     */
    private final void goForClean() {
        Log.d(this.TAG, "goForClean() called");
        startReverseAnimationThenClean();
        JunkCleanBinding cleanJunkBinding = this.binding;
        if (cleanJunkBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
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
        if (size <= 0) {
            Log.w(this.TAG, "goForClean() → sizeToClean=0, showing toast");
            Toast.makeText(getActivityContext(), "Selected 0B, Can't clean!", Toast.LENGTH_SHORT).show();
            return;
        }
        Log.d(this.TAG, "goForClean() → size valid, starting clean process");
        // From now on, onAdsReady ignores back navigation.
        this.goForCleaning = true;
        // The window ignores touches while cleaning runs.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        ViewUtils.hide(cleanJunkBinding.tvMessage);
        ViewUtils.hide(cleanJunkBinding.btnCleanJunk);
        cleanJunkBinding.percentage.setText(getString(R.string.cleaning_junk));
        // animateSizeValue receives the byte count, but its countdown starts from the number in
        // the formatted text.
        animateSizeValue(size);
    }

    /**
     * Called at the start of onCreate, so a recreated instance starts from defaults. The four
     * category lists share one immutable empty list. The static selection and selectedJunkSize are
     * left alone here; onDestroy and initJunkAdapters reset those.
     */
    private final void resetAllState() {
        String tag = this.TAG;
        Log.d(tag, "resetAllState() called → clearing all state variables");
        this.resetCounter = 0;
        this.resultPending = false;
        this.resultResume = false;
        this.goForCleaning = false;
        this.sizeToClean = 0L;
        List emptyList = Collections.emptyList();
        this.apkFilesList = emptyList;
        this.cacheFilesList = emptyList;
        this.tempFilesList = emptyList;
        this.emptyFoldersList = emptyList;
        this.temporaryFiles = null;
        this.cacheFiles = null;
        Log.d(tag, "resetAllState() → done");
    }

    /**
     * Loads a scan state into the screen: every found file starts selected, the size labels and
     * arrows are set, and each of the five adapters gets its list. Any exception is caught and
     * logged, so a failure partway through leaves the later adapters with their earlier lists. The
     * clean button is not recomputed here.
     */
    public final void initJunkAdapters(JunkLoadingState junkLoadingState) {
        String tag = this.TAG;
        int allCount = junkLoadingState.getAllFiles().size();
        int tempCount = junkLoadingState.getTemporaryFilesList().size();
        int cacheCount = junkLoadingState.getCacheList().size();
        int apkCount = junkLoadingState.getApkList().size();
        int residualCount = junkLoadingState.getResidualList().size();
        int emptyCount = junkLoadingState.getEmptyFoldersList().size();
        // The counts are gathered into a single log line by the StringBuilderUtils helpers.
        StringBuilder builder = StringBuilderUtils.startBuilder(allCount, tempCount, "initializeAdapters() called | allFiles=", " | temp=", " | cache=");
        StringBuilderUtils.appendPair(cacheCount, apkCount, " | apk=", " | residual=", builder);
        builder.append(residualCount);
        builder.append(" | empty=");
        builder.append(emptyCount);
        Log.d(tag, builder.toString());
        try {
            ArrayList selection = selectedJunkFiles;
            // Clearing before addAll replaces the selection instead of merging it with what a
            // previous scan or instance left.
            selection.clear();
            selection.addAll(junkLoadingState.getAllFiles());
            // Labels and arrows are set before the adapters get their lists. Any adapter not read
            // before is created here on first use.
            setAdapterTextValue(junkLoadingState);

            ((TempFilesAdapter) ((Lazy) this.tempFilesAdapter).getValue()).submitList(junkLoadingState.getTemporaryFilesList());
            ((CacheFilesAdapter) ((Lazy) this.cacheFilesAdapter).getValue()).submitList(junkLoadingState.getCacheList());
            ((ApkFilesAdapter) ((Lazy) this.apkFilesAdapter).getValue()).submitList(junkLoadingState.getApkList());
            ((ResidualFilesAdapter) ((Lazy) this.residualFilesAdapter).getValue()).submitList(junkLoadingState.getResidualList());
            ((EmptyFoldersAdapter) ((Lazy) this.emptyFoldersAdapter).getValue()).submitList(junkLoadingState.getEmptyFoldersList());
            Log.d(tag, "initializeAdapters() → all adapters submitted successfully");
        } catch (Exception e) {
            Log.e(tag, "initializeAdapters() → exception: " + e.getMessage(), e);
        }
    }
}
