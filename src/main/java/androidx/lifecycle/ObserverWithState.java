package androidx.lifecycle;

public final class ObserverWithState {
    public Lifecycle.State state;
    public LifecycleEventObserver lifecycleObserver;

    public final void dispatchEvent(LifecycleOwner owner, Lifecycle.Event event) {
        Lifecycle.State newState = event.getTargetState();
        Lifecycle.State state1 = this.state;
        // Throws if no state was set yet, before any field changes or the observer is called.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state1, "state1");
        // While the event is dispatched, `state` holds the lower of the old and new states. It
        // becomes `newState` only afterwards.
        this.state = (newState.compareTo(state1) < 0 ? newState : state1);
        this.lifecycleObserver.onStateChanged(owner, event);
        // If onStateChanged throws, this line is skipped and state keeps the lower of the two
        // values.
        this.state = newState;
    }
}
