/*
 * Shows a swipeable preview of media files that another screen hands over through the static
 * PreviewData holder, letting the user mark items as selected and recover them. onCreate copies
 * the holder's lists, clamps the start position, sets up either the photo card or a video player
 * by the mediaType extra, then attaches the pager adapter, page callback and toolbar click
 * handlers. mediaList, currentIndex and selectedItems are shared state that getCurrentItem,
 * updateFilterIcon and updateRecoverButton read, so those must run after the index or selection
 * changes. onAdsReady returns the selection as the activity result and finishes, unless a restore
 * is pending. onDestroy releases the video player and clears the holder when the screen is really
 * closing.
 */
package com.ralravio.datarecovery.azt.presentation.preview;

import preview.PreviewData;

import media.MediaFile;

import app.work.RecoveryCoroutine;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.viewpager2.widget.ViewPager2;

import app.scan.model.MediaType;
import app.scan.model.ViewModelFactory;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import clicks.ClickDispatcher;
import com.ralravio.datarecovery.azt.R;

import app.ui.binding.ToolbarBinding;
import app.ui.binding.VideoBinding;

import preview.PreviewPageCallback;

import insets.InsetsListener;

import views.ViewUtils;

import app.storage.StorageAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.mediapicker.RecoverViewModel;

import recovery.ScanResults;

import app.base.BaseActivity;

import app.preview.PreviewClickListener;
import app.preview.PreviewTask;

public final class MediaPreviewActivity extends BaseActivity {

    /**
     * Starts as an empty list so getCurrentItem throws, rather than indexing, until onCreate fills
     * it from the holder; it is a raw List whose elements are cast to MediaFile.
     */
    public List mediaList = EmptyList.INSTANCE;
    /**
     * The working selection; contains checks rely on MediaFile equality, and onAdsReady hands a
     * copy of it back as "updated_selections".
     */
    public final ArrayList<MediaFile> selectedItems = new ArrayList<>();
    public MediaType mediaTypeEnum = MediaType.PHOTO;
    /**
     * Index into mediaList of the item on screen; onCreate keeps it within 0 to size minus one.
     */
    public int currentIndex;
    /**
     * Selection size taken once in onCreate and used only for the recover button label there.
     */
    public int displayCount;
    /**
     * When this equals "restore", or isReturning is true, onAdsReady only logs instead of
     * returning a result and finishing.
     */
    public String pendingCondition = "";

    public StorageAdapter photoAdapter;
    public boolean isReturning;

    public String mediaType = "PHOTO";
    public boolean hideButtons;

