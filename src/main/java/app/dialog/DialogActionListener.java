package app.dialog;

import android.app.Dialog;
import android.content.Intent;

import com.ralravio.datarecovery.azt.presentation.quadavik.QuadaVikActivity;
import com.ralravio.datarecovery.azt.presentation.quadavik.RecoveryScanningActivity;

import app.quadavik.FileListAdapter;
import items.ListItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Button actions run through the safe click. Kind 3: the buy button of the saving-limit dialog
 * closes it and opens the premium screen (DialogHelper.buyPremium). Kind 5: RecoveryScanningActivity's
 * "view recovered" button opens the recovered-files screen on the tab of the media type just
 * recovered. Kind 6: the checkbox of a date header of the recovered files selects or clears its
 * group (FileListAdapter.groupListener with the header's date).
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
        // Any kind other than 3 or 6 runs the default branch, including kind 5.
        switch (this.kind) {
            // The dialog is dismissed before buyPremium runs.
            case 3: {
                ((Dialog) this.extra).dismiss();
                ((app.premium.DialogHelper) this.owner).buyPremium.invoke();
                return Unit.INSTANCE;
            }
            case 6: {
                FileListAdapter adapter = (FileListAdapter) this.owner;
                // With no group listener set, the checkbox click does nothing.
                if (adapter.groupListener != null) {
                    adapter.groupListener.invoke(((ListItem) this.extra).header);
                }
                return Unit.INSTANCE;
            }
            default: {
                // These casts assume kind 5's owner and extra. Other types here throw
                // ClassCastException.
                RecoveryScanningActivity activity = (RecoveryScanningActivity) this.owner;
                Intent intent = new Intent(activity, QuadaVikActivity.class);
                intent.putExtra("MEDIA_TYPE", (String) this.extra);
                // Launched through resultLauncher, so the scanning screen receives the
                // recovered-files screen's result.
                activity.resultLauncher.launch(intent);
                return Unit.INSTANCE;
            }
        }
    }
}
