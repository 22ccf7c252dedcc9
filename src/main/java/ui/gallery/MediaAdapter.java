/*
 * A RecyclerView adapter for a flat list that mixes DateHeader rows (view type 0) and
 * MediaItemData rows (view type 1). Header rows show a formatted date and a select-all icon; media
 * rows show a Glide thumbnail, a type icon and a check icon. Selection state lives on the items
 * themselves, as DateHeader.allSelected and MediaFile.selected. Click listeners change that state
 * and report back through the MediaSelectionHandler fields, while deselectAll, getSelectedCount
 * and getSelectedMedia read or reset it. An element of any other type throws
 * NoWhenBranchMatchedException.
 */
package ui.gallery;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import kotlin.NoWhenBranchMatchedException;
import app.ui.binding.DateHeaderItemBinding;
import app.ui.binding.MediaItemBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.ralravio.datarecovery.azt.R;

import kotlin.collections.CollectionsKt;
import app.mediapicker.MediaSelectionHandler;
import kotlin.jvm.internal.Intrinsics;
import media.MediaFile;
import mediaicons.PlaceholderHelper;
import kotlin.text.StringsKt;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final String mediaType;
    /**
     * Raw list of DateHeader and MediaItemData; the constructor stores the caller's list itself,
     * so changes made by the caller show up here after a notify.
     */
    public final ArrayList mediaList;
    public final MediaSelectionHandler onItemClick;
    public final MediaSelectionHandler onSelectAll;
    /**
     * SelectClickListener invokes this with the header's date and its new allSelected value.
     */
    public final MediaSelectionHandler onDateSelectionChanged;


    public MediaAdapter(Context context,
                        String mediaType,
                        ArrayList mediaList,
                        MediaSelectionHandler onItemClick,
                        MediaSelectionHandler onSelectAll,
                        MediaSelectionHandler onDateSelectionChanged)
    {
        this.context = context;
        this.mediaType = mediaType;
        this.mediaList = mediaList;
        this.onItemClick = onItemClick;
        this.onSelectAll = onSelectAll;
        this.onDateSelectionChanged = onDateSelectionChanged;
    }

    @Override
    public final int getItemCount() {
        return this.mediaList.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The type numbers must match the branches in onCreateViewHolder.
        Object item = this.mediaList.get(position);
        if (item instanceof DateHeader) return 0;
        if (item instanceof MediaItemData) return 1;
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // An element that is not an AdapterItem fails here with ClassCastException.
        AdapterItem item = (AdapterItem) this.mediaList.get(position);

        boolean isHeader = item instanceof DateHeader;
        // Starts as the selected icon and is swapped for the unselected one when the row's flag is
        // false.
        int iconRes = R.drawable.selected_image;
        if (isHeader) {
            DateHeaderViewHolder dateHeaderViewHolder = (DateHeaderViewHolder) holder;
            DateHeader dateHeader = (DateHeader) item;
            String inputDate = dateHeader.date;

            DateHeaderItemBinding headerBinding = dateHeaderViewHolder.binding;
            Log.d("dateCheck", "bindDateHeader:" + inputDate + " ");

            MaterialTextView tvDate = headerBinding.tvDate;
            ShapeableImageView ischeckedAll = headerBinding.ischeckedAll;

            // The raw string stays on screen if formatting throws.
            String formattedDate = inputDate;
            try {
                // a date with a valid month and day is formatted by hand, anything else goes through SimpleDateFormat
                parse:
                {
                    // Example: month part 03 and day part 05 give "March 5, " followed by the year
                    // part as written; the day loses its leading zero because it was parsed to
                    // int.
                    List parts = StringsKt.split(inputDate, new String[]{"-"}, false, 0);
                    if (parts.size() == 3) {
                        String year = (String) parts.get(0);
                        // A non-numeric month or day throws NumberFormatException, which jumps
                        // straight to the catch and skips the SimpleDateFormat fallback.
                        int month = Integer.parseInt((String) parts.get(1));
                        int day = Integer.parseInt((String) parts.get(2));
                        // Only the ranges 1–12 and 1–31 are checked, with no per-month limit, so a
                        // day of 31 passes for any month.
                        if (1 <= month && month < 13 && 1 <= day && day < 32) {
                            String[] monthNames = new ArrayList<String>(Arrays.asList("January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December")).toArray(new String[0]);
                            formattedDate = monthNames[month - 1] + " " + day + ", " + year;
                            break parse;
                        }
                    }
                    // Reached when the string does not split into three parts or a part is out of
                    // range; month names then come from the default locale.
                    DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    // Unlike the hand-built path, "dd" keeps the day's leading zero.
                    SimpleDateFormat outputFormat = new SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault());
                    Date date = inputFormat.parse(inputDate);
                    String format = outputFormat.format(date);
                    formattedDate = format;
                }
            } catch (Exception unused) {
            }

            tvDate.setText(formattedDate);
            if (!dateHeader.allSelected) {
                iconRes = R.drawable.un_select_all;
            }

            ischeckedAll.setImageResource(iconRes);
            LinearLayout selectContainer = headerBinding.selectContainer;
            // The container and the icon get the same toggle behavior, so tapping either one flips
            // the whole group.
            selectContainer.setOnClickListener(new SelectClickListener(dateHeader, this, headerBinding, 0));

            ischeckedAll.setOnClickListener(new SelectClickListener(dateHeader, this, headerBinding, 1));
            return;
        }
        if (!(item instanceof MediaItemData)) throw new NoWhenBranchMatchedException();

        MediaViewHolder mediaViewHolder = (MediaViewHolder) holder;
        MediaItemData mediaItemData = (MediaItemData) item;
        MediaFile mediaFile = mediaItemData.mediaItem;
        MediaItemBinding mediaBinding = mediaViewHolder.binding;
        // The same iconRes variable is reused for the media check icon.
        if (!mediaFile.selected) iconRes = R.drawable.unselected_image;

        mediaBinding.checkIcon.setImageResource(iconRes);
        ShapeableImageView typeIcon = mediaBinding.typeIcon;
        // A mediaType other than PHOTO or VIDEO leaves the type icon untouched.
        if (Intrinsics.areEqual(this.mediaType, "PHOTO")) {
            PlaceholderHelper.showPhoto(typeIcon);
        } else if (Intrinsics.areEqual(this.mediaType, "VIDEO")) {
            PlaceholderHelper.showVideo(typeIcon);
        }

        // The file path becomes a file URI so Glide loads it as a local file.
        String fileUri = "file://" + mediaFile.path;

        // Thumbnails are center-cropped at high priority with automatic disk caching, and ic_error
        // is shown if the load fails.
        Glide.with(this.context).as(Drawable.class).load(fileUri).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).priority(Priority.HIGH).centerCrop().error(R.drawable.ic_error).into(mediaBinding.thumbnail);

        mediaBinding.checkIcon.setOnClickListener(new MediaCheckClickListener(mediaFile, this, mediaBinding, mediaItemData, 0));

        mediaBinding.root.setOnClickListener(new clicks.ClickDispatcher(5, this, mediaFile));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header binding is built by hand. id always holds the child currently being looked
        // up, so the exception names the first missing view.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.date_header_item_layout, parent, false);
            int id = R.id.ischeckedAll;
            ShapeableImageView ischeckedAll = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.ischeckedAll);
            if (ischeckedAll != null) {
                id = R.id.selectAll;
                MaterialTextView selectAll = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.selectAll);
                if (selectAll != null) {
                    id = R.id.selectContainer;
                    LinearLayout selectContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.selectContainer);
                    if (selectContainer != null) {
                        id = R.id.tvDate;
                        MaterialTextView tvDate = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvDate);
                        if (tvDate != null) {
                            DateHeaderItemBinding headerBinding = new DateHeaderItemBinding((ConstraintLayout) view, ischeckedAll, selectContainer, tvDate);
                            return new DateHeaderViewHolder(headerBinding);
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Any type other than 0 or 1 is rejected.
        if (viewType != 1) {
            throw new IllegalArgumentException("Invalid view type");
        }
        MediaItemBinding mediaBinding = MediaItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new MediaViewHolder(mediaBinding);
    }

    /**
     * Every media and header flag is cleared and the whole list redrawn; no selection callback is
     * invoked.
     */
    public final void deselectAll() {
        for (Object obj : this.mediaList) {
            if (obj instanceof MediaItemData) {
                ((MediaItemData) obj).mediaItem.selected = false;
            } else {
                if (!(obj instanceof DateHeader)) {
                    throw new NoWhenBranchMatchedException();
                }
                ((DateHeader) obj).allSelected = false;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Headers are skipped; the count covers only media rows whose MediaFile is selected, and an
     * empty list gives 0.
     */
    public final int getSelectedCount() {
        ArrayList<MediaItemData> mediaItems = new ArrayList<>();
        for (Object obj : this.mediaList) {
            if (obj instanceof MediaItemData) {
                mediaItems.add((MediaItemData) obj);
            }
        }
        if (mediaItems.isEmpty()) {
            return 0;
        }
        int count = 0;
        for (MediaItemData mediaItemData : mediaItems) {
            if (mediaItemData.mediaItem.selected) {
                count++;
                // The count wrapping below zero on overflow throws instead of returning a negative
                // number.
                if (count < 0) {
                    CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }
        }
        return count;
    }

    /**
     * Returns a new list of the selected MediaFile objects in list order, with headers left out;
     * it is empty when nothing is selected.
     */
    public final List getSelectedMedia() {
        ArrayList<Object> adapterItems = new ArrayList<>();
        for (Object obj : this.mediaList) {
            if (obj instanceof MediaItemData) {
                adapterItems.add(obj);
            }
        }

        ArrayList<MediaItemData> mediaItems = new ArrayList<>();
        for (Object obj : adapterItems) {
            MediaItemData mediaItemData = (MediaItemData) obj;
            if (mediaItemData.mediaItem.selected) {
                mediaItems.add((MediaItemData) obj);
            }
        }

        // The initial capacity is the number of selected items.
        ArrayList<Object> mediaFiles = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(mediaItems, 10));
        for (MediaItemData mediaItemData : mediaItems) {
            mediaFiles.add(mediaItemData.mediaItem);
        }

        return mediaFiles;
    }
}
