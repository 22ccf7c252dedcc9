package com.ralravio.datarecovery.azt.presentation.preview;

import a.PreviewData;

import media.MediaFile;

import app.work.PreviewLoadTask;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.k1_2;
import androidx.fragment.app.d1_2;
import androidx.viewpager2.widget.ViewPager2;

import app.scan.model.MediaType;
import app.scan.model.ViewModelFactory;

import c.n_2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.ralravio.datarecovery.azt.R;

import e.h_2;

import app.ui.binding.ToolbarBinding;
import app.ui.binding.VideoBinding;

import ef.PreviewPageCallback;

import ei.ViewUtils;

import app.storage.StorageAdapter;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import jf.StatusBarUtils;

import mg.j;

import n2.q_2;

import app.mediapicker.PlayerViewModel;

import q9.h0;
import q9.y0_2;

import r0.k0_2;

import s1.a0_2;
import s1.c0_2;
import s1.n0_2;
import s1.t_2;
import s1.v_2;
import s1.w_2;
import s1.x_2;
import s1.z_2;

import v1.r_2;

import app.base.BaseActivity;

import app.preview.PreviewClickListener;
import app.preview.PreviewTask;

import yf.e_2;
import yf.f_2;
import yf.l_2;

import z1.k_2;
import z1.q0_2;
import z1.r0_2;
import z1.s_2;
import z1.w0_2;

import app.collect.o_2;

/**
 * Full-screen preview of recovered media; the media and selection lists arrive through static
 * fields on PreviewData and are cleared again when the activity is destroyed.
 */
public final class MediaPreviewActivity extends BaseActivity {

    public List mediaList = o_2.a;
    public final ArrayList<MediaFile> selectedItems = new ArrayList<>();
    public MediaType mediaTypeEnum = MediaType.PHOTO;
    public int currentIndex;
    public int displayCount;
    public String pendingCondition = "";

    public StorageAdapter photoAdapter;
    public boolean isReturning;

    public String mediaType = "PHOTO";
    public boolean hideButtons;

    public static final int DEFAULT_POSITION = 0;
    public boolean isFromSelection;
    public final h_2 selectionLauncher = (h_2) q(new d1_2(3), new r0.h_2(23));

    public final Object playerViewModel$delegate = yf.a_2.c(f_2.NONE, new ViewModelFactory(this, 7));

    public final PlayerViewModel getPlayerViewModel() {
        return (PlayerViewModel) ((e_2) playerViewModel$delegate).getValue();
    }

