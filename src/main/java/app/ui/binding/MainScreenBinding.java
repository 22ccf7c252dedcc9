package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds direct references to the main screen's views, so callers avoid repeated lookups. Every
 * field is final and set once in the constructor. Nothing here checks for null, so whoever builds
 * the binding decides which views must be present.
 */
public final class MainScreenBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final LottieAnimationView helpAnimation;

    public final ShapeableImageView avatar;

    public final MaterialCardView card;

    public final ShapeableImageView icon;

    public final MaterialTextView badge;

    public final LinearLayout bar;

    public final RecyclerView results;

    public final ConstraintLayout content;

    public final ConstraintLayout overlay;

    public final ShapeableImageView row;

    public final MaterialTextView caption;

    public final LinearLayout container;

    public final RecyclerView list;

    public final ShapeableImageView ray;

    public final RecyclerView history;

    public final MaterialTextView emptyText;

    public final View divider;

    public final LinearLayout footer;

    /**
     * A nested binding, not a view. Its own root is part of this screen's hierarchy.
     */
    public final SelectionBarBinding section;

    public final LinearLayout header;

    public final ConstraintLayout topContainer;

    public final MaterialTextView footnote;

    public final ProgressBar progressBar;

    public final MaterialTextView hint;

    public final RecyclerView recents;

    public final LinearLayout panel;

    public final LottieAnimationView doneAnimation;

    public final LottieAnimationView emptyAnimation;

    public final LottieAnimationView loadingAnimation;

    public final LottieAnimationView placeholderAnimation;

    public final LottieAnimationView scanAnimation;

    public final ShapeableImageView photos;

    public final MaterialTextView subtitle;

    public final RecyclerView recoveredList;

    public final RelativeLayout recovered;

    public final LinearLayout preview;

    public final ConstraintLayout bottomLayout;

    public final MaterialTextView status;

    public final MaterialTextView title;

    public final MaterialTextView message;

    public final MaterialTextView summary;

    public final MaterialTextView note;

    /**
     * The argument order must match the field order exactly. Many arguments share a type, such as
     * RecyclerView, MaterialTextView and LottieAnimationView, so swapping two of them still
     * compiles but wires the wrong view to a field.
     */
    public MainScreenBinding(ConstraintLayout root, LottieAnimationView helpAnimation, ShapeableImageView avatar, MaterialCardView card, ShapeableImageView icon, MaterialTextView badge, LinearLayout bar, RecyclerView results, ConstraintLayout content, ConstraintLayout overlay, ShapeableImageView row, MaterialTextView caption, LinearLayout container, RecyclerView list, ShapeableImageView ray, RecyclerView history, MaterialTextView emptyText, View divider, LinearLayout footer, SelectionBarBinding section, LinearLayout header, ConstraintLayout topContainer, MaterialTextView footnote, ProgressBar progressBar, MaterialTextView hint, RecyclerView recents, LinearLayout panel, LottieAnimationView doneAnimation, LottieAnimationView emptyAnimation, LottieAnimationView loadingAnimation, LottieAnimationView placeholderAnimation, LottieAnimationView scanAnimation, ShapeableImageView photos, MaterialTextView subtitle, RecyclerView recoveredList, RelativeLayout recovered, LinearLayout preview, ConstraintLayout bottomLayout, MaterialTextView status, MaterialTextView title, MaterialTextView message, MaterialTextView summary, MaterialTextView note) {
        this.root = root;
        this.helpAnimation = helpAnimation;
        this.avatar = avatar;
        this.card = card;
        this.icon = icon;
        this.badge = badge;
        this.bar = bar;
        this.results = results;
        this.content = content;
        this.overlay = overlay;
        this.row = row;
        this.caption = caption;
        this.container = container;
        this.list = list;
        this.ray = ray;
        this.history = history;
        this.emptyText = emptyText;
        this.divider = divider;
        this.footer = footer;
        this.section = section;
        this.header = header;
        this.topContainer = topContainer;
        this.footnote = footnote;
        this.progressBar = progressBar;
        this.hint = hint;
        this.recents = recents;
        this.panel = panel;
        this.doneAnimation = doneAnimation;
        this.emptyAnimation = emptyAnimation;
        this.loadingAnimation = loadingAnimation;
        this.placeholderAnimation = placeholderAnimation;
        this.scanAnimation = scanAnimation;
        this.photos = photos;
        this.subtitle = subtitle;
        this.recoveredList = recoveredList;
        this.recovered = recovered;
        this.preview = preview;
        this.bottomLayout = bottomLayout;
        this.status = status;
        this.title = title;
        this.message = message;
        this.summary = summary;
        this.note = note;
    }

    @Override
    public final View getRoot() {
        // The root layout is what gets attached to the window or fragment. The other fields are
        // descendants of it.
        return this.root;
    }
}
