/*
 * Bundles a task id with one untyped payload so that many small actions can be posted as one
 * Runnable class. run() switches on the id and casts the payload to the type that case expects.
 * The id and payload are fixed in a constructor, so a mismatched pair fails with
 * ClassCastException only when the task runs, not when it is built. The cases cover toolbar icons,
 * Crashlytics custom-key persistence, vsync callbacks, media3 player housekeeping, view detachment
 * and the deferred setup of the junk-cleaning screen. Any id without its own case, such as 23,
 * delivers a media3 PlayerMessage.
 */
package recovery;

import adapters.ApkFilesAdapter;
import adapters.CacheFilesAdapter;
import adapters.EmptyFoldersAdapter;
import adapters.ResidualFilesAdapter;
import adapters.TempFilesAdapter;
import app.cleaner.CleanJunksCoroutine;
import app.cleaner.ExpandArrowClickListener;
import app.ui.binding.JunkCleanBinding;
import app.ui.binding.MediaBinding;
import app.ui.binding.ToolbarBinding;
import views.ViewUtils;
import intents.LoadStorageIntent;
import intents.StartScanIntent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.util.Pair;
import android.view.Choreographer;
import android.graphics.SurfaceTexture;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.media3.common.C;
import androidx.media3.common.util.NetworkTypeObserver;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.analytics.AnalyticsCollector;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import androidx.media3.exoplayer.PlayerMessage;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.airbnb.lottie.LottieTask;
import com.airbnb.lottie.utils.Utils;
import com.google.firebase.crashlytics.internal.metadata.KeysMap;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import com.ralravio.datarecovery.azt.presentation.phoneCleaner.CleanJunksActivity;
import com.ralravio.datarecovery.azt.presentation.phoneCleaner.NonScrollingLayoutManager;

import java.io.ByteArrayInputStream;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;




public final class BindingRunnable implements Runnable {
    /**
     * Chooses the switch branch in run(). Ids 0 to 22 have their own case, and every other value,
     * including 23, takes the default branch.
     */
    public final int taskId;
    /**
     * Its real type depends on taskId. run() casts it without checking, so it must match the
     * chosen case; for example, id 14 needs a View and id 11 needs a Pair.
     */
    public final Object payload;

    /**
     * General constructor. The caller picks the id, so the caller must also supply the payload
     * type that id's case casts to.
     */
    public BindingRunnable(Object payload, int taskId) {
        this.taskId = taskId;
        this.payload = payload;
    }

