/*
 * Static one-call wrappers over audio track, topics request, activity option and broadcast APIs;
 * the builder-style ones return the object they modify, so callers can chain them.
 */
package app.ui;

import android.adservices.topics.GetTopicsRequest;
import android.app.ActivityOptions;
import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.media.AudioTrack;
import android.os.Bundle;

public abstract class ApiCompat {

    public static void applyContext(AudioTrack.Builder builder, Context context) {
        builder.setContext(context);
    }

    public static GetTopicsRequest.Builder newTopicsRequestBuilder() {
        return new GetTopicsRequest.Builder();
    }

    /**
     * Sets the fixed ads SDK name on the given builder and returns what setAdsSdkName returns, so
     * the call can be chained.
     */
    public static GetTopicsRequest.Builder withAdsSdkName(GetTopicsRequest.Builder builder) {
        String adsSdkName = "com.google.android.gms.ads";
        return builder.setAdsSdkName(adsSdkName);
    }

    /**
     * Lets a pending intent sent with these options start an activity from the background.
     */
    public static ActivityOptions allowBackgroundActivityStart(ActivityOptions options) {
        return options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
    }

    public static BroadcastOptions enableShareIdentity(BroadcastOptions options) {
        return options.setShareIdentityEnabled(true);
    }

    /**
     * Passes null for the receiver permission, so receivers need no permission; options is a
     * bundle of broadcast options.
     */
    public static void sendBroadcastWithOptions(Context context, Intent intent, Bundle options) {
        context.sendBroadcast(intent, null, options);
    }
}
