/*
 * Lists the album folders from the scan in a one-column list and opens MediaActivity for a chosen
 * folder through openAlbum. updateList takes its data from ScanResults.selectedItems, either as it
 * is or cut down to folders whose path is hidden. The choice depends on the static showAllFiles
 * flag, which the options menu toggles. onCreate must create the adapter before the first
 * updateList call, because updateList throws while adapter is unset.
 */
package com.ralravio.datarecovery.azt.presentation.album.media;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.lifecycle.DeferredFactory;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.nativead.NativeAdActivity;
import app.ads.nativead.NativeAdPlacement;

import app.ui.adapter.MediaAdapter;

import callbacks.MediaLauncherCallback;

import com.ralravio.datarecovery.azt.R;

import config.AdConfig;

import app.ui.binding.AlbumMediaBinding;
import app.ui.binding.ToolbarBinding;

import insets.InsetsListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import app.scan.model.MediaType;

import app.mediapicker.AlbumMediaClickListener;

import media.AlbumFolder;

import recovery.ScanResults;

import views.ViewUtils;

public final class AlbumMediaActivity extends NativeAdActivity {

    public RecyclerView recyclerView;
    public MediaAdapter adapter;


    /**
     * lazy computes the value on the first getValue and returns that same instance afterwards, so
     * every getBinding call sees one binding.
     */
    public final Lazy lazyBinding = LazyKt.lazy(new DeferredFactory(this,10));

    public AlbumMediaBinding getBinding() {
        return (AlbumMediaBinding)lazyBinding.getValue();

    }

    public String mediaType = "PHOTO";
    public final ActivityResultLauncher<Intent> mediaLauncher;