    // The task id selects which posted action runs on the payload.
    @Override
    public final void run() {
        switch (this.taskId) {
            case 0: {
                // The payload is a media screen binding, and only its toolbar is used. Each Kotlin
                // null check throws, naming the view, if that icon is missing, before any later
                // icon is shown.
                ToolbarBinding mediaBinding = ((MediaBinding) this.payload).toolbar;
                Intrinsics.checkNotNullExpressionValue(mediaBinding.ivBack, "ivBack");
                ViewUtils.show(mediaBinding.ivBack);
                Intrinsics.checkNotNullExpressionValue(mediaBinding.ivPro, "ivPro");
                ViewUtils.show(mediaBinding.ivPro);
                Intrinsics.checkNotNullExpressionValue(mediaBinding.ivShare, "ivShare");
                ViewUtils.show(mediaBinding.ivShare);
                Intrinsics.checkNotNullExpressionValue(mediaBinding.ivFilter, "ivFilter");
                ViewUtils.show(mediaBinding.ivFilter);
                return;
            }

            case 1: {
                // The payload is the Crashlytics serializable keys map holder. This case writes
                // its keys to the metadata store only when the map's mark is set, meaning it holds
                // changes not yet written.
                UserMetadata.SerializeableKeysMap holder = (UserMetadata.SerializeableKeysMap) this.payload;
                ((AtomicReference) holder.queuedSerializer).set(null);
                // Stays null unless a marked map is found, which makes the write below
                // conditional.
                Map resultMap = null;
                // Locking the holder makes the mark check, the snapshot and the mark reset one
                // step for any other code that locks the same holder.
                synchronized (holder) {
                    if (((AtomicMarkableReference) holder.map).isMarked()) {
                        KeysMap settings = (KeysMap) ((AtomicMarkableReference) holder.map).getReference();
                        // The keys map is locked while it is copied, so concurrent updates to it
                        // cannot interleave with the copy. The unmodifiable copy is what gets
                        // written.
                        synchronized (settings) {
                            resultMap = Collections.unmodifiableMap(new HashMap(settings.keys));
                        }
                        AtomicMarkableReference markableRef = (AtomicMarkableReference) holder.map;
                        // Clears the mark but keeps the same map reference, so a second run with
                        // no new changes finds nothing to write.
                        markableRef.set((KeysMap) markableRef.getReference(), false);
                    }
                }
                // The write happens outside both locks and uses the snapshot, so the store call
                // does not hold either monitor.
                if (resultMap != null) {
                    UserMetadata writer = holder.owner;
                    writer.metaDataStore.writeKeyData((String) writer.sessionIdentifier, resultMap, holder.isInternal);
                    return;
                }
                return;
            }

            case 2: {
                // The media3 video class behind this task is not identifiable in 1.4.1; its private member call is dropped.
                return;
            }

            case 3: {
                // The pending count is read through its nearest public type (the class has no match in media3 1.4.1).
                ((AtomicInteger) this.payload).decrementAndGet();
                return;
            }

            case 4: {
                Choreographer.VsyncCallback callback = (Choreographer.VsyncCallback) this.payload;
                // Queues the callback for the next vsync on the Choreographer of the thread
                // running this task. Choreographer.getInstance() throws if that thread has no
                // Looper, and postVsyncCallback exists only from API 33.
                Choreographer.getInstance().postVsyncCallback(callback);
                return;
            }

            case 5: {
                MaterialButton button = (MaterialButton) this.payload;
                // Material 1.12 keeps this MaterialButton step private and no public call runs it: dropped.
                return;
            }

            case 6: {
                SphericalGLSurfaceView surfaceHolder = (SphericalGLSurfaceView) this.payload;
                // getVideoSurface() can return null before the GL surface is ready, hence the
                // check below.
                Surface surface = surfaceHolder.getVideoSurface();
                // SphericalGLSurfaceView keeps its listeners, SurfaceTexture and surface fields private
                // (no public call runs its detach task): only the public surface is released here.
                if (surface != null) {
                    // A released surface can no longer receive frames.
                    surface.release();
                }
                return;
            }

            case 7: {
                // Closes the stream through Lottie's helper, which ignores errors from close.
                Utils.closeQuietly((ByteArrayInputStream) this.payload);
                return;
            }

            case 8: {
                LottieTask task = (LottieTask) this.payload;
                // LottieTask keeps its listener notification private; its public addListener/addFailureListener
                // only deliver a set result to the listener being added, so the re-notification is dropped.
                return;
            }

            case 9: {
                // Recomputes the keylines (refreshKeylineState) through the public setter that does so.
                CarouselLayoutManager carousel = (CarouselLayoutManager) this.payload;
                // Setting the alignment to its current value changes no setting, so the call is
                // made only for its recompute side effect.
                carousel.setCarouselAlignment(carousel.getCarouselAlignment());
                return;
            }

            case 10: {
                // The library class behind this task is not identifiable in the library versions this build uses; its call is dropped.
                return;
            }

            case 11: {
                Pair holder = (Pair) this.payload;
                ((Context) holder.first).unregisterReceiver((BroadcastReceiver) holder.second);
                return;
            }

            case 12: {
                // AudioBecomingNoisyManager keeps its receiver's fields private; the receiver's public
                // Runnable.run() makes the same registered-check and becoming-noisy call.
                Runnable receiver = (Runnable) this.payload;
                receiver.run();
                return;
            }

            case 13: {
                // The library class behind this task is not identifiable in the library versions this build uses; its call is dropped.
                return;
            }

            case 14: {
                View view = (View) this.payload;
                // Only a ViewGroup parent can remove a child. A view with no parent, or whose
                // parent is not a ViewGroup, such as the root of a window, is left as it is.
                ViewParent parent = view.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view);
                    return;
                }
                return;
            }

