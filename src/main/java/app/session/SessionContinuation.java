package app.session;

import java.util.Iterator;
import java.util.Map;

import eh.Mutex;

/**
 * Continuation class for drainSessions
 */
public final class SessionContinuation extends eg.c_2 {
    /**
     * Holds the loop state of drainSessions between suspensions, so the drain can pick up where it
     * stopped when resumed.
     */
    public Map map;
    public Iterator iterator;
    public Session session;
    public Mutex mutex;
    public Map entries;
    public Object key;
    public Object result;
    public int label;

    public final SessionRepository repository;

    public SessionContinuation(SessionRepository sessionRepository, eg.c_2 continuation) {
        super(continuation);
        this.repository = sessionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering drainSessions with this same object.
        this.label |= Integer.MIN_VALUE;
        return this.repository.drainSessions(this);
    }
}
