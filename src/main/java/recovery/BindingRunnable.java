package recovery;

import adapters.ApkFilesAdapter;
import adapters.CacheFilesAdapter;
import adapters.EmptyFoldersAdapter;
import adapters.ResidualFilesAdapter;
import adapters.TempFilesAdapter;
import app.cleaner.CleanJunksCoroutine;
import app.cleaner.ExpandArrowClickListener;
import app.ui.binding.MainScreenBinding;
import app.ui.binding.MediaBinding;
import app.ui.binding.ToolbarBinding;
import views.ViewUtils;
import intents.LoadStorageIntent;
import intents.StartScanIntent;

import app.media.m_2;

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
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.PlayerMessage;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.airbnb.lottie.utils.Utils;
import com.google.firebase.crashlytics.internal.metadata.KeysMap;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import com.ralravio.datarecovery.azt.presentation.phoneCleaner.CleanJunksActivity;
import com.ralravio.datarecovery.azt.presentation.phoneCleaner.CleanJunksActivity$initJunkAdapters$1$1$1;
import com.ralravio.datarecovery.azt.presentation.phoneCleaner.CleanJunksActivity$initJunkAdapters$1$2$1;
import com.ralravio.datarecovery.azt.presentation.phoneCleaner.CleanJunksActivity$initJunkAdapters$1$3$1;
import com.ralravio.datarecovery.azt.presentation.phoneCleaner.CleanJunksActivity$initJunkAdapters$1$4$1;
import com.ralravio.datarecovery.azt.presentation.phoneCleaner.CleanJunksActivity$initJunkAdapters$1$5$1;

import j2.o_2;

import java.io.ByteArrayInputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;


import v1.n_2;
import v1.z_2;


public final class BindingRunnable implements Runnable {
    public final int taskId;
    public final Object payload;

    public BindingRunnable(Object payload, int taskId) {
        this.taskId = taskId;
        this.payload = payload;
    }

    // The task id selects which posted action runs on the payload.
    @Override
    public final void run() {
        switch (this.taskId) {
            case 0: {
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
                UserMetadata.SerializeableKeysMap holder = (UserMetadata.SerializeableKeysMap) this.payload;
                ((AtomicReference) holder.queuedSerializer).set(null);
                Map resultMap = null;
                synchronized (holder) {
                    if (((AtomicMarkableReference) holder.map).isMarked()) {
                        KeysMap settings = (KeysMap) ((AtomicMarkableReference) holder.map).getReference();
                        synchronized (settings) {
                            resultMap = Collections.unmodifiableMap(new HashMap(settings.keys));
                        }
                        AtomicMarkableReference markableRef = (AtomicMarkableReference) holder.map;
                        markableRef.set((KeysMap) markableRef.getReference(), false);
                    }
                }
                if (resultMap != null) {
                    UserMetadata writer = holder.owner;
                    writer.metaDataStore.writeKeyData((String) writer.sessionIdentifier, resultMap, holder.isInternal);
                    return;
                }
                return;
            }

            case 2: {
                ((l2.c_2) this.payload).h.d();
                return;
            }

            case 3: {
                // The pending count is read through its nearest public type (the class has no match in media3 1.4.1).
                ((AtomicInteger) this.payload).decrementAndGet();
                return;
            }

            case 4: {
                Choreographer.VsyncCallback callback = (Choreographer.VsyncCallback) this.payload;
                Choreographer.getInstance().postVsyncCallback(callback);
                return;
            }

            case 5: {
                MaterialButton.a((MaterialButton) this.payload);
                return;
            }

            case 6: {
                m2.k_2 surfaceHolder = (m2.k_2) this.payload;
                Surface surface = surfaceHolder.h;
                if (surface != null) {
                    Iterator it = ((CopyOnWriteArrayList) surfaceHolder.a).iterator();
                    while (it.hasNext()) {
                        ((q_2) it.next()).a.i0(null);
                    }
                }
                SurfaceTexture surfaceTexture = surfaceHolder.g;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                surfaceHolder.g = null;
                surfaceHolder.h = null;
                return;
            }

            case 7: {
                Utils.closeQuietly((ByteArrayInputStream) this.payload);
                return;
            }

            case 8: {
                ((m5.d0_2) this.payload).c();
                return;
            }

            case 9: {
                // Recomputes the keylines (refreshKeylineState) through the public setter that does so.
                CarouselLayoutManager carousel = (CarouselLayoutManager) this.payload;
                carousel.setCarouselAlignment(carousel.getCarouselAlignment());
                return;
            }

            case 10: {
                qf.b_2.a((qf.b_2) this.payload);
                return;
            }

            case 11: {
                Pair holder = (Pair) this.payload;
                ((Context) holder.first).unregisterReceiver((BroadcastReceiver) holder.second);
                return;
            }

            case 12: {
                t1.a_2 receiver = (t1.a_2) this.payload;
                if (receiver.c.b) {
                    receiver.a.a.l0(3, false);
                    return;
                }
                return;
            }

            case 13: {
                tf.a_2.c((tf.a_2) this.payload);
                return;
            }

            case 14: {
                View view = ((u0.g_2) this.payload).a;
                ViewParent parent = view.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view);
                    return;
                }
                return;
            }

