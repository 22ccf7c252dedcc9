/*
 * Holds the views of one file row, looked up by id once when the adapter inflates the row, so
 * binding only sets text, images and listeners. The adapter reference lets the bind code read the
 * media type, and the row's click listener receives it.
 */
package app.album.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.ralravio.datarecovery.azt.R;

public final class ItemHolder extends RecyclerView.ViewHolder {
    public final FileAdapter adapter;
    public final ShapeableImageView checkBox;
    public final ShapeableImageView dateIcon;
    public final TextView dateText;
    public final TextView fileName;
    public final TextView fileSize;
    public final ImageView typeIcon;

    public ItemHolder(FileAdapter fileAdapter, View view) {
        super(view);
        this.adapter = fileAdapter;
        View findViewById = view.findViewById(R.id.tvFileName);
        this.fileName = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.tvFileSize);
        this.fileSize = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.tvDateShow);
        this.dateText = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.isChecked);
        this.checkBox = (ShapeableImageView) findViewById4;
        View findViewById5 = view.findViewById(R.id.ivDate);
        // Cast to ShapeableImageView here, while the adapter reads it as an AppCompatImageView.
        // Both work because ShapeableImageView extends AppCompatImageView.
        this.dateIcon = (ShapeableImageView) findViewById5;
        View findViewById6 = view.findViewById(R.id.ivIcon);
        this.typeIcon = (ImageView) findViewById6;
    }

    /** This row's position in the adapter (getBindingAdapterPosition). */
    public final int bindingPosition() {
        return getBindingAdapterPosition();
    }
}
