/*
 * Groups one-line static wrappers around Android platform and java.time calls: job constraints,
 * broadcast receiver registration, notification channels, date conversion and text paint font
 * variation. Each method forwards its arguments directly to a single call and keeps no state.
 * Several wrapped APIs, such as NotificationChannel and the flags overloads of registerReceiver,
 * exist only on newer Android releases. Channel ids are string literals repeated between the
 * create and get methods.
 */
package app.billing;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.text.TextPaint;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

public abstract class CompatUtils {
    public static void noOp() {}

    /**
     * The boolean is passed through unchanged: true makes the job wait until storage is not low,
     * and false leaves that constraint off.
     */
    public static void requireStorageNotLow(JobInfo.Builder jobInfoBuilder, boolean lowAvailable) {
        jobInfoBuilder.setRequiresStorageNotLow(lowAvailable);
    }

    /**
     * Only senders holding the Play billing broadcast permission can reach this receiver; the null
     * scheduler delivers on the main thread, and billingVersion fills the flags argument.
     */
    public static void registerBillingReceiver(Context context, BroadcastReceiver purchaseReceiver, IntentFilter intentFilter, int billingVersion) {
        context.registerReceiver(purchaseReceiver, intentFilter, "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST", null, billingVersion);
    }

    /**
     * This id must match the one getOfflineChannel looks up, so both literals change together.
     */
    public static NotificationChannel createOfflineChannel(int notificationImportance) {
        return new NotificationChannel("offline_notification_channel", "AdMob Offline Notifications", notificationImportance);
    }

    public static NotificationChannel getOfflineChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("offline_notification_channel");
    }

    public static NotificationChannel createAvailabilityChannel(String name) {
        // Importance is fixed at high, and the id matches getAvailabilityChannel, so only the
        // visible name varies.
        return new NotificationChannel("com.google.android.gms.availability", name, NotificationManager.IMPORTANCE_HIGH);
    }

    /**
     * ISO_LOCAL_DATE drops the time of day, leaving only year-month-day separated by hyphens.
     */
    public static String formatIsoDate(LocalDateTime dateTime) {
        return dateTime.format(DateTimeFormatter.ISO_LOCAL_DATE);
    }

    /**
     * The instant is not shifted; attaching offset zero makes its date and time fields read as UTC
     * wall-clock values.
     */
    public static OffsetDateTime toUtcDateTime(Instant instant) {
        return instant.atOffset(ZoneOffset.UTC);
    }

    public static void placeholder() {}

    public static void hideBadge(NotificationChannel channel) {
        channel.setShowBadge(false);
    }

    public static void requireBatteryNotLow(JobInfo.Builder jobInfoBuilder, boolean lowAvailable) {
        jobInfoBuilder.setRequiresBatteryNotLow(lowAvailable);
    }

    public static void registerReceiverWithFlags(Context context, BroadcastReceiver purchaseReceiver, IntentFilter intentFilter, int flags) {
        context.registerReceiver(purchaseReceiver, intentFilter, flags);
    }

    // Flag 4 registers the receiver as not exported
    public static void registerNotExportedReceiver(Context context, BroadcastReceiver receiver, IntentFilter inAppReceiverFilter) {
        context.registerReceiver(receiver, inAppReceiverFilter, 4);
    }

    public static void setFontVariation(TextPaint paint, String variation) {
        paint.setFontVariationSettings(variation);
    }

    /**
     * The platform returns null when no channel with this id has been registered with the manager.
     */
    public static NotificationChannel getAvailabilityChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

}
