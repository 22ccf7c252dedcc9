package androidx.lifecycle;

/**
 * The process lifecycle owner's counters: a started, b resumed; c pause sent, d stop sent.
 */
public final class j0_2 {
    public int a;
    public int b;
    public boolean c = true;
    public boolean d = true;
    public final LifecycleRegistry f;

    public j0_2(LifecycleRegistry registry) {
        this.f = registry;
    }
}
