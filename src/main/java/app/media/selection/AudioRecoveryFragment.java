/*
 * Shows recovered audio files as a vertical list on top of BaseRecoveryFragment. onCreateView
 * inflates the layout and wraps its progress bar, list and empty view in a binding. onViewCreated
 * then hands those views to the base class, which attaches the shared adapter and subscribes to
 * the view model's audioFiles LiveData and to the selection state. Only after that does it ask the
 * recovery view model to load audio. The binding is valid only between onCreateView and
 * onDestroyView, and each read of it in this class goes through a null check that throws outside
 * that window.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ralravio.datarecovery.azt.R;
import com.ralravio.datarecovery.azt.presentation.preview.MediaPreviewActivity;

import layouts.RecoveredListBinding;
import kotlin.jvm.internal.Intrinsics;
import recovery.RecoveredMediaViewModel;
import app.scan.model.MediaType;

public final class AudioRecoveryFragment extends BaseRecoveryFragment {
    public RecoveredListBinding binding;
    public final MediaType mediaType;
    public final Class previewClass;

    public AudioRecoveryFragment() {
        // Fixed for this subclass; the base class reads it through getMediaType, and
        // updateAllSelected throws if it is null.
        this.mediaType = MediaType.AUDIO;
        // Returned by getPreviewClass; it is the same preview activity class that
        // OtherRecoveryFragment returns.
        this.previewClass = MediaPreviewActivity.class;
    }

    @Override
    public final MediaType getMediaType() {
        return this.mediaType;
    }

    @Override
    public final Class getPreviewClass() {
        return this.previewClass;
    }

    @Override
    public final void openItem() {
        // Reloads audio by repeating the loadAudio call that onViewCreated makes; requireContext
        // throws IllegalStateException when the fragment is detached, so this works only while
        // attached.
        RecoveredMediaViewModel recoveryViewModel = getRecoveryViewModel();
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        recoveryViewModel.loadAudio(context);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        View view = layoutInflater.inflate(R.layout.fragment_recovered_audio, container, false);
        // id always holds the view being looked up, so when a lookup returns null the exception
        // below names the first missing view. For example, a layout that has progress but lacks
        // recycler_view fails with the recycler_view resource name.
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
                    // The audio layout reuses the RecoveredListBinding type to hold root,
                    // progress, list and empty view; the final 5 is passed as it stands.
                    this.binding = new RecoveredListBinding(root, progressBar, recyclerView, textView, 5);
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
        // The fragment outlives its view, so the binding is dropped here to release the old views;
        // any later read hits checkNotNull and throws NullPointerException.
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
        // The result is discarded; the call only throws IllegalStateException if no context is
        // attached.
        requireContext();
        // setUpList attaches the single shared adapter and its listeners, so the adapter is in
        // place before observeList starts pushing lists into it.
        BaseRecoveryFragment.setUpList(this, recyclerView, textView, new LinearLayoutManager(requireContext()));
        MutableLiveData audioList = getRecoveryViewModel().audioFiles;
        RecoveredListBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        RecyclerView recyclerView2 = (RecyclerView) binding3.listView;
        RecoveredListBinding binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        TextView textView2 = (TextView) binding4.emptyView;
        RecoveredListBinding binding5 = this.binding;
        Intrinsics.checkNotNull(binding5);
        // audioFiles is observed with the view lifecycle owner, so the subscription ends when this
        // view is destroyed and the next view subscribes anew.
        observeList(audioList, recyclerView2, textView2, (ProgressBar) binding5.progressView);
        observeState();
        RecoveredMediaViewModel recoveryViewModel = getRecoveryViewModel();
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        // The load is started only after both the list observer and the selection observers are
        // registered.
        recoveryViewModel.loadAudio(context);
    }
}
