/*
 * Runs one of many small deferred actions chosen by an integer id, casting the stored target and
 * argument to the types that case needs and invoking them, so a single object can be handed to an
 * executor, handler or thread and run later. The cases cover a serial queue step, font,
 * preference, intent and task-completion callbacks, player listener relays, a surface swap,
 * network type detection, wake lock release, grid span lookups and a playback-info update, which
 * is the default for any unlisted id. The constructor stores the three values and run reads them.
 * If the id does not match the runtime types of target and argument, the cast fails with
 * ClassCastException. Case 24 creates and starts another instance with id 25 on a new thread.
 */
package app.dispatch;

import android.app.Activity;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.view.Surface;

import android.graphics.drawable.BitmapDrawable;

import androidx.core.content.res.ResourcesCompat.FontCallback;
import androidx.media3.common.Timeline;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ConditionVariable;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.perf.metrics.AppStartTrace;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import ads.interstitial.InterstitialAdManager;

import analytics.AnalyticsEventTask;
import app.media.AnalyticsCollector;
import app.media.IntDispatch;
import app.media.PlaybackSnapshot;
import analytics.VideoSizeEvent;

import app.media.selection.HeaderSpanSizeLookup;
import app.media.selection.ImageRecoveryFragment;
import app.ui.InstallStatusReceiver;

import audio.AudioManagerHolder;

import gallery.ItemSink;

import items.ItemRecord;

import jobs.IntentProcessor;
import jobs.ResultTask;

import lists.ListReceiver;

import messages.MessageHandler;

import metrics.MetricBuilder;
import metrics.MetricMessage;
import metrics.ProcessState;

import pairs.PairConsumer;
import pairs.ValuePair;

import perf.PerfPreferences;

import playback.ListenerRelay;

import player.ExoPlayerImpl;
import player.PlaybackState;
import player.PlayerComponentListener;
import player.PlayerEvent;
import player.PlaylistEntry;
import player.PlaylistTimeline;

import prefs.FlagStore;

import priority.SendPriority;

import render.VideoOutputState;

import reporting.ReportSender;

import requests.ListRequest;

import session.WakeLockHolder;

import state.BackgroundStateHandler;
import state.PlaybackInfoUpdate;

import support.EventForwarder;

import tracking.ParamsReporter;

import transport.TransportService;
import transport.TransportTarget;

import util.HandlerWrapper;
import util.NetworkTelephonyCallback;
import util.NetworkTypeObserver;
import util.StateUpdateTask;

import video.SurfaceTextureHolder;

import wakelock.WakeLockController;

