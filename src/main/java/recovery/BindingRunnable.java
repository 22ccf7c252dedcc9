package recovery;

import adapters.CacheAdapter;
import adapters.EmptyFilesAdapter;
import adapters.JunkFilesAdapter;
import adapters.ResidualAdapter;
import adapters.TempFilesAdapter;
import app.cleaner.CleanJunksCoroutine;
import app.cleaner.ExpandArrowClickListener;
import app.ui.binding.MainScreenBinding;
import app.ui.binding.MediaBinding;
import app.ui.binding.MediaScreenBinding;
import extensions.ViewVisibilityKt;
import intents.LoadStorageIntent;
import intents.StartScanIntent;
import mg.j;

import app.media.m_2;

import m.a3_2;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.lifecycle.r0_2;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.carousel.CarouselLayoutManager;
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
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import l2.d0_2;
import l2.t_2;

import v1.n_2;
import v1.z_2;

import z1.a0_2;
import z1.q_2;
import z1.u0_2;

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
                MediaBinding mediaBinding = ((MediaScreenBinding) this.payload).toolbar;
                j.e(mediaBinding.backButton, "ivBack");
                ViewVisibilityKt.show(mediaBinding.backButton);
                j.e(mediaBinding.proButton, "ivPro");
                ViewVisibilityKt.show(mediaBinding.proButton);
                j.e(mediaBinding.shareButton, "ivShare");
                ViewVisibilityKt.show(mediaBinding.shareButton);
                j.e(mediaBinding.filterButton, "ivFilter");
                ViewVisibilityKt.show(mediaBinding.filterButton);
                return;
            }

            case 1: {
                c6.b_2 holder = (c6.b_2) this.payload;
                ((AtomicReference) holder.d).set(null);
                Map resultMap = null;
                synchronized (holder) {
                    if (((AtomicMarkableReference) holder.c).isMarked()) {
                        ka.d_2 settings = (ka.d_2) ((AtomicMarkableReference) holder.c).getReference();
                        synchronized (settings) {
                            resultMap = Collections.unmodifiableMap(new HashMap(settings.a));
                        }
                        AtomicMarkableReference markableRef = (AtomicMarkableReference) holder.c;
                        markableRef.set((ka.d_2) markableRef.getReference(), false);
                    }
                }
                if (resultMap != null) {
                    a3_2 writer = (a3_2) holder.e;
                    ((ka.g_2) writer.b).h((String) writer.d, resultMap, holder.b);
                    return;
                }
                return;
            }

            case 2: {
                ((l2.c_2) this.payload).h.d();
                return;
            }

            case 3: {
                ((t_2) this.payload).m--;
                return;
            }

            case 4: {
                d0_2 callback = (d0_2) this.payload;
                callback.a.postVsyncCallback(callback);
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
                y5.i.b((ByteArrayInputStream) this.payload);
                return;
            }

            case 8: {
                ((m5.d0_2) this.payload).c();
                return;
            }

            case 9: {
                ((CarouselLayoutManager) this.payload).u0();
                return;
            }

            case 10: {
                qf.b_2.a((qf.b_2) this.payload);
                return;
            }

            case 11: {
                c6.b_2 holder = (c6.b_2) this.payload;
                ((Context) holder.c).unregisterReceiver((t1.a_2) holder.d);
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
                Object lazyEmptyFilesAdapter = cleanJunksActivity.emptyFilesAdapter;
                Object lazyResidualAdapter = cleanJunksActivity.residualAdapter;
                Object lazyJunkFilesAdapter = cleanJunksActivity.junkFilesAdapter;
                Object lazyCacheAdapter = cleanJunksActivity.cacheAdapter;
                Object lazyTempAdapter = cleanJunksActivity.tempAdapter;
                String tag = cleanJunksActivity.tag;
                Log.d(tag, "onCreate() → postDelayed fired, initializing views and VM");
                Log.d(tag, "initViews() called → setting up click listeners and arrow toggles");
                MainScreenBinding binding2 = cleanJunksActivity.binding;
                if (binding2 == null) {
                    j.m("binding");
                    throw null;
                }
                binding2.tempCheckBox.setOnClickListener(cleanJunksActivity);
                binding2.cacheCheckBox.setOnClickListener(cleanJunksActivity);
                binding2.residualCheckBox.setOnClickListener(cleanJunksActivity);
                binding2.tempHeader.setOnClickListener(cleanJunksActivity);
                binding2.emptyFilesCheckBox.setOnClickListener(cleanJunksActivity);
                binding2.selectAllCheckBox.setOnClickListener(cleanJunksActivity);
                binding2.cleanButton.setOnClickListener(cleanJunksActivity);
                binding2.junkFilesHeader.setOnClickListener(cleanJunksActivity);
                binding2.junkFilesCheckBox.setOnClickListener(cleanJunksActivity);
                binding2.emptyFilesHeader.setOnClickListener(cleanJunksActivity);
                binding2.cacheHeader.setOnClickListener(cleanJunksActivity);
                binding2.residualHeader.setOnClickListener(cleanJunksActivity);
                binding2.backButton.setOnClickListener(cleanJunksActivity);
                ViewVisibilityKt.show(binding2.cacheRecycler);
                ViewVisibilityKt.show(binding2.residualRecycler);
                binding2.junkFilesArrow.setOnClickListener(new ExpandArrowClickListener(binding2, cleanJunksActivity, 0));
                binding2.tempArrow.setOnClickListener(new ExpandArrowClickListener(cleanJunksActivity, binding2, 1));
                binding2.emptyFilesArrow.setOnClickListener(new ExpandArrowClickListener(binding2, cleanJunksActivity, 2));
                binding2.cacheArrow.setOnClickListener(new ExpandArrowClickListener(cleanJunksActivity, binding2, 3));
                Log.d(tag, "initViews() → done");
                cleanJunksActivity.getViewModel().handleIntent(StartScanIntent.INSTANCE);
                cleanJunksActivity.getViewModel().handleIntent(LoadStorageIntent.INSTANCE);
                Log.d(tag, "initJunkAdapters() called → setting up RecyclerViews");
                MainScreenBinding adapterBinding = cleanJunksActivity.binding;
                if (adapterBinding == null) {
                    j.m("binding");
                    throw null;
                }
                TempFilesAdapter tempAdapter = (TempFilesAdapter) ((yf.e_2) lazyTempAdapter).getValue();
                tempAdapter.listener = cleanJunksActivity;
                RecyclerView tempRecycler = adapterBinding.tempRecycler;
                tempRecycler.setAdapter((TempFilesAdapter) ((yf.e_2) lazyTempAdapter).getValue());
                tempRecycler.setLayoutManager(new CleanJunksActivity$initJunkAdapters$1$1$1());
                tempRecycler.setHasFixedSize(true);
                Log.d(tag, "initJunkAdapters() → tempRecycler set up");
                RecyclerView cacheRecycler = adapterBinding.cacheRecycler;
                cacheRecycler.setAdapter((CacheAdapter) ((yf.e_2) lazyCacheAdapter).getValue());
                cacheRecycler.setLayoutManager(new CleanJunksActivity$initJunkAdapters$1$2$1());
                cacheRecycler.setHasFixedSize(true);
                CacheAdapter cacheAdapter = (CacheAdapter) ((yf.e_2) lazyCacheAdapter).getValue();
                cacheAdapter.listener = cleanJunksActivity;
                Log.d(tag, "initJunkAdapters() → cacheRecycler set up");
                RecyclerView junkFilesRecycler = adapterBinding.junkFilesRecycler;
                junkFilesRecycler.setAdapter((JunkFilesAdapter) ((yf.e_2) lazyJunkFilesAdapter).getValue());
                junkFilesRecycler.setLayoutManager(new CleanJunksActivity$initJunkAdapters$1$3$1());
                junkFilesRecycler.setHasFixedSize(true);
                JunkFilesAdapter junkFilesAdapter = (JunkFilesAdapter) ((yf.e_2) lazyJunkFilesAdapter).getValue();
                junkFilesAdapter.listener = cleanJunksActivity;
                Log.d(tag, "initJunkAdapters() → junkFilesRecycler set up");
                ResidualAdapter residualAdapter = (ResidualAdapter) ((yf.e_2) lazyResidualAdapter).getValue();
                residualAdapter.listener = cleanJunksActivity;
                RecyclerView residualRecycler = adapterBinding.residualRecycler;
                residualRecycler.setAdapter((ResidualAdapter) ((yf.e_2) lazyResidualAdapter).getValue());
                residualRecycler.setLayoutManager(new CleanJunksActivity$initJunkAdapters$1$4$1());
                residualRecycler.setHasFixedSize(true);
                Log.d(tag, "initJunkAdapters() → residualRecycler set up");
                EmptyFilesAdapter emptyFilesAdapter = (EmptyFilesAdapter) ((yf.e_2) lazyEmptyFilesAdapter).getValue();
                emptyFilesAdapter.listener = cleanJunksActivity;
                RecyclerView emptyFilesRecycler = adapterBinding.emptyFilesRecycler;
                emptyFilesRecycler.setAdapter((EmptyFilesAdapter) ((yf.e_2) lazyEmptyFilesAdapter).getValue());
                emptyFilesRecycler.setLayoutManager(new CleanJunksActivity$initJunkAdapters$1$5$1());
                emptyFilesRecycler.setHasFixedSize(true);
                Log.d(tag, "initJunkAdapters() → emptyFilesRecycler set up");
                androidx.lifecycle.q_2 scope = r0_2.f(cleanJunksActivity);
                wg.u_2.n(scope, null, new CleanJunksCoroutine(cleanJunksActivity, null, 0), 3);
                wg.u_2.n(scope, null, new CleanJunksCoroutine(cleanJunksActivity, null, 1), 3);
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
                u0_2 message = (u0_2) this.payload;
                try {
                    synchronized (message) {
                    }
                    try {
                        message.a.handleMessage(message.c, message.d);
                    } finally {
                        message.a(true);
                    }
                    return;
                } catch (z1.i e) {
                    v1.a_2.h("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
            }
        }
    }

    public BindingRunnable(a0_2 owner, int ignored) {
        this.taskId = 22;
        this.payload = owner;
    }

    public BindingRunnable(a0_2 owner, u0_2 message) {
        this.taskId = 23;
        this.payload = message;
    }
}
