/*
 * Runs the screen that starts a media recovery scan and shows its progress, with one look for each
 * media type string: AUDIO, OTHER, PHOTO or VIDEO. onCreate reads the mediaType and autoStart
 * extras and fills the idle view, then calls startScanning straight away when autoStart is set.
 * startScanning switches the layout to its scanning state, sets the scanning flag and launches the
 * scan in the shared ScanScopes.scope, unless the view model's state already reports a scan.
 * onStop cancels the child jobs of that scope and resets the view model state. onAdsReady reads
 * the scanning flag to choose between a stop-confirmation dialog and finishing.
 */
package com.ralravio.datarecovery.azt.presentation.scanning;

import app.scan.ActionHandler;
import app.scan.ScanSuspendAction;

import insets.InsetsListener;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwnerKt;

import app.scan.model.MediaType;
import app.scan.model.ScanScopes;
import app.scan.model.ScanScreenBinder;
import app.scan.model.ScanningUiState;
import app.scan.model.ScanningViewModel;
import app.scan.model.ViewModelFactory;
import app.scan.model.ScanClickListener;

import app.settings.actions.ActionClickListener;
import app.settings.actions.SettingsClickListener;

import com.airbnb.lottie.LottieDrawable;
import com.ralravio.datarecovery.azt.R;

import app.ui.binding.ScanningBinding;
import app.ui.binding.ToolbarBinding;
import app.ui.dialog.DialogBinding;

import recovery.ScanResults;

import java.util.Iterator;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import java.util.concurrent.CancellationException;

import androidx.core.view.ViewCompat;

