/*
 * Implements one View.OnClickListener that routes a click to one of thirty branches, chosen by the
 * integer given at construction. Each branch casts the stored target object to the type it
 * expects. Some branches pass the target and the clicked view to a static method on the target's
 * class. Others act directly: they clear a text field, toggle password masking, run a stored
 * callback, dismiss a dialog, or change media player track selection and settings windows. The
 * target's runtime type must match the actionId, or the click throws ClassCastException. Values
 * above 28 or below 0 are handled as the player controls' overflow toggle.
 */
package app.settings.actions;

import android.app.Dialog;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.media3.common.C;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mbridge.msdk.config.dynamic.baseview.ComponentButton;
import com.mbridge.msdk.config.dynamic.baseview.ComponentFrameLayout;
import com.mbridge.msdk.config.dynamic.baseview.ComponentGridView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentHorizontalScrollView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentImageView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentInduceClickView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentLinearLayout;
import com.mbridge.msdk.config.dynamic.baseview.ComponentListView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentRelativeLayout;
import com.mbridge.msdk.config.dynamic.baseview.ComponentScrollView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentTextView;
import com.mbridge.msdk.config.dynamic.baseview.cusview.MoreOfferContainerView;
import com.mbridge.msdk.config.dynamic.baseview.cusview.SoundImageView;
import com.mbridge.msdk.config.dynamic.baseview.webview.ComponentWebView;
import com.ralravio.datarecovery.azt.R;
import com.ralravio.datarecovery.azt.presentation.MainActivity;
import com.ralravio.datarecovery.azt.presentation.setting.SettingsActivity;

import textfield.ClearTextIconDelegate;
import textfield.DropdownIconDelegate;
import textfield.PasswordIconDelegate;

import app.storage.StorageItem;

import datepicker.PickerAction;

import adapters.CallbackHolder;

import events.EventCallback;

import player.ControlView;
import player.ControlsLayoutHelper;
import player.SettingRowHolder;
import player.SettingsListAdapter;
import player.SpeedListAdapter;
import player.TrackListAdapter;

import kotlin.jvm.functions.Function0;

/**
 * One instance serves one target and one action. The same class is reused for unrelated views by
 * giving each a different actionId.
 */
