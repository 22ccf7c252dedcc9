/*
 * Handles taps in the filter dialog: each kind writes one choice into MediaActivity and then
 * rebinds that group of buttons in the given FilterDialogBinding so the highlighted state matches.
 * Sort choices go to sortState, while date, size and column choices go to the tempDateFilter,
 * tempSizeFilter and tempLayoutFilter fields. Size buttons toggle, and the date, column and sort
 * buttons always replace the current choice. One instance is built per button, with the activity
 * and the dialog binding shared by all of them.
 */
package app.mediapicker;

import android.view.View;

import com.ralravio.datarecovery.azt.presentation.album.media.MediaActivity;

import app.ui.binding.FilterDialogBinding;

import recovery.ColumnLayout;
import recovery.DateFilter;
import recovery.SizeFilter;

public final class MediaFilterClickListener implements View.OnClickListener {

    public final MediaActivity activity;
    public final FilterDialogBinding option;
    public final int kind;

    public MediaFilterClickListener(MediaActivity activity,FilterDialogBinding option,int kind){
        this.activity = activity;
        this.option = option;
        this.kind = kind;
    }

    @Override
    public final void onClick(View it) {

        // Kinds 0, 7 and 8 sort, 9 to 11 set columns, 2 to 6 set sizes, and 1, 12, 13, 14 and the
        // default set the date range.
        switch (this.kind){
            case 0:
                // The new sort index is passed to updateSortButtons directly and is stored in
                // sortState only after that call.
                activity.updateSortButtons(option, 0);
                activity.sortState = 0;
                return;
            case 1:
                // Date choices replace the current value, so tapping the active date button again
                // keeps it selected.
                activity.tempDateFilter = DateFilter.ONE_YEAR;
                activity.bindDateButtons(option);
                return;
            case 2:
                SizeFilter sizeFilter = activity.tempSizeFilter;
                SizeFilter sizeFilterCheck = SizeFilter.SIZE_0_1MB;
                // Size buttons toggle. Tapping the active size clears tempSizeFilter to null, and
                // tapping a different one selects it. For example, with SIZE_2_5MB active, kind 3
                // clears it and kind 2 switches to SIZE_0_1MB.
                if (sizeFilter == sizeFilterCheck) {
                    sizeFilterCheck = null;
                }
                activity.tempSizeFilter = sizeFilterCheck;
                // The buttons are rebound after the field changes in every case, so the
                // toggled-off state is shown as well.
                activity.bindSizeButtons(option);
                return;
            case 3:
                SizeFilter sizeFilter2 = activity.tempSizeFilter;
                SizeFilter sizeFilterCheck2 = SizeFilter.SIZE_2_5MB;
                if (sizeFilter2 == sizeFilterCheck2) {
                    sizeFilterCheck2 = null;
                }
                activity.tempSizeFilter = sizeFilterCheck2;
                activity.bindSizeButtons(option);
                return;
            case 4:
                SizeFilter sizeFilter3 = activity.tempSizeFilter;
                SizeFilter sizeFilterCheck3 = SizeFilter.SIZE_5_10MB;
                if (sizeFilter3 == sizeFilterCheck3) {
                    sizeFilterCheck3 = null;
                }
                activity.tempSizeFilter = sizeFilterCheck3;
                activity.bindSizeButtons(option);
                return;
            case 5:
                SizeFilter sizeFilter4 = activity.tempSizeFilter;
                SizeFilter sizeFilterCheck4 = SizeFilter.SIZE_10_15MB;
                if (sizeFilter4 == sizeFilterCheck4) {
                    sizeFilterCheck4 = null;
                }
                activity.tempSizeFilter = sizeFilterCheck4;
                activity.bindSizeButtons(option);
                return;
            case 6:
                SizeFilter sizeFilter5 = activity.tempSizeFilter;
                SizeFilter sizeFilterCheck5 = SizeFilter.SIZE_15_20MB;
                if (sizeFilter5 == sizeFilterCheck5) {
                    sizeFilterCheck5 = null;
                }
                activity.tempSizeFilter = sizeFilterCheck5;
                activity.bindSizeButtons(option);
                return;
            case 7:
                activity.updateSortButtons(option, 1);
                activity.sortState = 1;
                return;
            case 8:
                activity.updateSortButtons(option, 2);
                activity.sortState = 2;
                return;
            case 9:
                // Column choices replace the current value in the same way as dates, with no
                // toggle back to null.
                activity.tempLayoutFilter = ColumnLayout.TWO_COLUMN;
                activity.bindColumnButtons(option);
                return;
            case 10:
                activity.tempLayoutFilter = ColumnLayout.THREE_COLUMN;
                activity.bindColumnButtons(option);
                return;
            case 11:
                activity.tempLayoutFilter = ColumnLayout.FOUR_COLUMN;
                activity.bindColumnButtons(option);
                return;
            case 12:
                activity.tempDateFilter = DateFilter.ALL;
                activity.bindDateButtons(option);
                return;
            case 13:
                activity.tempDateFilter = DateFilter.TODAY;
                activity.bindDateButtons(option);
                return;
            case 14:
                activity.tempDateFilter = DateFilter.ONE_WEEK;
                activity.bindDateButtons(option);
                return;
            // Every kind above 14 selects ONE_MONTH.
            default:
                activity.tempDateFilter = DateFilter.ONE_MONTH;
                activity.bindDateButtons(option);
        }

    }
}