    public static final int DEFAULT_POSITION = 0;
    public boolean isFromSelection;
    // Nothing is done with the result of the recovered-files screen opened from here.
    public final ActivityResultLauncher<Intent> selectionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
    });

    /**
     * LazyThreadSafetyMode.NONE does no locking, so the view model must only be fetched from one
     * thread; the field is typed Object and cast back to Lazy in the getter.
     */
    public final Object recoverViewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelFactory(this, 7));

    public final RecoverViewModel getRecoverViewModel() {
        return (RecoverViewModel) ((Lazy) recoverViewModelLazy).getValue();
    }

    /**
     * A new ExoPlayer is built here and owned by the player view; onDestroy reaches it through
     * getPlayer to release it.
     */
    public final void prepareVideoPlayer(MediaFile mediaItem) {
        VideoBinding videoBinding = getBinding();
        // Build the player and attach it to the player view
        ExoPlayer player = new ExoPlayer.Builder(this).build();

        videoBinding.playerView.setPlayer(player);

        // Media item for the local file
        Uri uri = Uri.fromFile(new File(mediaItem.path));
        // Replace the playlist with the single media item
        player.setMediaItem(MediaItem.fromUri(uri));

        player.prepare();
        // Playback starts on its own as soon as the prepared media is ready.
        player.setPlayWhenReady(true);
    }

    /**
     * Shows the checked or unchecked toggle depending on whether the item at currentIndex is in
     * selectedItems.
     */
    public final void updateFilterIcon() {
        MediaFile currentItem = getCurrentItem();

        boolean isCurrentSelected = selectedItems.contains(currentItem);
        if (isCurrentSelected) {
            getBinding().toolbar.ivFilter.setImageResource(R.drawable.checked_toggle);
        } else {
            getBinding().toolbar.ivFilter.setImageResource(R.drawable.unchecked_toggle);
        }
        Log.d("FilterIcon", "Current item selected: " + isCurrentSelected +
                ", Total selected: " + selectedItems.size() + "/" + mediaList.size());
    }

    public final void updateRecoverButton() {
        MaterialButton recoverButton = getBinding().actionButton;

        // An empty selection disables the button and greys it out; any selected item enables it
        // with the primary colour.
        if (selectedItems.isEmpty()) {
            recoverButton.setEnabled(false);
            recoverButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#B7B7B7")));
        } else {
            recoverButton.setEnabled(true);
            recoverButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.primary_color)));
        }
    }

    /**
     * Puts the current file's name in the header, refreshes the toggle and installs a fresh click
     * listener on the action button.
     */
    public final void setupCurrentItemView() {
        MediaFile mediaItem = getCurrentItem();

        File file = new File(mediaItem.path);
        getBinding().toolbar.mainHeader.setText(file.getName());

        updateFilterIcon();

        getBinding().actionButton.setOnClickListener(new PreviewClickListener(this, 0));
    }

    public final VideoBinding getBinding() {
        return (VideoBinding) this.bindingLazy.getValue();
    }

    /**
     * LazyKt.lazy without a mode is synchronized, and the binding is built only on first use.
     */
    public final Lazy bindingLazy = LazyKt.lazy(new PreviewTask(this, 0));

    public final MediaFile getCurrentItem() {
        // Guards the empty case only; the index itself is trusted to have been clamped in
        // onCreate.
        if (mediaList.isEmpty()) {
            throw new IllegalStateException("Cannot get current item from empty media list");
        }
        return (MediaFile) mediaList.get(currentIndex);
    }

    @Override
    public final void onAdsReady() {
        // Example: with pendingCondition "" and isReturning false, a copy of the selection is set
        // as a RESULT_OK result and the screen finishes.
        if (Intrinsics.areEqual(pendingCondition, "restore") || isReturning) {
            Log.d("status", "enterCondition: " + pendingCondition);
        } else {
            Intent result = new Intent();
            // A separate list is placed in the intent so it does not share the live selection
            // list.
            ArrayList selectedItemsCopy = new ArrayList(selectedItems);
            result.putParcelableArrayListExtra("updated_selections", selectedItemsCopy);
            setResult(RESULT_OK, result);
            finish();
            // finish only schedules the close, so these resets of the flags, views and view model
            // still run right after it.
            pendingCondition = "";
            isReturning = false;
            ViewUtils.hide(getBinding().loadingAnimation);
            ViewUtils.show(getBinding().content);
            ToolbarBinding toolbar = getBinding().toolbar;
            ViewUtils.show(toolbar.ivSetting);
            ViewUtils.show(toolbar.ivBack);
            ViewUtils.show(toolbar.ivShare);
            getRecoverViewModel().reset();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(getBinding().root);
        ViewCompat.setOnApplyWindowInsetsListener(getBinding().root, new InsetsListener(24));

        ConstraintLayout constraintLayout = getBinding().root;
        ScanResults.setStatusBarStyle(this, ContextCompat.getColor(this, R.color.white), constraintLayout);

        Log.d("oncreate", "PhotoPreviewActivity");

        // The lists to preview are handed over through a static holder
        List mediaTemp = PreviewData.mediaList;
        if (mediaTemp == null) {
            mediaTemp = EmptyList.INSTANCE;
        }
        this.mediaList = mediaTemp;

        List temp = PreviewData.selectedList;
        List selectedTemp = temp != null ? temp : EmptyList.INSTANCE;

        // Leaving here before any view setup keeps getCurrentItem and the list lookups below from
        // failing on an empty list.
        if (mediaList.isEmpty()) {
            Toast.makeText(this, "No media to preview", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        Intent intent = getIntent();
        currentIndex = intent.getIntExtra("current_position", DEFAULT_POSITION);

        // Example: "current_position" 5 with 3 items is out of range and falls back to 0.
        if (currentIndex < 0 || currentIndex >= mediaList.size()) {
            Log.w("Preview", "Invalid position: " + currentIndex + ", resetting to 0");
            currentIndex = 0;
        }

        isFromSelection = intent.getBooleanExtra("is_from_selection", false);

        Log.d("Preview", "Total items: " + mediaList.size());
        Log.d("Preview", "Initially selected: " + selectedTemp.size());
        Log.d("Preview", "Current position: " + currentIndex);
        Log.d("Preview", "Is from selection: " + isFromSelection);

        // The holder's selection is copied into this activity's own mutable list, so toggling does
        // not change the holder.
        selectedItems.clear();
        selectedItems.addAll(selectedTemp);
        displayCount = selectedItems.size();
        Log.d("displayCount", "onCreate: " + displayCount);

        hideButtons = intent.getBooleanExtra("hideBtn", false);
        String mediaTypeStr = intent.getStringExtra("mediaType");
        mediaType = mediaTypeStr != null ? mediaTypeStr : "PHOTO";

        // For PHOTO and VIDEO the header text set here is replaced again further down.
        if (hideButtons) {
            ViewUtils.hide(getBinding().actionButton);
            ViewUtils.hide(getBinding().toolbar.ivFilter);
            getBinding().toolbar.tvHeader.setText(getString(R.string.data_recovered));
        }

        String mediaTypeLabel = mediaType;
        // PHOTO shows the image card and hides the player; VIDEO shows the player, hides the card
        // and starts playing the current item; any other type leaves both views as laid out.
        if (!Intrinsics.areEqual(mediaTypeLabel, "PHOTO")) {
            if (Intrinsics.areEqual(mediaTypeLabel, "VIDEO")) {
                getBinding().actionButton.setText(getString(R.string.recover_video, displayCount));
                ViewUtils.show(getBinding().playerView);
                View ivPreview = getBinding().card;
                ViewUtils.hide(ivPreview);
                MediaFile mediaItem = (MediaFile) mediaList.get(currentIndex);
                prepareVideoPlayer(mediaItem);
            }
        } else {
            getBinding().actionButton.setText(getString(R.string.recover_photos, displayCount));
            ViewUtils.hide(getBinding().playerView);
            ViewUtils.show(getBinding().card);
        }

        if (!mediaList.isEmpty()) {
            photoAdapter = new StorageAdapter(mediaList, 1);

            ViewPager2 viewPager = getBinding().pager;
            viewPager.setAdapter(photoAdapter);

            // Passing false jumps straight to the start page without a smooth-scroll animation.
            viewPager.setCurrentItem(currentIndex, false);

            PreviewPageCallback pageChangeCallback = new PreviewPageCallback(this, 3);
            viewPager.registerOnPageChangeCallback(pageChangeCallback);

            setupCurrentItemView();
        }

        // Used only for the VIDEO header below.
        MediaFile mediaItem = (MediaFile) mediaList.get(currentIndex);

        ToolbarBinding toolbar = getBinding().toolbar;
        AppCompatImageView infoButton = toolbar.ivSetting;
        ShapeableImageView backButton = toolbar.ivBack;
        AppCompatImageView shareButton = toolbar.ivShare;

        ViewUtils.show(infoButton);
        ViewUtils.show(backButton);
        ViewUtils.show(shareButton);

        View toggleView = toolbar.ivFilter;
        // The selection toggle is hidden whenever the buttons are hidden.
        toggleView.setVisibility(hideButtons ? View.GONE : View.VISIBLE);
        String mediaTypeForCount = this.mediaType;

        if (Intrinsics.areEqual(mediaTypeForCount, "PHOTO")) {
            TextView tvCount = getBinding().toolbar.tvHeader;
            if (hideButtons) {
                tvCount.setText(getString(R.string.recover_data));
            } else {
                // Example: 2 of 5 items selected gives the header "2/5".
                tvCount.setText(selectedItems.size() + "/" + mediaList.size());
            }
        } else if (Intrinsics.areEqual(mediaTypeForCount, "VIDEO")) {
            File videoFile = new File(mediaItem.path);
            TextView tvFileName = toolbar.tvHeader;
            String fileName = videoFile.getName();
            tvFileName.setText(fileName);
        }

        infoButton.setImageResource(R.drawable.ic_detail);
        shareButton.setImageResource(R.drawable.ic_share);

        updateFilterIcon();

        toggleView.setOnClickListener(new PreviewClickListener(this, 1));

        backButton.setOnClickListener(new ClickDispatcher(3, backButton, new PreviewTask(this, 1)));
        infoButton.setOnClickListener(new ClickDispatcher(3, infoButton, new PreviewTask(this, 2)));
        shareButton.setOnClickListener(new ClickDispatcher(3, shareButton, new PreviewTask(this, 3)));

        // lifecycleScope cancels this coroutine when the activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecoveryCoroutine(this, null, 7));
        // Run last so the button reflects the selection copied in above.
        updateRecoverButton();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Only the VIDEO path creates a player, and getPlayer may still return null, hence the
        // check.
        if (Intrinsics.areEqual(mediaType, "VIDEO")) {
            Player playerInstance = getBinding().playerView.getPlayer();
            if (playerInstance != null) {
                // Release the player and its resources
                playerInstance.release();
            }
        }
        // Clear the static holder so the lists are not kept alive after this screen closes; a
        // later preview must fill them again before it starts. A screen re-created on rotation
        // keeps them.
        if (isFinishing()) {
            PreviewData.mediaList = null;
            PreviewData.selectedList = null;
        }
    }
}
