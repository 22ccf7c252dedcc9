/*
 * Binds one album folder card. setupList gives the card's inner RecyclerView a horizontal layout
 * and a ThumbnailAdapter over at most the folder's first six files. It also wires both the whole
 * card and its photo or video button to open the folder in AlbumMediaActivity. formatSize turns
 * byte counts into labels with one decimal. ThumbnailAdapter builds square image views in code and
 * loads each file into one with Glide.
 */
package viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.ralravio.datarecovery.azt.R;
import com.ralravio.datarecovery.azt.presentation.album.media.AlbumMediaActivity;

import java.util.List;
import java.util.Locale;

import media.AlbumFolder;
import media.MediaFile;
import app.ui.adapter.MediaAdapter;
import app.ui.binding.AlbumPhotoBinding;
import app.ui.binding.VideoCardBinding;

/**
 * A folder card of AlbumMediaActivity (photo or video card binding). setupList fills the card's
 * row of thumbnails and makes the card's button open the folder.
 */
public final class AlbumViewHolder extends RecyclerView.ViewHolder {
    /** At most this many thumbnails are shown on a card. */
    public static final int PREVIEW_COUNT = 6;

    public final MediaAdapter adapter;
    public final ViewBinding binding;

    public AlbumViewHolder(MediaAdapter adapter, ViewBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }

    /** A size in binary units: "512 B", "1.5 KB", "2.0 MB", "1.2 GB". */
    public static String formatSize(long bytes) {
        // Below 1024 bytes the raw count is shown, with no decimals.
        if (bytes < 1024) {
            return bytes + " B";
        }
        // Each step divides by 1024: 1536 bytes gives kb 1.5, shown as "1.5 KB", and 1048576 bytes
        // gives "1.0 MB"; Locale.US keeps the decimal point whatever the device locale.
        double kb = bytes / 1024.0d;
        if (kb < 1024) {
            return String.format(Locale.US, "%.1f KB", kb);
        }
        double mb = kb / 1024.0d;
        if (mb < 1024) {
            return String.format(Locale.US, "%.1f MB", mb);
        }
        return String.format(Locale.US, "%.1f GB", mb / 1024.0d);
    }

    public final void setupList(RecyclerView list, AlbumFolder folder, int position) {
        list.setLayoutManager(new LinearLayoutManager(list.getContext(), LinearLayoutManager.HORIZONTAL, false));
        List<MediaFile> files = folder.files;
        // subList is a view of the folder's list; Math.min keeps a folder with fewer than six
        // files, or none, within range.
        list.setAdapter(new ThumbnailAdapter(files.subList(0, Math.min(PREVIEW_COUNT, files.size()))));
        // Any binding that is not an AlbumPhotoBinding is cast to VideoCardBinding, so another
        // binding type would throw ClassCastException.
        View button = this.binding instanceof AlbumPhotoBinding ? ((AlbumPhotoBinding) this.binding).viewPhoto : ((VideoCardBinding) this.binding).viewVideo;
        // One listener serves both the button and the whole card, and it captures the position and
        // folder of this bind.
        View.OnClickListener open = v -> ((AlbumMediaActivity) this.adapter.activity).openAlbum(position, folder);
        button.setOnClickListener(open);
        this.itemView.setOnClickListener(open);
    }

    /** The thumbnails of a card: one square image per file, loaded by Glide. */
    static final class ThumbnailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final List<MediaFile> files;

        ThumbnailAdapter(List<MediaFile> files) {
            this.files = files;
        }

        @Override
        public int getItemCount() {
            return this.files.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            // 64 dp converted to pixels: at density 2.0 the side is 128 px and the end margin is 8
            // px.
            int side = (int) (64 * parent.getResources().getDisplayMetrics().density);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(side, side);
            params.setMarginEnd(side / 16);
            image.setLayoutParams(params);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Glide.with(holder.itemView).load("file://" + this.files.get(position).path).centerCrop().error(R.drawable.ic_error).into((ImageView) holder.itemView);
        }
    }
}
