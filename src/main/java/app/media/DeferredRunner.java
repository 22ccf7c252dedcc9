/*
 * Runs one deferred action on a single stored target, choosing the action by the integer kind
 * given at construction and casting the target to the type that branch expects. run is the only
 * public entry point: kinds 0 and 1 are handled first, kinds 2 to 28 go through a switch, and
 * every other value falls to a default branch that finishes a bind request. Kind 24 calls
 * loadEmojiTypeface, which fetches a font, builds emoji metadata and reports the outcome to a
 * callback under the loader's lock. Kind 23 advances each registered spring animation by one frame
 * and posts another frame callback while any remain. A target whose runtime type doesn't match its
 * kind fails with ClassCastException.
 */
package app.media;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;
import android.view.Choreographer;

import androidx.collection.ArrayMap;
import androidx.core.graphics.TypefaceCompat;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.os.TraceCompat;
import androidx.core.provider.FontsContractCompat.FontInfo;
import androidx.customview.widget.ViewDragHelper;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig.FontProviderHelper;
import androidx.emoji2.text.MetadataRepo;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.AttachListenerList;
import androidx.fragment.app.TransitionEffect;
import androidx.fragment.app.TransitionInfo;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleCounters;
import androidx.media3.common.util.ListenerSet;

import animation.AnimationFrameCallback;
import animation.AnimationHandler;
import animation.MassState;
import animation.SpringAnimation;
import animation.SpringForce;

import codec.AsyncCodecCallback;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.SharedPreferencesQueue;
import com.google.firebase.messaging.WithinAppServiceConnection;
import com.mbridge.msdk.config.component.style.StyleCpt;
import com.mbridge.msdk.config.dynamic.baseview.cusview.MoreOfferContainerView;

import emoji.FontRequestLoader;

import endicon.ClearTextEndIcon;
import endicon.DropdownEndIcon;

import host.HostController;
import host.RunnableHolder;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import recreate.ActivityRecreator;
import recreate.LifecycleCheckCallbacks;

import sheet.SettlingTracker;
import sheet.SideSheetState;

import tasks.IndexedRunnable;

import transition.SeekController;
import transition.SeekEndListener;
import transition.TransitionGroup;
import transition.TransitionNode;
import transition.TransitionNotification;
import transition.TransitionNotifications;

import ui.IdleTracker;
import ui.PlayerScreen;

@SuppressWarnings("deprecation")
public final class DeferredRunner implements Runnable {
    /**
     * Selects the branch of run that executes. It is final, so one instance always repeats the
     * same action.
     */
    public final int kind;
    /**
     * The target's runtime type must match the cast in its kind's branch. For example kind 21
     * expects a String and kind 2 expects an ArrayList of Views.
     */
    public final Object target;