    public final void prepareVideoPlayer(MediaFile mediaItem) {
        VideoBinding videoBinding = getBinding();
        // Build the player and attach it to the player view
        k_2 playerBuilder = new k_2(getContext());
        // The builder may be used only once; this check fails on a second build, and the flag is
        // then set.
        k1_2.u(!playerBuilder.y);
        playerBuilder.y = true;
        z1.u_2 player = new z1.u_2(playerBuilder);

        videoBinding.playerView.setPlayer(player);

        // Media item for the local file
        Uri uri = Uri.fromFile(new File(mediaItem.path));
        q_2 clippingBuilder = new q_2();
        List subtitles = Collections.EMPTY_LIST;
        y0_2 emptyImmutableList = y0_2.e;
        s1.u_2 liveBuilder = new s1.u_2();
        x_2 requestMetadata = x_2.a;
        // The start position is set to the unset-time marker (Long.MIN_VALUE + 1), so playback
        // starts at the default position.
        w_2 localConfiguration = uri != null
                ? new w_2(uri, null, null, subtitles, emptyImmutableList, -9223372036854775807L)
                : null;
        y0_2 createMediaItem = h0.r(new z_2("", new t_2(clippingBuilder), localConfiguration,
                new v_2(liveBuilder), c0_2.B, requestMetadata));

        // Replace the playlist with the single media item
        player.o0();
        ArrayList mediaSources = new ArrayList<>();
        for (int i = 0; i < createMediaItem.d; i++) {
            z_2 item = (z_2) createMediaItem.get(i);
            mediaSources.add(player.s.d(item));
        }

        player.o0();
        player.P(player.p0);
        player.L();
        player.K++;
        ArrayList holders = player.q;
        holders.clear();

        ArrayList sourceHolders = new ArrayList<>();
        for (int i = 0; i < mediaSources.size(); i++) {
            q0_2 holder = new q0_2((g2.a_2) mediaSources.get(i), player.r);
            sourceHolders.add(holder);
            holders.add(i, new s_2(holder.b, holder.a));
        }
        g2.d1_2 shuffleOrder = player.R;
        int holderCount = sourceHolders.size();
        // A fresh shuffle order is made, sized to the new item count and seeded from the old
        // order's random source.
        player.R = new g2.d1_2(new Random(shuffleOrder.a.nextLong())).a(holderCount);

        w0_2 listInfo = new w0_2(holders, player.R);
        boolean isEmpty = listInfo.p();
        int windowCount = listInfo.d;
        // A non-empty timeline needs a start index below its window count; this compares against
        // -1, so it throws only if the count is negative.
        if (!isEmpty && -1 >= windowCount) {
            throw new s1.q_2();
        }

        int startIndex = listInfo.a(player.J);
        r0_2 newInfo = player.Y(player.p0, listInfo, player.Z(listInfo, startIndex, -9223372036854775807L));
        int playbackState = newInfo.e;
        // The state is kept as idle when already idle. Otherwise it becomes buffering for a valid
        // start index and ended when the list is empty or the index is past the end.
        if (playbackState == 1) {
            playbackState = 1;
        } else if (!listInfo.p()) {
            if (startIndex != -1) {
                if (startIndex < windowCount) {
                    playbackState = 2;
                } else {
                    playbackState = 4;
                }
            }
        } else {
            playbackState = 4;
        }
        r0_2 stateInfo = z1.u_2.X(newInfo, playbackState);
        long startPositionUs = v1.c0_2.D(-9223372036854775807L);
        g2.d1_2 currentShuffleOrder = player.R;
        // Message 17 hands the new sources to the playback thread, and the UI-side state is
        // updated after it.
        player.m.h.a(17, new z1.x_2(sourceHolders, currentShuffleOrder, startIndex, startPositionUs)).b();
        player.m0(stateInfo, 0, !player.p0.b.a.equals(stateInfo.b.a) && !player.p0.a.p(), 4,
                player.M(stateInfo), -1, false);

        // Prepare and start playback
        player.b0();
        player.o0();
        // Prepare, then start playing at once when ready.
        player.l0(1, true);
    }

    /**
     * The toggle icon shows whether the item now on screen is in selectedItems; this must be
     * called again whenever the page or the selection changes.
     */
    public final void updateFilterIcon() {
        MediaFile currentItem = getCurrentItem();

        boolean isTypeSelected = selectedItems.contains(currentItem);
        if (isTypeSelected) {
            getBinding().toolbar.ivToggle.setImageResource(R.drawable.checked_toggle);
        } else {
            getBinding().toolbar.ivToggle.setImageResource(R.drawable.unchecked_toggle);
        }
        Log.d("FilterIcon", "Current item selected: " + isTypeSelected +
                ", Total selected: " + selectedItems.size() + "/" + mediaList.size());
    }

    /**
     * The recover button is enabled only while at least one item is selected; with none selected
     * it is greyed out.
     */
    public final void updateRecoverButton() {
        MaterialButton recoverButton = getBinding().btnRecover;

        if (selectedItems.isEmpty()) {
            recoverButton.setEnabled(false);
            recoverButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#B7B7B7")));
        } else {
            recoverButton.setEnabled(true);
            recoverButton.setBackgroundTintList(ColorStateList.valueOf(g0.c_2.getColor(getContext(), R.color.primary_color)));
        }
    }

