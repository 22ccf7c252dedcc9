/*
 * Holds the media filter dialog's views: sixteen MaterialButtons, five plain views whose names
 * start with vColor, an apply view, and the root. inflate builds the layout with no parent and
 * finds the twenty-two views in a fixed order. It stops with a NullPointerException at the first
 * view it cannot find, and otherwise hands every view to the constructor. The fields are public
 * and final, so callers read and wire the views straight from the binding once inflate returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.ralravio.datarecovery.azt.R;

/**
 * View binding of dialog_media_filter, MediaActivity's sort / date / size / column dialog.
 */
public final class FilterDialogBinding implements ViewBinding {
    /**
     * Typed as View rather than a layout class, so any root element is accepted and no root cast
     * can fail.
     */
    public final View root;
    public final MaterialButton mbRecent;
    public final MaterialButton mbSizeFilter;
    public final MaterialButton mbAlphabetical;
    public final MaterialButton mbTwoColumn;
    public final MaterialButton mbThreeColumn;
    public final MaterialButton mbFourColumn;
    /**
     * mbAll and the four period buttons are separate fields, and nothing here makes choosing one
     * of them clear the others; any such rule belongs to whoever sets their listeners.
     */
    public final MaterialButton mbAll;
    public final MaterialButton mbToday;
    public final MaterialButton mbOneWeek;
    public final MaterialButton mbOneMonth;
    public final MaterialButton mbOneYear;
    /**
     * The five size buttons are stored only as views; any size range is applied by the code that
     * handles their taps.
     */
    public final MaterialButton mbSize0To1;
    public final MaterialButton mbSize2To5;
    public final MaterialButton mbSize5To10;
    public final MaterialButton mbSize10To15;
    public final MaterialButton mbSize15To20;
    /**
     * These five are held as View, so the layout may use any view class for them, and inflate
     * checks only that each one is present.
     */
    public final View vColorRecent;
    public final View vColorLargest;
    public final View vColorSmallest;
    public final View vColorAtoZ;
    public final View vColorZtoA;
    /**
     * btnApply is kept as a plain View, so callers can set a click listener on it but need a cast
     * for any button-specific call.
     */
    public final View btnApply;

    /**
     * Stores each argument as given, with no null checks. inflate guarantees none is null; a
     * direct caller must ensure that itself.
     */
    public FilterDialogBinding(View root, MaterialButton mbRecent, MaterialButton mbSizeFilter, MaterialButton mbAlphabetical, MaterialButton mbTwoColumn, MaterialButton mbThreeColumn, MaterialButton mbFourColumn, MaterialButton mbAll, MaterialButton mbToday, MaterialButton mbOneWeek, MaterialButton mbOneMonth, MaterialButton mbOneYear, MaterialButton mbSize0To1, MaterialButton mbSize2To5, MaterialButton mbSize5To10, MaterialButton mbSize10To15, MaterialButton mbSize15To20, View vColorRecent, View vColorLargest, View vColorSmallest, View vColorAtoZ, View vColorZtoA, View btnApply) {
        this.root = root;
        this.mbRecent = mbRecent;
        this.mbSizeFilter = mbSizeFilter;
        this.mbAlphabetical = mbAlphabetical;
        this.mbTwoColumn = mbTwoColumn;
        this.mbThreeColumn = mbThreeColumn;
        this.mbFourColumn = mbFourColumn;
        this.mbAll = mbAll;
        this.mbToday = mbToday;
        this.mbOneWeek = mbOneWeek;
        this.mbOneMonth = mbOneMonth;
        this.mbOneYear = mbOneYear;
        this.mbSize0To1 = mbSize0To1;
        this.mbSize2To5 = mbSize2To5;
        this.mbSize5To10 = mbSize5To10;
        this.mbSize10To15 = mbSize10To15;
        this.mbSize15To20 = mbSize15To20;
        this.vColorRecent = vColorRecent;
        this.vColorLargest = vColorLargest;
        this.vColorSmallest = vColorSmallest;
        this.vColorAtoZ = vColorAtoZ;
        this.vColorZtoA = vColorZtoA;
        this.btnApply = btnApply;
    }