    public AlbumMediaActivity() {
        // Registered in the constructor because result launchers must be registered before the
        // activity reaches STARTED; registering later throws.
        ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new MediaLauncherCallback(this,1));
        mediaLauncher = launcher;

    }
    /**
     * Static, so the all/hidden choice outlives this instance within the process, and updateList
     * reads it on every refresh.
     */
    public static boolean showAllFiles = true;

    /**
     * The folders of the scan whose own path is hidden, rebuilt by updateList in hidden mode;
     * MediaActivity opens one of them when "all_files" is false.
     */
    public static final ArrayList<AlbumFolder> hiddenFolders = new ArrayList<>();

    public void openAlbum(int position, AlbumFolder folder) {
        // Sends the folder's position as "value", its file count as "count" and the current mode
        // as "all_files"; MediaActivity.onCreate reads "count" into selectedCount and shows it as
        // the first number on its recover button.
        Intent intent = new Intent(getActivityContext(), MediaActivity.class).putExtra("type", mediaType).putExtra("value", position).putExtra("count", folder.files.size()).putExtra("all_files", showAllFiles);
        Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
        mediaLauncher.launch(intent);
    }

    public void updateList() {

        List<AlbumFolder> list =null;
        // In all-files mode the shared scan list is used directly, with no copy made at this
        // point.
        if (showAllFiles) {
            list = (List<AlbumFolder>) ScanResults.selectedItems;
        }
        else {
            // Cleared first so repeated refreshes in hidden mode don't pile up duplicate entries
            // for the same folder.
            hiddenFolders.clear();
            for (AlbumFolder folder : (List<AlbumFolder>) ScanResults.selectedItems) {
                String folderPath = folder.path;
                // Replaced because new File(null) throws NullPointerException.
                if (folderPath == null) {
                    folderPath = "";
                }
                File file = new File(folderPath);
                if (file.isHidden()) {
                    // Each hidden folder becomes a new AlbumFolder that holds its own copy of the
                    // file list, keyed by absolute path and stamped with the directory's
                    // last-modified time.
                    AlbumFolder hiddenFolder = new AlbumFolder(file.getAbsolutePath(), new ArrayList(folder.files), file.lastModified(), MediaType.PHOTO);
                    hiddenFolders.add(hiddenFolder);
                }
            }
            list = hiddenFolders;
        }

        // An empty result swaps the list for the no-data image and still submits an empty list, so
        // rows left from the previous mode disappear.
        if (list.isEmpty()) {
            (getBinding()).emptyImage.setImageResource(com.ralravio.datarecovery.azt.R.drawable.no_data_found_ic);
            ViewUtils.show((getBinding()).emptyImage);
            ViewUtils.hide((getBinding()).recyclerView);
            MediaAdapter adapter = this.adapter;
            if (adapter !=null) {
                adapter.submitList(EmptyList.INSTANCE);
                return;
            } else {
                // Reached only if updateList runs before onCreate has assigned adapter.
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        } else {
            ViewUtils.show(getBinding().recyclerView);
            ViewUtils.hide(getBinding().emptyImage);
            MediaAdapter adapter = this.adapter;
            if (adapter !=null) {
                // toList hands the adapter a separate list, so clearing and refilling
                // hiddenFolders on the next refresh does not alter what the adapter already holds.
                adapter.submitList(CollectionsKt.toList(list));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        setContentView(getBinding().root);
        ViewCompat.setOnApplyWindowInsetsListener(getBinding().mainLayout, new InsetsListener(19));
          ScanResults.setStatusBarStyle(this, ContextCompat.getColor(this, R.color.white), getBinding().root);
        int intExtra = getIntent().getIntExtra("count", 0);
        String typeExtra = getIntent().getStringExtra("type");
        // A missing "type" extra falls back to PHOTO, which also selects the photos title below.
        if (typeExtra == null) {
            typeExtra = "PHOTO";
        }
        mediaType = typeExtra;

        // Ads are tried only for users who have not purchased, with the result-scan native flag
        // on, and only if billing is already connected when the screen is created; otherwise
        // adContainer keeps the visibility set in its layout.
        if (!getPreferences().isAppPurchased() &&  AdConfig.showResultScanNative)  {

            if (getBilling().isConnected()) {
                ViewUtils.show(getBinding().adContainer);
                boolean enabled = AdConfig.showResultScanNative;
                 int layout = AdConfig.resultScanNativeLayout;
                LinearLayout adContainer = getBinding().adContainer;
                 showNativeAd(NativeAdPlacement.RESULT_SCAN_NATIVE, enabled, layout, adContainer, false);
            }
        }

        recyclerView = getBinding().recyclerView;
        // With one span the grid behaves as a single-column list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView !=null) {
            recyclerView.setLayoutManager(gridLayoutManager);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }

        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 !=null) {
            recyclerView2.setItemAnimator(new DefaultItemAnimator());

            // The adapter must be assigned before updateList runs just below.
            MediaAdapter albumAdapter = new MediaAdapter(mediaType,this);
            this.adapter = albumAdapter;

            recyclerView2.setAdapter(albumAdapter);
            updateList();
            final ToolbarBinding toolbarBinding = getBinding().toolbar;
            View backButton = toolbarBinding.ivBack;
            final TextView titleText = toolbarBinding.tvHeader;
            final View proButton = toolbarBinding.ivPro;
            ViewUtils.show(backButton);
            ViewUtils.show(proButton);
            // Types other than PHOTO and VIDEO keep the header text from the layout.
            if (Intrinsics.areEqual(mediaType, "PHOTO")) {
                titleText.setText(getString(R.string.photos));
            } else if (Intrinsics.areEqual(mediaType, "VIDEO")) {
                titleText.setText(getString(R.string.videos));
            }

             backButton.setOnClickListener(new AlbumMediaClickListener(this,0));

            proButton.setOnClickListener(new AlbumMediaClickListener(this,1));

            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        throw null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        getMenuInflater().inflate(com.ralravio.datarecovery.azt.R.menu.album_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        int itemId = item.getItemId();
        // Each of the two mode items flips the static flag and rebuilds the list at once; home
        // closes the screen.
        if (itemId ==com.ralravio.datarecovery.azt.R.id.allFiles) {
            showAllFiles = true;
            updateList();
            return true;
        } else if (itemId ==com.ralravio.datarecovery.azt.R.id.hiddenFiles) {
            showAllFiles = false;
            updateList();
            return true;
        } else if (itemId ==android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ToolbarBinding toolbarBinding = getBinding().toolbar;
        View proButton = toolbarBinding.ivPro;
        // Rechecked on every resume, so the pro button disappears once a purchase is recorded and
        // the user comes back to this screen.
        if (getPreferences().isAppPurchased()) {
            proButton.setVisibility(View.GONE);
        } else {
            proButton.setVisibility(View.VISIBLE);
        }
    }
}
