/*
 * Dispatches clicks from many screens through one View.OnClickListener whose behaviour is chosen
 * by an integer action code, with three untyped references cast to the types that code expects.
 * Codes 0 to 4 handle dialog buttons: sending feedback by email, confirming exit from scanning or
 * the main screen, opening the app's system settings page, and reporting a choice back to the
 * cleaner screen. Codes 5 and 6 keep per-date selection in a FileAdapter consistent between header
 * rows and item rows. Codes 7 to 10 and every other value toggle a junk item in the shared
 * CleanJunksActivity.selectedJunkFiles list and swap its row's selected and unselected views. A
 * caller must pass references in the order and of the types its code casts to, since a mismatch
 * throws ClassCastException only when the view is clicked.
 */
package app.settings.actions

import adapters.ApkFilesAdapter
import adapters.CacheFilesAdapter
import adapters.EmptyFoldersAdapter
import adapters.ResidualFilesAdapter
import adapters.TempFilesAdapter
import app.album.adapter.DateHeader
import app.album.adapter.DateHeaderHolder
import app.album.adapter.FileAdapter
import app.album.adapter.ItemHolder
import app.album.adapter.OtherItem
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.widget.EditText
import recovery.ScanResults
import bindings.ItemJunkFileBinding
import app.cleaner.JunkCategory
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.ralravio.datarecovery.azt.R
import com.ralravio.datarecovery.azt.presentation.MainActivity
import com.ralravio.datarecovery.azt.presentation.phoneCleaner.CleanJunksActivity
import com.ralravio.datarecovery.azt.presentation.scanning.ScanningActivity
import com.ralravio.datarecovery.azt.presentation.setting.SettingsActivity
import feedback.FeedbackBinding
import model.JunkItem
import com.google.android.material.bottomsheet.BottomSheetDialog
import views.ViewUtils

/**
 * Holds the three references and the action code fixed at construction; the meaning of each ref
 * depends entirely on actionType, and nothing checks the pairing until onClick casts them.
 */
