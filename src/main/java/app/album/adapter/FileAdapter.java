/*
 * Feeds a RecyclerView with files grouped under date headers. submitItems turns a MediaFile list
 * into header and file rows and hands them to ListAdapter. getItemViewType and onCreateViewHolder
 * pair header rows with DateHeaderHolder and file rows with ItemHolder, and onBindViewHolder fills
 * each row and attaches an ActionClickListener. Selection lives in the selected flags of the row
 * objects themselves. notifySelectionCount tallies the flagged file rows and passes the number to
 * the SelectionCountListener given at construction.
 */
package app.album.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.ralravio.datarecovery.azt.R;

import app.settings.actions.ActionClickListener;
import callbacks.SelectionCountListener;
import app.ui.adapter.DiffCallback;
import media.MediaFile;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public final class FileAdapter extends ListAdapter<AlbumListItem, RecyclerView.ViewHolder> {
    /**
     * Shared by every formatDate call. The month names come from the default locale as it stands
     * when the class loads.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault());
    public final AppCompatActivity activity;
    /**
     * Compared with "OTHER" and "AUDIO" when a file row is bound; any other value skips the type
     * icon, date text and date icon steps of the bind.
     */
    public final String mediaType;
    public final SelectionCountListener selectionListener;

    public FileAdapter(AppCompatActivity hostActivity, String mediaType, SelectionCountListener listener) {
        super(new DiffCallback(2));
        this.activity = hostActivity;
        this.mediaType = mediaType;
        this.selectionListener = listener;
    }

    /**
     * Gives "Unknown Date" for null, blank or non-numeric input, and for any exception while
     * formatting. For example "12345" parses and is at most 10^10, so it is read as seconds and
     * becomes 12345000 ms before formatting. A value above 10^10 is used as milliseconds
     * unchanged.
     */
    public static String formatDate(String date) {
        try {
            if (date != null && !StringsKt.isBlank(date)) {
                Long timestamp = StringsKt.toLongOrNull(date);
                if (timestamp != null) {
                    long millis = timestamp.longValue();
                    // Values up to 10^10 are taken as seconds and scaled to milliseconds.
                    if (millis <= 10000000000L) {
                        millis *= 1000;
                    }
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(millis);
                    return dateFormat.format(calendar.getTime());
                }
            }
            return "Unknown Date";
        } catch (Exception unused) {
            return "Unknown Date";
        }
    }

    /**
     * Counts the OtherItem rows whose selected flag is set, skipping date headers, then logs the
     * count and reports it through the listener. With rows [header, selected file, file, selected
     * file] it reports 2.
     */
    public static void notifySelectionCount(FileAdapter fileAdapter) {
        List<AlbumListItem> list = fileAdapter.getCurrentList();
        List<OtherItem> otherItems = new ArrayList<>();
        for (Object obj : list) {
            if (obj instanceof OtherItem) {
                otherItems.add((OtherItem) obj);
            }
        }
        int count = 0;
        for (OtherItem otherItem : otherItems) {
            // The count goes up only for selected items; if it ever wraps past Integer.MAX_VALUE
            // to a negative value, the overflow helper throws.
            if (otherItem.selected && (count = count + 1) < 0) {
                CollectionsKt.throwCountOverflow();
                throw null;
            }
        }
        String str = "Selected items: " + count;
        Log.d("clicked", str);
        fileAdapter.selectionListener.invoke(count);
    }

    @Override
    public final int getItemViewType(int position) {
        AlbumListItem albumListItem = (AlbumListItem) getItem(position);
        if (albumListItem instanceof DateHeader) {
            return 0;
        }
        if (albumListItem instanceof OtherItem) {
            return 1;
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AlbumListItem albumListItem = (AlbumListItem) getItem(position);
        if (albumListItem instanceof DateHeader) {
            DateHeaderHolder dateHeaderHolder = (DateHeaderHolder) viewHolder;
            DateHeader dateHeader = (DateHeader) albumListItem;
            dateHeaderHolder.dateText.setText(dateHeader.date);
            if (dateHeader.selected) {
                dateHeaderHolder.checkIcon.setImageResource(R.drawable.select_all);
            } else {
                dateHeaderHolder.checkIcon.setImageResource(R.drawable.un_select_all);
            }
            // The header's listener receives the adapter, the holder and the header, with mode 5.
            dateHeaderHolder.checkIcon.setOnClickListener(new ActionClickListener(dateHeaderHolder.adapter, dateHeaderHolder, dateHeader, 5));
            return;
        }
        if (!(albumListItem instanceof OtherItem)) {
            throw new NoWhenBranchMatchedException();
        }
        ItemHolder itemHolder = (ItemHolder) viewHolder;
        ShapeableImageView shapeableImageView = itemHolder.checkBox;
        OtherItem otherItem = (OtherItem) albumListItem;
        TextView textView = itemHolder.dateText;
        AppCompatImageView appCompatImageView = itemHolder.dateIcon;
        ImageView imageView = itemHolder.typeIcon;
        MediaFile mediaFile = otherItem.other;
        String path = mediaFile.path;
        long size = mediaFile.size;
        // The name is the text after the last slash, or the whole path when it has none.
        String fileName = StringsKt.substringAfterLast(path, "/", path);
        if (Intrinsics.areEqual(itemHolder.adapter.mediaType, "OTHER")) {
            // The extension is lower-cased text after the last dot, so "Report.PDF" gives "pdf". A
            // name with no dot gives "" and falls to the default icon.
            String extension = StringsKt.substringAfterLast(fileName, ".", "").toLowerCase(Locale.ROOT);
            int iconRes;
            switch (extension) {
                case "7z":
                case "gz":
                case "rar":
                case "tar":
                case "zip":
                    iconRes = R.drawable.ic_zip;
                    break;
                case "apk":
                    iconRes = R.drawable.ic_apk;
                    break;
                case "bmp":
                case "gif":
                case "jpg":
                case "png":
                case "jpeg":
                case "webp":
                    iconRes = R.drawable.ic_image;
                    break;
                case "doc":
                case "pdf":
                case "ppt":
                case "txt":
                case "xls":
                case "docx":
                case "pptx":
                case "xlsx":
                    iconRes = R.drawable.ic_pdf;
                    break;
                // These web types have no icon of their own and share the default icon.
                case "js":
                case "css":
                case "xml":
                case "html":
                case "json":
                default:
                    iconRes = R.drawable.ic_files;
                    break;
            }
            imageView.setImageResource(iconRes);
            textView.setText(formatDate(mediaFile.date));
            appCompatImageView.setImageResource(R.drawable.ic_date);
        } else if (Intrinsics.areEqual(itemHolder.adapter.mediaType, "AUDIO")) {
            imageView.setImageResource(R.drawable.ic_audio_files);
            // Duration estimated from the file size at 128 kbps.
            long seconds = 8 * size / 131072;
            // A 1,048,576-byte file gives 8 * 1048576 / 131072 = 64 seconds, which prints as
            // "01:04". Integer division drops any part of a second.
            textView.setText(String.format("%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(seconds / 60), Long.valueOf(seconds % 60)}, 2)));
            appCompatImageView.setImageResource(R.drawable.ic_timer_audio);
        }
        itemHolder.fileName.setText(fileName);
        TextView textView2 = itemHolder.fileSize;
        // Sizes use 1024-based units. 3,145,728 bytes gives "3.0 MB", 1,536 bytes gives "1.5 KB",
        // and 500 bytes stays "500 B".
        double sizeKb = size / 1024.0d;
        double sizeMb = sizeKb / 1024.0d;
        if (sizeMb >= 1.0d) {
            String format = String.format("%.1f MB", Arrays.copyOf(new Object[]{Double.valueOf(sizeMb)}, 1));
            textView2.setText(format);
        } else if (sizeKb >= 1.0d) {
            String format2 = String.format("%.1f KB", Arrays.copyOf(new Object[]{Double.valueOf(sizeKb)}, 1));
            textView2.setText(format2);
        } else {
            String sizeText = size + " B";
            textView2.setText(sizeText);
        }
        if (otherItem.selected) {
            shapeableImageView.setImageResource(R.drawable.selected_image);
        } else {
            shapeableImageView.setImageResource(R.drawable.unselected_image);
        }
        // One listener, with mode 6, serves both the whole row and its check mark, so tapping
        // either takes the same path.
        ActionClickListener actionClickListener = new ActionClickListener(otherItem, itemHolder, itemHolder.adapter, 6);
        itemHolder.itemView.setOnClickListener(actionClickListener);
        shapeableImageView.setOnClickListener(actionClickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Type 0 gets the header layout; every other type, in practice 1, gets the file-row
        // layout.
        if (viewType == 0) {
            View inflate = LayoutInflater.from(this.activity).inflate(R.layout.item_date_header, viewGroup, false);
            return new DateHeaderHolder(this, inflate);
        }
        View inflate2 = LayoutInflater.from(this.activity).inflate(R.layout.rv_other_item_layout, viewGroup, false);
        return new ItemHolder(this, inflate2);
    }

    /** The number of rows (getItemCount), for the selection clicks of ActionClickListener. */
    public final int countItems() {
        return getItemCount();
    }

    /** The row at a position (getItem). */
    public final AlbumListItem itemAt(int position) {
        return getItem(position);
    }

    /** Redraws one row (notifyItemChanged). */
    public final void refreshItem(int position) {
        notifyItemChanged(position);
    }

    /**
     * Each file is preceded by a new DateHeader whenever its formatted date differs from the
     * previous file's. Dates A, A, B give [header A, file, file, header B, file]. A date that
     * comes back after a different date gets a second header. Every new row starts unselected.
     */
    public final void submitItems(List<MediaFile> list) {
        ArrayList rows = new ArrayList();
        if (!list.isEmpty()) {
            // Starting from "" makes the first file always open a header, because formatDate never
            // returns an empty string.
            String lastDate = "";
            for (MediaFile mediaFile : list) {
                String date = formatDate(mediaFile.date);
                if (!date.equals(lastDate) && date.length() > 0) {
                    rows.add(new DateHeader(date));
                    lastDate = date;
                }
                rows.add(new OtherItem(mediaFile));
            }
        }
        // An empty input still submits an empty list, which clears the rows.
        submitList(rows);
    }
}