    /**
     * Refreshes the file name, the toggle icon and the recover click handler for the item at
     * currentIndex.
     */
    public final void setupCurrentItemView() {
        MediaFile mediaItem = getCurrentItem();

        File file = new File(mediaItem.path);
        getBinding().toolbar.tvFileName.setText(file.getName());

        updateFilterIcon();

        getBinding().btnRecover.setOnClickListener(new PreviewClickListener(this, 0));
    }

    public final VideoBinding getBinding() {
        return (VideoBinding) this.binding$delegate.getValue();
    }

    public final l_2 binding$delegate = yf.a_2.d(new PreviewTask(this, 0));

    /**
     * Callers rely on currentIndex having been clamped in onCreate to 0..size-1; an empty list is
     * rejected here rather than handing out an index error.
     */
    public final MediaFile getCurrentItem() {
        if (mediaList.isEmpty()) {
            throw new IllegalStateException("Cannot get current item from empty media list");
        }
        return (MediaFile) mediaList.get(currentIndex);
    }

    @Override
    public final void onAdsReady() {
        // A "restore" condition or a pending return only logs here; in every other case the
        // current selection is sent back as the result and the screen finishes.
        if (j.a(pendingCondition, "restore") || isReturning) {
            Log.d("status", "enterCondition: " + pendingCondition);
        } else {
            Intent result = new Intent();
            // A copy is put in the result so the caller gets the selection as it is now.
            ArrayList selectedItemsCopy = new ArrayList(selectedItems);
            result.putParcelableArrayListExtra("updated_selections", selectedItemsCopy);
            setResult(RESULT_OK, result);
            finish();
            // Reset the pending state and show the content and toolbar again, so the loading view
            // is not left over the content.
            pendingCondition = "";
            isReturning = false;
            ViewUtils.hide(getBinding().loadingView);
            ViewUtils.show(getBinding().contentView);
            ToolbarBinding toolbar = getBinding().toolbar;
            ViewUtils.show(toolbar.ivDetail);
            ViewUtils.show(toolbar.ivBack);
            ViewUtils.show(toolbar.ivShare);
            getPlayerViewModel().reset();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        n_2.a(this);
        setContentView(getBinding().root);
        k0_2.j(getBinding().root, new r0.h_2(24));

        ConstraintLayout constraintLayout = getBinding().root;
        StatusBarUtils.setStatusBarColor(this, g0.c_2.getColor(this, R.color.white), constraintLayout);

        Log.d("oncreate", "PhotoPreviewActivity");

        // The lists to preview are handed over through a static holder
        List mediaTemp = PreviewData.mediaList;
        if (mediaTemp == null) {
            mediaTemp = o_2.a;
        }
        this.mediaList = mediaTemp;

        List temp = PreviewData.selectedList;
        List selectedTemp = temp != null ? temp : o_2.a;

        // An empty list finishes the activity at once, so everything below may read
        // mediaList.get(currentIndex) without a size check.
        if (mediaList.isEmpty()) {
            Toast.makeText(this, "No media to preview", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        Intent intent = getIntent();
        currentIndex = intent.getIntExtra("current_position", DEFAULT_POSITION);

        // An out-of-range position falls back to the first item, e.g. position 7 with 5 items
        // shows item 0.
        if (currentIndex < 0 || currentIndex >= mediaList.size()) {
            Log.w("Preview", "Invalid position: " + currentIndex + ", resetting to 0");
            currentIndex = 0;
        }

        isFromSelection = intent.getBooleanExtra("is_from_selection", false);

        Log.d("Preview", "Total items: " + mediaList.size());
        Log.d("Preview", "Initially selected: " + selectedTemp.size());
        Log.d("Preview", "Current position: " + currentIndex);
        Log.d("Preview", "Is from selection: " + isFromSelection);

        // selectedItems is a private copy of the incoming selection, so toggling here does not
        // change PreviewData.selectedList.
        selectedItems.clear();
        selectedItems.addAll(selectedTemp);
        // displayCount is taken once, from the incoming selection, and feeds the recover button
        // label below.
        displayCount = selectedItems.size();
        Log.d("displayCount", "onCreate: " + displayCount);

        hideButtons = intent.getBooleanExtra("hideBtn", false);
        String mediaTypeStr = intent.getStringExtra("mediaType");
        mediaType = mediaTypeStr != null ? mediaTypeStr : "PHOTO";

        if (hideButtons) {
            ViewUtils.hide(getBinding().btnRecover);
            ViewUtils.hide(getBinding().toolbar.ivToggle);
            getBinding().toolbar.tvTitle.setText(getString(R.string.data_recovered));
        }

        String mediaTypeLabel = mediaType;
        // Only "PHOTO" and "VIDEO" change the layout; any other mediaType string leaves both the
        // image view and the player view as the layout sets them.
        if (!j.a(mediaTypeLabel, "PHOTO")) {
            if (j.a(mediaTypeLabel, "VIDEO")) {
                getBinding().btnRecover.setText(getString(R.string.recover_video, displayCount));
                ViewUtils.show(getBinding().playerView);
                AppCompatImageView ivPreview = getBinding().ivPreview;
                ViewUtils.hide(ivPreview);
                // The player is built only on the video path, and onDestroy releases it only when
                // mediaType is still "VIDEO".
                MediaFile mediaItem = (MediaFile) mediaList.get(currentIndex);
                prepareVideoPlayer(mediaItem);
            }
        } else {
            getBinding().btnRecover.setText(getString(R.string.recover_photos, displayCount));
            ViewUtils.hide(getBinding().playerView);
            ViewUtils.show(getBinding().ivPreview);
        }

        if (!mediaList.isEmpty()) {
            photoAdapter = new StorageAdapter(mediaList, 1);

            ViewPager2 viewPager = getBinding().viewPager;
            viewPager.setAdapter(photoAdapter);

            // Jump to the starting page without a scroll animation, before the page callback is
            // added below.
            viewPager.b(currentIndex, false);

            PreviewPageCallback pageChangeCallback = new PreviewPageCallback(this, 3);
            ((ArrayList) viewPager.c.b).add(pageChangeCallback);

            setupCurrentItemView();
        }

        MediaFile mediaItem = (MediaFile) mediaList.get(currentIndex);

        ToolbarBinding toolbar = getBinding().toolbar;
        AppCompatImageView btnInfo = toolbar.ivDetail;
        ShapeableImageView ivIcon = toolbar.ivBack;
        AppCompatImageView backBtn = toolbar.ivShare;

        ViewUtils.show(btnInfo);
        ViewUtils.show(ivIcon);
        ViewUtils.show(backBtn);

        View toggleView = toolbar.ivToggle;
        toggleView.setVisibility(hideButtons ? View.GONE : View.VISIBLE);
        String mediaTypeForCount = this.mediaType;

        // For photos the title shows the count as "selected/total", e.g. "2/10"; in the
        // hide-buttons mode it shows a fixed label instead.
        if (j.a(mediaTypeForCount, "PHOTO")) {
            TextView tvCount = getBinding().toolbar.tvTitle;
            if (hideButtons) {
                tvCount.setText(getString(R.string.recover_data));
            } else {
                tvCount.setText(selectedItems.size() + "/" + mediaList.size());
            }
        } else if (j.a(mediaTypeForCount, "VIDEO")) {
            File videoFile = new File(mediaItem.path);
            TextView tvFileName = toolbar.tvTitle;
            String fileName = videoFile.getName();
            tvFileName.setText(fileName);
        }

        btnInfo.setImageResource(R.drawable.ic_detail);
        backBtn.setImageResource(R.drawable.ic_share);

        updateFilterIcon();

        toggleView.setOnClickListener(new PreviewClickListener(this, 1));

        k1_2.S(ivIcon, new PreviewTask(this, 1));
        k1_2.S(btnInfo, new PreviewTask(this, 2));
        k1_2.S(backBtn, new PreviewTask(this, 3));

        wg.u_2.n(androidx.lifecycle.r0_2.f(this), null, new PreviewLoadTask(this, null, 7), 3);
        updateRecoverButton();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (j.a(mediaType, "VIDEO")) {
            n0_2 playerInstance = getBinding().playerView.getPlayer();
            if (playerInstance != null) {
                // Release the player and its resources
                z1.u_2 player = (z1.u_2) playerInstance;
                // The release is logged with the player's identity hash, the library build tag and
                // the registered modules.
                StringBuilder builder = new StringBuilder("Release ")
                        .append(Integer.toHexString(System.identityHashCode(player))).append(" [AndroidXMedia3/1.9.2] [")
                        .append(v1.c0_2.a).append("] [");
                String registeredModules;
                synchronized (a0_2.class) {
                    registeredModules = a0_2.b;
                }
                v1.a_2.k("ExoPlayerImpl", builder.append(registeredModules).append("]").toString());
                player.o0();
                player.z.j();
                player.A.g(false);
                player.B.a(false);
                p5.k_2 deviceIdListener = player.F;
                if (deviceIdListener != null && Build.VERSION.SDK_INT >= 34) {
                    Context context = (Context) ((WeakReference) deviceIdListener.b).get();
                    if (context != null) {
                        context.unregisterDeviceIdChangeListener((z1.t_2) deviceIdListener.c);
                    }
                }
                ee.w_2 noisyReceiver = player.E;
                ((v1.z_2) noisyReceiver.f).a.removeCallbacksAndMessages(null);
                ((z1.u_2) noisyReceiver.a).c0((r_2) noisyReceiver.b);
                z1.a0_2 internalPlayer = player.m;
                boolean released;
                // Release is asked of the playback thread only if it is still alive and has not
                // been released already. The wait is bounded, and a timeout is reported to the
                // listeners as an error.
                if (!internalPlayer.J && internalPlayer.j.getThread().isAlive()) {
                    internalPlayer.J = true;
                    v1.e_2 condition = new v1.e_2(internalPlayer.p);
                    internalPlayer.h.a(7, condition).b();
                    released = condition.b(internalPlayer.u);
                } else {
                    released = true;
                }
                if (!released) {
                    player.n.e(10, new yb.c_2(4));
                }
                player.n.d();
                player.k.a.removeCallbacksAndMessages(null);
                j2.d_2 bandwidthMeter = player.v;
                a2.m_2 analyticsCollector = player.t;
                CopyOnWriteArrayList listeners = (CopyOnWriteArrayList) ((j2.g_2) bandwidthMeter).c.b;
                // Only the analytics collector's listener is taken off the bandwidth meter; it is
                // marked released first, so any event still queued for it is dropped.
                for (j2.c_2 listener : (CopyOnWriteArrayList<j2.c_2>) listeners) {
                    if (listener.b == analyticsCollector) {
                        listener.c = true;
                        listeners.remove(listener);
                    }
                }
                r0_2 playbackInfo = player.p0;
                if (playbackInfo.p) {
                    player.p0 = playbackInfo.a();
                }
                // The player state is moved to idle with a reset position, so later reads of the
                // player report nothing buffered.
                r0_2 idleInfo = z1.u_2.X(player.p0, 1);
                player.p0 = idleInfo;
                r0_2 resetInfo = idleInfo.c(idleInfo.b);
                player.p0 = resetInfo;
                resetInfo.q = resetInfo.s;
                player.p0.r = 0L;
                a2.m_2 collector = player.t;
                v1.z_2 handler = collector.h;
                handler.c(new a2.g_2(collector, 0));
                player.d0();
                Surface surface = player.W;
                // A surface the player owns is released once and then set to null, so it cannot be
                // released twice.
                if (surface != null) {
                    surface.release();
                    player.W = null;
                }
                player.f0 = u1.c_2.c;
                player.j0 = true;
            }
        }
        // Clear the static holder so the lists are not kept alive after this screen closes; a
        // later preview must fill them again before it starts.
        PreviewData.mediaList = null;
        PreviewData.selectedList = null;
    }
}
