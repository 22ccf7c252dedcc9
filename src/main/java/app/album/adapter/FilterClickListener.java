/*
 * Handles clicks in the filter dialog. The action code chosen at construction decides which
 * OtherAlbumActivity state to change and which button group to redraw through the dialog binding.
 * Codes 1 to 5 set the pending date filter. Codes 6, 7, 8, 10 and the default toggle a size
 * filter. Codes 0 and 9 call updateSelectionButtons with 1 or 0 and then redraw the size or the
 * date buttons.
 */
package app.album.adapter;

import android.view.View;

import com.ralravio.datarecovery.azt.presentation.album.other.OtherAlbumActivity;

import app.ui.binding.OtherFilterDialogBinding;
import recovery.DateFilter;
import recovery.SizeFilter;

public final class FilterClickListener implements View.OnClickListener {
    /**
     * Picks the branch taken by onClick. Any value not listed in the switch, including 11, selects
     * the 15–20 MB size filter.
     */
    public final int action;
    public final OtherAlbumActivity activity;
    public final OtherFilterDialogBinding target;

    public FilterClickListener(OtherAlbumActivity activity, OtherFilterDialogBinding dialogBinding, int action) {
        this.action = action;
        this.activity = activity;
        this.target = dialogBinding;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                int i = OtherAlbumActivity.MAX_FILTER_INDEX;
                OtherAlbumActivity otherAlbumActivity = this.activity;
                OtherFilterDialogBinding filterDialogBinding = this.target;
                // Passes 1 to updateSelectionButtons, then redraws the size buttons. Code 9 is the
                // counterpart, passing 0 and redrawing the date buttons.
                otherAlbumActivity.updateSelectionButtons(filterDialogBinding, 1);
                otherAlbumActivity.updateSizeFilterButtons(filterDialogBinding);
                return;
            case 1:
                int i2 = OtherAlbumActivity.MAX_FILTER_INDEX;
                OtherAlbumActivity otherAlbumActivity2 = this.activity;
                // Date choices are assigned, not toggled, so clicking the same date button again
                // keeps it chosen. updateDateFilterButtons then redraws the buttons from
                // pendingDateFilter.
                otherAlbumActivity2.pendingDateFilter = DateFilter.ALL;
                otherAlbumActivity2.updateDateFilterButtons(this.target);
                return;
            case 2:
                int i3 = OtherAlbumActivity.MAX_FILTER_INDEX;
                OtherAlbumActivity otherAlbumActivity3 = this.activity;
                // Codes 2 to 5 repeat the same step with TODAY, ONE_WEEK, ONE_MONTH and ONE_YEAR.
                otherAlbumActivity3.pendingDateFilter = DateFilter.TODAY;
                otherAlbumActivity3.updateDateFilterButtons(this.target);
                return;
            case 3:
                int i4 = OtherAlbumActivity.MAX_FILTER_INDEX;
                OtherAlbumActivity otherAlbumActivity4 = this.activity;
                otherAlbumActivity4.pendingDateFilter = DateFilter.ONE_WEEK;
                otherAlbumActivity4.updateDateFilterButtons(this.target);
                return;
            case 4:
                int i5 = OtherAlbumActivity.MAX_FILTER_INDEX;
                OtherAlbumActivity otherAlbumActivity5 = this.activity;
                otherAlbumActivity5.pendingDateFilter = DateFilter.ONE_MONTH;
                otherAlbumActivity5.updateDateFilterButtons(this.target);
                return;
            case 5:
                int i6 = OtherAlbumActivity.MAX_FILTER_INDEX;
                OtherAlbumActivity otherAlbumActivity6 = this.activity;
                otherAlbumActivity6.pendingDateFilter = DateFilter.ONE_YEAR;
                otherAlbumActivity6.updateDateFilterButtons(this.target);
                return;
            case 6:
                OtherAlbumActivity otherAlbumActivity7 = this.activity;
                SizeFilter sizeFilter = otherAlbumActivity7.selectedSizeFilter;
                SizeFilter sizeFilter2 = SizeFilter.SIZE_0_1MB;
                // Size choices toggle: clicking the size already selected clears
                // selectedSizeFilter to null, and any other size replaces it. With SIZE_2_5MB
                // selected, code 7 clears it and code 6 replaces it with SIZE_0_1MB.
                otherAlbumActivity7.selectedSizeFilter = sizeFilter == sizeFilter2 ? null : sizeFilter2;
                otherAlbumActivity7.updateSizeFilterButtons(this.target);
                return;
            case 7:
                OtherAlbumActivity otherAlbumActivity8 = this.activity;
                SizeFilter sizeFilter3 = otherAlbumActivity8.selectedSizeFilter;
                SizeFilter sizeFilter4 = SizeFilter.SIZE_2_5MB;
                otherAlbumActivity8.selectedSizeFilter = sizeFilter3 == sizeFilter4 ? null : sizeFilter4;
                otherAlbumActivity8.updateSizeFilterButtons(this.target);
                return;
            case 8:
                OtherAlbumActivity otherAlbumActivity9 = this.activity;
                SizeFilter sizeFilter5 = otherAlbumActivity9.selectedSizeFilter;
                SizeFilter sizeFilter6 = SizeFilter.SIZE_5_10MB;
                otherAlbumActivity9.selectedSizeFilter = sizeFilter5 == sizeFilter6 ? null : sizeFilter6;
                otherAlbumActivity9.updateSizeFilterButtons(this.target);
                return;
            case 9:
                int i7 = OtherAlbumActivity.MAX_FILTER_INDEX;
                OtherAlbumActivity otherAlbumActivity10 = this.activity;
                OtherFilterDialogBinding filterDialogBinding2 = this.target;
                // Passing 0 here, as opposed to 1 in code 0, goes with redrawing the date buttons
                // rather than the size buttons.
                otherAlbumActivity10.updateSelectionButtons(filterDialogBinding2, 0);
                otherAlbumActivity10.updateDateFilterButtons(filterDialogBinding2);
                return;
            case 10:
                OtherAlbumActivity otherAlbumActivity11 = this.activity;
                SizeFilter sizeFilter7 = otherAlbumActivity11.selectedSizeFilter;
                // Code 10, not 9, selects the 10–15 MB filter, since code 9 calls
                // updateSelectionButtons instead.
                SizeFilter sizeFilter8 = SizeFilter.SIZE_10_15MB;
                otherAlbumActivity11.selectedSizeFilter = sizeFilter7 == sizeFilter8 ? null : sizeFilter8;
                otherAlbumActivity11.updateSizeFilterButtons(this.target);
                return;
            // Reached by code 11 and by any code not matched above.
            default:
                OtherAlbumActivity otherAlbumActivity12 = this.activity;
                SizeFilter sizeFilter9 = otherAlbumActivity12.selectedSizeFilter;
                SizeFilter sizeFilter10 = SizeFilter.SIZE_15_20MB;
                otherAlbumActivity12.selectedSizeFilter = sizeFilter9 == sizeFilter10 ? null : sizeFilter10;
                otherAlbumActivity12.updateSizeFilterButtons(this.target);
                return;
        }
    }
}
