package app.dialog;

import android.app.Dialog;

import app.quadavik.FileListAdapter;
import items.ListItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click actions by kind. 3: the buy button of the saving-limit dialog closes it and opens the
 * premium screen (DialogHelper.buyPremium). 6: the checkbox of a date header selects or clears its
 * group (FileListAdapter.groupListener with the header's date).
 */
public final class DialogActionListener implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public DialogActionListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 3: {
                ((Dialog) second).dismiss();
                ((app.premium.DialogHelper) first).buyPremium.invoke();
                return Unit.INSTANCE;
            }
            default: {
                FileListAdapter adapter = (FileListAdapter) first;
                if (adapter.groupListener != null) {
                    adapter.groupListener.invoke(((ListItem) second).header);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