            case 15: {
                // Deferred setup of the junk-cleaning screen, posted with a delay from onCreate
                // according to its log lines. It wires the click listeners, sends the scan and
                // storage-load events, attaches five adapters to their lists, then launches two
                // coroutines.
                CleanJunksActivity cleanJunksActivity = (CleanJunksActivity) this.payload;
                // The five adapter fields are Kotlin Lazy holders. Each getValue() call below
                // creates the adapter on first use and returns that same instance afterwards, so
                // the adapter configured and the adapter attached are one object.
                Object lazyEmptyFoldersAdapter = cleanJunksActivity.emptyFoldersAdapter;
                Object lazyResidualFilesAdapter = cleanJunksActivity.residualFilesAdapter;
                Object lazyApkFilesAdapter = cleanJunksActivity.apkFilesAdapter;
                Object lazyCacheFilesAdapter = cleanJunksActivity.cacheFilesAdapter;
                Object lazyTempAdapter = cleanJunksActivity.tempFilesAdapter;
                String tag = cleanJunksActivity.TAG;
                Log.d(tag, "onCreate() → postDelayed fired, initializing views and VM");
                Log.d(tag, "initViews() called → setting up click listeners and arrow toggles");
                JunkCleanBinding binding = cleanJunksActivity.binding;
                // A null binding means the layout has not been inflated yet. The Kotlin helper
                // then throws UninitializedPropertyAccessException, and the throw null after it is
                // never reached.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Each of these views sends its clicks to the activity's own onClick, which must
                // tell them apart by view.
                binding.selectedIconTemp.setOnClickListener(cleanJunksActivity);
                binding.selectedIconCache.setOnClickListener(cleanJunksActivity);
                binding.selectedIconResidual.setOnClickListener(cleanJunksActivity);
                binding.temporaryWithLineView.setOnClickListener(cleanJunksActivity);
                binding.selectedIconEmptyFiles.setOnClickListener(cleanJunksActivity);
                binding.selectedIconJunk.setOnClickListener(cleanJunksActivity);
                binding.btnCleanJunk.setOnClickListener(cleanJunksActivity);
                binding.junkWithLineView.setOnClickListener(cleanJunksActivity);
                binding.selectedIconJunk.setOnClickListener(cleanJunksActivity);
                binding.emptyFilesLineView.setOnClickListener(cleanJunksActivity);
                binding.cacheLayoutWithLineView.setOnClickListener(cleanJunksActivity);
                binding.residualWithLineView.setOnClickListener(cleanJunksActivity);
                binding.backArrow.setOnClickListener(cleanJunksActivity);
                ViewUtils.show(binding.cacheRecycler);
                ViewUtils.show(binding.residualRecycler);
                // Each arrow gets its own ExpandArrowClickListener, told apart by the int 0 to 3.
                // Ids 0 and 2 take (binding, activity), while ids 1 and 3 take (activity,
                // binding).
                binding.junkArrow.setOnClickListener(new ExpandArrowClickListener(binding, cleanJunksActivity, 0));
                binding.tempArrow.setOnClickListener(new ExpandArrowClickListener(cleanJunksActivity, binding, 1));
                binding.emptyFilesArrow.setOnClickListener(new ExpandArrowClickListener(binding, cleanJunksActivity, 2));
                binding.cacheArrow.setOnClickListener(new ExpandArrowClickListener(cleanJunksActivity, binding, 3));
                Log.d(tag, "initViews() → done");
                // Both events go through the view model's single handleEvent entry. They are sent
                // after the listeners exist and before the adapters are attached.
                cleanJunksActivity.getViewModel().handleEvent(StartScanIntent.INSTANCE);
                cleanJunksActivity.getViewModel().handleEvent(LoadStorageIntent.INSTANCE);
                Log.d(tag, "initJunkAdapters() called → setting up RecyclerViews");
                JunkCleanBinding adapterBinding = cleanJunksActivity.binding;
                if (adapterBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TempFilesAdapter tempAdapter = (TempFilesAdapter) ((Lazy) lazyTempAdapter).getValue();
                // Every adapter's junkInterface points at the activity so that item callbacks
                // reach it. The order of this step relative to setAdapter differs between lists,
                // but all are set before this task returns.
                tempAdapter.junkInterface = cleanJunksActivity;
                RecyclerView tempRecycler = adapterBinding.tempRecycler;
                tempRecycler.setAdapter((TempFilesAdapter) ((Lazy) lazyTempAdapter).getValue());
                // Each of the five layout managers is a vertical, non-reversed list of this screen.
                tempRecycler.setLayoutManager(new NonScrollingLayoutManager(cleanJunksActivity, RecyclerView.VERTICAL, false));
                // Tells RecyclerView that adapter content changes do not change the list's own
                // size, so it can skip a full relayout on item updates.
                tempRecycler.setHasFixedSize(true);
                Log.d(tag, "initJunkAdapters() → tempRecycler set up");
                RecyclerView cacheRecycler = adapterBinding.cacheRecycler;
                cacheRecycler.setAdapter((CacheFilesAdapter) ((Lazy) lazyCacheFilesAdapter).getValue());
                cacheRecycler.setLayoutManager(new NonScrollingLayoutManager(cleanJunksActivity, RecyclerView.VERTICAL, false));
                cacheRecycler.setHasFixedSize(true);
                CacheFilesAdapter cacheAdapter = (CacheFilesAdapter) ((Lazy) lazyCacheFilesAdapter).getValue();
                cacheAdapter.junkInterface = cleanJunksActivity;
                Log.d(tag, "initJunkAdapters() → cacheRecycler set up");
                RecyclerView junkFilesRecycler = adapterBinding.junkFilesRecycler;
                // This list shows the APK files adapter.
                junkFilesRecycler.setAdapter((ApkFilesAdapter) ((Lazy) lazyApkFilesAdapter).getValue());
                junkFilesRecycler.setLayoutManager(new NonScrollingLayoutManager(cleanJunksActivity, RecyclerView.VERTICAL, false));
                junkFilesRecycler.setHasFixedSize(true);
                ApkFilesAdapter junkFilesAdapter = (ApkFilesAdapter) ((Lazy) lazyApkFilesAdapter).getValue();
                junkFilesAdapter.junkInterface = cleanJunksActivity;
                Log.d(tag, "initJunkAdapters() → junkFilesRecycler set up");
                ResidualFilesAdapter residualAdapter = (ResidualFilesAdapter) ((Lazy) lazyResidualFilesAdapter).getValue();
                residualAdapter.junkInterface = cleanJunksActivity;
                RecyclerView residualRecycler = adapterBinding.residualRecycler;
                residualRecycler.setAdapter((ResidualFilesAdapter) ((Lazy) lazyResidualFilesAdapter).getValue());
                residualRecycler.setLayoutManager(new NonScrollingLayoutManager(cleanJunksActivity, RecyclerView.VERTICAL, false));
                residualRecycler.setHasFixedSize(true);
                Log.d(tag, "initJunkAdapters() → residualRecycler set up");
                EmptyFoldersAdapter emptyFilesAdapter = (EmptyFoldersAdapter) ((Lazy) lazyEmptyFoldersAdapter).getValue();
                emptyFilesAdapter.junkInterface = cleanJunksActivity;
                RecyclerView emptyFilesRecycler = adapterBinding.emptyFilesRecycler;
                emptyFilesRecycler.setAdapter((EmptyFoldersAdapter) ((Lazy) lazyEmptyFoldersAdapter).getValue());
                emptyFilesRecycler.setLayoutManager(new NonScrollingLayoutManager(cleanJunksActivity, RecyclerView.VERTICAL, false));
                emptyFilesRecycler.setHasFixedSize(true);
                Log.d(tag, "initJunkAdapters() → emptyFilesRecycler set up");
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(cleanJunksActivity);
                // Both coroutines run in the activity's lifecycle scope, so they are cancelled
                // when the activity is destroyed. The two launches differ only in the last int
                // argument, 0 or 1.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CleanJunksCoroutine(cleanJunksActivity, null, 0));
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CleanJunksCoroutine(cleanJunksActivity, null, 1));
                return;
            }

