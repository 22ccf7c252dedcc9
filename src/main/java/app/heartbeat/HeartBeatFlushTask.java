/*
 * Runs on the controller's executor as a Callable whose behavior depends on the variant. Variant 0
 * reads every stored heart beat, edits the store with a SentDaysRemover and returns the entries as
 * a JSON payload that is gzipped and then base64-encoded. Any other variant adds the current date
 * to the string set keyed by the current user agent. Both take the controller's lock and then the
 * store's lock, in that order, so the two paths acquire the locks in the same sequence.
 */
package app.heartbeat;

import android.util.Base64OutputStream;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import com.google.firebase.platforminfo.UserAgentPublisher;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HeartBeatFlushTask implements Callable {
    public final int variant;
    public final HeartBeatController controller;

    public HeartBeatFlushTask(HeartBeatController controller, int variant) {
        this.variant = variant;
        this.controller = controller;
    }

    @Override
    public final Object call() throws IOException, JSONException {
        switch (this.variant) {
            case 0:
                // Serializes the stored heart beats as gzipped, base64-encoded JSON.
                synchronized (this.controller) {
                    HeartBeatStore heartBeatStore = (HeartBeatStore) this.controller.lazyStorage.get();
                    // The list is read before the store is edited, so the payload carries the
                    // entries as they were at this point.
                    ArrayList heartBeats = heartBeatStore.getAllHeartBeats();
                    synchronized (heartBeatStore) {
                        heartBeatStore.dataStore.editSync(new SentDaysRemover(heartBeatStore, 0));
                    }
                    JSONArray heartBeatsArray = new JSONArray();
                    for (int i = 0; i < heartBeats.size(); i++) {
                        HeartBeatResult heartBeatResult = (HeartBeatResult) heartBeats.get(i);
                        JSONObject entry = new JSONObject();
                        entry.put("agent", heartBeatResult.userAgent);
                        entry.put("dates", new JSONArray(heartBeatResult.usedDates));
                        heartBeatsArray.put(entry);
                    }
                    JSONObject payload = new JSONObject();
                    payload.put("heartbeats", heartBeatsArray);
                    // The payload is an object holding a "heartbeats" array, with one object per
                    // HeartBeatResult containing "agent" and a "dates" array, plus a "version"
                    // field.
                    payload.put("version", "2");
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    Base64OutputStream base64OutputStream = new Base64OutputStream(byteArrayOutputStream, 11);
                    try {
                        // The gzip stream writes into the base64 stream, which writes into the
                        // byte buffer, so the bytes are compressed first and encoded second.
                        GZIPOutputStream gzipOutputStream = new GZIPOutputStream(base64OutputStream);
                        try {
                            gzipOutputStream.write(payload.toString().getBytes("UTF-8"));
                        } catch (Throwable th) {
                            try {
                                gzipOutputStream.close();
                            } catch (Throwable th2) {
                                th.addSuppressed(th2);
                            }
                            throw th;
                        }
                        // Closing gzip first flushes its trailer into the base64 stream, and
                        // closing base64 afterwards flushes its last encoded characters; only
                        // after both closes is the buffer complete to read.
                        gzipOutputStream.close();
                    } catch (Throwable th3) {
                        try {
                            base64OutputStream.close();
                        } catch (Throwable th4) {
                            th3.addSuppressed(th4);
                        }
                        throw th3;
                    }
                    base64OutputStream.close();
                    return byteArrayOutputStream.toString("UTF-8");
                }
            default:
                // Records a heart beat for the current date under the current user agent.
                synchronized (this.controller) {
                    HeartBeatStore heartBeatStore = (HeartBeatStore) this.controller.lazyStorage.get();
                    long currentTimeMillis = System.currentTimeMillis();
                    String userAgent = ((UserAgentPublisher) this.controller.userAgentProvider.get()).getUserAgent();
                    synchronized (heartBeatStore) {
                        String date = heartBeatStore.getFormattedDate(currentTimeMillis);
                        // Each user agent has its own string-set key, named after the agent
                        // string.
                        Preferences.Key key = PreferencesKeys.stringSetKey(userAgent);
                        heartBeatStore.dataStore.editSync(new RecyclerUpdater(heartBeatStore, date, userAgent, key, 0));
                    }
                }
                return null;
        }
    }
}
