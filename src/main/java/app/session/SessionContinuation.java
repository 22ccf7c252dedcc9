package app.session;

import java.util.Iterator;
import java.util.Map;

import com.google.firebase.sessions.api.FirebaseSessionsDependencies;
import com.google.firebase.sessions.api.SessionSubscriber;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

/**
 * Continuation class for getRegisteredSubscribers
 */
public final class SessionContinuation extends ContinuationImpl {
    /**
     * Holds the loop state of getRegisteredSubscribers between suspensions, so the drain can pick up where it
     * stopped when resumed.
     */
    public Map map;
    public Iterator iterator;
    public SessionSubscriber.Name session;
    public Mutex mutex;
    public Map entries;
    public Object key;
    public Object result;
    public int label;

    public final FirebaseSessionsDependencies repository;

    public SessionContinuation(FirebaseSessionsDependencies sessionRepository, Continuation continuation) {
        super(continuation);
        this.repository = sessionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering getRegisteredSubscribers with this same object.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getRegisteredSubscribers(this);
    }
}