    public DeferredRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Returns at once if no callback is set, checked under the lock. Otherwise it fetches font
     * info and requires result code 0. It then creates a Typeface, memory-maps the font file,
     * builds a MetadataRepo from both and passes it to onLoaded. Any throwable along the way,
     * including the non-zero status exception, is sent to onFailed instead, and both paths end in
     * cleanUp.
     */
    private final void loadEmojiTypeface() {
        FontRequestLoader emojiLoader = (FontRequestLoader) this.target;
        synchronized (emojiLoader.lock) {
            if (emojiLoader.callback == null) {
                return;
            }
        }
        try {
            FontInfo fetchResult = emojiLoader.retrieveFontInfo();
            int fetchStatus = fetchResult.getResultCode();
            if (fetchStatus == 2) {
                Object obj = emojiLoader.lock;
                synchronized (obj) {
                }
            }
            // Any code other than 0 becomes a RuntimeException that the outer catch reports. For
            // example status 1 ends in onFailed followed by cleanUp, and no typeface is built.
            if (fetchStatus != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + fetchStatus + ")");
            }
            MetadataRepo metadataRepo;
            try {
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                FontProviderHelper fontProviderHelper = emojiLoader.fontProviderHelper;
                Context context = emojiLoader.context;
                fontProviderHelper.getClass();
                FontInfo[] fontInfos = new FontInfo[]{fetchResult};
                TraceCompat.beginSection("TypefaceCompat.createFromFontInfo");
                Typeface typeface;
                try {
                    typeface = TypefaceCompat.createFromFontInfo(context, null, fontInfos, 0);
                } finally {
                    Trace.endSection();
                }
                ByteBuffer fontBuffer = TypefaceCompatUtil.mmap(emojiLoader.context, null, fetchResult.getUri());
                // The metadata needs both the mapped buffer and the typeface. If either is null,
                // the load fails with "Unable to open file." and goes to onFailed.
                if (fontBuffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    metadataRepo = MetadataRepo.create(typeface, fontBuffer);
                } finally {
                    Trace.endSection();
                }
            } catch (Throwable buildError) {
                // On failure the buildTypeface trace section is closed here before the rethrow. On
                // success the endSection after this block closes it, so one end matches the begin
                // on either path.
                Trace.endSection();
                throw buildError;
            }
            Trace.endSection();
            // The callback is read again under the lock at delivery and null-checked there. A
            // callback that is null by this point receives nothing.
            synchronized (emojiLoader.lock) {
                EmojiCompat.MetadataRepoLoaderCallback loadedCallback = emojiLoader.callback;
                if (loadedCallback != null) {
                    loadedCallback.onLoaded(metadataRepo);
                }
            }
            emojiLoader.cleanUp();
        } catch (Throwable failure) {
            synchronized (emojiLoader.lock) {
                EmojiCompat.MetadataRepoLoaderCallback failedCallback = emojiLoader.callback;
                if (failedCallback != null) {
                    failedCallback.onFailed(failure);
                }
            }
            emojiLoader.cleanUp();
        }
    }

    @Override
    public void run() {
        // Kinds 0 and 1 are tested before the switch. Kind 1 lands in the final else branch, which
        // invokes a Kotlin Function0 held in an ObjectRef.
        int kind = this.kind;
        if (kind == 0) {
            AnalyticsCollector player = (AnalyticsCollector) this.target;
            // The event is sent before the listener set is released, so listeners registered at
            // that moment still receive it. The ResetAction of kind 22 it carries only null-checks
            // each state.
            player.sendEvent(player.currentPeriodEventTime(), 1028, new ResetAction(22));
            player.listeners.release();
        } else if (kind != 1) {
            switch (kind) {
                case 2: {
                    // FragmentTransition.setViewVisibility(views, INVISIBLE)
                    for (Object view : (ArrayList) this.target) {
                        ((android.view.View) view).setVisibility(android.view.View.INVISIBLE);
                    }
                    return;
                }
                case 3: {
                    TransitionEffect operations = (TransitionEffect) this.target;
                    if (FragmentManager.isLoggingEnabled(2)) {
                        Log.v("FragmentManager", "Transition for all operations has completed");
                    }
                    // The size is read once before the loop, so entries added while effects
                    // complete are not visited. Each operation gets the same TransitionEffect
                    // instance.
                    ArrayList allOps = operations.transitionInfos;
                    int size = allOps.size();
                    int opIndex = 0;
                    while (opIndex < size) {
                        Object operation = allOps.get(opIndex);
                        opIndex++;
                        ((TransitionInfo) operation).operation.completeEffect(operations);
                    }
                    return;
                }
                case 4: {
                    ((Fragment) this.target).startPostponedEnterTransition();
                    return;
                }
                case 5: {
                    Iterator iterator = ((AttachListenerList) this.target).listeners.iterator();
                    if (iterator.hasNext()) {
                        iterator.next();
                        throw new ClassCastException();
                    }
                    return;
                }
                case 6: {
                    ProcessLifecycleCounters processOwner = (ProcessLifecycleCounters) this.target;
                    LifecycleRegistry lifecycleRegistry = processOwner.registry;
                    // A zero resumedCount leads to ON_PAUSE and sets pauseSent; ON_STOP then follows only
                    // when startedCount is also zero and pauseSent is set.
                    if (processOwner.resumedCount == 0) {
                        processOwner.pauseSent = true;
                        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                    }
                    // pauseSent may have been set just above in this same run. So with both
                    // counters at 0, one call dispatches ON_PAUSE and then ON_STOP.
                    if (processOwner.startedCount == 0 && processOwner.pauseSent) {
                        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                        processOwner.stopSent = true;
                        return;
                    }
                    return;
                }
                case 7: {
                    ListenerSet loadManager = (ListenerSet) this.target;
                    // Sends a ListenerAction of kind 18 through the set, passing -1 as the event
                    // flag.
                    loadManager.sendEvent(-1, new ListenerAction(18));
                    return;
                }
                case 8: {
                    IdleTracker tracker = (IdleTracker) this.target;
                    // The threshold is 300000 ms, which is five minutes. Reaching it flags the
                    // PlayerScreen and resets idleTimeMs to 0, so the next check starts counting
                    // again from zero.
                    if (tracker.idleTimeMs >= 300000L) {
                        ((PlayerScreen) tracker.host.screen).idleTimeoutReached = true;
                        tracker.idleTimeMs = 0L;
                    }
                    return;
                }
                case 9: {
                    RunnableHolder holder = (RunnableHolder) this.target;
                    // The pending runnable runs before its slot is cleared. If it throws,
                    // holder.pending still holds it.
                    Runnable pending = holder.pending;
                    if (pending != null) {
                        pending.run();
                        holder.pending = null;
                    }
                    return;
                }
                case 10: {
                    HostController.onDeferredRun((HostController) this.target);
                    return;
                }
                case 11: {
                    // Kinds 11 to 18 each pass the target to a static method of the target's own
                    // class. Kind 21 does the same with a String target.
                    com.mbridge.msdk.config.component.common.network.connect.socket.c_2.a((com.mbridge.msdk.config.component.common.network.connect.socket.c_2) this.target);
                    return;
                }
                case 12: {
                    com.mbridge.msdk.config.component.info.provider.subprovider.a_2.a((com.mbridge.msdk.config.component.info.provider.subprovider.a_2) this.target);
                    return;
                }
                case 13: {
                    com.mbridge.msdk.config.component.status.b_2.a((com.mbridge.msdk.config.component.status.b_2) this.target);
                    return;
                }
                case 14: {
                    StyleCpt.g((StyleCpt) this.target);
                    return;
                }
                case 15: {
                    MoreOfferContainerView.b((MoreOfferContainerView) this.target);
                    return;
                }
                case 16: {
                    com.vungle.ads.internal.q_2.b((com.vungle.ads.internal.q_2) this.target);
                    return;
                }
                case 17: {
                    com.vungle.ads.internal.load.c_2.a((com.vungle.ads.internal.load.c_2) this.target);
                    return;
                }
                case 18: {
                    com.vungle.ads.internal.ui.view.k_2.b_2.a((com.vungle.ads.internal.ui.view.k_2.b_2) this.target);
                    return;
                }
                case 19: {
                    AsyncCodecCallback codecCallback = (AsyncCodecCallback) this.target;
                    // Each run consumes one pending flush, under the callback lock and only while
                    // not shut down. If the count drops to exactly 0, flushInternal runs; if it
                    // goes below 0, an IllegalStateException is stored rather than thrown. For
                    // example, a count of 2 becomes 1 and nothing else happens, while a count of 1
                    // becomes 0 and triggers the flush.
                    synchronized (codecCallback.lock) {
                        if (!codecCallback.shutDown) {
                            long remaining = codecCallback.pendingFlushCount - 1L;
                            codecCallback.pendingFlushCount = remaining;
                            if (remaining <= 0L) {
                                if (remaining < 0L) {
                                    IllegalStateException error = new IllegalStateException();
                                    // Java monitors are reentrant, so taking the same lock again
                                    // while already holding it does not block.
                                    synchronized (codecCallback.lock) {
                                        codecCallback.pendingException = error;
                                    }
                                } else {
                                    codecCallback.flushInternal();
                                }
                            }
                        }
                    }
                    return;
                }
                case 20: {
                    SettlingTracker settlingTracker = (SettlingTracker) this.target;
                    // posted is cleared before anything else. Any repost made by
                    // continueSettlingToState during this run therefore sees the flag already
                    // reset.
                    settlingTracker.posted = false;
                    SideSheetState behavior = (SideSheetState) settlingTracker.behavior;
                    ViewDragHelper dragHelper = behavior.viewDragHelper;
                    // While the drag helper still reports settling, the tracker keeps heading to
                    // targetState. Once it stops, or if there is no helper, a behavior still in
                    // state 2 is moved to targetState.
                    if (dragHelper != null && dragHelper.continueSettling(true)) {
                        settlingTracker.continueSettlingToState(settlingTracker.targetState);
                    } else if (behavior.state == 2) {
                        behavior.setStateInternal(settlingTracker.targetState);
                    }
                    return;
                }
                case 21: {
                    com.mbridge.msdk.config.component.common.file.a_2.l((String) this.target);
                    return;
                }
                case 22: {
                    // A finishing activity is left alone, and on API 28 and up the plain recreate
                    // is used. Below 28 a reflective path is tried only when a performStopActivity
                    // field is non-null, and on 26 and 27 relaunchMethod must also be present. The
                    // token and main thread are then read from the activity, and both must be
                    // non-null. Lifecycle check callbacks stay registered around the relaunch.
                    Activity activity = (Activity) this.target;
                    if (!activity.isFinishing()) {
                        Handler handler = ActivityRecreator.mainHandler;
                        Method relaunchMethod = ActivityRecreator.relaunchMethod;
                        int sdk = Build.VERSION.SDK_INT;
                        if (sdk >= 28) {
                            activity.recreate();
                            return;
                        }
                        boolean relaunched = false;
                        if ((sdk != 26 && sdk != 27 || relaunchMethod != null)
                                && (ActivityRecreator.performStopActivity3Params != null || ActivityRecreator.performStopActivity2Params != null)) {
                            try {
                                Object activityToken = ActivityRecreator.tokenField.get(activity);
                                if (activityToken != null) {
                                    Object activityThread = ActivityRecreator.mainThreadField.get(activity);
                                    if (activityThread != null) {
                                        Application application = activity.getApplication();
                                        LifecycleCheckCallbacks callbacks = new LifecycleCheckCallbacks(activity);
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                        // Both runnables go to the main handler and run later, in
                                        // posting order. The one built with the token is posted
                                        // first. The one built with the application and callbacks
                                        // is posted in the finally, so it is queued even when the
                                        // relaunch throws.
                                        handler.post(new IndexedRunnable(9, callbacks, activityToken));
                                        // On 26 and 27 the reflected method is invoked on the
                                        // activity thread with the token. On other levels below
                                        // 28, recreate runs while the callbacks are registered.
                                        boolean usePending = sdk == 26 || sdk == 27;
                                        try {
                                            if (usePending) {
                                                relaunchMethod.invoke(activityThread, activityToken, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            handler.post(new IndexedRunnable(10, application, callbacks));
                                        }
                                        relaunched = true;
                                    }
                                }
                            } catch (Throwable ignored) {
                                // any failure falls back to a plain recreate below
                            }
                        }
                        // relaunched stays false after any reflective failure, a null token or a
                        // null thread, so those cases all end in one plain recreate.
                        if (!relaunched) {
                            activity.recreate();
                        }
                    }
                    return;
                }
                case 23: {
                    // The callback list is read from the handler reached through the target's
                    // frameSource, not from the target itself.
                    AnimationHandler animationHandler = (AnimationHandler) ((AnimationHandler) this.target).frameSource.handler;
                    long currentTime = SystemClock.uptimeMillis();
                    ArrayList animationCallbacks = animationHandler.callbacks;
                    // Both readings are uptime in milliseconds. currentTime stamps lastFrameTime,
                    // and currentFrameTime decides which delayed starts are due. A start time
                    // equal to currentFrameTime is still skipped this frame.
                    long currentFrameTime = SystemClock.uptimeMillis();
                    // The size is re-read on every pass. Finished animations are set to null
                    // rather than removed, so indexes stay valid during the loop, and the nulls
                    // are purged afterwards when listDirty is set.
                    for (int animationIndex = 0; animationIndex < animationCallbacks.size(); animationIndex++) {
                        SpringAnimation animation = (SpringAnimation) animationCallbacks.get(animationIndex);
                        if (animation != null) {
                            ArrayMap delayedStartTimes = animationHandler.delayedStartTimes;
                            Long startTime = (Long) delayedStartTimes.get(animation);
                            if (startTime != null) {
                                if (startTime >= currentFrameTime) {
                                    continue;
                                }
                                delayedStartTimes.remove(animation);
                            }
                            long lastFrameTime = animation.lastFrameTime;
                            // A lastFrameTime of 0 marks a first frame. That frame only records
                            // the time and applies the current value, without advancing the
                            // spring.
                            if (lastFrameTime == 0L) {
                                animation.lastFrameTime = currentTime;
                                animation.setPropertyValue(animation.value);
                            } else {
                                animation.lastFrameTime = currentTime;
                                float currentScale = SpringAnimation.getAnimationHandler().durationScale;
                                // Elapsed time is divided by the duration scale. For example 16 ms
                                // at scale 0.5 becomes 32 ms, and a scale of 0 yields 2147483647
                                // ms instead of dividing by zero.
                                long elapsedTime = currentScale == 0.0f ? 2147483647L : (long) ((currentTime - lastFrameTime) / currentScale);
                                boolean finished;
                                // An end request applies any pending final position and snaps to
                                // it with zero velocity, finishing this frame. Float.MAX_VALUE in
                                // pendingPosition means nothing is pending.
                                if (animation.endRequested) {
                                    float pendingPosition = animation.pendingPosition;
                                    if (pendingPosition != Float.MAX_VALUE) {
                                        animation.spring.finalPosition = pendingPosition;
                                        animation.pendingPosition = Float.MAX_VALUE;
                                    }
                                    animation.value = (float) animation.spring.finalPosition;
                                    animation.velocity = 0.0f;
                                    animation.endRequested = false;
                                    finished = true;
                                } else {
                                    // A pending final position splits the frame in two halves. The
                                    // first half runs with the spring's existing finalPosition;
                                    // then the pending one is installed and the second half
                                    // continues from the intermediate state. With 33 ms elapsed,
                                    // each half is 16 ms and the odd millisecond is dropped.
                                    if (animation.pendingPosition != Float.MAX_VALUE) {
                                        SpringForce oldSpring = animation.spring;
                                        float currentValue = animation.value;
                                        float currentVelocity = animation.velocity;
                                        long currentUnitsOfTime = elapsedTime / 2L;
                                        MassState firstStep = oldSpring.updateValues(currentValue, currentVelocity, currentUnitsOfTime);
                                        SpringForce newSpring = animation.spring;
                                        newSpring.finalPosition = animation.pendingPosition;
                                        animation.pendingPosition = Float.MAX_VALUE;
                                        MassState secondStep = newSpring.updateValues(firstStep.value, firstStep.velocity, currentUnitsOfTime);
                                        animation.value = secondStep.value;
                                        animation.velocity = secondStep.velocity;
                                    } else {
                                        MassState nextStep = animation.spring.updateValues(animation.value, animation.velocity, elapsedTime);
                                        animation.value = nextStep.value;
                                        animation.velocity = nextStep.velocity;
                                    }
                                    animation.value = Math.max(animation.value, animation.minValue);
                                    animation.value = Math.min(animation.value, animation.maxValue);
                                    float clampedValue = animation.value;
                                    float velocity = animation.velocity;
                                    SpringForce spring = animation.spring;
                                    spring.getClass();
                                    // The animation finishes only when speed is below
                                    // velocityThreshold and distance to finalPosition is below
                                    // valueThreshold. It then snaps exactly onto finalPosition
                                    // with zero velocity.
                                    if (!(Math.abs(velocity) < spring.velocityThreshold) || !(Math.abs(clampedValue - (float) spring.finalPosition) < spring.valueThreshold)) {
                                        finished = false;
                                    } else {
                                        animation.value = (float) animation.spring.finalPosition;
                                        animation.velocity = 0.0f;
                                        finished = true;
                                    }
                                }
                                // The value is clamped again because either snap to finalPosition
                                // can land outside the range. Here the min is applied first, so if
                                // minValue exceeds maxValue the result is minValue.
                                animation.value = Math.min(animation.value, animation.maxValue);
                                animation.value = Math.max(animation.value, animation.minValue);
                                animation.setPropertyValue(animation.value);
                                // A finished animation's slot in the list from getAnimationHandler
                                // is set to null and listDirty is raised, rather than the entry
                                // being removed. lastFrameTime returns to 0, so a restart is
                                // treated as a first frame.
                                if (finished) {
                                    ArrayList endListeners = animation.endListeners;
                                    animation.running = false;
                                    AnimationHandler springHandler = SpringAnimation.getAnimationHandler();
                                    springHandler.delayedStartTimes.remove(animation);
                                    ArrayList handlerCallbacks = springHandler.callbacks;
                                    int index = handlerCallbacks.indexOf(animation);
                                    if (index >= 0) {
                                        handlerCallbacks.set(index, null);
                                        springHandler.listDirty = true;
                                    }
                                    animation.lastFrameTime = 0L;
                                    animation.startValueIsSet = false;
                                    // Every non-null end listener is treated as a SeekEndListener.
                                    // A final value below 1 does the following: detaches the first
                                    // node from its parent, moves play time to totalDuration, runs
                                    // resetToStart if set, clears the animators and sends ON_END
                                    // to the detached parent. A value of 1 or more just sends
                                    // ON_END to the transition group.
                                    for (int listenerIndex = 0; listenerIndex < endListeners.size(); listenerIndex++) {
                                        if (endListeners.get(listenerIndex) != null) {
                                            SeekEndListener seekEndListener = (SeekEndListener) endListeners.get(listenerIndex);
                                            float finalPosition = animation.value;
                                            SeekController seekController = seekEndListener.controller;
                                            TransitionNotification onEndNotification = TransitionNotifications.ON_END;
                                            TransitionGroup transitionGroup = seekController.transition;
                                            if (finalPosition < 1.0f) {
                                                long totalDuration = transitionGroup.totalDuration;
                                                TransitionNode firstNode = transitionGroup.getTransitionAt(0);
                                                TransitionNode detachedParent = firstNode.parent;
                                                firstNode.parent = null;
                                                transitionGroup.setCurrentPlayTime(-1L, seekController.currentPlayTime);
                                                transitionGroup.setCurrentPlayTime(totalDuration, -1L);
                                                seekController.currentPlayTime = totalDuration;
                                                Runnable onEnd = seekController.resetToStart;
                                                if (onEnd != null) {
                                                    onEnd.run();
                                                }
                                                transitionGroup.animators.clear();
                                                if (detachedParent != null) {
                                                    detachedParent.notifyListeners(detachedParent, onEndNotification, true);
                                                }
                                            } else {
                                                transitionGroup.notifyListeners(transitionGroup, onEndNotification, false);
                                            }
                                        }
                                    }
                                    // Null listener slots are removed from back to front, so each
                                    // removal doesn't shift indexes still to be checked.
                                    for (int listenerIndex = endListeners.size() - 1; listenerIndex >= 0; listenerIndex--) {
                                        if (endListeners.get(listenerIndex) == null) {
                                            endListeners.remove(listenerIndex);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // When the list ends up empty on API 33 and up, the duration scale listener in
                    // scaleListenerHolder is unregistered and the holder is cleared.
                    if (animationHandler.listDirty) {
                        for (int callbackIndex = animationCallbacks.size() - 1; callbackIndex >= 0; callbackIndex--) {
                            if (animationCallbacks.get(callbackIndex) == null) {
                                animationCallbacks.remove(callbackIndex);
                            }
                        }
                        if (animationCallbacks.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                            AnimationHandler.ValueHolder scaleListenerHolder = animationHandler.scaleListenerHolder;
                            ValueAnimator.unregisterDurationScaleChangeListener((ValueAnimator.DurationScaleChangeListener) scaleListenerHolder.value);
                            scaleListenerHolder.value = null;
                        }
                        animationHandler.listDirty = false;
                    }
                    // A new frame callback wrapping frameRunner is posted only while animations
                    // remain. An empty list posts nothing, which ends the chain of frames.
                    if (animationCallbacks.size() > 0) {
                        AnimationHandler.ValueHolder frameProvider = animationHandler.frameProvider;
                        DeferredRunner frameCallback = animationHandler.frameRunner;
                        Choreographer frameChoreographer = (Choreographer) frameProvider.value;
                        frameChoreographer.postFrameCallback(new AnimationFrameCallback(frameCallback));
                        return;
                    }
                    return;
                }
                case 24: {
                    loadEmojiTypeface();
                    return;
                }
                case 25: {
                    ((ClearTextEndIcon) this.target).animateIcon(true);
                    return;
                }
                case 26: {
                    DropdownEndIcon dropdownIcon = (DropdownEndIcon) this.target;
                    // setDropdownShowing is called while dropdownShowing still holds the old
                    // value. The field takes the popup's actual state only afterwards.
                    boolean popupShowing = dropdownIcon.editText.isPopupShowing();
                    dropdownIcon.setDropdownShowing(popupShowing);
                    dropdownIcon.dropdownShowing = popupShowing;
                    return;
                }
                case 27: {
                    ((TextInputLayout) this.target).getEditText().requestLayout();
                    return;
                }
                case 28: {
                    SharedPreferencesQueue prefsQueue = (SharedPreferencesQueue) this.target;
                    // The queue is serialized under its own lock, with each item followed by the
                    // separator. For items "a" and "b" with separator "," the stored string is
                    // "a,b,". commit writes synchronously.
                    synchronized ((ArrayDeque) prefsQueue.internalQueue) {
                        SharedPreferences.Editor editor = ((SharedPreferences) prefsQueue.sharedPreferences).edit();
                        String key = (String) prefsQueue.queueName;
                        StringBuilder sb = new StringBuilder();
                        Iterator it = ((ArrayDeque) prefsQueue.internalQueue).iterator();
                        while (it.hasNext()) {
                            sb.append((String) it.next());
                            sb.append((String) prefsQueue.itemSeparator);
                        }
                        editor.putString(key, sb.toString()).commit();
                    }
                    return;
                }
                default: {
                    // Any kind not matched above, including negative values and values above 28,
                    // lands here. It logs a warning and completes the result with null, and
                    // trySetResult leaves an already completed result unchanged.
                    WithinAppServiceConnection.BindRequest bindRequest = (WithinAppServiceConnection.BindRequest) this.target;
                    Log.w("FirebaseMessaging",
                            "Service took too long to process intent: " + bindRequest.intent.getAction() + " finishing.");
                    bindRequest.result.trySetResult(null);
                    return;
                }
            }
        } else {
            // A null holder fails the parameter check. A null element is allowed and simply skips
            // the call.
            ObjectRef holder = (ObjectRef) this.target;
            Intrinsics.checkNotNullParameter(holder, "$seekCancelLambda");
            Function0 seekCancel = (Function0) holder.element;
            if (seekCancel != null) {
                seekCancel.invoke();
            }
        }
    }
}
