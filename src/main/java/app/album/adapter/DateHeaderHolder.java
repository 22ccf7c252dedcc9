/*
 * Holds the views of one date-header row: the date text and the check icon, both found by id once
 * when the holder is built. It also keeps the adapter that created it, which the header's click
 * listener receives when the row is bound.
 */
package app.album.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.ralravio.datarecovery.azt.R;

public final class DateHeaderHolder extends RecyclerView.ViewHolder {
    public final FileAdapter adapter;
    public final ShapeableImageView checkIcon;
    /** The header's select-all icon, as ActionClickListener names checkIcon. */
    public final ShapeableImageView selectAllIcon;
    public final TextView dateText;

    public DateHeaderHolder(FileAdapter fileAdapter, View view) {
        super(view);
        this.adapter = fileAdapter;
        View findViewById = view.findViewById(R.id.tvDate);
        this.dateText = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.ischeckedAll);
        this.checkIcon = (ShapeableImageView) findViewById2;
        // Both icon fields refer to the same view, so an image or listener set through either one
        // shows on the single icon.
        this.selectAllIcon = this.checkIcon;
    }

    /** This row's position in the adapter (getBindingAdapterPosition). */
    public final int bindingPosition() {
        return getBindingAdapterPosition();
    }
}
