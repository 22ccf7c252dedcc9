/*
 * One receiver class serves several unrelated broadcast sources, picking its behaviour from the
 * dispatchType given at construction and casting target to the matching type. Audio route changes
 * recompute audio capabilities, and generic intents and plain notifications are forwarded.
 * Install-status broadcasts are logged and turned into an InstallState; when the update is
 * downloaded, the receiver calls completeUpdate on each registered listener's activity. Any other
 * type hands the work to a background executor. dispatchType and target must agree, because a
 * mismatched target fails with ClassCastException only when a broadcast arrives.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;

import androidx.media3.common.AudioAttributes;
import androidx.media3.exoplayer.audio.AudioCapabilities;

import app.dispatch.TaskRunnable;

import broadcasts.BroadcastSubscriber;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.InstallStatus;
import com.ralravio.datarecovery.azt.presentation.MainActivity;

import intents.IntentHandler;

import updates.InstallListenerRegistry;
import updates.InstallStateListener;
import updates.UpdateLog;

import work.BackgroundDispatcher;

import java.util.HashSet;
import java.util.Set;

public final class InstallStatusReceiver extends BroadcastReceiver {

    /**
     * Selects the branch in onReceive: 0 audio route, 1 intent handler, 2 subscriber, 3 install
     * registry, and any other value background dispatch.
     */
    public final int dispatchType;
    /**
     * Its runtime type must match dispatchType, since it is cast without a check on every
     * broadcast.
     */
    public final Object target;

    public InstallStatusReceiver(Object target, int dispatchType) {
        this.dispatchType = dispatchType;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.dispatchType) {
            case 0:
                // Skips the sticky intent delivered right at registration, so capabilities are
                // recomputed only for later route changes.
                if (!isInitialStickyBroadcast()) {
                    AudioRouteHandler handler = (AudioRouteHandler) this.target;
                    // Builds capabilities from the current context plus the handler's stored
                    // attributes and routed device.
                    AudioCapabilities state = AudioCapabilities.getCapabilities(context, (AudioAttributes) handler.audioAttributes, (AudioDeviceInfo) handler.routedDevice);
                    handler.onCapabilitiesChanged(state);
                }
                return;
            case 1:
                // Null intents are dropped rather than forwarded.
                if (intent != null) {
                    ((IntentHandler) this.target).handleIntent(intent);
                }
                return;
            case 2:
                ((BroadcastSubscriber) this.target).onBroadcast();
                return;
            case 3:
                {
                    InstallListenerRegistry registry = (InstallListenerRegistry) this.target;
                    
                    // A missing package.name extra also fails this equality, so it is logged as a
                    // third-party broadcast; everything in the else branch runs only for this
                    // app's own package.
                    if (!context.getPackageName().equals(intent.getStringExtra("package.name"))) {
                        registry.log.debug("ListenerRegistryBroadcastReceiver received broadcast for third party app: %s", intent.getStringExtra("package.name"));
                    } else {
                        registry.log.debug("List of extras in received intent:");
                        // getExtras() is non-null here, because the matching package.name value
                        // was read from those extras.
                        for (String key : intent.getExtras().keySet()) {
                            registry.log.debug("Key: %s; value: %s", key, intent.getExtras().get(key));
                        }
                        
                        UpdateLog log = registry.log;
                        log.debug("List of extras in received intent needed by fromUpdateIntent:");
                        log.debug("Key: %s; value: %s", "install.status", intent.getIntExtra("install.status", 0));
                        log.debug("Key: %s; value: %s", "error.code", intent.getIntExtra("error.code", 0));
                        
                        Object[] args = new Object[1];
                        // Missing numeric extras default to 0, so an intent without install.status
                        // yields a state with status 0.
                        InstallState installState = InstallState.zza(
                                intent.getIntExtra("install.status", 0),
                                intent.getLongExtra("bytes.downloaded", 0L),
                                intent.getLongExtra("total.bytes.to.download", 0L),
                                intent.getIntExtra("error.code", 0),
                                intent.getStringExtra("package.name")
                        );
                        args[0] = installState;
                        // args wraps the state as the single format argument.
                        log.debug("ListenerRegistryBroadcastReceiver.onReceive: %s", args);
                        
                        // Holds the registry's monitor while the listener set is copied and
                        // walked.
                        synchronized (registry) {
                            // Iterates over a copy so a listener that adds or removes entries in
                            // registry.listeners during the loop cannot break the iteration.
                            Set<Object> listeners = new HashSet<>(registry.listeners);
                            for (Object entry : listeners) {
                                InstallStateListener listener = (InstallStateListener) entry;
                                MainActivity activity = listener.activity;
                                boolean isReturning = MainActivity.isReturningFromSystemScreen;
                                
                                // Only the DOWNLOADED status acts, and every other status is just
                                // logged; with two registered listeners, completeUpdate is called
                                // once per listener's activity, so twice.
                                if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                                    try {
                                        AppUpdateManager updateManager = activity.appUpdateManager;
                                        updateManager.completeUpdate();
                                    } catch (Exception e) {
                                        // Retry once if the first attempt failed
                                        AppUpdateManager updateManager = activity.appUpdateManager;
                                        updateManager.completeUpdate();
                                    }
                                }
                            }
                        }
                    }
                    return;
                }
            default:
                // Moves the work off the receiving thread by queuing a TaskRunnable built from 23,
                // this receiver and the context.
                BackgroundDispatcher runner = (BackgroundDispatcher) this.target;
                runner.executor.execute(new TaskRunnable(23, this, context));
                return;
        }
    }
}