public final class SettingsClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: values 0 to 28 have their own case, and anything else reaches
     * the default branch.
     */
    public final int actionId;
    /**
     * The receiver of the action, stored untyped. Its runtime class must be the one the chosen
     * branch casts to.
     */
    public final Object target;

    public SettingsClickListener( Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    /**
     * The clicked view is passed on by the static-method branches and read for its ID by the
     * default branch; the other branches ignore it.
     */
    @Override
    public final void onClick(View view) {

        final Object target = this.target;
        switch (this.actionId) {
            case 0: {
                // Hands the click to the settings activity's own handler.
                SettingsActivity activity = (SettingsActivity) target;
                activity.onActionClick();
                return;
            }
            case 1:
                ((PickerAction) target).d();
                throw null;
            case 2:
                MoreOfferContainerView.c((MoreOfferContainerView) target, view);
                return;
            case 3:
                SoundImageView.b((SoundImageView) target, view);
                return;
            case 4:
                com.vungle.ads.internal.ui.view.p_2.a((com.vungle.ads.internal.ui.view.p_2) target, view);
                return;
            // Clears the text in place through its Editable rather than calling setText, then
            // refreshes the clear icon. Nothing happens while the delegate holds no EditText.
            case 5: {
                ClearTextIconDelegate clearDelegate = (ClearTextIconDelegate) target;
                EditText editText = clearDelegate.editText;
                if (editText != null) {
                    Editable text = editText.getText();
                    // The null check guards only clear(); updateClearIcon still runs when the
                    // field exists but its text is null.
                    if (text != null) {
                        text.clear();
                    }
                    clearDelegate.updateClearIcon();
                }
                return;
            }
            case 6:
                ((DropdownIconDelegate) target).toggleDropdown();
                return;
            case 7: {
                // Toggles masking: if a PasswordTransformationMethod is set it is removed to show
                // plain text; otherwise the password transformation is applied.
                PasswordIconDelegate passwordDelegate = (PasswordIconDelegate) target;
                TextView field = passwordDelegate.passwordField;
                if (field != null) {
                    // The cursor position is saved first because changing the transformation
                    // method can move it. It is restored only when non-negative, since -1 means
                    // the field has no selection.
                    int selectionEnd = field.getSelectionEnd();
                    TextView currentField = passwordDelegate.passwordField;
                    if (currentField != null && currentField.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        passwordDelegate.passwordField.setTransformationMethod(null);
                    } else {
                        passwordDelegate.passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordDelegate.passwordField.setSelection(selectionEnd);
                    }
                    // The icon is refreshed after the switch so it reflects the new masked or
                    // unmasked state.
                    passwordDelegate.updatePasswordIcon();
                }
                return;
            }
            // Cases 8 to 18 and case 20 each pass the target and the clicked view to a static
            // method on the target's own class.
            case 8:
                ComponentButton.a((ComponentButton) target, view);
                return;
            case 9:
                ComponentFrameLayout.a((ComponentFrameLayout) target, view);
                return;
            case 10:
                ComponentGridView.a((ComponentGridView) target, view);
                return;
            case 11:
                ComponentHorizontalScrollView.a((ComponentHorizontalScrollView) target, view);
                return;
            case 12:
                ComponentImageView.a((ComponentImageView) target, view);
                return;
            case 13:
                ComponentInduceClickView.a((ComponentInduceClickView) target, view);
                return;
            case 14:
                ComponentLinearLayout.a((ComponentLinearLayout) target, view);
                return;
            case 15:
                ComponentListView.a((ComponentListView) target, view);
                return;
            case 16:
                ComponentRelativeLayout.a((ComponentRelativeLayout) target, view);
                return;
            case 17:
                ComponentScrollView.a((ComponentScrollView) target, view);
                return;
            case 18:
                ComponentTextView.a((ComponentTextView) target, view);
                return;
            case 19: {
                // Runs the item's stored callback if it has one; a null action makes the click do
                // nothing.
                Function0 action = ((StorageItem) target).action;
                if (action != null) {
                    action.invoke();
                }
                return;
            }
            case 20:
                ComponentWebView.a((ComponentWebView) target, view);
                return;
            // Cases 21 to 23 each close the target, which is an alert dialog, a bottom sheet or a
            // plain dialog, in that order.
            case 21:
                ((AlertDialog) target).dismiss();
                return;
            case 22: {
                AppCompatDialog compatDialog = (BottomSheetDialog) target;
                boolean returning = MainActivity.isReturningFromSystemScreen;
                compatDialog.dismiss();
                return;
            }
            case 23:
                ((Dialog) target).dismiss();
                return;
            case 24:
                ((EventCallback) ((CallbackHolder) target).callback).invoke();
                return;
            case 25: {
                ControlView controlView = (ControlView) target;
                // Passes the negation of the current flag, so each click toggles fullscreen: false
                // becomes true and true becomes false.
                controlView.onFullscreenClicked(!controlView.fullscreen);
                return;
            }
            case 26: {
                ControlView controlView = ((TrackListAdapter) target).controlView;
                Player player = controlView.player;
                // Acts only when a player is attached and allows setting track selection
                // parameters; otherwise the click does nothing.
                if (player != null && player.isCommandAvailable(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
                    TrackSelectionParameters parameters = controlView.player.getTrackSelectionParameters();
                    Player currentPlayer = controlView.player;
                    TrackSelectionParameters selectionParameters = parameters;
                    // buildUpon starts from the current parameters, so only the audio overrides
                    // and the audio-disabled flag change; video and text settings stay as they
                    // were.
                    TrackSelectionParameters.Builder builder = selectionParameters.buildUpon();
                    builder.clearOverridesOfType(C.TRACK_TYPE_AUDIO);
                    builder.setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, false);
                    TrackSelectionParameters updated = builder.build();
                    currentPlayer.setTrackSelectionParameters(updated);
                    SettingsListAdapter settingsAdapter = controlView.settingsAdapter;
                    String string = controlView.getResources().getString(R.string.exo_track_selection_auto);
                    // Index 1 is the audio row, the same row that opens the audio track list in
                    // case 27, so the row now shows the automatic-selection label.
                    settingsAdapter.subtexts[1] = string;
                    controlView.settingsWindow.dismiss();
                }
                return;
            }
            case 27: {
                SettingRowHolder rowHolder = (SettingRowHolder) target;
                ControlView controlView = rowHolder.controlView;
                // The adapter position picks the submenu: row 0 opens speed choices, row 1 the
                // audio tracks, and any other position, including -1 for no position, just closes
                // the settings window.
                int position = rowHolder.getBindingAdapterPosition();
                // Both submenus are anchored to the settings button, not to the clicked row.
                View anchor = controlView.settingsButton;
                if (position == 0) {
                    SpeedListAdapter speedAdapter = controlView.speedAdapter;
                    controlView.showSettingsWindow(speedAdapter, anchor);
                } else if (position == 1) {
                    TrackListAdapter audioTrackAdapter = controlView.audioTrackAdapter;
                    controlView.showSettingsWindow(audioTrackAdapter, anchor);
                } else {
                    controlView.settingsWindow.dismiss();
                }
                return;
            }
            case 28: {
                ControlView controlView = ((TrackListAdapter) target).controlView;
                Player player = controlView.player;
                // Uses the same guard as the audio case, then resets the text track choice to
                // defaults by clearing text overrides, the preferred language, role flags and
                // ignored selection flags.
                if (player != null && player.isCommandAvailable(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
                    TrackSelectionParameters parameters = controlView.player.getTrackSelectionParameters();
                    Player currentPlayer = controlView.player;
                    TrackSelectionParameters selectionParameters = parameters;
                    TrackSelectionParameters.Builder builder = selectionParameters.buildUpon();
                    builder.clearOverridesOfType(C.TRACK_TYPE_TEXT);
                    builder.setPreferredTextLanguage(null);
                    builder.setPreferredTextRoleFlags(0);
                    builder.setIgnoredTextSelectionFlags(0);
                    TrackSelectionParameters updated = builder.build();
                    currentPlayer.setTrackSelectionParameters(updated);
                    controlView.settingsWindow.dismiss();
                }
                return;
            }
            default: {
                // Every click restarts the auto-hide timer first. The show or hide animation then
                // starts depending on which overflow button was clicked, and clicks from any other
                // view only reset the timer.
                ControlsLayoutHelper layoutHelper = (ControlsLayoutHelper) target;
                layoutHelper.resetHideTimeout();
                if (view.getId() == R.id.exo_overflow_show) {
                    layoutHelper.overflowShowAnimator.start();
                } else if (view.getId() == R.id.exo_overflow_hide) {
                    layoutHelper.overflowHideAnimator.start();
                }
                return;
            }
        }
    }
}
