package app.cleaner;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import callbacks.StoreCallback;

import com.ralravio.datarecovery.azt.presentation.phoneCleaner.CleanJunksActivity;

import persistence.EventStore;
import persistence.SqlEventStore;

import retry.OfflineSection;

import scheduling.UploadScheduler;

import sync.SyncException;
import sync.SyncGuard;

import transport.TransportTarget;

import upload.EventUploader;

/**
 * Two-purpose runnable chosen by the constructor: kind 0 removes a card view, kind 1 runs one
 * upload attempt for an event uploader.
 */
public final class CardRemovalRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int position;
    public final Object group;
    public final Object action;

    public CardRemovalRunnable(CleanJunksActivity target, int i, ViewGroup group, View action) {
        this.kind = 0;
        this.target = target;
        this.position = i;
        this.group = group;
        this.action = action;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                CleanJunksActivity cleanJunksActivity = (CleanJunksActivity) this.target;
                ViewGroup viewGroup = (ViewGroup) this.group;
                View view = (View) this.action;
                Log.d(cleanJunksActivity.TAG, "animateCardRemovals() → card[" + this.position + "] removed from container");
                // Runs as the animation end action, after the card has finished fading.
                viewGroup.removeView(view);
                return;
            default:
                EventUploader eventUploader = (EventUploader) this.target;
                TransportTarget transportTarget = (TransportTarget) this.group;
                int i = this.position;
                Runnable runnable = (Runnable) this.action;
                SyncGuard syncGuard = (SyncGuard) eventUploader.guard;
                try {
                    EventStore eventStore = (EventStore) eventUploader.eventStore;
                    // The store step runs under the guard before connectivity is checked.
                    StoreCallback storeCallback = new StoreCallback(eventStore, 13);
                    ((SqlEventStore) syncGuard).runCritical(storeCallback);
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) ((Context) eventUploader.context)
                            .getSystemService("connectivity")).getActiveNetworkInfo();
                    // Uploads only when a network is connected; otherwise the offline section
                    // records the attempt under the guard.
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        eventUploader.uploadEvents(transportTarget, i);
                        return;
                    }
                    OfflineSection offlineSection = new OfflineSection(eventUploader, transportTarget, i);
                    ((SqlEventStore) syncGuard).runCritical(offlineSection);
                } catch (SyncException ignored) {
                    // The guarded section could not run, so try again with the next attempt number.
                    UploadScheduler uploadScheduler = (UploadScheduler) eventUploader.workScheduler;
                    // The attempt number is raised before rescheduling, so attempt 2 fails and
                    // schedules attempt 3.
                    i++;
                    uploadScheduler.schedule(transportTarget, i, false);
                } finally {
                    // The completion runnable runs on every path, including success, offline and
                    // failure.
                    runnable.run();
                }
                return;
        }
    }

    public CardRemovalRunnable(EventUploader eventUploader, TransportTarget transportTarget, int i, Runnable runnable) {
        this.kind = 1;
        this.target = eventUploader;
        this.group = transportTarget;
        this.position = i;
        this.action = runnable;
    }
}