            case 15: {
                CleanJunksActivity cleanJunksActivity = (CleanJunksActivity) this.payload;
                Object lazyEmptyFoldersAdapter = cleanJunksActivity.emptyFoldersAdapter;
                Object lazyResidualFilesAdapter = cleanJunksActivity.residualFilesAdapter;
                Object lazyApkFilesAdapter = cleanJunksActivity.apkFilesAdapter;
                Object lazyCacheFilesAdapter = cleanJunksActivity.cacheFilesAdapter;
                Object lazyTempAdapter = cleanJunksActivity.tempFilesAdapter;
                String tag = cleanJunksActivity.TAG;
                Log.d(tag, "onCreate() → postDelayed fired, initializing views and VM");
                Log.d(tag, "initViews() called → setting up click listeners and arrow toggles");
                MainScreenBinding binding2 = cleanJunksActivity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.scanAnimation.setOnClickListener(cleanJunksActivity);
                binding2.doneAnimation.setOnClickListener(cleanJunksActivity);
                binding2.placeholderAnimation.setOnClickListener(cleanJunksActivity);
                binding2.preview.setOnClickListener(cleanJunksActivity);
                binding2.emptyAnimation.setOnClickListener(cleanJunksActivity);
                binding2.loadingAnimation.setOnClickListener(cleanJunksActivity);
                binding2.card.setOnClickListener(cleanJunksActivity);
                binding2.footer.setOnClickListener(cleanJunksActivity);
                binding2.loadingAnimation.setOnClickListener(cleanJunksActivity);
                binding2.container.setOnClickListener(cleanJunksActivity);
                binding2.bar.setOnClickListener(cleanJunksActivity);
                binding2.panel.setOnClickListener(cleanJunksActivity);
                binding2.avatar.setOnClickListener(cleanJunksActivity);
                ViewUtils.show(binding2.results);
                ViewUtils.show(binding2.recents);
                binding2.ray.setOnClickListener(new ExpandArrowClickListener(binding2, cleanJunksActivity, 0));
                binding2.photos.setOnClickListener(new ExpandArrowClickListener(cleanJunksActivity, binding2, 1));
                binding2.row.setOnClickListener(new ExpandArrowClickListener(binding2, cleanJunksActivity, 2));
                binding2.icon.setOnClickListener(new ExpandArrowClickListener(cleanJunksActivity, binding2, 3));
                Log.d(tag, "initViews() → done");
                cleanJunksActivity.getViewModel().handleEvent(StartScanIntent.INSTANCE);
                cleanJunksActivity.getViewModel().handleEvent(LoadStorageIntent.INSTANCE);
                Log.d(tag, "initJunkAdapters() called → setting up RecyclerViews");
                MainScreenBinding adapterBinding = cleanJunksActivity.binding;
                if (adapterBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TempFilesAdapter tempAdapter = (TempFilesAdapter) ((Lazy) lazyTempAdapter).getValue();
                tempAdapter.junkInterface = cleanJunksActivity;
                RecyclerView tempRecycler = adapterBinding.recoveredList;
                tempRecycler.setAdapter((TempFilesAdapter) ((Lazy) lazyTempAdapter).getValue());
                // Mended: the five layout managers were built with no arguments, which their only
                // constructor does not take; each is a vertical, non-reversed list of this screen.
                tempRecycler.setLayoutManager(new CleanJunksActivity$initJunkAdapters$1$1$1(cleanJunksActivity, 1, false));
                tempRecycler.setHasFixedSize(true);
                Log.d(tag, "initJunkAdapters() → tempRecycler set up");
                RecyclerView cacheRecycler = adapterBinding.results;
                cacheRecycler.setAdapter((CacheFilesAdapter) ((Lazy) lazyCacheFilesAdapter).getValue());
                cacheRecycler.setLayoutManager(new CleanJunksActivity$initJunkAdapters$1$2$1(cleanJunksActivity, 1, false));
                cacheRecycler.setHasFixedSize(true);
                CacheFilesAdapter cacheAdapter = (CacheFilesAdapter) ((Lazy) lazyCacheFilesAdapter).getValue();
                cacheAdapter.junkInterface = cleanJunksActivity;
                Log.d(tag, "initJunkAdapters() → cacheRecycler set up");
                RecyclerView junkFilesRecycler = adapterBinding.history;
                junkFilesRecycler.setAdapter((ApkFilesAdapter) ((Lazy) lazyApkFilesAdapter).getValue());
                junkFilesRecycler.setLayoutManager(new CleanJunksActivity$initJunkAdapters$1$3$1(cleanJunksActivity, 1, false));
                junkFilesRecycler.setHasFixedSize(true);
                ApkFilesAdapter junkFilesAdapter = (ApkFilesAdapter) ((Lazy) lazyApkFilesAdapter).getValue();
                junkFilesAdapter.junkInterface = cleanJunksActivity;
                Log.d(tag, "initJunkAdapters() → junkFilesRecycler set up");
                ResidualFilesAdapter residualAdapter = (ResidualFilesAdapter) ((Lazy) lazyResidualFilesAdapter).getValue();
                residualAdapter.junkInterface = cleanJunksActivity;
                RecyclerView residualRecycler = adapterBinding.recents;
                residualRecycler.setAdapter((ResidualFilesAdapter) ((Lazy) lazyResidualFilesAdapter).getValue());
                residualRecycler.setLayoutManager(new CleanJunksActivity$initJunkAdapters$1$4$1(cleanJunksActivity, 1, false));
                residualRecycler.setHasFixedSize(true);
                Log.d(tag, "initJunkAdapters() → residualRecycler set up");
                EmptyFoldersAdapter emptyFilesAdapter = (EmptyFoldersAdapter) ((Lazy) lazyEmptyFoldersAdapter).getValue();
                emptyFilesAdapter.junkInterface = cleanJunksActivity;
                RecyclerView emptyFilesRecycler = adapterBinding.list;
                emptyFilesRecycler.setAdapter((EmptyFoldersAdapter) ((Lazy) lazyEmptyFoldersAdapter).getValue());
                emptyFilesRecycler.setLayoutManager(new CleanJunksActivity$initJunkAdapters$1$5$1(cleanJunksActivity, 1, false));
                emptyFilesRecycler.setHasFixedSize(true);
                Log.d(tag, "initJunkAdapters() → emptyFilesRecycler set up");
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(cleanJunksActivity);
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CleanJunksCoroutine(cleanJunksActivity, null, 0));
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CleanJunksCoroutine(cleanJunksActivity, null, 1));
                return;
            }

            case 16: {
                n_2 observerTask = (n_2) this.payload;
                j2.f_2 listener = (j2.f_2) observerTask.a.get();
                if (listener == null) {
                    return;
                }
                int networkType = observerTask.c.b();
                j2.g_2 g = listener.a;
                synchronized (g) {
                    int oldType = g.n;
                    if ((oldType != 0 && !g.e) || (oldType == networkType && g.o != null)) {
                        return;
                    }
                    g.n = networkType;
                    if (networkType != 1 && networkType != 0 && networkType != 8) {
                        if (g.o == null) {
                            Context context = g.a;
                            String iso;
                            TelephonyManager telephonyManager;
                            String networkCountryIso;
                            if (context != null
                                    && (telephonyManager = (TelephonyManager) context.getSystemService("phone")) != null
                                    && !TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
                                iso = b6.a_2.C(networkCountryIso);
                            } else {
                                iso = b6.a_2.C(Locale.getDefault().getCountry());
                            }
                            g.o = iso;
                        }
                        g.l = g.a(networkType);
                        long currentTime = SystemClock.elapsedRealtime();
                        g.b(g.g > 0 ? (int) (currentTime - g.h) : 0, g.i, g.l);
                        g.h = currentTime;
                        g.i = 0L;
                        g.k = 0L;
                        g.j = 0L;
                        o_2 f = g.f;
                        f.a.clear();
                        f.c = -1;
                        f.d = 0;
                        f.e = 0;
                        return;
                    }
                    return;
                }
            }

            case 17: {
                ((x3.e_2) this.payload).d(false);
                return;
            }

            case 18: {
                x3.q_2 circularRunner = (x3.q_2) this.payload;
                circularRunner.s();
                return;
            }

            case 19: {
                ((PlayerView) this.payload).invalidate();
                return;
            }

            case 20: {
                f5.h_2 taskOwner = (f5.h_2) this.payload;
                z7.c_2 task = (z7.c_2) taskOwner.e;
                m5.d_2 listener = new m5.d_2(taskOwner, 15);
                ((y7.h_2) task).k(listener);
                return;
            }

            case 21: {
                z1.u_2 player = (z1.u_2) this.payload;
                g4.b_2 sessionState = player.D;
                Context context2 = player.f;
                int generatedId = t1.f_2.a0(context2).generateAudioSessionId();
                Integer sessionId = generatedId == -1 ? 0 : generatedId;
                sessionState.f = sessionId;
                v1.b_2 task2 = new v1.b_2(sessionState, sessionId, 0);
                z_2 looper = (z_2) sessionState.b;
                if (looper.a.getLooper().getThread().isAlive()) {
                    looper.c(task2);
                    return;
                }
                return;
            }

            case 22: {
                a0_2 owner = (a0_2) this.payload;
                m_2 collector = owner.w;
                collector.G(collector.B(), 1034, new a2.b_2(11));
                return;
            }

            default: {
                // Delivers a player message on an external thread.
                PlayerMessage message = (PlayerMessage) this.payload;
                try {
                    synchronized (message) {
                    }
                    try {
                        message.getTarget().handleMessage(message.getType(), message.getPayload());
                    } finally {
                        message.markAsProcessed(true);
                    }
                    return;
                } catch (ExoPlaybackException e) {
                    androidx.media3.common.util.Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
            }
        }
    }

    public BindingRunnable(a0_2 owner, int ignored) {
        this.taskId = 22;
        this.payload = owner;
    }

    public BindingRunnable(PlayerMessage.Sender owner, PlayerMessage message) {
        this.taskId = 23;
        this.payload = message;
    }
}
