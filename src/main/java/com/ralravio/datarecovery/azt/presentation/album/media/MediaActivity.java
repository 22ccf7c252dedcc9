/*
 * Shows the files of one album folder in a grid and labels the recover button with how many are
 * selected. A filter dialog changes the date, size and column choices and picks one of three sort
 * orders. onCreate reads the "type" and "count" extras, wires up the toolbar and the grid, then
 * starts LoadMediaJob in the lifecycle scope. The filter dialog is styled from temp copies of the
 * date, size and column choices, reloaded from the live fields each time it opens. updateCount
 * keeps the recover button text, its enabled state and the "selected/total" header in step.
 */
package com.ralravio.datarecovery.azt.presentation.album.media;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.DeferredFactory;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.ralravio.datarecovery.azt.R;

import app.ui.binding.FilterDialogBinding;
import app.ui.binding.MediaBinding;
import app.ui.binding.ToolbarBinding;

import ui.gallery.MediaAdapter;

import insets.InsetsListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.scan.model.ViewModelFactory;

import mediapicker.LoadMediaJob;
import app.mediapicker.MediaActionClickListener;
import app.mediapicker.MediaFilterClickListener;
import app.mediapicker.MediaResultCallback;
import spans.MediaSpanSizeLookup;

import recovery.ColumnLayout;
import recovery.DateFilter;
import recovery.ScanResults;
import recovery.SizeFilter;