class ActionClickListener(
    val firstRef: Any?,
    val secondRef: Any?,
    val thirdRef: Any?,
    val actionType: Int
) : View.OnClickListener {

    /**
     * Convenience form for the main screen exit dialog: it stores onExit, activity and dialog as
     * first, second and third refs with code 2, the order in which the code 2 branch casts them
     * back.
     */
    constructor(onExit: () -> Unit, dialog: BottomSheetDialog, activity: MainActivity) : this(onExit, activity, dialog, 2)

    /**
     * Selects one branch by actionType; each branch either returns early or falls off the end, and
     * none of them hands off to another code.
     */
    override fun onClick(view: View) {
        when (actionType) {

            // --- SettingsActivity handlers ---
            0 -> {
                // Code 0 expects the feedback sheet binding, the settings screen and the sheet
                // itself, in that order.
                val holder = firstRef as FeedbackBinding
                val settingsActivity = secondRef as SettingsActivity
                val dialog = thirdRef as BottomSheetDialog

                // Collect selected feedback chips
                val chipGroup = holder.chipGroup as ChipGroup
                // Walks the chip group's direct children and keeps the text of each checked Chip;
                // non-Chip children and unchecked chips map to null and are dropped, so three
                // chips with two checked yield two strings in child order.
                val selectedChips: List<String> = (0 until chipGroup.childCount).mapNotNull { i ->
                    val chipView = chipGroup.getChildAt(i)
                    if (chipView is Chip && chipView.isChecked) chipView.text.toString() else null
                }

                when {
                    // Validation runs before any intent is built: with no chip checked a toast is
                    // shown and the sheet stays open, and the suggestion check runs only when at
                    // least one chip is checked.
                    selectedChips.isEmpty() -> {
                        ScanResults.showToast(settingsActivity, settingsActivity.getString(R.string.please_select_at_least_one))
                        return
                    }
                    (holder.suggestionInput as EditText).text.toString().trim().isEmpty() -> {
                        // A suggestion of only whitespace counts as empty because the text is
                        // trimmed before the check.
                        ScanResults.showToast(settingsActivity, settingsActivity.getString(R.string.enter_a_suggestion))
                        return
                    }
                    else -> {
                        // Joins the chip labels with a comma and a space, so checked chips A and B
                        // give the line Feedback: A, B, followed by the trimmed suggestion on the
                        // next line.
                        val feedbackType = selectedChips.joinToString(", ")
                        var emailBody = "Feedback: $feedbackType\n"
                        emailBody += "Suggestion: " + (holder.suggestionInput as EditText).text.toString().trim()

                        try {
                            val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                                // A mailto URI with no recipient; subject and body go through
                                // Uri.encode so spaces, newlines and ampersands in them cannot
                                // break the query string. The subject carries the app name, SDK
                                // level, manufacturer and model.
                                data = Uri.parse(
                                    "mailto:?subject=" +
                                            Uri.encode("Casting Feedback: " + settingsActivity.getString(R.string.app_name) + " - App Version:  - OS Version: " + Build.VERSION.SDK_INT + " - Device Model: " + Build.MANUFACTURER + " " + Build.MODEL) +
                                            "&body=" + Uri.encode(emailBody)
                                )
                            }
                            // Wrapped in a chooser so the user picks the mail app; if starting it
                            // throws, the exception is swallowed and the sheet is still dismissed
                            // below.
                            settingsActivity.startActivity(Intent.createChooser(emailIntent, "Send email"))
                        } catch (e: Exception) {
                        }
                        // Reached only after both validations pass, whether or not the email
                        // activity started.
                        dialog.dismiss()
                    }
                }
            }

            // --- ScanningActivity handler ---
            1 -> {
                // Code 1 runs the caller's confirm callback first, then closes the dialog and
                // finishes the scanning screen, so the callback still sees a live activity.
                val onConfirm = firstRef as () -> Unit
                val dialog = secondRef as Dialog
                val activity = thirdRef as ScanningActivity
                onConfirm()
                dialog.dismiss()
                activity.finish()
            }

            // --- MainActivity handler ---
            2 -> {
                // Code 2 reads refs in the secondary constructor's order: activity second, dialog
                // third.
                val onExit = firstRef as () -> Unit
                val dialog = thirdRef as BottomSheetDialog
                val activity = secondRef as MainActivity
                // Same order as code 1: callback, dismiss, then finish.
                onExit()
                dialog.dismiss()
                activity.finish()
            }

            // --- Open the app's details page in system settings ---
            3 -> {
                // Code 3 reports false to the caller before launching settings, so the callback
                // runs even if the settings screen cannot be opened.
                val onComplete = firstRef as (Boolean) -> Unit
                val activity = secondRef as Activity
                val dialog = thirdRef as Dialog
                onComplete(false)
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // The package scheme with this app's package name targets the details page of
                    // this app rather than the general settings list.
                    data = Uri.parse("package:" + activity.packageName)
                }
                try {
                    activity.startActivity(Intent.createChooser(intent, "Phone Cleaner"))
                } catch (e: Exception) {
                }
                // Dismissing a dialog whose window belongs to a finishing or destroyed activity
                // can throw, so the dialog is closed only while the activity is alive and the
                // dialog is actually showing.
                if (!activity.isFinishing && !activity.isDestroyed && dialog.isShowing) {
                    dialog.dismiss()
                }
            }

            // --- CleanJunksActivity dialog: report choice and close ---
            4 -> {
                // Code 4 always reports 1 to the callback and then closes the dialog under the
                // same liveness checks as code 3, swallowing any exception from dismissal.
                val onPermission = firstRef as (Int) -> Unit
                val activity = secondRef as CleanJunksActivity
                val dialog = thirdRef as Dialog
                onPermission(1)
                try {
                    if (!activity.isFinishing && !activity.isDestroyed && dialog.isShowing) {
                        dialog.dismiss()
                    }
                } catch (e: Exception) {
                }
            }

            // --- Select/unselect all by date header ---
            5 -> {
                // Code 5 toggles every item in the section below a date header; a section runs
                // from the row after the header up to the next DateHeader or the end of the list.
                val adapter = firstRef as FileAdapter
                val holder = secondRef as DateHeaderHolder
                val dateHeader = thirdRef as DateHeader
                // Uses the holder's current position, not the one at bind time, so both passes
                // start from where the header sits now.
                val dateHeaderPosition = holder.bindingPosition()

                // First pass: stop at the first unselected OtherItem, skipping rows that are
                // neither DateHeader nor OtherItem. An empty section leaves allSelected true.
                var allSelected = true
                var i = dateHeaderPosition + 1
                while (i < adapter.countItems()) {
                    when (val item = adapter.itemAt(i)) {
                        is DateHeader -> break
                        is OtherItem -> if (!item.selected) {
                            allSelected = false
                            break
                        }
                    }
                    i++
                }
                // Example: a header at 3 with items 4 and 5 selected and 6 not, then a header at
                // 7; the first pass stops at 6, so selectAll is true and rows 4 to 6 all become
                // selected. If all three were selected, selectAll is false and all are cleared.
                val selectAll = !allSelected

                // Second pass writes the chosen state into every OtherItem of the section and
                // refreshes each row on its own.
                var j = dateHeaderPosition + 1
                while (j < adapter.countItems()) {
                    when (val item = adapter.itemAt(j)) {
                        is DateHeader -> break
                        is OtherItem -> {
                            item.selected = selectAll
                            adapter.refreshItem(j)
                        }
                    }
                    j++
                }

                (adapter.itemAt(dateHeaderPosition) as DateHeader).selected = selectAll
                // Both the header object read from the adapter and the one this listener was given
                // are set, so the two agree on the new state.
                adapter.refreshItem(dateHeaderPosition)
                dateHeader.selected = selectAll

                // The icon follows the new state: select_all when the section was just selected,
                // un_select_all when it was just cleared.
                if (!allSelected) {
                    holder.selectAllIcon.setImageResource(R.drawable.select_all)
                } else {
                    holder.selectAllIcon.setImageResource(R.drawable.un_select_all)
                }
                // Called once, after every row of the section and its header have been updated.
                FileAdapter.notifySelectionCount(adapter)
            }

            // --- Toggle item selection ---
            6 -> {
                val itemHolder = secondRef as ItemHolder
                val adapter = thirdRef as FileAdapter
                // The row now at the holder's position: after a filter the equal new rows are not
                // rebound, so the row captured at bind time was a stale copy and the tap selected
                // nothing that Recover could see.
                val item = adapter.itemAt(itemHolder.bindingPosition()) as OtherItem
                // Flips the selection on the row object held by the adapter and sets the checkbox
                // image directly rather than rebinding the row.
                val wasSelected = item.selected
                item.selected = !wasSelected

                if (!wasSelected) {
                    itemHolder.checkBox.setImageResource(R.drawable.selected_image)
                } else {
                    itemHolder.checkBox.setImageResource(R.drawable.unselected_image)
                }

                // After the toggle, walks backward from this row to the nearest DateHeader above
                // it and recomputes that header's state from its whole section; if no header lies
                // above, no header is touched.
                val holderAdapter = itemHolder.adapter
                var i = itemHolder.bindingPosition() - 1
                while (i >= 0) {
                    if (holderAdapter.itemAt(i) is DateHeader) {
                        // The header counts as selected only if every OtherItem up to the next
                        // header is selected; with items 4, 5 and 6 under a header at 3,
                        // unchecking 5 makes the scan stop there and clears the header.
                        var allSelected = true
                        var k = i + 1
                        while (k < holderAdapter.countItems()) {
                            when (val current = holderAdapter.itemAt(k)) {
                                is DateHeader -> break
                                is OtherItem -> if (!current.selected) {
                                    allSelected = false
                                    break
                                }
                            }
                            k++
                        }
                        val dateHeader = holderAdapter.itemAt(i) as? DateHeader
                        if (dateHeader != null) {
                            dateHeader.selected = allSelected
                        }
                        holderAdapter.refreshItem(i)
                        // Only the nearest header is recomputed; the backward walk ends once it is
                        // found.
                        break
                    }
                    i--
                }
                // Notified with the adapter from the third ref, while the header walk above uses
                // the holder's own adapter.
                FileAdapter.notifySelectionCount(adapter)
            }

            // --- ApkFilesAdapter handler ---
            7 -> {
                // Codes 7 to 10 and the else branch share one shape: toggle the tapped junk item's
                // membership in the static CleanJunksActivity.selectedJunkFiles list, swap the two
                // overlay views, then report the item with its category.
                val viewHolder = firstRef as ApkFilesAdapter.Holder
                val adapter = secondRef as ApkFilesAdapter
                val views = thirdRef as ItemJunkFileBinding
                val viewUnselected = views.unselectedView as View
                val viewSelected = views.selectedView as View

                // bindingAdapterPosition is -1 (NO_POSITION) while the row is being removed or not
                // yet laid out; in that case the tap is ignored.
                val position = viewHolder.bindingAdapterPosition
                if (position != -1) {
                    val junkItem = adapter.itemAt(position) as JunkItem
                    // The APK branch matches list entries by path, while the other junk branches
                    // match by id, so here two items with the same path count as one selection.
                    val selectedIndex = CleanJunksActivity.selectedJunkFiles.indexOfFirst { it.path == junkItem.path }
                    if (selectedIndex != -1) {
                        // Removes the first matching entry and shows the unselected overlay;
                        // otherwise the item is appended and the selected overlay is shown.
                        CleanJunksActivity.selectedJunkFiles.removeAt(selectedIndex)
                        ViewUtils.show(viewUnselected)
                        ViewUtils.hide(viewSelected)
                    } else {
                        CleanJunksActivity.selectedJunkFiles.add(junkItem)
                        ViewUtils.hide(viewUnselected)
                        ViewUtils.show(viewSelected)
                    }
                    // The callback runs after the list is updated, so a listener that reads
                    // selectedJunkFiles sees the new state.
                    adapter.junkInterface.onJunkItemClicked(junkItem, JunkCategory.APK_FILES)
                }
            }

            // --- CacheFilesAdapter handler ---
            8 -> {
                // Same toggle for cache rows, reported under JunkCategory.CACHE_FILES.
                val viewHolder = firstRef as CacheFilesAdapter.Holder
                val adapter = secondRef as CacheFilesAdapter
                val views = thirdRef as ItemJunkFileBinding
                val viewUnselected = views.unselectedView as View
                val viewSelected = views.selectedView as View

                val position = viewHolder.bindingAdapterPosition
                if (position != -1) {
                    val junkItem = adapter.itemAt(position) as JunkItem
                    // Matching by id means two entries that share an id are treated as the same
                    // selection.
                    val selectedIndex = CleanJunksActivity.selectedJunkFiles.indexOfFirst { it.id == junkItem.id }
                    if (selectedIndex != -1) {
                        CleanJunksActivity.selectedJunkFiles.removeAt(selectedIndex)
                        ViewUtils.show(viewUnselected)
                        ViewUtils.hide(viewSelected)
                    } else {
                        CleanJunksActivity.selectedJunkFiles.add(junkItem)
                        ViewUtils.hide(viewUnselected)
                        ViewUtils.show(viewSelected)
                    }
                    adapter.junkInterface.onJunkItemClicked(junkItem, JunkCategory.CACHE_FILES)
                }
            }

            // --- EmptyFoldersAdapter handler ---
            9 -> {
                // Empty folder rows are reported under JunkCategory.EMPTY_FILES.
                val viewHolder = firstRef as EmptyFoldersAdapter.Holder
                val adapter = secondRef as EmptyFoldersAdapter
                val views = thirdRef as ItemJunkFileBinding
                val viewUnselected = views.unselectedView as View
                val viewSelected = views.selectedView as View

                val position = viewHolder.bindingAdapterPosition
                if (position != -1) {
                    val junkItem = adapter.itemAt(position) as JunkItem
                    val selectedIndex = CleanJunksActivity.selectedJunkFiles.indexOfFirst { it.id == junkItem.id }
                    if (selectedIndex != -1) {
                        CleanJunksActivity.selectedJunkFiles.removeAt(selectedIndex)
                        ViewUtils.show(viewUnselected)
                        ViewUtils.hide(viewSelected)
                    } else {
                        CleanJunksActivity.selectedJunkFiles.add(junkItem)
                        ViewUtils.hide(viewUnselected)
                        ViewUtils.show(viewSelected)
                    }
                    adapter.junkInterface.onJunkItemClicked(junkItem, JunkCategory.EMPTY_FILES)
                }
            }

            // --- ResidualFilesAdapter handler ---
            10 -> {
                // Residual file rows, matched by id and reported under
                // JunkCategory.RESIDUAL_FILES.
                val viewHolder = firstRef as ResidualFilesAdapter.Holder
                val adapter = secondRef as ResidualFilesAdapter
                val views = thirdRef as ItemJunkFileBinding
                val viewUnselected = views.unselectedView as View
                val viewSelected = views.selectedView as View

                val position = viewHolder.bindingAdapterPosition
                if (position != -1) {
                    val junkItem = adapter.itemAt(position) as JunkItem
                    val selectedIndex = CleanJunksActivity.selectedJunkFiles.indexOfFirst { it.id == junkItem.id }
                    if (selectedIndex != -1) {
                        CleanJunksActivity.selectedJunkFiles.removeAt(selectedIndex)
                        ViewUtils.show(viewUnselected)
                        ViewUtils.hide(viewSelected)
                    } else {
                        CleanJunksActivity.selectedJunkFiles.add(junkItem)
                        ViewUtils.hide(viewUnselected)
                        ViewUtils.show(viewSelected)
                    }
                    adapter.junkInterface.onJunkItemClicked(junkItem, JunkCategory.RESIDUAL_FILES)
                }
            }

            // --- TempFilesAdapter handler (default/else) ---
            else -> {
                // Every code not listed above lands here and is treated as a temp file row, so an
                // unknown code paired with other refs fails at this cast.
                val viewHolder = firstRef as TempFilesAdapter.Holder
                val adapter = secondRef as TempFilesAdapter
                val views = thirdRef as ItemJunkFileBinding
                val viewUnselected = views.unselectedView as View
                val viewSelected = views.selectedView as View

                val position = viewHolder.bindingAdapterPosition
                if (position != -1) {
                    val junkItem = adapter.itemAt(position) as JunkItem
                    val selectedIndex = CleanJunksActivity.selectedJunkFiles.indexOfFirst { it.id == junkItem.id }
                    if (selectedIndex != -1) {
                        CleanJunksActivity.selectedJunkFiles.removeAt(selectedIndex)
                        ViewUtils.show(viewUnselected)
                        ViewUtils.hide(viewSelected)
                    } else {
                        CleanJunksActivity.selectedJunkFiles.add(junkItem)
                        ViewUtils.hide(viewUnselected)
                        ViewUtils.show(viewSelected)
                    }
                    adapter.junkInterface.onJunkItemClicked(junkItem, JunkCategory.TEMP_FILES)
                }
            }
        }
    }
}
