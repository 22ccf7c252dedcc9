package com.ralravio.datarecovery.azt.presentation.album.other;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.h0;
import androidx.lifecycle.r0_2;
import androidx.lifecycle.s0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.nativead.NativeAdActivity;
import app.ads.nativead.ScanResultType;
import app.album.adapter.AlbumListItem;
import app.album.adapter.DateHeader;
import app.album.adapter.FileAdapter;
import app.album.adapter.OtherAlbumClickListener;
import app.album.adapter.OtherAlbumViewModel;
import app.album.adapter.OtherAlbumViewModelProvider;
import app.album.adapter.OtherItem;
import app.album.adapter.ResetState;
import app.album.adapter.ScanCoroutine;
import app.ui.binding.ActionBinding;
import app.ui.binding.FilterDialogBinding;
import app.ui.binding.ToolbarBinding;
import callback.AdapterCallback;
import config.AdConfig;
import filter.DateFilter;
import filter.ScanResults;
import filter.SizeFilter;
import insets.WindowInsetsHandler;
import app.mediapicker.PlayerViewModel;
import app.mediapicker.RecoverState;
import app.scan.model.MediaType;
import task.ViewModelCoroutine;
import ui.ViewUtils;
import util.FilterUtils;

import com.google.android.material.button.MaterialButton;

import c.n_2;
import g0.c_2;
import j9.b_2;
import r0.k0_2;
import wg.u_2;
import wg.z0;
import yf.a_2;
import yf.e_2;
import yf.f_2;
import yf.h_2;
import yf.l_2;
import app.collect.o_2;
import zg.b0_2;

import java.util.List;

/**
 * Album screen for the "OTHER" media type (or the type passed in the "mediaType" extra). It lists
 * results in a FileAdapter, filters them by date and size, and shows a native ad when the user is
 * not premium.
 */
public final class OtherAlbumActivity extends NativeAdActivity {
    public static final int $stable = 0;
    public boolean isDestroyed;
    public FileAdapter otherAdapter;
    public DateFilter currentDateFilter = DateFilter.ALL;
    public SizeFilter currentSizeFilter;
    public DateFilter pendingDateFilter = DateFilter.ALL;
    public SizeFilter selectedSizeFilter;
    public List items = o_2.a;

    public boolean isRecovering = false;
    public int recoveryProgress = 0;

    public String mediaType = "OTHER";
    public MediaType albumType = MediaType.OTHER;
    public final l_2 bindingLazy = a_2.d(new s0_2(this, 13));
    public final Object recoveryViewModelLazy = a_2.c(f_2.NONE, new OtherAlbumViewModelProvider(this, 0));
    public final Object albumViewModelLazy = a_2.c(f_2.NONE, new OtherAlbumViewModelProvider(this, 1));

    public final ActionBinding getBinding() {
        return (ActionBinding) this.bindingLazy.getValue();
    }

    public final OtherAlbumViewModel getViewModel() {
        return (OtherAlbumViewModel) ((e_2) this.albumViewModelLazy).getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        n_2.a(this);

        setContentView(getBinding().root);
        k0_2.j(getBinding().root, new WindowInsetsHandler(23));
        ScanResults.setStatusBarColor(this, c_2.getColor(this, com.ralravio.datarecovery.azt.R.color.white), getBinding().root);

        String stringExtra = getIntent().getStringExtra("mediaType");
        // A missing extra falls back to "OTHER". The value decides the adapter's mode and the
        // toolbar title: "AUDIO" gives the audios title, anything else gives the files title.
        mediaType = stringExtra == null ? "OTHER" : stringExtra;

        // The ad shows only when all three hold: the user is not premium, the config flag is on,
        // and billing allows ads. The container is made visible before the ad is loaded into it.
        if (!getPreferences().isPremium() && AdConfig.showResultScanNative && getBilling().canShowAds()) {
            ViewUtils.show(getBinding().container);
            showNativeAd(
                    ScanResultType.RESULT_SCAN_NATIVE,
                    AdConfig.showResultScanNative,
                    AdConfig.resultScanNativeLayout,
                    getBinding().container,
                    false);
        }

        ActionBinding binding = getBinding();
        RecyclerView filterDialog = binding.list;
        filterDialog.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        filterDialog.setItemAnimator(new g4.n_2());
        filterDialog.setHasFixedSize(true);

        FileAdapter otherAdapter1 = new FileAdapter(getActivityContext(), mediaType, new AdapterCallback(this, 14));
        otherAdapter = otherAdapter1;
        binding.list.setAdapter(otherAdapter1);

        View dateToday = binding.button;
        dateToday.setOnClickListener(new OtherAlbumClickListener(this, 0));
        // The action button starts hidden (8 is View.GONE). applyFilters hides it on both branches
        // too.
        dateToday.setVisibility(8);

        ToolbarBinding toolbar = getBinding().toolbar;
        View backBTN = toolbar.backButton;
        View proBtn = toolbar.proButton;

        ViewUtils.show(backBTN);
        toolbar.headerText.setText(
                mediaType.equals("AUDIO")
                        ? getString(com.ralravio.datarecovery.azt.R.string.audios)
                        : getString(com.ralravio.datarecovery.azt.R.string.files));
        ViewUtils.show(proBtn);

        toolbar.filterButton.setOnClickListener(new OtherAlbumClickListener(this, 1));
        proBtn.setOnClickListener(new OtherAlbumClickListener(this, 2));
        backBTN.setOnClickListener(new OtherAlbumClickListener(this, 3));

        // Starts the screen's collector on the activity lifecycle scope, then the view model's own
        // work on its scope, so the view model's job survives while the activity's stops with it.
        u_2.n(r0_2.f(this), null, new ScanCoroutine(this, null, 4), 3);
        OtherAlbumViewModel viewModel = getViewModel();
        u_2.n(r0_2.h(viewModel), null, new ViewModelCoroutine(viewModel, null, 4), 3);
    }

