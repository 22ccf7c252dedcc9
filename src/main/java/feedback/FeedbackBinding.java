/*
 * Holds the four views of the feedback dialog, with the scroll view as the root that getRoot hands
 * to ViewBinding users. The constructor only stores the views it is given.
 */
package feedback;

import android.view.View;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of dialog_feedback (built by SettingsActionFactory's default kind, read by
 * ActionClickListener kind 0 when Submit is tapped).
 */
public final class FeedbackBinding implements ViewBinding {
    public final NestedScrollView root;
    public final MaterialTextView submitButton;
    public final ChipGroup chipGroup;
    public final EditText suggestionInput;

    /**
     * Parameters keep the layout's id names, and each is stored under a plainer field name, for
     * example btnSubmit as submitButton.
     */
    public FeedbackBinding(NestedScrollView root, MaterialTextView btnSubmit, ChipGroup chipGroupFeedback, EditText etSuggestions) {
        this.root = root;
        this.submitButton = btnSubmit;
        this.chipGroup = chipGroupFeedback;
        this.suggestionInput = etSuggestions;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
