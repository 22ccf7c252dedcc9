/*
 * Holds the views of a two-tab filter dialog: two tab buttons with their indicator views, five
 * date buttons, five size buttons, an apply button and a title view. inflate builds the layout
 * with no parent and finds all sixteen views in a fixed order. It stops with a
 * NullPointerException naming the first id it cannot find; otherwise the constructor simply stores
 * the views. Callers reach every view through the public final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.ralravio.datarecovery.azt.R;

/**
 * View binding of dialog_other_filter, OtherAlbumActivity's two-tab date / size dialog.
 */
public final class OtherFilterDialogBinding implements ViewBinding {
    /**
     * Typed as View, so any root element works and no root cast can fail here, unlike the bindings
     * that cast to ConstraintLayout.
     */
    public final View root;
    /**
     * The two tab buttons pair by name with firstTabIndicator and secondTabIndicator, but the
     * binding only keeps them side by side and links nothing between them.
     */
    public final MaterialButton firstTabButton;
    public final MaterialButton secondTabButton;
    /**
     * allButton through oneYearButton and the five size buttons are separate fields; no grouping
     * or single choice is enforced here.
     */
    public final MaterialButton allButton;
    public final MaterialButton todayButton;
    public final MaterialButton oneWeekButton;
    public final MaterialButton oneMonthButton;
    public final MaterialButton oneYearButton;
    public final MaterialButton size0To1MbButton;
    public final MaterialButton size2To5MbButton;
    public final MaterialButton size5To10MbButton;
    public final MaterialButton size10To15MbButton;
    public final MaterialButton size15To20MbButton;
    /**
     * applyButton is a MaterialButton here, unlike the apply view of the media filter dialog, so
     * button methods need no cast.
     */
    public final MaterialButton applyButton;
    /**
     * The two indicators and titleText are plain Views; only their presence is checked, never
     * their class.
     */
    public final View firstTabIndicator;
    public final View secondTabIndicator;
    public final View titleText;

    /**
     * Stores arguments as given. inflate guarantees non-null values, but a direct caller must
     * ensure that itself.
     */
    public OtherFilterDialogBinding(View root, MaterialButton firstTabButton, MaterialButton secondTabButton, MaterialButton allButton, MaterialButton todayButton, MaterialButton oneWeekButton, MaterialButton oneMonthButton, MaterialButton oneYearButton, MaterialButton size0To1MbButton, MaterialButton size2To5MbButton, MaterialButton size5To10MbButton, MaterialButton size10To15MbButton, MaterialButton size15To20MbButton, MaterialButton applyButton, View firstTabIndicator, View secondTabIndicator, View titleText) {
        this.root = root;
        this.firstTabButton = firstTabButton;
        this.secondTabButton = secondTabButton;
        this.allButton = allButton;
        this.todayButton = todayButton;
        this.oneWeekButton = oneWeekButton;
        this.oneMonthButton = oneMonthButton;
        this.oneYearButton = oneYearButton;
        this.size0To1MbButton = size0To1MbButton;
        this.size2To5MbButton = size2To5MbButton;
        this.size5To10MbButton = size5To10MbButton;
        this.size10To15MbButton = size10To15MbButton;
        this.size15To20MbButton = size15To20MbButton;
        this.applyButton = applyButton;
        this.firstTabIndicator = firstTabIndicator;
        this.secondTabIndicator = secondTabIndicator;
        this.titleText = titleText;
    }

    /**
     * A null parent with attachToRoot false ignores the root's layout_ attributes and returns a
     * detached view, ready to be set as a dialog's content. id tracks the current lookup, and each
     * null result throws at once, so later ids are never searched.
     */
    public static OtherFilterDialogBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_other_filter, null, false);
        // id follows the lookups, so the error names the first missing view.
        int id = 0;
        id = R.id.firstTabButton;
        // Casts are checked, so a different view class under this id raises ClassCastException,
        // not the NullPointerException below.
        MaterialButton firstTabButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (firstTabButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // Order decides the message: a layout missing both secondTabButton and applyButton reports
        // secondTabButton, because its lookup runs first.
        id = R.id.secondTabButton;
        MaterialButton secondTabButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (secondTabButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.allButton;
        MaterialButton allButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (allButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.todayButton;
        MaterialButton todayButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (todayButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.oneWeekButton;
        MaterialButton oneWeekButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (oneWeekButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.oneMonthButton;
        MaterialButton oneMonthButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (oneMonthButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.oneYearButton;
        MaterialButton oneYearButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (oneYearButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // The size lookups run only after all five date buttons were found.
        id = R.id.size0To1MbButton;
        MaterialButton size0To1MbButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (size0To1MbButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.size2To5MbButton;
        MaterialButton size2To5MbButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (size2To5MbButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.size5To10MbButton;
        MaterialButton size5To10MbButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (size5To10MbButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.size10To15MbButton;
        MaterialButton size10To15MbButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (size10To15MbButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.size15To20MbButton;
        MaterialButton size15To20MbButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (size15To20MbButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.applyButton;
        MaterialButton applyButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (applyButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.firstTabIndicator;
        // A View cast cannot fail, so for the last three lookups a null result is the only way the
        // build stops.
        View firstTabIndicator = (View) ViewBindings.findChildViewById(view, id);
        if (firstTabIndicator == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.secondTabIndicator;
        View secondTabIndicator = (View) ViewBindings.findChildViewById(view, id);
        if (secondTabIndicator == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.titleText;
        View titleText = (View) ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            // getResourceName returns the full package:id/entry name, so in this case the message
            // ends with id/titleText.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // Arguments must match the constructor's order. Most are MaterialButtons, so swapping two
        // would compile and bind views to the wrong fields.
        return new OtherFilterDialogBinding((View) view, firstTabButton, secondTabButton, allButton, todayButton, oneWeekButton, oneMonthButton, oneYearButton, size0To1MbButton, size2To5MbButton, size5To10MbButton, size10To15MbButton, size15To20MbButton, applyButton, firstTabIndicator, secondTabIndicator, titleText);
    }

    /**
     * Returns the same view that inflate created and passed in as root.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}