/**
 * All three fields are final, so an instance always runs the same case with the same objects, and
 * calling run twice repeats the action.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run: 0 to 28 have their own cases, and any other value, negative ones
     * included, falls to the default playback-info update.
     */
    public final int taskId;
    /**
     * Receiver of the action; its required type depends on taskId, for example SerialTaskQueue for
     * 0 or ExoPlayerImpl for the default branch.
     */
    public final Object target;
    /**
     * Payload for the target. It may be null only where the case allows it, as case 11 does for
     * its Context.
     */
    public final Object argument;

    @Override
    public final void run() {
        switch (taskId) {
            case 0: {
                SerialTaskQueue taskQueue = (SerialTaskQueue) target;
                Runnable runnable = (Runnable) argument;

                // getClass is called only for its side effect of throwing NullPointerException
                // when the queue is null, before the task is run.
                taskQueue.getClass();
                try {
                    runnable.run();
                } finally {
                    // Placed in finally so the queue advances even when the task throws; the
                    // exception still propagates out of run after scheduleNext.
                    taskQueue.scheduleNext();
                }
                break;
            }
            case 1: {
                FontCallback fontCallback = (FontCallback) target;
                Typeface typeface = (Typeface) argument;

                // Delivers the loaded typeface on whichever thread runs this instance.
                fontCallback.onFontRetrieved(typeface);
                break;
            }
            case 2: {
                FlagStore flagStore = (FlagStore) target;
                String str = (String) argument;

                // Writes Boolean.FALSE under the key given as the argument, clearing that flag.
                flagStore.setFlag(str, Boolean.FALSE);
                break;
            }
            case 3: {
                IntentProcessor intentProcessor = (IntentProcessor) target;
                Intent intent = (Intent) argument;

                intentProcessor.process(intent);
                break;
            }
            case 4: {
                ResultTask resultTask = (ResultTask) target;
                TaskCompletionSource task = (TaskCompletionSource) argument;

                // Any Exception from compute completes the task with that exception instead of
                // escaping run, so the task always gets an outcome; Errors are not caught and
                // leave it incomplete.
                try {
                    task.setResult(resultTask.compute());
                } catch (Exception e) {
                    task.setException(e);
                }
                break;
            }
            case 5: {
                ListRequest request = (ListRequest) target;
                List list = (List) argument;

                // The receiver and key both come from the request, and the key is cast to String;
                // the list argument is the result being delivered back.
                ListReceiver receiver = (ListReceiver) request.receiver;
                receiver.onListReady((String) request.key, list);
                break;
            }
            case 6: {
                VideoSizeForwarder forwarder = (VideoSizeForwarder) target;
                VideoSize videoSize = (VideoSize) argument;

                // Looks up the video listener through the forwarder's output state and passes the
                // new size to it unchanged.
                VideoOutputState outputState = (VideoOutputState) forwarder.output;
                outputState.videoListener.onVideoSizeChanged(videoSize);
                break;
            }
            case 7: {
                ListenerRelay relay = (ListenerRelay) target;
                PlayerEvent event = (PlayerEvent) argument;

                PlayerComponentListener componentListener = relay.listener;
                // The event goes to the player's event target, reached through the relay's
                // component listener.
                EventForwarder.forward(componentListener.player.eventTarget, event);
                break;
            }
            case 8: {
                ListenerRelay relay = (ListenerRelay) target;
                VideoSize videoSize = (VideoSize) argument;

                PlayerComponentListener componentListener = relay.listener;
                ExoPlayerImpl player = componentListener.player;
                // The size is stored on the player before listeners get event 25, so a listener
                // that reads the player's video size during the event sees the new value.
                player.videoSize = videoSize;
                player.listeners.sendEvent(25, new VideoSizeEvent(videoSize));
                break;
            }
            case 9: {
                ListenerRelay relay = (ListenerRelay) target;
                DecoderCounters stats = (DecoderCounters) argument;

                // Waits for any pending update that holds the stats' lock.
                synchronized (stats) {
                }
                PlayerComponentListener componentListener = relay.listener;
                AnalyticsCollector analytics = componentListener.player.analytics;
                // The event time is built for the period the analytics collector currently tracks,
                // then sent under code 1020 with a task carrying the same stats object.
                PlaybackSnapshot snapshot = analytics.createEventTime((MediaPeriodId) analytics.periodTracker.currentPeriodId);
                analytics.sendEvent(snapshot, 1020, new AnalyticsEventTask(snapshot, stats, 1));
                break;
            }
            case 10: {
                SurfaceTextureHolder holder = (SurfaceTextureHolder) target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) argument;

                // The old texture and surface are saved before the holder is updated, so they can
                // still be released after the swap.
                SurfaceTexture previousSurfaceTexture = holder.surfaceTexture;
                Surface previousSurface = holder.surface;
                Surface surface = new Surface(surfaceTexture);
                holder.surfaceTexture = surfaceTexture;
                holder.surface = surface;
                Iterator<PlayerComponentListener> iterator =
                        ((CopyOnWriteArrayList<PlayerComponentListener>) holder.listeners).iterator();
                // Walks a snapshot iterator of the copy-on-write list, so listeners added or
                // removed during the loop do not affect this pass.
                while (true) {
                    if (iterator.hasNext()) {
                        PlayerComponentListener componentListener = iterator.next();

                        componentListener.player.setVideoSurface(surface);
                    } else {
                        // The old objects are released only after every listener has been given
                        // the new surface; on the first swap both saved values may be null and are
                        // skipped.
                        if (previousSurfaceTexture != null) {
                            previousSurfaceTexture.release();
                        }
                        if (previousSurface != null) {
                            previousSurface.release();
                        }
                        break;
                    }
                }
                break;
            }
            case 11: {
                PerfPreferences perfPreferences = (PerfPreferences) target;
                Context context = (Context) argument;

                // Loads the preferences at most once; a null context or an already-set field
                // leaves things unchanged. Mode 0 is Context.MODE_PRIVATE.
                if (perfPreferences.preferences == null && context != null) {
                    perfPreferences.preferences = context.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                }
                break;
            }
            case 12: {
                InterstitialAdManager adManager = (InterstitialAdManager) target;
                Activity activity = (Activity) argument;

                try {
                    // The ad is shown only when one is loaded; any exception from showing it is
                    // printed and swallowed, so run returns normally.
                    if (adManager.interstitialAd != null) {
                        adManager.showAd(true, activity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 13: {
                ReportSender reportSender = (ReportSender) target;
                CountDownLatch countDownLatch = (CountDownLatch) argument;

                try {
                    ReportSender.TransportHolder transportHolder = reportSender.transportHolder;
                    SendPriority priority = SendPriority.HIGHEST;
                    // Derives a copy of the holder's target at HIGHEST priority and asks the
                    // shared transport service's uploader to upload for it, passing 1 as given.
                    TransportTarget transportTarget = ((TransportTarget) transportHolder.b).withPriority(priority);
                    TransportService transportService = TransportService.getInstance();
                    transportService.uploader.upload(transportTarget, 1);
                } catch (Exception ignored) {
                }
                // The latch is counted down after the catch, so a thread waiting on it is released
                // whether or not the upload threw.
                countDownLatch.countDown();
                break;
            }
            case 14: {
                AppStartTrace appStartTrace = (AppStartTrace) target;
                MetricBuilder builder = (MetricBuilder) argument;

                ProcessState processState = ProcessState.FOREGROUND_BACKGROUND;
                // The builder is built here and logged together with the FOREGROUND_BACKGROUND
                // process state.
                appStartTrace.transportManager.log((MetricMessage) builder.build(), processState);
                break;
            }
            case 15:
                // Delegates to the static submit with the reporter and the parameter map.
                ParamsReporter.submit((ParamsReporter) target, (HashMap) argument);
                break;
            case 16: {
                GridLayoutManager gridLayoutManager = (GridLayoutManager) target;
                ImageRecoveryFragment imageRecoveryFragment = (ImageRecoveryFragment) argument;

                // Cases 16 and 17 differ only in the value 1 or 2 passed to HeaderSpanSizeLookup
                // with the fragment, replacing the grid's span lookup.
                gridLayoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup(imageRecoveryFragment, 1));
                break;
            }
            case 17: {
                GridLayoutManager gridLayoutManager = (GridLayoutManager) target;
                ImageRecoveryFragment recoveryFragment = (ImageRecoveryFragment) argument;

                gridLayoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup(recoveryFragment, 2));
                break;
            }
            case 18: {
                Context context = (Context) target;
                ConditionVariable condition = (ConditionVariable) argument;

                // The static field is set before the condition opens, so a thread blocked on the
                // condition reads the assigned audio manager once it is released.
                AudioManagerHolder.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                condition.open();
                break;
            }
            case 19:
                // Delegates to the static handle with the handler and the message string.
                MessageHandler.handle((MessageHandler) target, (String) argument);
                break;
            case 20: {
                PairConsumer consumer = (PairConsumer) target;
                ValuePair pair = (ValuePair) argument;

                // getClass throws NullPointerException for a null consumer; otherwise the pair's
                // first and second values are passed as two arguments.
                consumer.getClass();
                consumer.accept(pair.first, pair.second);
                break;
            }
            case 21: {
                BackgroundStateHandler stateHandler = (BackgroundStateHandler) target;
                IntDispatch intDispatch = (IntDispatch) argument;

                // The state is replaced by applying the dispatch function to the old state, and
                // the update task carries that new value.
                stateHandler.state = intDispatch.apply(stateHandler.state);
                Object newState = stateHandler.state;
                StateUpdateTask updateTask = new StateUpdateTask(stateHandler, newState, 1);
                HandlerWrapper handlerWrapper = (HandlerWrapper) stateHandler.callbackHandler;
                // The task is posted only while the callback handler's looper thread is alive;
                // after that thread ends, the state field still changes but no update task is
                // posted.
                if (handlerWrapper.handler.getLooper().getThread().isAlive()) {
                    handlerWrapper.post(updateTask);
                }
                break;
            }
            case 22: {
                NetworkTypeObserver observer = (NetworkTypeObserver) target;
                Context context = (Context) argument;

                // The filter matches only the connectivity change broadcast action.
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                // Connectivity changes are delivered to a InstallStatusReceiver created with id 4 for
                // this observer.
                context.registerReceiver(new InstallStatusReceiver(observer, 4), intentFilter);
                break;
            }
            case 23: {
                InstallStatusReceiver receiver = (InstallStatusReceiver) target;
                Context context = (Context) argument;

                // The receiver's target is cast to the observer that gets the computed network
                // type.
                NetworkTypeObserver observer = (NetworkTypeObserver) receiver.target;

                // Maps the active network to a network type constant.
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                // Assigned on every path below; a SecurityException while querying the
                // connectivity service yields 0.
                int networkType;
                try {
                    // A missing connectivity service yields 0, while no active network or an
                    // unconnected one yields 1.
                    if (connectivityManager == null) {
                        networkType = 0;
                    } else {
                        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                            networkType = 1;
                        } else {
                            // Types 0, 4 and 5 are refined by subtype in the inner switch. Every
                            // other type is mapped directly.
                            switch (activeNetworkInfo.getType()) {
                                case 0:
                                case 4:
                                case 5:
                                    // Traced values: subtypes 1 or 2 give 3, 18 gives 2, 13 gives
                                    // 5, the listed group from 3 to 17 gives 4, and an unlisted
                                    // subtype such as 16 or 19 gives 6.
                                    switch (activeNetworkInfo.getSubtype()) {
                                        case 1:
                                        case 2:
                                            networkType = 3;
                                            break;
                                        case 3:
                                        case 4:
                                        case 5:
                                        case 6:
                                        case 7:
                                        case 8:
                                        case 9:
                                        case 10:
                                        case 11:
                                        case 12:
                                        case 14:
                                        case 15:
                                        case 17:
                                            networkType = 4;
                                            break;
                                        case 18:
                                            networkType = 2;
                                            break;
                                        case 13:
                                            networkType = 5;
                                            break;
                                        case 20:
                                            // Subtype 20 yields 9 only from API 29 upward; older
                                            // releases report 0.
                                            if (Build.VERSION.SDK_INT >= 29) {
                                                networkType = 9;
                                                break;
                                            } else {
                                                networkType = 0;
                                                break;
                                            }

                                        default:
                                            networkType = 6;
                                            break;
                                    }
                                    break;
                                // Type 1 maps to 2, type 6 to 5 and type 9 to 7; types 2, 3, 7, 8
                                // and any unlisted type fall to 8.
                                case 1:
                                    networkType = 2;
                                    break;
                                case 2:
                                case 3:
                                case 7:
                                case 8:
                                default:
                                    networkType = 8;
                                    break;
                                case 6:
                                    networkType = 5;
                                    break;
                                case 9:
                                    networkType = 7;
                                    break;

                            }
                        }
                    }
                } catch (SecurityException ignored) {
                    networkType = 0;
                }

                // From API 31 upward, a result of 5 is not passed to updateNetworkType here.
                // Instead, a telephony callback bound to the observer is registered on the
                // observer's executor, then unregistered, and run returns early.
                if (Build.VERSION.SDK_INT >= 31 && networkType == 5) {
                    try {
                        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                        // A null TelephonyManager throws NullPointerException here, and the
                        // RuntimeException handler below turns that into reporting 5.
                        telephonyManager.getClass();

                        NetworkTelephonyCallback telephonyCallback = new NetworkTelephonyCallback(observer);
                        telephonyManager.registerTelephonyCallback(observer.executor, telephonyCallback);
                        telephonyManager.unregisterTelephonyCallback(telephonyCallback);
                        return;
                    } catch (RuntimeException ignored) {
                        // Any RuntimeException from the lookup or registration falls back to
                        // reporting 5 directly.
                        observer.updateNetworkType(5);
                        return;
                    }
                }

                // Reached for every result other than 5, and for 5 below API 31.
                observer.updateNetworkType(networkType);
                break;
            }
            case 24: {
                WakeLockController controller = (WakeLockController) target;
                AtomicBoolean atomicBoolean = (AtomicBoolean) argument;

                // getClass throws NullPointerException if the controller holds no wake lock
                // holder.
                WakeLockHolder adSessionHelper = (WakeLockHolder) controller.wakeLockHolder;
                adSessionHelper.getClass();
                // The release thread is started only while the flag is set, and case 25 checks the
                // flag again later.
                if (atomicBoolean.get()) {
                    new Thread(new TaskRunnable(25, adSessionHelper, atomicBoolean), "ExoPlayer:WakeLockManager").start();
                }
                break;
            }
            case 25: {
                WakeLockHolder adSessionHelper = (WakeLockHolder) target;
                AtomicBoolean atomicBoolean = (AtomicBoolean) argument;

                // The flag is rechecked under the holder's lock, so clearing it before the thread
                // runs skips the release; a null wake lock is also skipped.
                synchronized (adSessionHelper) {
                    if (atomicBoolean.get()) {
                        PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) adSessionHelper.wakeLock;
                        if (wakeLock != null) {
                            wakeLock.release();
                        }
                    }
                }
                break;
            }
            case 26:
                // The player view keeps its image view to itself; the image is shown as its artwork.
                ((PlayerView) target).setDefaultArtwork(new BitmapDrawable(((PlayerView) target).getResources(), (Bitmap) argument));
                break;
            case 27: {
                JobService jobService = (JobInfoSchedulerService) target;
                JobParameters jobParameters = (JobParameters) argument;

                // Reports the job as finished with wantsReschedule false, so the scheduler does
                // not retry this run.
                jobService.jobFinished(jobParameters, false);
                break;
            }
            case 28: {
                ItemSink itemSink = (ItemSink) target;
                ItemRecord itemRecord = (ItemRecord) argument;

                // Passes the record to the sink unchanged.
                itemSink.submit(itemRecord);
                break;
            }
            default: {
                // Ids outside 0 to 28 land here, so the target must be an ExoPlayerImpl and the
                // argument a PlaybackInfoUpdate.
                ExoPlayerImpl player = (ExoPlayerImpl) target;
                PlaybackInfoUpdate update = (PlaybackInfoUpdate) argument;

                // Subtracts the acknowledged operations from the player's pending count. The rest
                // runs only when the count reaches exactly 0; for example, 3 pending minus 2
                // acknowledged leaves 1, and only the discontinuity fields below are recorded.
                int pendingAcks = player.pendingOperationAcks -= update.operationAcks;
                // The reason and flag persist across updates until a later update brings the count
                // to 0.
                if (update.positionDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason;
                    player.pendingDiscontinuity = true;
                }
                if (pendingAcks == 0) {
                    Timeline newTimeline = ((PlaybackState) update.playbackState).timeline;
                    boolean wasEmpty = player.playbackState.timeline.isEmpty();
                    int windowIndex = -1;
                    boolean positionDiscontinuity = true;
                    // Moving from a non-empty to an empty timeline resets the masking window index
                    // to -1 and its position to 0.
                    if (!wasEmpty && newTimeline.isEmpty()) {
                        player.maskingWindowIndex = -1;
                        player.maskingWindowPositionMs = 0L;
                    }
                    if (!newTimeline.isEmpty()) {
                        // Each child timeline is copied into the playlist entry at the same index;
                        // checkState throws when the two counts differ.
                        List timelines = Arrays.asList(((PlaylistTimeline) newTimeline).timelines);
                        Assertions.checkState(timelines.size() == player.playlistEntries.size());
                        for (int index = 0; index < timelines.size(); index++) {
                            ((PlaylistEntry) player.playlistEntries.get(index)).timeline = (Timeline) timelines.get(index);
                        }
                    }
                    // This value, one above Long.MIN_VALUE, is passed on unchanged unless a real
                    // discontinuity is found below.
                    long positionUs = -9223372036854775807L;
                    if (player.pendingDiscontinuity) {
                        boolean bothEmpty = ((PlaybackState) update.playbackState).timeline.isEmpty()
                                && player.playbackState.timeline.isEmpty();
                        boolean samePeriod = ((PlaybackState) update.playbackState).periodId.equals(player.playbackState.periodId);
                        boolean samePosition =
                                ((PlaybackState) update.playbackState).requestedPositionUs == player.playbackState.lastPositionUs;
                        // A pending discontinuity is dropped when both timelines are empty, or
                        // when the period is unchanged and the requested position equals the last
                        // known position.
                        if (bothEmpty || samePeriod && samePosition) {
                            positionDiscontinuity = false;
                        }
                        if (positionDiscontinuity) {
                            windowIndex = player.currentWindowIndex();
                            // For a non-ad period in a non-empty timeline, the period's offset in
                            // its window is added: a requested 2,000,000 us with an offset of
                            // 500,000 us gives 2,500,000. Ads and empty timelines use the
                            // requested position as is.
                            if (!newTimeline.isEmpty() && !((PlaybackState) update.playbackState).periodId.isAd()) {
                                PlaybackState newState = (PlaybackState) update.playbackState;
                                MediaPeriodId periodId = newState.periodId;
                                long requestedPositionUs = newState.requestedPositionUs;
                                Object periodUid = periodId.periodUid;
                                Timeline.Period period = player.period;
                                newTimeline.getPeriodByUid(periodUid, period);
                                positionUs = requestedPositionUs + period.positionInWindowUs;
                            } else {
                                positionUs = ((PlaybackState) update.playbackState).requestedPositionUs;
                            }
                        }
                    } else {
                        // With no pending discontinuity, the window index stays -1 and no
                        // discontinuity is reported.
                        windowIndex = -1;
                        positionDiscontinuity = false;
                    }
                    // Cleared before the update call, so the next completed batch starts with no
                    // pending discontinuity unless it sets one.
                    player.pendingDiscontinuity = false;
                    // Hands the new state to the player with the computed flag, the stored reason,
                    // the position and the window index.
                    player.updatePlaybackInfo((PlaybackState) update.playbackState, 1, positionDiscontinuity,
                            player.pendingDiscontinuityReason, positionUs, windowIndex, false);
                }
                break;
            }
        }
    }

    /**
     * Stores the values without checks, so a wrong type or a null target only fails once run casts
     * or calls it.
     */
    public TaskRunnable(int taskId, Object target, Object argument) {
        this.taskId = taskId;
        this.target = target;
        this.argument = argument;
    }
}
