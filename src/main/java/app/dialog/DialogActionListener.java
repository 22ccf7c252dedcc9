package app.dialog;

import android.content.Intent;

import com.ralravio.datarecovery.azt.presentation.quadavik.QuadaVikActivity;
import com.ralravio.datarecovery.azt.presentation.quadavik.RecoveryScanningActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Button actions run through the safe click. Kind 5: RecoveryScanningActivity's "view recovered"
 * button opens the recovered-files screen on the tab of the media type just recovered.
 */
public final class DialogActionListener implements Function0<Unit> {
    public final int kind;
    public final Object owner;
    public final Object extra;

    public DialogActionListener(int kind, Object owner, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final Unit invoke() {
        RecoveryScanningActivity activity = (RecoveryScanningActivity) this.owner;
        Intent intent = new Intent(activity, QuadaVikActivity.class);
        intent.putExtra("MEDIA_TYPE", (String) this.extra);
        activity.resultLauncher.launch(intent);
        return Unit.INSTANCE;
    }
}
