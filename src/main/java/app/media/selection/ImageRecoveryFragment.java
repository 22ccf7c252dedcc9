/*
 * One fragment class serves both the photos and videos tabs. Each branch reads getMediaType from
 * the arguments to choose loadVideos or loadPhotos, videoFiles or photoFiles, and the header span.
 * onCreateView wraps the inflated layout in a RecoveredListBinding. onViewCreated sets up a
 * four-column grid through BaseRecoveryFragment, observes the chosen list and the state, then
 * starts the load, and openItem runs the same load again.
 */
package app.media.selection;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ralravio.datarecovery.azt.R;
import com.ralravio.datarecovery.azt.presentation.preview.MediaPreviewActivity;

import layouts.RecoveredListBinding;
import kotlin.jvm.internal.Intrinsics;
import recovery.RecoveredMediaViewModel;
import app.scan.model.MediaType;

/**
 * Photos and videos tabs: a 4-column grid filled from photoFiles or videoFiles, loaded with
 * loadPhotos or loadVideos. The tab's type (PHOTO or VIDEO) is a Bundle argument, so it survives
 * the fragment's re-creation; create it with newInstance.
 */
public final class ImageRecoveryFragment extends BaseRecoveryFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView. The checkNotNull calls in onViewCreated
     * depend on that order, so reading the binding after onDestroyView throws.
     */
    public RecoveredListBinding binding;
    public static final String ARG_MEDIA_TYPE = "mediaType";
    public final Class previewClass;

    public ImageRecoveryFragment() {
        this.previewClass = MediaPreviewActivity.class;
    }

    /**
     * Stores the enum name as a string, which getMediaType converts back with valueOf. A fragment
     * made with the no-argument constructor and given no arguments fails in requireArguments.
     */
    public static ImageRecoveryFragment newInstance(MediaType mediaType) {
        ImageRecoveryFragment fragment = new ImageRecoveryFragment();
        Bundle arguments = new Bundle();
        arguments.putString(ARG_MEDIA_TYPE, mediaType.name());
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public final MediaType getMediaType() {
        // Example: newInstance(MediaType.VIDEO) stores "VIDEO", which maps back to VIDEO and makes
        // isVideo true.
        return MediaType.valueOf(requireArguments().getString(ARG_MEDIA_TYPE));
    }

    private boolean isVideo() {
        return getMediaType() == MediaType.VIDEO;
    }

    private void load(RecoveredMediaViewModel recoveryViewModel, Context context) {
        if (isVideo()) {
            recoveryViewModel.loadVideos(context);
        } else {
            recoveryViewModel.loadPhotos(context);
        }
    }

    @Override
    public final Class getPreviewClass() {
        return this.previewClass;
    }

    @Override
    public final void openItem() {
        RecoveredMediaViewModel recoveryViewModel = getRecoveryViewModel();
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        load(recoveryViewModel, context);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Each required child is looked up in turn, and id tracks the one being checked, so when a
        // lookup returns null the exception names that view's resource.
        View view = layoutInflater.inflate(R.layout.fragment_recovered_image, container, false);
        int id = R.id.progress;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress);
        if (progressBar != null) {
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
            if (recyclerView != null) {
                id = R.id.tvNotFound;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvNotFound);
                if (textView != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    this.binding = new RecoveredListBinding(root, progressBar, recyclerView, textView, isVideo() ? 8 : 7);
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    return root;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the view references so the fragment does not hold the destroyed view tree; the
        // next onCreateView builds a new binding.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        RecoveredListBinding binding1 = this.binding;
        Intrinsics.checkNotNull(binding1);
        RecyclerView recyclerView = (RecyclerView) binding1.listView;
        RecoveredListBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        TextView textView = (TextView) binding2.emptyView;
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 4);
        // The span lookup is set on the same manager that setUpList attaches, so it applies to
        // this list.
        BaseRecoveryFragment.setUpList(this, recyclerView, textView, layoutManager);
        // Date headers span the whole row of the 4-column grid.
        layoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup(this, isVideo() ? 2 : 1));
        // videoFiles is used only for VIDEO; any other type observes photoFiles.
        MutableLiveData fileList = isVideo() ? getRecoveryViewModel().videoFiles : getRecoveryViewModel().photoFiles;
        RecoveredListBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        RecyclerView recyclerView2 = (RecyclerView) binding3.listView;
        RecoveredListBinding binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        TextView textView2 = (TextView) binding4.emptyView;
        RecoveredListBinding binding5 = this.binding;
        Intrinsics.checkNotNull(binding5);
        // The list, its empty text and the progress view all come from the current binding, and
        // they are observed before the load starts.
        observeList(fileList, recyclerView2, textView2, (ProgressBar) binding5.progressView);
        observeState();
        RecoveredMediaViewModel recoveryViewModel = getRecoveryViewModel();
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        // A load starts each time the view is created, so recreating the tab's view reloads its
        // list.
        load(recoveryViewModel, context);
    }
}
