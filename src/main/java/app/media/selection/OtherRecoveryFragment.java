/*
 * Lists recovered files of the OTHER media type in a vertical layout, using the same
 * BaseRecoveryFragment wiring as the audio screen. onCreateView binds the progress bar, list and
 * empty view. onViewCreated sets up the list, observes the view model's otherFiles LiveData and
 * the selection state, then starts loading. Unlike the audio screen, loading is a LoadTask
 * coroutine launched from this fragment on the IO dispatcher, both at view creation and from
 * openItem. The binding exists only between onCreateView and onDestroyView.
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
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ralravio.datarecovery.azt.R;
import com.ralravio.datarecovery.azt.presentation.preview.MediaPreviewActivity;

import layouts.RecoveredListBinding;
import kotlin.jvm.internal.Intrinsics;
import recovery.LoadTask;
import recovery.RecoveredMediaViewModel;
import app.scan.model.MediaType;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class OtherRecoveryFragment extends BaseRecoveryFragment {
    public RecoveredListBinding binding;
    public final MediaType mediaType;
    public final Class previewClass;

    public OtherRecoveryFragment() {
        this.mediaType = MediaType.OTHER;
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
        RecoveredMediaViewModel recoveryViewModel = getRecoveryViewModel();
        // requireContext throws IllegalStateException when the fragment is detached, so no task is
        // launched then.
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        CoroutineScope scope = ViewModelKt.getViewModelScope(recoveryViewModel);
        // LoadTask runs on the IO dispatcher in the view model scope, so the work goes on
        // even when the view is destroyed.
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadTask(context, recoveryViewModel, null, 1));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned root view itself.
        View view = layoutInflater.inflate(R.layout.fragment_recovered_file, container, false);
        // id is advanced before each lookup, so the exception names the first missing view; for
        // example, a layout without tvNotFound fails with that resource name.
        int id = R.id.progress;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress);
        if (progressBar != null) {
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
            if (recyclerView != null) {
                id = R.id.tvNotFound;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvNotFound);
                if (textView != null) {
                    // The root is cast to ConstraintLayout, so a layout with another root type
                    // throws ClassCastException.
                    ConstraintLayout root = (ConstraintLayout) view;
                    this.binding = new RecoveredListBinding(root, progressBar, recyclerView, textView, 6);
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
        // Cleared so that the destroyed view hierarchy is not held; later reads of the binding
        // throw NullPointerException through checkNotNull.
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
        // The result is discarded; the call only checks that a context is attached.
        requireContext();
        // The adapter and its listeners are attached before observeList feeds lists into it.
        BaseRecoveryFragment.setUpList(this, recyclerView, textView, new LinearLayoutManager(requireContext()));
        MutableLiveData otherList = getRecoveryViewModel().otherFiles;
        RecoveredListBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        RecyclerView recyclerView2 = (RecyclerView) binding3.listView;
        RecoveredListBinding binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        TextView textView2 = (TextView) binding4.emptyView;
        RecoveredListBinding binding5 = this.binding;
        Intrinsics.checkNotNull(binding5);
        // Observed with the view lifecycle owner, so the subscription is replaced, not duplicated,
        // when the view is recreated.
        observeList(otherList, recyclerView2, textView2, (ProgressBar) binding5.progressView);
        observeState();
        RecoveredMediaViewModel recoveryViewModel = getRecoveryViewModel();
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        CoroutineScope scope = ViewModelKt.getViewModelScope(recoveryViewModel);
        // Each view creation launches its own LoadTask, the same launch that openItem performs.
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadTask(context, recoveryViewModel, null, 1));
    }
}
