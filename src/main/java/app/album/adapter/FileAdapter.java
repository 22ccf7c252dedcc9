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
     * Shared static SimpleDateFormat is not thread-safe, so formatDate must only be called from
     * one thread at a time; the locale is fixed when the class loads.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault());
    public final AppCompatActivity activity;
    public final String mediaType;
    public final SelectionCountListener selectionListener;

    public FileAdapter(AppCompatActivity hostActivity, String str, SelectionCountListener listener) {
        super(new DiffCallback(2));
        this.activity = hostActivity;
        this.mediaType = str;
        this.selectionListener = listener;
    }

    /**
     * Returns "Unknown Date" for null, blank, non-numeric or failing input, so the result is never
     * empty.
     */
    public static String formatDate(String str) {
        try {
            if (str != null && !StringsKt.isBlank(str)) {
                Long timestamp = StringsKt.toLongOrNull(str);
                if (timestamp != null) {
                    long longValue = timestamp.longValue();
                    // Values up to 10^10 are taken as seconds and scaled to milliseconds.
                    if (longValue <= 10000000000L) {
                        longValue *= 1000;
                    }
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(longValue);
                    return dateFormat.format(calendar.getTime());
                }
            }
            return "Unknown Date";
        } catch (Exception unused) {
            return "Unknown Date";
        }
    }

    /**
     * Counts only selected OtherItem rows, so header selection state never adds to the count
     * reported to the listener.
     */
    public static void notifySelectionCount(FileAdapter fileAdapter) {
        List<AlbumListItem> list = fileAdapter.getCurrentList();
        List<OtherItem> arrayList = new ArrayList<>();
        for (Object obj : list) {
            if (obj instanceof OtherItem) {
                arrayList.add((OtherItem) obj);
            }
        }
        int count = 0;
        for (OtherItem otherItem : arrayList) {
            // Overflow guard matching Kotlin's count(); it is unreachable for any realistic list
            // size.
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
    public final int getItemViewType(int i) {
        // View type 0 is a header and 1 a file row; onCreateViewHolder relies on this mapping.
        AlbumListItem albumListItem = (AlbumListItem) getItem(i);
        if (albumListItem instanceof DateHeader) {
            return 0;
        }
        if (albumListItem instanceof OtherItem) {
            return 1;
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AlbumListItem albumListItem = (AlbumListItem) getItem(i);
        if (albumListItem instanceof DateHeader) {
            DateHeaderHolder dateHeaderHolder = (DateHeaderHolder) viewHolder;
            DateHeader dateHeader = (DateHeader) albumListItem;
            dateHeaderHolder.dateText.setText(dateHeader.date);
            if (dateHeader.selected) {
                dateHeaderHolder.checkIcon.setImageResource(R.drawable.select_all);
            } else {
                dateHeaderHolder.checkIcon.setImageResource(R.drawable.un_select_all);
            }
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
        String str2 = mediaFile.path;
        long j = mediaFile.size;
        // File name is the part after the last slash, or the whole path if there is none.
        String str3 = StringsKt.substringAfterLast(str2, "/", str2);
        if (Intrinsics.areEqual(itemHolder.adapter.mediaType, "OTHER")) {
            // Extension is lower-cased with Locale.ROOT so "ZIP" and "zip" match regardless of the
            // device locale; a name with no dot yields "" and falls to the generic icon.
            String str = StringsKt.substringAfterLast(str3, ".", "").toLowerCase(Locale.ROOT);
            int i2;
            switch (str) {
                case "7z":
                case "gz":
                case "rar":
                case "tar":
                case "zip":
                    i2 = R.drawable.ic_zip;
                    break;
                case "apk":
                    i2 = R.drawable.ic_apk;
                    break;
                case "bmp":
                case "gif":
                case "jpg":
                case "png":
                case "jpeg":
                case "webp":
                    i2 = R.drawable.ic_image;
                    break;
                case "doc":
                case "pdf":
                case "ppt":
                case "txt":
                case "xls":
                case "docx":
                case "pptx":
                case "xlsx":
                    i2 = R.drawable.ic_pdf;
                    break;
                case "js":
                case "css":
                case "xml":
                case "html":
                case "json":
                default:
                    i2 = R.drawable.ic_files;
                    break;
            }
            imageView.setImageResource(i2);
            textView.setText(formatDate(mediaFile.date));
            appCompatImageView.setImageResource(R.drawable.ic_date);
        } else if (Intrinsics.areEqual(itemHolder.adapter.mediaType, "AUDIO")) {
            imageView.setImageResource(R.drawable.ic_audio_files);
            // Duration estimated from the file size at 128 kbps.
            long j2 = 8 * j / 131072;
            textView.setText(String.format("%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(j2 / 60), Long.valueOf(j2 % 60)}, 2)));
            appCompatImageView.setImageResource(R.drawable.ic_timer_audio);
        }
        itemHolder.fileName.setText(str3);
        TextView textView2 = itemHolder.fileSize;
        // Units are binary: 1536 bytes shows as "1.5 KB" and anything under 1024 bytes is shown
        // raw in B.
        double d = j / 1024.0d;
        double d2 = d / 1024.0d;
        if (d2 >= 1.0d) {
            String format = String.format("%.1f MB", Arrays.copyOf(new Object[]{Double.valueOf(d2)}, 1));
            textView2.setText(format);
        } else if (d >= 1.0d) {
            String format2 = String.format("%.1f KB", Arrays.copyOf(new Object[]{Double.valueOf(d)}, 1));
            textView2.setText(format2);
        } else {
            String str4 = j + " B";
            textView2.setText(str4);
        }
        if (otherItem.selected) {
            shapeableImageView.setImageResource(R.drawable.selected_image);
        } else {
            shapeableImageView.setImageResource(R.drawable.unselected_image);
        }
        // The same listener is set on the whole row and the checkbox, so tapping either one
        // toggles selection.
        ActionClickListener actionClickListener = new ActionClickListener(otherItem, itemHolder, itemHolder.adapter, 6);
        itemHolder.itemView.setOnClickListener(actionClickListener);
        shapeableImageView.setOnClickListener(actionClickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Any type other than 0 gets a file row layout.
        if (i == 0) {
            View inflate = LayoutInflater.from(this.activity).inflate(R.layout.item_date_header, viewGroup, false);
            return new DateHeaderHolder(this, inflate);
        }
        View inflate2 = LayoutInflater.from(this.activity).inflate(R.layout.rv_other_item_layout, viewGroup, false);
        return new ItemHolder(this, inflate2);
    }

    /**
     * Inserts a header whenever the formatted date changes from the previous file, so input should
     * be sorted by date or the same date will appear as several sections; an empty list submits an
     * empty list.
     */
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

    public final void submitItems(List<MediaFile> list) {
        ArrayList arrayList = new ArrayList();
        if (!list.isEmpty()) {
            String str = "";
            for (MediaFile mediaFile : list) {
                String formatDate = formatDate(mediaFile.date);
                // The length check never skips anything because formatDate always returns a
                // non-empty string.
                if (!formatDate.equals(str) && formatDate.length() > 0) {
                    arrayList.add(new DateHeader(formatDate));
                    str = formatDate;
                }
                arrayList.add(new OtherItem(mediaFile));
            }
        }
        submitList(arrayList);
    }
}