    @Override
    public final void onAdsReady() {
        // This branch only logs. Execution still falls through, so filters, selection and the
        // shared selection set are cleared and the screen finishes even during recovery.
        if (isRecovering) {
            Log.d("OtherAlbumActivity", "Back press blocked during recovery");

        }
        currentDateFilter = DateFilter.ALL;
        currentSizeFilter = null;
        FileAdapter adapter = otherAdapter;
        // Clear the selection of every listed item
        for (AlbumListItem item : adapter.getCurrentList()) {
            if (item instanceof DateHeader) {
                ((DateHeader) item).selected = false;
                continue;
            }
            if (!(item instanceof OtherItem)) {
                throw new h0();
            }
            ((OtherItem) item).selected = false;
        }
        adapter.notifyDataSetChanged();
        // The shared selection set in ScanResults is cleared too, so no selection carries over to
        // another screen after this one finishes.
        ScanResults.selected.clear();
        finish();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Show/hide pro button based on user subscription
        getBinding().toolbar.proButton.setVisibility(
                getPreferences().isPremium() ? android.view.View.GONE : android.view.View.VISIBLE
        );
    }

    public final void applyFilters() {
        // With no loaded items there is nothing to filter. This returns before the selection is
        // cleared and before the toast, so the list stays as it is.
        if (items.isEmpty()) return;

        // Both filters apply together. A null size filter means size is not filtered, and the
        // toast then names only the date filter, e.g. "Filters applied: <date label>" with no size
        // part.
        List filteredData = FilterUtils.filterItems(items, currentDateFilter, currentSizeFilter);

        FileAdapter adapter = otherAdapter;
        // Clear the selection of every listed item
        for (AlbumListItem item : adapter.getCurrentList()) {
            if (item instanceof DateHeader) {
                ((DateHeader) item).selected = false;
                continue;
            }
            if (!(item instanceof OtherItem)) {
                throw new h0();
            }
            ((OtherItem) item).selected = false;
        }
        adapter.notifyDataSetChanged();
        // Reports a selected count of 0 to the adapter's callback, so the select-all state matches
        // the cleared selection.
        adapter.selectAllCallback.invoke(0);

        // The empty-state image shows only when the filtered list is empty. The list itself is
        // still submitted below, so an empty result clears the rows.
        if (filteredData.isEmpty()) {
            ViewUtils.show(getBinding().image);
            ViewUtils.hide(getBinding().button);
        } else {
            ViewUtils.hide(getBinding().image);
            ViewUtils.hide(getBinding().button);
        }

        otherAdapter.submitItems(filteredData);

        StringBuilder message = new StringBuilder("Filters applied: ");
        message.append(FilterUtils.dateFilterLabel(currentDateFilter));
        SizeFilter sizeFilter = currentSizeFilter;
        if (sizeFilter != null) {
            message.append(", " + FilterUtils.sizeFilterLabel(sizeFilter));
        }
        Toast.makeText(this, message.toString(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Resets both tabs to the unselected look, then highlights the one given by selectedIndex. Any
     * index other than 0 or 1 leaves both unselected.
     */
    public final void updateSelectionButtons(FilterDialogBinding binding, int selectedIndex) {
        binding.firstTabButton.setTextColor(c_2.getColor(this, com.ralravio.datarecovery.azt.R.color.black));
        binding.firstTabButton.setBackgroundTintList(c_2.getColorStateList(this, com.ralravio.datarecovery.azt.R.color.grey_bg));

        binding.secondTabButton.setTextColor(c_2.getColor(this, com.ralravio.datarecovery.azt.R.color.black));
        binding.secondTabButton.setBackgroundTintList(c_2.getColorStateList(this, com.ralravio.datarecovery.azt.R.color.grey_bg));

        binding.firstTabIndicator.setVisibility(View.GONE);
        binding.secondTabIndicator.setVisibility(View.GONE);

        switch (selectedIndex) {
            case 0:
                binding.firstTabButton.setTextColor(c_2.getColor(this, com.ralravio.datarecovery.azt.R.color.white));
                binding.firstTabButton.setBackgroundTintList(c_2.getColorStateList(this, com.ralravio.datarecovery.azt.R.color.primary_color));
                binding.firstTabIndicator.setVisibility(View.VISIBLE);
                break;
            case 1:
                binding.secondTabButton.setTextColor(c_2.getColor(this, com.ralravio.datarecovery.azt.R.color.white));
                binding.secondTabButton.setBackgroundTintList(c_2.getColorStateList(this, com.ralravio.datarecovery.azt.R.color.primary_color));
                binding.secondTabIndicator.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Highlights the button whose filter equals pendingDateFilter, the choice made in the dialog,
     * not the applied currentDateFilter. Exactly one of the five buttons matches at any time,
     * since pendingDateFilter is never null here.
     */
    public final void updateDateFilterButtons(FilterDialogBinding binding) {
        List<h_2> dateButtons = b_2.D(new h_2[]{
                new h_2(binding.allButton, DateFilter.ALL),
                new h_2(binding.todayButton, DateFilter.TODAY),
                new h_2(binding.oneWeekButton, DateFilter.ONE_WEEK),
                new h_2(binding.oneMonthButton, DateFilter.ONE_MONTH),
                new h_2(binding.oneYearButton, DateFilter.ONE_YEAR)
        });

        for (h_2 buttonOption : dateButtons) {
            MaterialButton button = (MaterialButton) buttonOption.a;
            DateFilter filter = (DateFilter) buttonOption.b;

            if (pendingDateFilter == filter) {
                button.setTextColor(c_2.getColor(this, com.ralravio.datarecovery.azt.R.color.white));
                button.setBackgroundTintList(c_2.getColorStateList(this, com.ralravio.datarecovery.azt.R.color.primary_color));
            } else {
                button.setTextColor(c_2.getColor(this, com.ralravio.datarecovery.azt.R.color.black));
                button.setBackgroundTintList(c_2.getColorStateList(this, com.ralravio.datarecovery.azt.R.color.grey_bg));
            }
        }
    }

    /**
     * Highlights the button matching selectedSizeFilter. When it is null, no size button is
     * highlighted.
     */
    public final void updateSizeFilterButtons(FilterDialogBinding binding) {
        List<h_2> sizeButtons = b_2.D(new h_2[]{
                new h_2(binding.size0To1MbButton, SizeFilter.SIZE_0_1MB),
                new h_2(binding.size2To5MbButton, SizeFilter.SIZE_2_5MB),
                new h_2(binding.size5To10MbButton, SizeFilter.SIZE_5_10MB),
                new h_2(binding.size10To15MbButton, SizeFilter.SIZE_10_15MB),
                new h_2(binding.size15To20MbButton, SizeFilter.SIZE_15_20MB)
        });

        for (h_2 buttonOption : sizeButtons) {
            MaterialButton button = (MaterialButton) buttonOption.a;
            SizeFilter filter = (SizeFilter) buttonOption.b;

            if (selectedSizeFilter == filter) {
                button.setTextColor(c_2.getColor(this, com.ralravio.datarecovery.azt.R.color.white));
                button.setBackgroundTintList(c_2.getColorStateList(this, com.ralravio.datarecovery.azt.R.color.primary_color));
            } else {
                button.setTextColor(c_2.getColor(this, com.ralravio.datarecovery.azt.R.color.black));
                button.setBackgroundTintList(c_2.getColorStateList(this, com.ralravio.datarecovery.azt.R.color.grey_bg));
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // ── Cancel any running recovery ──────────────────────────────────────
        PlayerViewModel playerVm = (PlayerViewModel) ((e_2) recoveryViewModelLazy).getValue();
        z0 recoveryJob = playerVm.recoveryJob;
        if (recoveryJob != null) {
            // Cancels the running recovery job so it stops when the screen goes away, before the
            // reference is dropped below.
            recoveryJob.a(null);
        }
        // The job reference and the flag are cleared even when no job existed, so the view model
        // always leaves here idle.
        playerVm.recoveryJob = null;
        playerVm.isRecovering = false;

        b0_2 scanState = playerVm.state;
        Object valX;
        do {
            valX = scanState.c();
        } while (!scanState.a(valX, RecoverState.copy((RecoverState) valX, false, null, 0, 0, 0, false, "Recovery cancelled", 30)));

        // ── Reset the album state ────────────────────────────────────────────
        OtherAlbumViewModel viewModel = getViewModel();
        b0_2 albumState = viewModel.state;
        // Replaces the album state with ResetState no matter what it held, so a later screen does
        // not start from this screen's results.
        albumState.d(null, ResetState.INSTANCE);
        isDestroyed = false;
    }
}