import config.AdConfig;
import app.ads.nativead.NativeAdActivity;
import app.ads.nativead.NativeAdPlacement;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ScanningActivity extends NativeAdActivity {
    public static final int DEFAULT_FLAG = 0;
    /**
     * The binding is inflated on the first getBinding call, and every view access in this class
     * goes through that getter, so one binding serves the whole activity instance.
     */
    public final Lazy bindingLazy = LazyKt.lazy(new ScanScreenBinder(this, 0));
    /**
     * In this class only startScanning writes this flag, and it sets it to true; onAdsReady reads
     * it to choose the confirmation dialog over finish().
     */
    public boolean scanning;
    /**
     * This default holds when no extras arrive, and onCreate replaces a missing extra with PHOTO,
     * so the string switches below never see null, which would throw.
     */
    public String mediaType = "PHOTO";
    /**
     * It holds a Lazy but is typed as Object, so each use casts it back before calling getValue.
     */
    public final Object viewModel;

    public ScanningActivity() {
        ViewModelFactory viewModelFactory = new ViewModelFactory(this, 0);
        // NONE mode does no locking, so the first getValue is not guarded against concurrent
        // callers; each read shown here comes from this activity's own methods.
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, viewModelFactory);
    }

    @Override
    public final void onAdsReady() {
        // When no scan has been started, the activity closes at once through finish().
        if (this.scanning) {
            // Ask for confirmation before leaving while a scan is running
            String title = getString(R.string.scanning_in_process);
            String message = getString(R.string.scanning_process_is_still_continue_are_you_sure_you_want_to_stop_this);
            String stopText = getString(R.string.stop);
            String continueText = getString(R.string.continue_);
            // The confirm button's listener receives this binder together with the dialog and this
            // activity; it is built with index 1, while the binding lazy uses index 0.
            ScanScreenBinder stopAction = new ScanScreenBinder(this, 1);
            DialogBinding dialogBinding = DialogBinding.inflate(getLayoutInflater());
            AppCompatButton cancelButton = dialogBinding.cancelButton;
            AppCompatButton confirmButton = dialogBinding.confirmButton;
            AlertDialog.Builder builder = new AlertDialog.Builder(this).setView(dialogBinding.root);
            Dialog dialog = builder.create();
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background leaves only the inflated dialog layout's own
                // drawing visible.
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
            // The texts and icon are filled in after show() on the same inflated views, so they
            // apply to the dialog that is already showing.
            dialog.show();
            if (title != null) {
                dialogBinding.title.setText(title);
            }
            if (stopText != null) {
                confirmButton.setText(stopText);
            }
            if (continueText != null) {
                cancelButton.setText(continueText);
            }
            if (message != null) {
                dialogBinding.message.setText(message);
            }
            dialogBinding.icon.setImageResource(R.drawable.scanning_stop_icon);
            // The continue button's listener gets only the dialog, while the stop button's
            // listener also gets stopAction and this activity.
            cancelButton.setOnClickListener(new SettingsClickListener(dialog, 21));
            confirmButton.setOnClickListener(new ActionClickListener(stopAction, dialog, this, 1));
            return;
        }
        finish();
    }

    public final ScanningBinding getBinding() {
        return (ScanningBinding) this.bindingLazy.getValue();
    }

    /**
     * onCreate calls this when autoStart is set. A mediaType outside the four known strings
     * matches no theme case below, so the colors stay as they were, but the second switch still
     * maps it to a photo scan.
     */
    public final void startScanning() {
        ScanningBinding binding = getBinding();
        // For each type this sets the background gradient, the toolbar color and the progress
        // track color, and styles the status bar with the same toolbar color so the bar matches
        // the toolbar.
        switch (this.mediaType) {
            case "AUDIO":
                getBinding().scanBackground.setBackground(ContextCompat.getDrawable(this.getActivityContext(), R.drawable.bg_audio_gradient));
                int audioToolbarColor=ContextCompat.getColor(this.getActivityContext(), R.color.toolbar_audio_color);
                (getBinding().toolbar).toolbarLayout.setBackgroundColor(audioToolbarColor);
                getBinding().progressBar.setTrackColor(ContextCompat.getColor(getActivityContext(), R.color.trackColorAudio));
                ScanResults.setStatusBarStyle(this, audioToolbarColor, getBinding().root);
                break;
            case "OTHER":
                getBinding().scanBackground.setBackground(ContextCompat.getDrawable(this.getActivityContext(), R.drawable.bg_files_gradient));
                int otherToolbarColor=ContextCompat.getColor(this.getActivityContext(), R.color.blueToolbar);
                (getBinding().toolbar).toolbarLayout.setBackgroundColor(otherToolbarColor);
                getBinding().progressBar.setTrackColor(ContextCompat.getColor(getActivityContext(), R.color.trackColorOther));
                ScanResults.setStatusBarStyle(this, otherToolbarColor, getBinding().root);
                break;
            case "PHOTO":
                getBinding().scanBackground.setBackground(ContextCompat.getDrawable(this.getActivityContext(), R.drawable.photo_gradient));
                int photoToolbarColor=ContextCompat.getColor(this.getActivityContext(), R.color.toolbarImageColor);
                (getBinding().toolbar).toolbarLayout.setBackgroundColor(photoToolbarColor);
                getBinding().progressBar.setTrackColor(ContextCompat.getColor(getActivityContext(), R.color.trackColorPhoto));
                ScanResults.setStatusBarStyle(this,photoToolbarColor, getBinding().root);
                break;
            case "VIDEO":
                getBinding().scanBackground.setBackground(ContextCompat.getDrawable(this.getActivityContext(), R.drawable.bg_video_gradient));
                int videoToolbarColor=ContextCompat.getColor(this.getActivityContext(), R.color.redHotColor);
                (getBinding().toolbar).toolbarLayout.setBackgroundColor(videoToolbarColor);
                getBinding().progressBar.setTrackColor(ContextCompat.getColor(getActivityContext(), R.color.trackColor));
                ScanResults.setStatusBarStyle(this, videoToolbarColor, getBinding().root);
                break;
        }
        // The idle view stays invisible, so it still takes its layout space.
        binding.resultLayout.setVisibility(View.INVISIBLE);
        binding.startLayout.setVisibility(View.GONE);
        binding.scanningLayout.setVisibility(View.VISIBLE);
        // The animation repeats without end for the whole scan.
        binding.animationView.setRepeatCount(LottieDrawable.INFINITE);
        binding.animationView.playAnimation();

        ToolbarBinding toolbarBinding = binding.toolbar;
        toolbarBinding.tvHeader.setText(this.getString(R.string.scanning_in_process));
        toolbarBinding.tvHeader.setTextColor(ContextCompat.getColor(getActivityContext(), R.color.white));
        toolbarBinding.ivBack.setColorFilter(ContextCompat.getColor(getActivityContext(), R.color.white));
        // The flag is set before the view model check below, so it is already true even when that
        // check returns early because a scan is running.
        scanning = true;

        // This local shadows the field, and reading the lazy here can create the view model.
        ScanningViewModel viewModel = (ScanningViewModel) ((Lazy) this.viewModel).getValue();
        // Unknown media type strings fall back to a photo scan
        MediaType type;
        switch (this.mediaType) {
            case "AUDIO":
                type = MediaType.AUDIO;
                break;
            case "OTHER":
                type = MediaType.OTHER;
                break;
            case "VIDEO":
                type = MediaType.VIDEO;
                break;
            default:
                type = MediaType.PHOTO;
                break;
        }
        Log.d("mediaType", "startScanning:" + type + " ");
        // This stops a second launch when startScanning runs again while an earlier scan still
        // reports isScanning; the UI changes above still take effect in that case.
        if (((ScanningUiState) viewModel.stateFlow.getValue()).isScanning) {
            Log.d("ScanViewModel", "Scan already in progress");
            return;
        }
        // The scan runs in ScanScopes.scope rather than the lifecycle scope, so leaving the
        // lifecycle does not cancel it by itself; onStop cancels it explicitly.
        BuildersKt.launch(ScanScopes.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScanSuspendAction(viewModel, type, null, 5));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Edge-to-edge is enabled before the content view is set, and the InsetsListener attached
        // to the root then receives the window insets.
        EdgeToEdge.enable(this);
        this.setContentView(getBinding().root);
        ViewCompat.setOnApplyWindowInsetsListener(
                this.getBinding().root,
                new InsetsListener(23)
        );
        // The native ad slot shows only when the app is not purchased, billing is connected and
        // the scan native flag is on; in every other case it is set to GONE.
        if (!this.getPreferences().isAppPurchased() && this.getBilling().isConnected() && AdConfig.scanNativeEnabled) {
            this.getBinding().nativeAdContainer.setVisibility(View.VISIBLE);
            // enabled is always true at this point, because the condition above already required
            // it.
            boolean enabled = AdConfig.scanNativeEnabled;
            int index = AdConfig.scanNativeIndex;
            LinearLayout container = this.getBinding().nativeAdContainer;
            this.showNativeAd(NativeAdPlacement.SCAN_NATIVE, enabled, index, container, false);
        } else {
            this.getBinding().nativeAdContainer.setVisibility(View.GONE);
        }
        // The status bar is styled white for the idle view; startScanning later restyles it with
        // the media type's toolbar color.
        ScanResults.setStatusBarStyle(this, ContextCompat.getColor(this, R.color.white), this.getBinding().root);

        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                String mediaTypeExtra = extras.getString("mediaType");
                // A missing extra falls back to PHOTO; when the intent has no extras at all, the
                // field keeps its PHOTO default.
                this.mediaType = mediaTypeExtra != null ? mediaTypeExtra : "PHOTO";
            }
        }

        Ref.ObjectRef viewModel = new Ref.ObjectRef();

        // ActionHandler gets this activity and an empty reference, and it runs in the lifecycle
        // scope, which is cancelled when the activity is destroyed.
        BuildersKt.launch(

                LifecycleOwnerKt.getLifecycleScope(this),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new ActionHandler(this, viewModel, null, 10)
        );

        this.getBinding().toolbar.ivBack.setOnClickListener(new ScanClickListener(this, 1));

        ScanningBinding binding = this.getBinding();

        // autoStart defaults to false when the extra is absent.
        boolean isAutoScan = this.getIntent().getBooleanExtra("autoStart", false);

        Log.d("mediaType","check enums views=>:"+mediaType+" ");
        // Unlike the mapping in startScanning, this switch has no default, so an unknown string
        // leaves the layout's own animation and texts in place.
        switch (this.mediaType) {

            case "AUDIO":
                binding.animationView.setAnimation(R.raw.music);
                binding.scanTitle.setText(getString(R.string.scan_audios));
                binding.scanDescription.setText(getString(R.string.scanning_your_device_for_recoverable_audio));
                break;
            case "OTHER":
                binding.animationView.setAnimation(R.raw.document);
                binding.scanTitle.setText(getString(R.string.scan_documents));
                binding.scanDescription.setText(getString(R.string.scanning_your_device_for_recoverable_document));
                break;
            case "PHOTO":
                binding.animationView.setAnimation(R.raw.photo);
                binding.scanTitle.setText(getString(R.string.scan_photos));
                binding.scanDescription.setText(getString(R.string.scanning_your_device_for_recoverable_photos));
                break;
            case "VIDEO":
                binding.animationView.setAnimation(R.raw.video);
                binding.scanTitle.setText(getString(R.string.scan_videos));
                binding.scanDescription.setText(getString(R.string.scanning_your_device_for_recoverable_videos));
                break;
        }

        // Set before a possible auto-start, so a running scan keeps its "scanning in process" title.
        binding.toolbar.tvHeader.setText(this.getString(R.string.start_scan));

        if (isAutoScan) {
            // This runs only on the autoStart path, with the media type string, before
            // startScanning.
            ScanResults.clearSelection(this.mediaType);
            this.startScanning();
        }

        binding.startButton.setOnClickListener(new ScanClickListener(this, 0));
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Reading the lazy here can create the view model even if no scan was ever started.
        ScanningViewModel viewModel = (ScanningViewModel) ((Lazy) this.viewModel).getValue();

        // Cancel the running scan jobs and reset the scanning state
        // The scan runs in ScanScopes.scope, so its jobs are cancelled there.
        Job job = (Job) ScanScopes.scope.getCoroutineContext().get(Job.Key);
        // The scope's context may carry no Job. Each child of the shared scope's job is cancelled,
        // not only the one started here, while the scope's own job stays active so later launches
        // can still run.
        if (job != null) {
            for (Iterator iterator = job.getChildren().iterator(); iterator.hasNext();) {
                Job child = (Job) iterator.next();
                child.cancel((CancellationException) null);
            }
        }
        MutableStateFlow stateFlow = viewModel.stateFlow;
        Object current;
        // The loop re-reads and retries until compareAndSet succeeds, so a state update made by
        // another coroutine between the read and the write is not overwritten with stale fields.
        do {
            current = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(current, ScanningUiState.copy((ScanningUiState) current,0,0,0,0,0,null,null,false,null,895)));

    }
}