import views.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public final class MediaActivity extends BaseActivity {
    public final static int INITIAL_VALUE =  0;

    public final Lazy binding = LazyKt.lazy( new DeferredFactory(this,11));

    /**
     * Holds the Lazy itself, typed as Object; NONE mode skips locking, so the value must only be
     * reached from one thread.
     */
    public final Object viewModel;

    public final  ArrayList pendingItems = new ArrayList();
    /**
     * updateCount uses this list's size as the total in the "selected/total" header.
     */
    public ArrayList items = new ArrayList();
    public final ArrayList selectedItems = new ArrayList();
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    public String type;
    public Integer selectedCount;
    /**
     * Live filters that the temp fields are loaded from; sizeFilter starts null, which leaves
     * every size button unhighlighted.
     */
    public DateFilter dateFilter =DateFilter.ALL;
    public SizeFilter sizeFilter;
    /**
     * 0 highlights Recent, 1 Size and 2 Alphabetical in updateSortButtons; any other value
     * highlights none. Starting at 0, the dialog first shows Recent selected.
     */
    public int sortState;
    public int count =INITIAL_VALUE;

    public final ActivityResultLauncher<Intent> filterLauncher;
    public final ActivityResultLauncher<Intent> sizeLauncher;
    /** Opens the recovery result screen; nothing is done with its result. */
    public final ActivityResultLauncher<Intent> recoveryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
    });
    public final String searchQuery = "";

    public MediaAdapter unifiedAdapter;


    /**
     * Working copies for the dialog, overwritten from the live fields each time showFilterDialog
     * runs.
     */
    public DateFilter tempDateFilter = DateFilter.ALL;
    public SizeFilter tempSizeFilter;
    public int unusedCount;
    public ColumnLayout layoutFilter = ColumnLayout.FOUR_COLUMN;
    public ColumnLayout tempLayoutFilter;


     public MediaActivity() {

        tempDateFilter =DateFilter.ALL;  // default selected
        tempLayoutFilter = ColumnLayout.FOUR_COLUMN;

        type = "PHOTO";

        viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                  new ViewModelFactory(this,5));
        // Registered in the constructor, before the activity starts, as registerForActivityResult
        // requires.
        filterLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new MediaResultCallback(this,0));

         sizeLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                  new MediaResultCallback(this,1));

    }

    @Override
    public void onAdsReady() {
        // Clears the adapter's selection before closing; throws instead of finishing if
        // unifiedAdapter was never assigned.
        MediaAdapter unifiedAdapter = this.unifiedAdapter;
        if (unifiedAdapter !=null) {
            unifiedAdapter.deselectAll();

        } else {
            Intrinsics.throwUninitializedPropertyAccessException("unifiedAdapter");
            throw null;
        }

        finish();
        Intrinsics.areEqual(searchQuery,"restore");
    }

    public MediaBinding getBinding() {
        return (MediaBinding) binding.getValue();
    }

    /**
     * First resets every sort button and indicator to the unselected look, then highlights the one
     * matching state. State 1 shows both the largest and smallest indicators, and state 2 shows
     * both A-Z and Z-A.
     */
    public void updateSortButtons(FilterDialogBinding filterDialogBinding, int state) {
        MaterialButton mbRecent = filterDialogBinding.mbRecent;
        mbRecent.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.grey_bg));
        MaterialButton mbSizeFilter = filterDialogBinding.mbSizeFilter;

        mbSizeFilter.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.grey_bg));
        MaterialButton mbAlphabetical = filterDialogBinding.mbAlphabetical;
        mbAlphabetical.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.grey_bg));
        mbRecent.setTextColor(ContextCompat.getColor(this, R.color.black));
        mbSizeFilter.setTextColor(ContextCompat.getColor(this, R.color.black));
        mbAlphabetical.setTextColor(ContextCompat.getColor(this, R.color.black));
        View vColorRecent = filterDialogBinding.vColorRecent;
        vColorRecent.setVisibility(View.GONE);
        View vColorLargest = filterDialogBinding.vColorLargest;
        vColorLargest.setVisibility(View.GONE);
        View vColorAtoZ = filterDialogBinding.vColorAtoZ;
        vColorAtoZ.setVisibility(View.GONE);
        View vColorZtoA = filterDialogBinding.vColorZtoA;
        vColorZtoA.setVisibility(View.GONE);
        View vColorSmallest = filterDialogBinding.vColorSmallest;
        vColorSmallest.setVisibility(View.GONE);
        // The nested checks pick state 0, 1 or 2; everything was reset above, so only the chosen
        // group ends up highlighted.
        if (state != 0) {
            if (state != 1) {
                if (state == 2) {
                    View vColorZtoA2 = filterDialogBinding.vColorZtoA;
                    vColorZtoA2.setVisibility(View.VISIBLE);
                    MaterialButton mbAlphabetical2 = filterDialogBinding.mbAlphabetical;
                    mbAlphabetical2.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.primary_color));
                    mbAlphabetical2.setTextColor(ContextCompat.getColor(this, R.color.white));
                    View vColorAtoZ2 = filterDialogBinding.vColorAtoZ;
                    vColorAtoZ2.setVisibility(View.VISIBLE);
                    return;
                }
                // Values other than 0, 1 and 2 end here with every button left unselected.
                return;
            }
            MaterialButton mbSizeFilter2 = filterDialogBinding.mbSizeFilter;
            mbSizeFilter2.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.primary_color));
            mbSizeFilter2.setTextColor(ContextCompat.getColor(this, R.color.white));
            View vColorLargest2 = filterDialogBinding.vColorLargest;
            vColorLargest2.setVisibility(View.VISIBLE);
            View vColorSmallest2 = filterDialogBinding.vColorSmallest;
            vColorSmallest2.setVisibility(View.VISIBLE);
            return;
        }

        MaterialButton mbRecent2 = filterDialogBinding.mbRecent;
        mbRecent2.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.primary_color));
        mbRecent2.setTextColor(ContextCompat.getColor(this, R.color.white));
        View vColorRecent2 = filterDialogBinding.vColorRecent;
        vColorRecent2.setVisibility(View.VISIBLE);
    }

    public void showFilterDialog() {
        Dialog dialog = new Dialog(this, R.style.CenterFilterDialogTheme);

        FilterDialogBinding binding = FilterDialogBinding.inflate(getLayoutInflater());
        dialog.setContentView(binding.root);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);


        // Loading the temp fields from the live ones makes the dialog open showing the filters in
        // force; the bind methods below read only the temp fields, so this must come first.
        tempDateFilter = dateFilter;
        tempSizeFilter =  this.sizeFilter;
        tempLayoutFilter = this.layoutFilter;

        int screenWidth = getResources().getDisplayMetrics().widthPixels;

        // For example, a 1080 px wide screen gives a 1026 px dialog; the int cast drops the
        // fraction, so 1079 px gives 1025.
        double maxWidth = screenWidth * 0.95;
        Window window = dialog.getWindow();
        // Guarded because Dialog.getWindow is declared nullable.
        if (window != null) {
            window.setLayout((int) maxWidth, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        bindDateButtons( binding);
        bindSizeButtons(binding);
        bindColumnButtons(binding);

        // Sort highlighting comes from the live sortState, which has no temp copy.
        updateSortButtons(binding, this.sortState);

        // Each of the sixteen buttons gets a distinct listener code, 0 through 15, together with
        // this binding so the listener can restyle the dialog.
        binding.mbRecent.setOnClickListener(new MediaFilterClickListener(this,binding,0));

        binding.mbSizeFilter.setOnClickListener(new MediaFilterClickListener(this,binding,7));
        binding.mbAlphabetical.setOnClickListener(new MediaFilterClickListener(this,binding,8));

        binding.mbTwoColumn.setOnClickListener(new MediaFilterClickListener(this,binding,9));
        binding.mbThreeColumn.setOnClickListener(new MediaFilterClickListener(this,binding,10));
        binding.mbFourColumn.setOnClickListener(new MediaFilterClickListener(this,binding,11));

        binding.mbAll.setOnClickListener(new MediaFilterClickListener(this,binding,12));
        binding.mbToday.setOnClickListener(new MediaFilterClickListener(this,binding,13));
        binding.mbOneWeek.setOnClickListener(new MediaFilterClickListener(this,binding,14));
        binding.mbOneMonth.setOnClickListener(new MediaFilterClickListener(this,binding,15));
        binding.mbOneYear.setOnClickListener(new MediaFilterClickListener(this,binding,1));
        binding.mbSize0To1.setOnClickListener(new MediaFilterClickListener(this,binding,2));
        binding.mbSize2To5.setOnClickListener(new MediaFilterClickListener(this,binding,3));
        binding.mbSize5To10.setOnClickListener(new MediaFilterClickListener(this,binding,4));
        binding.mbSize10To15.setOnClickListener(new MediaFilterClickListener(this,binding,5));
        binding.mbSize15To20.setOnClickListener(new MediaFilterClickListener(this,binding,6));
        binding.btnApply.setOnClickListener(new clicks.ClickDispatcher(4, this, dialog));
        dialog.show();
    }

    public void bindDateButtons(FilterDialogBinding binding) {
        // Pairs each date button with its filter so one loop can style them all; only the button
        // whose filter equals tempDateFilter gets the selected colors, so at most one is
        // highlighted.
        List<Pair> options = CollectionsKt.listOf(new Pair[]{
                new Pair(binding.mbAll, DateFilter.ALL),
                new Pair(binding.mbToday, DateFilter.TODAY),
                new Pair(binding.mbOneWeek, DateFilter.ONE_WEEK),
                new Pair(binding.mbOneMonth, DateFilter.ONE_MONTH),
                new Pair(binding.mbOneYear, DateFilter.ONE_YEAR)
        });
        for (Pair option : options){
            Object first = option.getFirst();
            Intrinsics.checkNotNullExpressionValue(first, "component1(...)");
            MaterialButton button = (MaterialButton) first;
            DateFilter optionFilter = (DateFilter) option.getSecond();

            if (this.tempDateFilter == optionFilter) {
                button.setTextColor(ContextCompat.getColor(this, R.color.white));
                button.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.primary_color));
            } else {
                button.setTextColor(ContextCompat.getColor(this, R.color.black));
                button.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.grey_bg));
            }
        }

    }

    public void bindSizeButtons(FilterDialogBinding binding) {
        // Same pattern as the date buttons; when tempSizeFilter is null no pair matches, so all
        // five size buttons stay grey.
        List<Pair> options = CollectionsKt.listOf(new Pair[]{
                new Pair(binding.mbSize0To1, SizeFilter.SIZE_0_1MB),
                new Pair(binding.mbSize2To5, SizeFilter.SIZE_2_5MB),
                new Pair(binding.mbSize5To10, SizeFilter.SIZE_5_10MB),
                new Pair(binding.mbSize10To15, SizeFilter.SIZE_10_15MB),
                new Pair(binding.mbSize15To20, SizeFilter.SIZE_15_20MB)
        });

        for (Pair option : options){
            Object first = option.getFirst();
            Intrinsics.checkNotNullExpressionValue(first, "component1(...)");
            MaterialButton button = (MaterialButton) first;
            SizeFilter optionFilter = (SizeFilter) option.getSecond();

            if (this.tempSizeFilter == optionFilter) {
                button.setTextColor(ContextCompat.getColor(this, R.color.white));
                button.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.primary_color));
            } else {
                button.setTextColor(ContextCompat.getColor(this, R.color.black));
                button.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.grey_bg));
            }
        }
     }

    public void bindColumnButtons(FilterDialogBinding binding) {
        // Colors are resolved once and reused for the three column buttons.
        ColorStateList selectedTint = ContextCompat.getColorStateList(this, R.color.primary_color);
        ColorStateList unselectedTint = ContextCompat.getColorStateList(this, R.color.grey_bg);
        int selectedTextColor = ContextCompat.getColor(this, R.color.white);
        int unselectedTextColor = ContextCompat.getColor(this, R.color.black);
        MaterialButton twoColumnButton = binding.mbTwoColumn;
        MaterialButton fourColumnButton = binding.mbFourColumn;
        MaterialButton threeColumnButton = binding.mbThreeColumn;
        // Each button is compared with tempLayoutFilter, so exactly one is selected when it is set
        // and none when it is null.
        twoColumnButton.setBackgroundTintList(this.tempLayoutFilter == ColumnLayout.TWO_COLUMN ? selectedTint : unselectedTint);
        threeColumnButton.setBackgroundTintList(this.tempLayoutFilter == ColumnLayout.THREE_COLUMN ? selectedTint : unselectedTint);
        fourColumnButton.setBackgroundTintList(this.tempLayoutFilter == ColumnLayout.FOUR_COLUMN ? selectedTint : unselectedTint);
        twoColumnButton.setTextColor(this.tempLayoutFilter == ColumnLayout.TWO_COLUMN ? selectedTextColor : unselectedTextColor) ;
        threeColumnButton.setTextColor(this.tempLayoutFilter == ColumnLayout.THREE_COLUMN ? selectedTextColor : unselectedTextColor) ;
        fourColumnButton.setTextColor(this.tempLayoutFilter == ColumnLayout.FOUR_COLUMN ? selectedTextColor : unselectedTextColor) ;
    }

    public void updateCount(int size) {
         // For example, size 3 with 20 items under PHOTO gives the recover_photos text with 3 and
         // the header "3/20". Types other than PHOTO and VIDEO skip both text updates but still
         // get the enabled state below.
         if (Intrinsics.areEqual(type,"PHOTO")) {
            getBinding().btnRecover.setText(getString(R.string.recover_photos,size));
            (getBinding().toolbar).tvHeader.setText(size+"/"+items.size());
        } else if (Intrinsics.areEqual(type,"VIDEO")) {
            getBinding().btnRecover.setText(getString(R.string.recover_video,size));

            (getBinding().toolbar).tvHeader.setText(size+"/"+items.size());
        }
        // An empty selection disables recover and greys the button out.
        if (size == 0) {
            getBinding().btnRecover.setEnabled(false);
            getBinding().btnRecover.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.grey));

        } else {
            getBinding().btnRecover.setEnabled(true);
            getBinding().btnRecover.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.primary_color));
        }
     }

    @Override
    public void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        setContentView(getBinding().root);

        ViewCompat.setOnApplyWindowInsetsListener(getBinding().root, new InsetsListener(20));
        ScanResults.setStatusBarStyle(this,ContextCompat.getColor(this, R.color.white),getBinding().root);



        // Autoboxed into the Integer field; defaults to 0 when the extra is absent and is used
        // below as the starting number on the recover button.
        selectedCount = getIntent().getIntExtra("count", INITIAL_VALUE);

        String typeExtra = getIntent().getStringExtra("type");
        if (typeExtra == null) {
            typeExtra = "PHOTO";
        }
        this.type = typeExtra;

        ToolbarBinding toolbar = (getBinding()).toolbar;
        TextView titleText = toolbar.tvHeader;
        View backButton = toolbar.ivBack;
        final ShapeableImageView proButton = toolbar.ivPro;
        final ShapeableImageView filterButton = toolbar.ivFilter;
        ViewUtils.show(titleText);

        if (Intrinsics.areEqual( this.type,"PHOTO")) {
            titleText.setText(getString(R.string.photos));
        } else if (Intrinsics.areEqual( this.type,"VIDEO")) {
            titleText.setText(getString(R.string.videos));
        }
        ViewUtils.show(filterButton);
        filterButton.setImageResource(R.drawable.ic_filter);

        ViewUtils.show(proButton);
        proButton.setImageResource(R.drawable.ic_pro);
        // onResume does not replace this listener, so the pro button keeps this one.
        proButton.setOnClickListener(new MediaActionClickListener(this,0));



        View shareButton = toolbar.ivShare;
        // Hidden here and again in onResume.
        ViewUtils.hide(shareButton);


        // onResume replaces the filter and back listeners with codes 3 and 4 before the user can
        // tap, since it always follows onCreate; codes 1 and 2 are therefore not the ones left on
        // these buttons.
        filterButton.setOnClickListener(new MediaActionClickListener(this,1));

        ViewUtils.show(backButton);
        backButton.setOnClickListener(new MediaActionClickListener(this,2));

        if (Intrinsics.areEqual( this.type,"PHOTO")) {
            getBinding().btnRecover.setText(getString(R.string.recover_photos, this.selectedCount));
        } else if (Intrinsics.areEqual( this.type,"VIDEO")) {
            getBinding().btnRecover.setText(getString(R.string.recover_video,this.selectedCount));
        }

      View gvFolder = findViewById(R.id.gv_folder);
        // findViewById may return null; the check then throws instead of letting the cast pass
        // null along.
        Intrinsics.checkNotNullExpressionValue(gvFolder,"findViewById(...)");
        recyclerView = (RecyclerView)gvFolder;
        GridLayoutManager gridLayoutManager;
        // Maps by position, not by name: ordinal 0 gives 2 spans, 1 gives 3 and 2 gives 4; any
        // other ordinal throws NoWhenBranchMatchedException, so reordering or adding ColumnLayout
        // constants changes or breaks this.
        switch (this.layoutFilter.ordinal()) {
            case 0:
                gridLayoutManager = new GridLayoutManager(this, 2);
                break;
            case 1:
                gridLayoutManager = new GridLayoutManager(this, 3);
                break;
            case 2:
                gridLayoutManager = new GridLayoutManager(this, 4);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // The lookup receives the span count fixed at this point as a plain number.
        gridLayoutManager.setSpanSizeLookup(new MediaSpanSizeLookup(this, gridLayoutManager.getSpanCount()));
        this.layoutManager = gridLayoutManager;
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView ==null) {

            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
        recyclerView.setLayoutManager(this.layoutManager);

        // Loading starts only after the layout manager is attached; lifecycleScope cancels the job
        // when the activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadMediaJob(this, null,1));
    }

     @Override
     public void onResume()
     {
         super.onResume();
         ToolbarBinding binding = getBinding().toolbar;
         // The title goes into mainHeader, a different view from the tvHeader that onCreate and
         // updateCount write.
         TextView titleText = binding.mainHeader;
         if (Intrinsics.areEqual(type, "PHOTO")) {
             titleText.setText(getString(R.string.photos));
         } else if (Intrinsics.areEqual(type, "VIDEO")) {
             titleText.setText(getString(R.string.videos));
         }
         ShapeableImageView filterButton = binding.ivFilter;
         View backButton = binding.ivBack;

         AppCompatImageView proButton = binding.ivPro;

         ViewUtils.show(filterButton);
         filterButton.setImageResource(R.drawable.ic_filter);
         // Shown first and then possibly hidden by the purchase check below; swapping that order
         // would leave the button visible for users who have purchased.
         ViewUtils.show(proButton);
         proButton.setImageResource(R.drawable.ic_pro);

         ViewUtils.hide(binding.ivShare);

         // setOnClickListener replaces the listeners installed in onCreate, so these are the ones
         // the filter and back buttons end up with.
         filterButton.setOnClickListener(new MediaActionClickListener(this, 3));
         ViewUtils.show(backButton);
         backButton.setOnClickListener(new MediaActionClickListener(this, 4));

         View proView = getBinding().toolbar.ivPro;
         if (getPreferences().isAppPurchased()) {
             proView.setVisibility(View.GONE);
         } else {
             proView.setVisibility(View.VISIBLE);
         }
     }
 }
