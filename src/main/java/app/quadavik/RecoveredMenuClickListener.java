/*
 * Handles two popup-menu items for QuadaVikActivity. The save item first requires files on the
 * current tab and a non-empty selection. For users without a purchase it groups the selection by
 * media type and enforces 10 per type, both per batch and as rolling 24-hour totals kept in the
 * "saved_items_tracker" preferences. If the check fails, a limit dialog with a premium button is
 * shown and the selection stays. If it passes, the selection goes to SavedRecoveredActivity
 * through SelectionStore and this screen finishes. The select-all item opens a confirmation dialog
 * wired to DeleteConfirmedAction when something is selected.
 */
package app.quadavik;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.DeferredFactory;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import clicks.ClickDispatcher;
import com.ralravio.datarecovery.azt.R;
import com.ralravio.datarecovery.azt.presentation.quadavik.QuadaVikActivity;
import com.ralravio.datarecovery.azt.presentation.saveRecoveredGallery.SavedRecoveredActivity;

import app.dialog.DialogActionListener;
import dialogs.ConfirmDialogBuilder;
import media.MediaFile;
import app.premium.DialogHelper;
import app.scan.model.MediaType;
import recovery.SelectionStore;
import app.settings.actions.SettingsClickListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public final class RecoveredMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final QuadaVikActivity activity;

    public RecoveredMenuClickListener(QuadaVikActivity quadaVikActivity) {
        this.activity = quadaVikActivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.menu_save_gallery) {
            List selectedItems = (List) activity.getViewModel().selectedFiles.getValue();
            // Takes a copy of the selection, treating a null LiveData value as empty, so later
            // steps never see null and are not affected when the selection is cleared.
            List items = CollectionsKt.toList(selectedItems == null ? CollectionsKt.emptyList() : selectedItems);
            // This check runs before the emptiness check, so a tab without files reports "No item
            // found" even when nothing is selected.
            if (!activity.getViewModel().hasItems(activity.mediaType)) {
                Toast.makeText(activity, "No item found", Toast.LENGTH_SHORT).show();
                return true;
            }
            if (items.isEmpty()) {
                Toast.makeText(activity, "No items selected", Toast.LENGTH_SHORT).show();
                return true;
            }
            // Free users may save at most 10 files of each type per 24 hours
            if (!activity.getPreferences().isAppPurchased()) {
                Context activityContext = activity.getActivityContext();
                // Kept boxed because it is passed both as a format argument and as a map value in
                // the messages below.
                Integer limit = 10;
                // Groups the selection by MediaFile.type in first-seen order. For example, three
                // photos and one video give {PHOTO: 3 files, VIDEO: 1 file}.
                LinkedHashMap grouped = new LinkedHashMap<>();
                Iterator iterator = items.iterator();
                while (iterator.hasNext()) {
                    Object file = iterator.next();
                    MediaType type = ((MediaFile) file).type;
                    Object group = grouped.get(type);
                    if (group == null) {
                        ArrayList newGroup = new ArrayList<>();
                        grouped.put(type, newGroup);
                        group = newGroup;
                    }
                    ((List) group).add(file);
                }
                // A type with no selected files has no group and counts as 0 in each of the four
                // lookups.
                List photoList = (List) grouped.get(MediaType.PHOTO);
                int maxPhoto;
                if (photoList != null) {
                    maxPhoto = photoList.size();
                } else {
                    maxPhoto = 0;
                }
                List videoList = (List) grouped.get(MediaType.VIDEO);
                int maxVideo;
                if (videoList != null) {
                    maxVideo = videoList.size();
                } else {
                    maxVideo = 0;
                }
                List audioList = (List) grouped.get(MediaType.AUDIO);
                int maxAudio;
                if (audioList != null) {
                    maxAudio = audioList.size();
                } else {
                    maxAudio = 0;
                }
                List otherList = (List) grouped.get(MediaType.OTHER);
                int maxOther;
                if (otherList != null) {
                    maxOther = otherList.size();
                } else {
                    maxOther = 0;
                }
                Pair result;
                // A batch that alone exceeds 10 of any type fails here without reading or changing
                // the stored counters. For example, 12 photos reach the "Selection limit
                // exceeded!" branch.
                if (maxPhoto <= 10 && maxVideo <= 10 && maxAudio <= 10 && maxOther <= 10) {
                    SharedPreferences prefs = activityContext.getSharedPreferences("saved_items_tracker", 0);
                    // A missing timestamp reads as 0, so on first use the gap exceeds a day and
                    // the counters are initialised and stamped.
                    long lastReset = prefs.getLong("last_reset_time", 0L);
                    long now = System.currentTimeMillis();
                    // The daily counters start over once a day has passed
                    if (now - lastReset >= 86400000L) {
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putInt("photo_count", 0);
                        editor.putInt("video_count", 0);
                        editor.putInt("audio_count", 0);
                        editor.putInt("other_count", 0);
                        // The window restarts at the current time, so it runs for 24 hours from
                        // the first check after expiry rather than following the calendar day.
                        editor.putLong("last_reset_time", now);
                        editor.apply();
                    }
                    // apply() updates the in-memory preferences at once, so these reads already
                    // see the zeros written by a reset just above.
                    int photoCount = prefs.getInt("photo_count", 0);
                    int videoCount = prefs.getInt("video_count", 0);
                    int audioCount = prefs.getInt("audio_count", 0);
                    int otherCount = prefs.getInt("other_count", 0);
                    // Projected totals per type. For example, 7 photos already saved plus 4
                    // selected gives 11, which fails the check below.
                    int newPhotoCount = photoCount + maxPhoto;
                    int newVideoCount = videoCount + maxVideo;
                    int newAudioCount = audioCount + maxAudio;
                    int newOtherCount = otherCount + maxOther;
                    // Builds a debug log of usage against the limit; trimIndent removes the shared
                    // leading whitespace of the text block.
                    StringBuilder sb = new StringBuilder("\n            Current 24h usage:\n            Photos: ").append(photoCount)
                            .append("/10 (trying to add ").append(maxPhoto).append(")\n            Videos: ");
                    sb.append(videoCount).append("/10 (trying to add ").append(maxVideo).append(")\n            Audio: ");
                    sb.append(audioCount).append("/10 (trying to add ").append(maxAudio).append(")\n            Other: ");
                    Log.d("SavedItemsTracker",
                            StringsKt.trimIndent(sb.append(otherCount).append("/10 (trying to add ").append(maxOther)
                            .append(")\n        ").toString()));
                    // Counters are written only when all four types fit, so a refused save leaves
                    // them unchanged. An accepted save commits all four before
                    // SavedRecoveredActivity is even started.
                    if (newPhotoCount <= 10 && newVideoCount <= 10 && newAudioCount <= 10 && newOtherCount <= 10) {
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putInt("photo_count", newPhotoCount);
                        editor.putInt("video_count", newVideoCount);
                        editor.putInt("audio_count", newAudioCount);
                        editor.putInt("other_count", newOtherCount);
                        editor.apply();
                        result = new Pair(Boolean.TRUE, activityContext.getString(R.string.within_limits));
                    } else {
                        // Builds the per-type remaining allowance for the message: a full 10 each
                        // if the window has expired, otherwise 10 minus the stored count. For
                        // example, 7 photos used leaves 3.
                        SharedPreferences trackerPrefs = activityContext.getSharedPreferences("saved_items_tracker", 0);
                        long trackerReset = trackerPrefs.getLong("last_reset_time", 0L);
                        Map remaining;
                        if (System.currentTimeMillis() - trackerReset >= 86400000L) {
                            remaining = MapsKt.mapOf(new Pair(MediaType.PHOTO, limit),
                                    new Pair(MediaType.VIDEO, limit), new Pair(MediaType.AUDIO, limit),
                                    new Pair(MediaType.OTHER, limit));
                        } else {
                            Pair[] pairs = new Pair[4];
                            Integer remainingPhotos = 10 - trackerPrefs.getInt("photo_count", 0);
                            pairs[0] = new Pair(MediaType.PHOTO, remainingPhotos);
                            Integer remainingVideos = 10 - trackerPrefs.getInt("video_count", 0);
                            pairs[1] = new Pair(MediaType.VIDEO, remainingVideos);
                            Integer remainingAudios = 10 - trackerPrefs.getInt("audio_count", 0);
                            pairs[2] = new Pair(MediaType.AUDIO, remainingAudios);
                            Integer remainingOthers = 10 - trackerPrefs.getInt("other_count", 0);
                            pairs[3] = new Pair(MediaType.OTHER, remainingOthers);
                            remaining = MapsKt.mapOf(pairs);
                        }
                        // Each line is formatted with the remaining allowance of its type from the
                        // map above.
                        String message = activityContext.getString(R.string._24_hour_limit_reached)
                                + activityContext.getString(R.string.remaining_for_today)
                                + activityContext.getString(R.string.photos_10, remaining.get(MediaType.PHOTO))
                                + activityContext.getString(R.string.videos_10, remaining.get(MediaType.VIDEO))
                                + activityContext.getString(R.string.audio_10, remaining.get(MediaType.AUDIO))
                                + activityContext.getString(R.string.others_10, remaining.get(MediaType.OTHER));
                        result = new Pair(Boolean.FALSE, message);
                    }
                } else {
                    // Only the types over the cap get a line, each showing the selected count and
                    // the limit of 10.
                    StringBuilder sb = new StringBuilder("Selection limit exceeded!\n");
                    if (maxPhoto > 10) {
                        sb.append(activityContext.getString(R.string.photoss, Integer.valueOf(maxPhoto), limit));
                    }
                    if (maxVideo > 10) {
                        sb.append(activityContext.getString(R.string.videoss, Integer.valueOf(maxVideo), limit));
                    }
                    if (maxAudio > 10) {
                        sb.append(activityContext.getString(R.string.audioss, Integer.valueOf(maxAudio), limit));
                    }
                    if (maxOther > 10) {
                        sb.append(activityContext.getString(R.string.others, Integer.valueOf(maxOther), limit));
                    }
                    result = new Pair(Boolean.FALSE, sb.toString());
                }
                // On refusal the dialog is shown and the method returns early, so the selection is
                // kept and no navigation happens.
                if (!(Boolean) result.getFirst()) {
                    AppCompatActivity host = activity.getActivityContext();
                    DialogHelper dialogHelper = new DialogHelper(host);
                    dialogHelper.buyPremium = new DeferredFactory(host, 15);
                    View view = LayoutInflater.from(host).inflate(R.layout.dialog_saving_limit, null, false);
                    // missingId always holds the ID being checked next, so when any lookup fails
                    // the exception names exactly that view. Only buyPremium is used; the other
                    // three views are just checked for presence.
                    int missingId = R.id.buyPremium;
                    MaterialTextView buyPremium = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.buyPremium);
                    if (buyPremium != null) {
                        missingId = R.id.iv_1;
                        if ((ShapeableImageView) ViewBindings.findChildViewById(view, R.id.iv_1) != null) {
                            missingId = R.id.tv1;
                            if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.tv1) != null) {
                                missingId = R.id.tv2;
                                if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.tv2) != null) {
                                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                    Dialog dialog = new Dialog(host);
                                    dialog.setCancelable(false);
                                    dialog.setCanceledOnTouchOutside(true);
                                    dialog.setContentView(constraintLayout);
                                    Window window = dialog.getWindow();
                                    if (window != null) {
                                        // A colour of 0 is fully transparent, so only the layout's
                                        // own background is drawn.
                                        window.setBackgroundDrawable(new ColorDrawable(0));
                                    }
                                    buyPremium.setOnClickListener(new ClickDispatcher(3, buyPremium, new DialogActionListener(3, dialogHelper, dialog)));
                                    // Converts 10dp to pixels (unit 1 is dip). The window is then
                                    // the screen width minus that margin on each side, with height
                                    // -2 (wrap content). For example, a 1080px screen at density 3
                                    // gives 1080 - 2 × 30 = 1020px.
                                    int applyDimension = (int) TypedValue.applyDimension(1, 10.0F,
                                            host.getResources().getDisplayMetrics());
                                    Window window2 = dialog.getWindow();
                                    if (window2 != null) {
                                        window2.setLayout(host.getResources().getDisplayMetrics().widthPixels - applyDimension * 2,
                                                -2);
                                    }
                                    dialog.show();
                                    return true;
                                }
                            }
                        }
                    }
                    // Reached only when one of the required child views was not found in the
                    // inflated layout.
                    String resourceName = view.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            }
            MediaType mediaType = activity.mediaType;
            // The hand-off goes through static fields, so they must be set before the next
            // activity starts. Clearing the selection afterwards does not affect them, because
            // items is the copy taken above.
            SelectionStore.items = items;
            SelectionStore.mediaType = mediaType;
            activity.getViewModel().clearSelection();
            activity.startActivity(new Intent(activity.getActivityContext(), SavedRecoveredActivity.class));
            // Finishing removes this screen, so going back does not return to the old selection.
            activity.finish();
            return true;
        }
        if (item.getItemId() == R.id.menu_select_all) {
            if (!activity.getViewModel().hasItems(activity.mediaType)) {
                Toast.makeText(activity, "No item found", Toast.LENGTH_SHORT).show();
                return true;
            }
            Collection collection = (Collection) activity.getViewModel().selectedFiles.getValue();
            // The dialog opens only when at least one file is selected; otherwise the toast below
            // is shown.
            if (!(collection == null || collection.isEmpty())) {
                // The builder wraps DeleteConfirmedAction, and the delete button below dispatches
                // to it together with the dialog.
                ConfirmDialogBuilder dialogBuilder = new ConfirmDialogBuilder(activity, new DeleteConfirmedAction(activity, 1));
                View view = LayoutInflater.from(activity).inflate(R.layout.dialog_delete_data, null, false);
                // Same missing-view tracking as the limit dialog, here checking six views, of
                // which only the two buttons are used afterwards.
                int missingId = R.id.btnCancel;
                MaterialTextView btnCancel = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.btnCancel);
                if (btnCancel != null) {
                    missingId = R.id.btnDelete;
                    MaterialTextView btnDelete = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.btnDelete);
                    if (btnDelete != null) {
                        missingId = R.id.ivStamp;
                        if ((ShapeableImageView) ViewBindings.findChildViewById(view, R.id.ivStamp) != null) {
                            missingId = R.id.ly_bottom;
                            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.ly_bottom) != null) {
                                missingId = R.id.tvDesc;
                                if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvDesc) != null) {
                                    missingId = R.id.txtTitle;
                                    if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.txtTitle) != null) {
                                        ConstraintLayout root = (ConstraintLayout) view;
                                        final Dialog dialog = new Dialog(activity);
                                        dialog.setCancelable(false);
                                        dialog.setCanceledOnTouchOutside(true);
                                        dialog.setContentView(root);
                                        Window window = dialog.getWindow();
                                        if (window != null) {
                                            window.setBackgroundDrawable(new ColorDrawable(0));
                                        }
                                        btnCancel.setOnClickListener(new SettingsClickListener(dialog, 23));
                                        btnDelete.setOnClickListener(new ClickDispatcher(7,
                                                dialog, dialogBuilder));
                                        // Same sizing rule as the limit dialog: the screen width
                                        // minus 10dp on each side, with wrapped height.
                                        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F,
                                                activity.getResources().getDisplayMetrics());
                                        Window window2 = dialog.getWindow();
                                        if (window2 != null) {
                                            int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
                                            int margins = margin * 2;
                                            window2.setLayout(screenWidth - margins, ViewGroup.LayoutParams.WRAP_CONTENT);
                                        }
                                        dialog.show();
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            String message = activity.getString(R.string.no_items_selected);
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            return true;
        }
        // Other menu items return false, so they fall through to any other handling of the menu.
        return false;
    }
}
