/*
 * Front end for heart beat storage. When they run work, both public calls hand a
 * HeartBeatFlushTask to the injected executor: variant 0 reads and encodes the stored heart beats,
 * and variant 1 records today's. The HeartBeatStore is created on first use through a Lazy
 * wrapping a LazyProvider. The tasks synchronize on this controller, so a read and a write through
 * it never overlap.
 */
package app.heartbeat;

import android.content.Context;
import android.os.UserManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.google.firebase.components.Lazy;
import com.google.firebase.inject.Provider;

import java.util.Set;
import java.util.concurrent.Executor;

public final class HeartBeatController implements com.google.firebase.heartbeatinfo.HeartBeatController {
    public final Lazy lazyStorage;
    public final Set consumers;
    public final Executor executor;
    public final Context context;
    public final Provider userAgentProvider;

    public HeartBeatController(Context context, String persistenceKey, Set consumers, Provider userAgentProvider, Executor executor) {
        this.lazyStorage = new Lazy(new LazyProvider(0, context, persistenceKey));
        this.consumers = consumers;
        this.executor = executor;
        this.userAgentProvider = userAgentProvider;
        this.context = context;
    }

    @Override
    public final Task getHeartBeatsHeader() {
        // Before the user unlocks the device, the header is an already completed task holding an
        // empty string, and storage is not touched.
        if (!this.context.getSystemService(UserManager.class).isUserUnlocked()) {
            return Tasks.forResult("");
        }
        return Tasks.call(this.executor, new HeartBeatFlushTask(this, 0));
    }

    public final void registerHeartBeat() {
        if (this.consumers.size() <= 0) {
            Tasks.forResult(null);
            return;
        }
        if (!this.context.getSystemService(UserManager.class).isUserUnlocked()) {
            Tasks.forResult(null);
        } else {
            Tasks.call(this.executor, new HeartBeatFlushTask(this, 1));
        }
    }
}