    /**
     * A null parent with attachToRoot false drops the root's layout_ attributes and returns a
     * detached view, ready to be set as a dialog's content. Each null lookup ends the build at
     * once, so views after it are never searched.
     */
    public static FilterDialogBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_media_filter, null, false);
        // id follows the lookups, so the error names the first missing view.
        int id = 0;
        // Lookup order is mbRecent to mbAlphabetical, the three column buttons, mbAll to
        // mbOneYear, the five size buttons, the vColor views, and btnApply last.
        id = R.id.mbRecent;
        // The cast is checked at run time, so a view of another class under this id raises
        // ClassCastException rather than the NullPointerException below.
        MaterialButton mbRecent = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (mbRecent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // Example: a layout lacking both mbSizeFilter and btnApply passes the mbRecent check,
        // throws here naming mbSizeFilter, and never looks btnApply up.
        id = R.id.mbSizeFilter;
        MaterialButton mbSizeFilter = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (mbSizeFilter == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.mbAlphabetical;
        MaterialButton mbAlphabetical = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (mbAlphabetical == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.mbTwoColumn;
        MaterialButton mbTwoColumn = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (mbTwoColumn == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.mbThreeColumn;
        MaterialButton mbThreeColumn = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (mbThreeColumn == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.mbFourColumn;
        MaterialButton mbFourColumn = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (mbFourColumn == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.mbAll;
        MaterialButton mbAll = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (mbAll == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.mbToday;
        MaterialButton mbToday = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (mbToday == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.mbOneWeek;
        MaterialButton mbOneWeek = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (mbOneWeek == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.mbOneMonth;
        MaterialButton mbOneMonth = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (mbOneMonth == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.mbOneYear;
        MaterialButton mbOneYear = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (mbOneYear == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // Size buttons are checked only after all the date buttons, so a layout missing both
        // mbToday and mbSize2To5 reports mbToday.
        id = R.id.mbSize0To1;
        MaterialButton mbSize0To1 = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (mbSize0To1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.mbSize2To5;
        MaterialButton mbSize2To5 = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (mbSize2To5 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.mbSize5To10;
        MaterialButton mbSize5To10 = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (mbSize5To10 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.mbSize10To15;
        MaterialButton mbSize10To15 = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (mbSize10To15 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.mbSize15To20;
        MaterialButton mbSize15To20 = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (mbSize15To20 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.vColorRecent;
        // The View cast cannot fail, so for the vColor views and btnApply a null result is the
        // only way the lookup can stop the build.
        View vColorRecent = (View) ViewBindings.findChildViewById(view, id);
        if (vColorRecent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.vColorLargest;
        View vColorLargest = (View) ViewBindings.findChildViewById(view, id);
        if (vColorLargest == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.vColorSmallest;
        View vColorSmallest = (View) ViewBindings.findChildViewById(view, id);
        if (vColorSmallest == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.vColorAtoZ;
        View vColorAtoZ = (View) ViewBindings.findChildViewById(view, id);
        if (vColorAtoZ == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.vColorZtoA;
        View vColorZtoA = (View) ViewBindings.findChildViewById(view, id);
        if (vColorZtoA == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.btnApply;
        View btnApply = (View) ViewBindings.findChildViewById(view, id);
        if (btnApply == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // Arguments must follow the constructor's order exactly. Most are MaterialButtons, so
        // swapping two would still compile and silently bind views to the wrong fields.
        return new FilterDialogBinding((View) view, mbRecent, mbSizeFilter, mbAlphabetical, mbTwoColumn, mbThreeColumn, mbFourColumn, mbAll, mbToday, mbOneWeek, mbOneMonth, mbOneYear, mbSize0To1, mbSize2To5, mbSize5To10, mbSize10To15, mbSize15To20, vColorRecent, vColorLargest, vColorSmallest, vColorAtoZ, vColorZtoA, btnApply);
    }

    /**
     * Returns the same view that inflate created and passed in as root.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}
