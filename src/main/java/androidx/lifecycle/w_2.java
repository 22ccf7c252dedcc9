package androidx.lifecycle;

public final class w_2 {
    public o_2 a;
    public t_2 b;

    public final void a(v_2 owner, n_2 event) {
        o_2 newState = event.d();
        o_2 state1 = this.a;
        jvm.Intrinsics.f(state1, "state1");
        // While the event is dispatched, `a` holds the lower of the old and new states. It becomes
        // `newState` only afterwards.
        this.a = (newState.compareTo(state1) < 0 ? newState : state1);
        this.b.b(owner, event);
        this.a = newState;
    }
}
