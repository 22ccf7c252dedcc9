/*
 * Hosts a screen that lists scanned file items in a RecyclerView, lets the user narrow them by
 * date and size, and tears down recovery and album state when it closes. onCreate reads the
 * "mediaType" extra, wires the adapter, toolbar listeners and an optional native ad, then launches
 * one coroutine in the activity's lifecycle scope and one in the album view model's scope.
 * pendingDateFilter and selectedSizeFilter drive the highlighted buttons in the filter dialog
 * helpers, while currentDateFilter and currentSizeFilter drive applyFilters. onAdsReady and
 * applyFilters both clear item selection, and onDestroy cancels any recovery job and resets both
 * view models' state flows.
 */
package com.ralravio.datarecovery.azt.presentation.album.other;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.DeferredFactory;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.nativead.NativeAdActivity;
import app.ads.nativead.NativeAdPlacement;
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
import app.ui.binding.OtherFilterDialogBinding;
import app.ui.binding.ToolbarBinding;
import callback.AdapterCallback;
import config.AdConfig;
import recovery.DateFilter;
import recovery.ScanResults;
import recovery.SizeFilter;
import insets.InsetsListener;
import app.mediapicker.RecoverViewModel;
import app.mediapicker.RecoverState;
import app.scan.model.MediaType;
import app.work.RecoveryCoroutine;
import views.ViewUtils;
import util.FilterUtils;

import com.google.android.material.button.MaterialButton;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.concurrent.CancellationException;

import java.util.List;

public final class OtherAlbumActivity extends NativeAdActivity {
    public static final int $stable = 0;
    public static final int MAX_FILTER_INDEX = 0;
    public static final int classInitMarker = 0;
    public int selectedCount;
    public boolean isDestroyed;
    public FileAdapter otherAdapter;
    /**
     * Used by applyFilters; currentSizeFilter may be null, in which case applyFilters adds no size
     * label to its toast, and onAdsReady puts both back to ALL and null.
     */
    public DateFilter currentDateFilter = DateFilter.ALL;
    public SizeFilter currentSizeFilter;
    /**
     * Read only by updateDateFilterButtons to pick the highlighted date button, kept apart from
     * currentDateFilter so the dialog can show a choice that applyFilters does not use yet.
     */
    public DateFilter pendingDateFilter = DateFilter.ALL;
    public SizeFilter selectedSizeFilter;
    /**
     * Full unfiltered list that applyFilters filters each time; while it is empty applyFilters
     * returns at once and leaves the adapter and empty-state image as they are.
     */
    public List items = EmptyList.INSTANCE;

    public boolean isRecovering = false;
    public int recoveryProgress = 0;

