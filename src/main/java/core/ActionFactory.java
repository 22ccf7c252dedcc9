package core;

import org.koin.core.module.Module;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Merged action lambda; the kind picks the action. Kind 8 declares the app's dependency module on
 * the module it is given; the other kinds (the cleaner's settings-dialog callback) do nothing.
 */
public final class ActionFactory implements Function1 {
    public final int kind;

    public ActionFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object target) {
        // Only kind 8 acts. Any other kind returns Unit and never reads the target, so the target
        // may be anything then.
        if (kind == 8) {
            // If the target is not a Koin Module, this cast throws ClassCastException.
            AppModuleKt.declareAppServices((Module) target);
        }
        return Unit.INSTANCE;
    }
}