            case 16: {
                Pair observerTask = (Pair) this.payload;
                // The listener is held weakly. Once it has been garbage collected, get() returns
                // null and the update is skipped.
                NetworkTypeObserver.Listener listener = (NetworkTypeObserver.Listener) ((WeakReference) observerTask.first).get();
                if (listener == null) {
                    return;
                }
                // The network type is read when the task runs, not when it was posted, so the
                // listener gets the latest value.
                int networkType = ((NetworkTypeObserver) observerTask.second).getNetworkType();
                // DefaultBandwidthMeter keeps its network-type fields private; the public
                // NetworkTypeObserver.Listener.onNetworkTypeChanged runs its update.
                listener.onNetworkTypeChanged(networkType);
                return;
            }

            case 17: {
                // The library class behind this task is not identifiable in the library versions this build uses; its call is dropped.
                return;
            }

            case 18: {
                // The library class behind this task is not identifiable in the library versions this build uses; its call is dropped.
                return;
            }

            case 19: {
                ((PlayerView) this.payload).invalidate();
                return;
            }

            case 20: {
                // The task owner and its listener are not identifiable in the library versions this build uses; adding the
                // listener to the owner's Task is dropped.
                return;
            }

            case 21: {
                ExoPlayer player = (ExoPlayer) this.payload;
                // ExoPlayerImpl keeps its context and session state private; the public
                // setAudioSessionId(C.AUDIO_SESSION_ID_UNSET) generates and applies a new session id.
                player.setAudioSessionId(C.AUDIO_SESSION_ID_UNSET);
                return;
            }

