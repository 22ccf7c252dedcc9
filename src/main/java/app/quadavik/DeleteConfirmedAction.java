package app.quadavik;

import com.ralravio.datarecovery.azt.presentation.quadavik.QuadaVikActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 1: the delete confirmation of the recovered-files menu was accepted; the shown tab deletes
 * its selected files.
 */
public final class DeleteConfirmedAction implements Function0 {
    public final QuadaVikActivity activity;
    public final int kind;

    public DeleteConfirmedAction(QuadaVikActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // setValue must be called on the main thread. Only the tab whose type matches the posted
        // type deletes its selection.
        activity.getViewModel().deleteFileLiveData.setValue(activity.mediaType);
        return Unit.INSTANCE;
    }
}