    /**
     * Replaced in onCreate by the intent extra, then passed to FileAdapter and used to pick the
     * toolbar title.
     */
    public String mediaType = "OTHER";
    public MediaType albumType = MediaType.OTHER;
    public final Lazy bindingLazy = LazyKt.lazy(new DeferredFactory(this, 13));
    /**
     * Both view model lazies use LazyThreadSafetyMode.NONE, so they are not synchronized and must
     * be read from one thread; they are stored as Object and cast back to Lazy at each read.
     */
    public final Object recoveryViewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OtherAlbumViewModelProvider(this, 0));
    public final Object albumViewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OtherAlbumViewModelProvider(this, 1));

    public final ActionBinding getBinding() {
        return (ActionBinding) this.bindingLazy.getValue();
    }

    public final OtherAlbumViewModel getViewModel() {
        return (OtherAlbumViewModel) ((Lazy) this.albumViewModelLazy).getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);

        // The first getBinding call creates the binding, so every later view lookup in onCreate
        // reuses the same instance.
        setContentView(getBinding().root);
        ViewCompat.setOnApplyWindowInsetsListener(getBinding().root, new InsetsListener(23));
        ScanResults.setStatusBarStyle(this, ContextCompat.getColor(this, com.ralravio.datarecovery.azt.R.color.white), getBinding().root);

        String mediaTypeExtra = getIntent().getStringExtra("mediaType");
        // A missing extra falls back to "OTHER"; any other string, "AUDIO" included, is kept as
        // given.
        mediaType = mediaTypeExtra == null ? "OTHER" : mediaTypeExtra;

        // The native ad is shown only when the app is not purchased, the config flag is on and
        // billing is connected; otherwise the container keeps its layout visibility.
        if (!getPreferences().isAppPurchased() && AdConfig.showResultScanNative && getBilling().isConnected()) {
            ViewUtils.show(getBinding().container);
            showNativeAd(
                    NativeAdPlacement.RESULT_SCAN_NATIVE,
                    AdConfig.showResultScanNative,
                    AdConfig.resultScanNativeLayout,
                    getBinding().container,
                    false);
        }

        ActionBinding binding = getBinding();
        RecyclerView fileList = binding.list;
        fileList.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        fileList.setItemAnimator(new DefaultItemAnimator());
        // Tells the RecyclerView that content changes do not resize the list view itself, so it
        // skips a relayout on each update.
        fileList.setHasFixedSize(true);

        FileAdapter fileAdapter = new FileAdapter(getActivityContext(), mediaType, new AdapterCallback(this, 14));
        // Stored before any listener can fire, because applyFilters and onAdsReady read
        // otherAdapter without a null check and depend on onCreate having run.
        otherAdapter = fileAdapter;
        binding.list.setAdapter(fileAdapter);

        View actionButton = binding.button;
        actionButton.setOnClickListener(new OtherAlbumClickListener(this, 0));
        // The action button starts hidden. applyFilters hides it on both branches too.
        actionButton.setVisibility(View.GONE);

        ToolbarBinding toolbar = getBinding().toolbar;
        View backButton = toolbar.ivBack;
        View proButton = toolbar.ivPro;

        ViewUtils.show(backButton);
        // equals is case-sensitive, so only exactly "AUDIO" gets the audios title and every other
        // value gets the files title.
        toolbar.tvHeader.setText(
                mediaType.equals("AUDIO")
                        ? getString(com.ralravio.datarecovery.azt.R.string.audios)
                        : getString(com.ralravio.datarecovery.azt.R.string.files));
        ViewUtils.show(proButton);

        toolbar.ivFilter.setOnClickListener(new OtherAlbumClickListener(this, 1));
        proButton.setOnClickListener(new OtherAlbumClickListener(this, 2));
        backButton.setOnClickListener(new OtherAlbumClickListener(this, 3));

        // This coroutine runs in the lifecycle scope and is cancelled when the activity is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScanCoroutine(this, null, 4));
        OtherAlbumViewModel viewModel = getViewModel();
        // This one runs in the view model scope, so it outlives configuration changes until the
        // view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecoveryCoroutine(viewModel, null, 4));
    }

    @Override
    public final void onAdsReady() {
        // Back is blocked while a recovery runs: the screen stays as it is.
        if (isRecovering) {
            Log.d("OtherAlbumActivity", "Back press blocked during recovery");
            return;
        }
        // Filters go back to their defaults before the selection is cleared and the activity
        // finishes.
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
                throw new NoWhenBranchMatchedException();
            }
            ((OtherItem) item).selected = false;
        }
        // The selected flags were changed on the existing objects rather than through a new list,
        // so the adapter is told to rebind every row.
        adapter.notifyDataSetChanged();
        // selectedItems is a static collection on ScanResults, so clearing it keeps the selection
        // from carrying into the next screen.
        ScanResults.selectedItems.clear();
        finish();
    }

    @Override
    public final void onResume() {
        // Checked on every resume, so a purchase made on another screen hides the pro button when
        // the user returns.
        super.onResume();
        // Show/hide pro button based on user subscription
        getBinding().toolbar.ivPro.setVisibility(
                getPreferences().isAppPurchased() ? android.view.View.GONE : android.view.View.VISIBLE
        );
    }

    public final void applyFilters() {
        if (items.isEmpty()) return;

        // Filtering always starts from the full items list, not the adapter's current list, so
        // filters never compound; switching from ONE_WEEK back to ALL brings every item back.
        List filteredData = FilterUtils.filterItems(items, currentDateFilter, currentSizeFilter);

        FileAdapter adapter = otherAdapter;
        // Clear the selection of every listed item
        for (AlbumListItem item : adapter.getCurrentList()) {
            if (item instanceof DateHeader) {
                ((DateHeader) item).selected = false;
                continue;
            }
            if (!(item instanceof OtherItem)) {
                throw new NoWhenBranchMatchedException();
            }
            ((OtherItem) item).selected = false;
        }
        adapter.notifyDataSetChanged();
        // Reports a selection count of zero to the adapter's listener, matching the flags just
        // cleared.
        adapter.selectionListener.invoke(0);

        // The empty-state image is shown only when the filtered result is empty.
        if (filteredData.isEmpty()) {
            ViewUtils.show(getBinding().image);
            ViewUtils.hide(getBinding().button);
        } else {
            ViewUtils.hide(getBinding().image);
            ViewUtils.hide(getBinding().button);
        }

        // The new list is submitted after the selection reset, so the rows it shows start
        // unselected.
        otherAdapter.submitItems(filteredData);

        // Builds a message such as "Filters applied: <date label>, <size label>", where the size
        // part is present only when currentSizeFilter is not null.
        StringBuilder message = new StringBuilder("Filters applied: ");
        message.append(FilterUtils.dateFilterLabel(currentDateFilter));
        SizeFilter sizeFilter = currentSizeFilter;
        if (sizeFilter != null) {
            message.append(", " + FilterUtils.sizeFilterLabel(sizeFilter));
        }
        Toast.makeText(this, message.toString(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Resets both tabs to black text on grey with hidden indicators, then highlights only the tab
     * at selectedIndex; any index other than 0 or 1 leaves both tabs unhighlighted.
     */
    public final void updateSelectionButtons(OtherFilterDialogBinding binding, int selectedIndex) {
        binding.firstTabButton.setTextColor(ContextCompat.getColor(this, com.ralravio.datarecovery.azt.R.color.black));
        binding.firstTabButton.setBackgroundTintList(ContextCompat.getColorStateList(this, com.ralravio.datarecovery.azt.R.color.grey_bg));

        binding.secondTabButton.setTextColor(ContextCompat.getColor(this, com.ralravio.datarecovery.azt.R.color.black));
        binding.secondTabButton.setBackgroundTintList(ContextCompat.getColorStateList(this, com.ralravio.datarecovery.azt.R.color.grey_bg));

        binding.firstTabIndicator.setVisibility(View.GONE);
        binding.secondTabIndicator.setVisibility(View.GONE);

        switch (selectedIndex) {
            case 0:
                binding.firstTabButton.setTextColor(ContextCompat.getColor(this, com.ralravio.datarecovery.azt.R.color.white));
                binding.firstTabButton.setBackgroundTintList(ContextCompat.getColorStateList(this, com.ralravio.datarecovery.azt.R.color.primary_color));
                binding.firstTabIndicator.setVisibility(View.VISIBLE);
                break;
            case 1:
                binding.secondTabButton.setTextColor(ContextCompat.getColor(this, com.ralravio.datarecovery.azt.R.color.white));
                binding.secondTabButton.setBackgroundTintList(ContextCompat.getColorStateList(this, com.ralravio.datarecovery.azt.R.color.primary_color));
                binding.secondTabIndicator.setVisibility(View.VISIBLE);
                break;
        }
    }

    public final void updateDateFilterButtons(OtherFilterDialogBinding binding) {
        // Each button is paired with the DateFilter it stands for, so exactly the button whose
        // filter equals pendingDateFilter gets the white-on-primary style.
        List<Pair> dateButtons = CollectionsKt.listOf(new Pair[]{
                new Pair(binding.allButton, DateFilter.ALL),
                new Pair(binding.todayButton, DateFilter.TODAY),
                new Pair(binding.oneWeekButton, DateFilter.ONE_WEEK),
                new Pair(binding.oneMonthButton, DateFilter.ONE_MONTH),
                new Pair(binding.oneYearButton, DateFilter.ONE_YEAR)
        });

        for (Pair buttonOption : dateButtons) {
            MaterialButton button = (MaterialButton) buttonOption.getFirst();
            DateFilter filter = (DateFilter) buttonOption.getSecond();

            if (pendingDateFilter == filter) {
                button.setTextColor(ContextCompat.getColor(this, com.ralravio.datarecovery.azt.R.color.white));
                button.setBackgroundTintList(ContextCompat.getColorStateList(this, com.ralravio.datarecovery.azt.R.color.primary_color));
            } else {
                button.setTextColor(ContextCompat.getColor(this, com.ralravio.datarecovery.azt.R.color.black));
                button.setBackgroundTintList(ContextCompat.getColorStateList(this, com.ralravio.datarecovery.azt.R.color.grey_bg));
            }
        }
    }

    public final void updateSizeFilterButtons(OtherFilterDialogBinding binding) {
        // If selectedSizeFilter is null, no pair matches and all five size buttons stay black on
        // grey.
        List<Pair> sizeButtons = CollectionsKt.listOf(new Pair[]{
                new Pair(binding.size0To1MbButton, SizeFilter.SIZE_0_1MB),
                new Pair(binding.size2To5MbButton, SizeFilter.SIZE_2_5MB),
                new Pair(binding.size5To10MbButton, SizeFilter.SIZE_5_10MB),
                new Pair(binding.size10To15MbButton, SizeFilter.SIZE_10_15MB),
                new Pair(binding.size15To20MbButton, SizeFilter.SIZE_15_20MB)
        });

        for (Pair buttonOption : sizeButtons) {
            MaterialButton button = (MaterialButton) buttonOption.getFirst();
            SizeFilter filter = (SizeFilter) buttonOption.getSecond();

            if (selectedSizeFilter == filter) {
                button.setTextColor(ContextCompat.getColor(this, com.ralravio.datarecovery.azt.R.color.white));
                button.setBackgroundTintList(ContextCompat.getColorStateList(this, com.ralravio.datarecovery.azt.R.color.primary_color));
            } else {
                button.setTextColor(ContextCompat.getColor(this, com.ralravio.datarecovery.azt.R.color.black));
                button.setBackgroundTintList(ContextCompat.getColorStateList(this, com.ralravio.datarecovery.azt.R.color.grey_bg));
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // ── Cancel any running recovery ──────────────────────────────────────
        RecoverViewModel playerVm = (RecoverViewModel) ((Lazy) recoveryViewModelLazy).getValue();
        Job recoveryJob = playerVm.recoveryJob;
        if (recoveryJob != null) {
            // The job is cancelled with a null cause.
            recoveryJob.cancel((CancellationException) null);
        }
        // The job reference and isRecovering flag are cleared whether or not a job existed.
        playerVm.recoveryJob = null;
        playerVm.isRecovering = false;

        MutableStateFlow scanState = playerVm.state;
        Object currentState;
        // The compareAndSet loop rereads and retries if another thread changed the state between
        // the read and the write, so that concurrent update is not lost; the copy sets false, null
        // and zero values and the "Recovery cancelled" message.
        do {
            currentState = scanState.getValue();
        } while (!scanState.compareAndSet(currentState, RecoverState.copy((RecoverState) currentState, false, null, 0, 0, 0, false, "Recovery cancelled", 30)));

        // ── Reset the album state ────────────────────────────────────────────
        OtherAlbumViewModel viewModel = getViewModel();
        MutableStateFlow albumState = viewModel.mutableSelection;
        // Puts the album view model's selection flow into ResetState.
        albumState.setValue(ResetState.INSTANCE);
        isDestroyed = false;
    }
}