            case 22: {
                ExoPlayer owner = (ExoPlayer) this.payload;
                AnalyticsCollector collector = owner.getAnalyticsCollector();
                // DefaultAnalyticsCollector keeps its event sending private and media3 1.4.1 has no event 1034: dropped.
                return;
            }

            default: {
                // Delivers a player message on an external thread.
                PlayerMessage message = (PlayerMessage) this.payload;
                try {
                    // Acquiring and releasing the message's monitor, even with an empty body,
                    // orders this thread after the last thread that released it, before the checks
                    // below run.
                    synchronized (message) {
                    }
                    try {
                        // A message cancelled after it was posted is not delivered.
                        if (!message.isCanceled()) {
                            message.getTarget().handleMessage(message.getType(), message.getPayload());
                        }
                    } finally {
                        // Runs in finally, so a sender waiting on the message is released even if
                        // handleMessage throws. The true argument reports the message as
                        // delivered.
                        message.markAsProcessed(true);
                    }
                    return;
                } catch (ExoPlaybackException e) {
                    androidx.media3.common.util.Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    // A playback error from the target is logged, then rethrown unchecked because
                    // run() cannot declare it. It surfaces on the delivering thread.
                    throw new RuntimeException(e);
                }
            }
        }
    }

    /**
     * Builds task 22 for this player. The int argument is not stored.
     */
    public BindingRunnable(ExoPlayer owner, int ignored) {
        this.taskId = 22;
        this.payload = owner;
    }

    /**
     * Builds task 23, which run() handles in its default branch by delivering the message. The
     * sender argument is not stored.
     */
    public BindingRunnable(PlayerMessage.Sender owner, PlayerMessage message) {
        this.taskId = 23;
        this.payload = message;
    }
}
