/*
 * Holds the three views of the language screen and builds them from the layout in one inflate
 * call. inflate looks the views up in a fixed order, stops at the first one it cannot find and
 * throws a NullPointerException naming that id. The public final fields give callers direct access
 * to each view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.ralravio.datarecovery.azt.R;

/**
 * View binding of activity_language (LanguageActivity).
 */
public final class ActivityLanguageBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialTextView doneButton;
    public final RecyclerView languageList;
    public final MaterialTextView titleText;

    public ActivityLanguageBinding(ConstraintLayout root, MaterialTextView btnDone, RecyclerView rvLanguages, MaterialTextView tvTitle) {
        this.root = root;
        this.doneButton = btnDone;
        this.languageList = rvLanguages;
        this.titleText = tvTitle;
    }

    /**
     * The layout is inflated with no parent, so its root layout_ attributes are ignored and the
     * view comes back detached for the caller to place. missingId moves ahead of each lookup, and
     * the nested ifs all fall through to one throw. Example: btnDone is found but rvLanguages is
     * null, so missingId still holds rvLanguages and the message names it.
     */
    public static ActivityLanguageBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_language, null, false);
        int missingId = R.id.btnDone;
        MaterialTextView btnDone = ViewBindings.findChildViewById(root, R.id.btnDone);
        if (btnDone != null) {
            missingId = R.id.rvLanguages;
            RecyclerView rvLanguages = ViewBindings.findChildViewById(root, R.id.rvLanguages);
            if (rvLanguages != null) {
                missingId = R.id.tvTitle;
                MaterialTextView tvTitle = ViewBindings.findChildViewById(root, R.id.tvTitle);
                if (tvTitle != null) {
                    // The cast throws ClassCastException if the layout's root is not a
                    // ConstraintLayout.
                    return new ActivityLanguageBinding((ConstraintLayout) root, btnDone, rvLanguages, tvTitle);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
