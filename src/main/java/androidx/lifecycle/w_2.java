package androidx.lifecycle;

public final class w_2 {
    public Lifecycle.State a;
    public LifecycleEventObserver b;

    public final void a(LifecycleOwner owner, Lifecycle.Event event) {
        Lifecycle.State newState = event.getTargetState();
        Lifecycle.State state1 = this.a;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state1, "state1");
        // While the event is dispatched, `a` holds the lower of the old and new states. It becomes
        // `newState` only afterwards.
        this.a = (newState.compareTo(state1) < 0 ? newState : state1);
        this.b.onStateChanged(owner, event);
        this.a = newState;
    }
}
