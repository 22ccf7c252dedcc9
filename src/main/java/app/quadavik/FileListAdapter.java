/*
 * Feeds a RecyclerView with rows of recovered media files, where each row is either a date header
 * or a file entry. The row kind comes from each ListItem's type, and the file row's layout comes
 * from the adapter's fixed mediaType: photo, video, audio or other. onCreateViewHolder inflates
 * the layout and checks its required child views, then builds a binding for a holder.
 * onBindViewHolder reads the ListItem at the position from the current list and fills that
 * binding. Photo and video thumbnails load through Glide. Every checkbox and row tap goes through
 * a ClickDispatcher wrapping an action that gets the adapter and the item.
 */
package app.quadavik;

import app.dialog.DialogActionListener;
import app.flow.internal.SelectionToggleFunction;
import app.media.selection.GroupSelectionCallback;
import app.media.selection.SelectionClickHandler;
import app.scan.model.MediaType;
import app.settings.actions.FileCheckToggle;
import app.ui.adapter.DiffCallback;
import items.ListItem;
import media.MediaFile;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.load.resource.gif.GifOptions;
import clicks.ClickDispatcher;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.ralravio.datarecovery.azt.R;

import java.io.File;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * A ListAdapter over ListItem rows. Positions always index getCurrentList(), so data must arrive
 * through the ListAdapter submit path for positions and rows to stay in step.
 */
public final class FileListAdapter extends ListAdapter {
    public final MediaType mediaType;
    public int viewMode;
    public SelectionToggleFunction stateListener;
    public GroupSelectionCallback groupListener;
    public SelectionClickHandler itemListener;
    public int selectedCount;

    /**
     * The DiffCallback is the item callback ListAdapter uses to diff submitted lists. mediaType is
     * final, so all file rows of one adapter share a single layout family.
     */
    public FileListAdapter(MediaType mediaType) {
        super(new DiffCallback(4));
        this.mediaType = mediaType;
    }

    /**
     * Maps the item type's ordinal to a view type: ordinal 0 gives 0 (date header) and ordinal 1
     * gives 1 (file row). Any further ordinal throws NoWhenBranchMatchedException, so a new type
     * needs a case here and in onCreateViewHolder.
     */
    @Override
    public final int getItemViewType(int position) {
        ListItem listItem = (ListItem) getCurrentList().get(position);
        int ordinal = listItem.type.ordinal();
        if (ordinal == 0) {
            return 0;
        }
        if (ordinal == 1) {
            return 1;
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Dispatches on the holder's runtime class, which onCreateViewHolder chose from the view type
     * and mediaType. Each branch binds one layout and returns. The cache strategy is declared once
     * for the photo and video Glide requests.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DiskCacheStrategy cacheStrategy = DiskCacheStrategy.AUTOMATIC;
        if (holder instanceof ScannedDateViewHolder) {
            // A header row shows its header text and a checkbox reflecting isSelected. Its click
            // action gets the holder's adapter and the whole date item.
            ScannedDateViewHolder scannedDateViewHolder = (ScannedDateViewHolder) holder;
            Object row = getCurrentList().get(position);
            ListItem dateItem = (ListItem) row;
            DateItemBinding binding = scannedDateViewHolder.binding;
            binding.date.setText(dateItem.header);
            binding.checkbox.setImageResource(dateItem.isSelected ? R.drawable.selected_image : R.drawable.unselected_image);
            // Listeners are set again on every bind, so a recycled view never keeps the action of
            // the row it showed before.
            binding.checkbox.setOnClickListener(new ClickDispatcher(3, binding.checkbox, new DialogActionListener(6, scannedDateViewHolder.adapter, dateItem)));
            return;
        }
        if (holder instanceof PhotoViewHolder) {
            PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
            Object row = getCurrentList().get(position);
            MediaFile item = ((ListItem) row).file;
            // A file row with no MediaFile returns before any view is touched, so the view keeps
            // whatever image, check state and listeners it last had.
            if (item != null) {
                String path = item.path;
                FileListAdapter adapter = photoViewHolder.adapter;
                Log.d("B_PhotoItemViewHolder", "bind: " + path);
                PhotoItemBinding binding = photoViewHolder.binding;
                // loadedPath records the path this holder last started loading. Rebinding the same
                // path, as when only the check state changes, skips a new Glide request and the
                // thumbnail flicker it would cause. The field is set before the request starts.
                if (!Intrinsics.areEqual(photoViewHolder.loadedPath, path)) {
                    photoViewHolder.loadedPath = path;
                    File file = new File(path);
                    // Loads the file as a Drawable, center-cropped and decoded at 200 by 200
                    // pixels. It uses the automatic disk cache and the memory cache. With GIF
                    // animation disabled, an animated GIF shows a still frame.
                    RequestBuilder request = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(binding.image.getContext()).as(Drawable.class).load(file).centerCrop()).diskCacheStrategy(cacheStrategy)).skipMemoryCache(false)).override(200, 200);
                    ((RequestBuilder) request.set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE)).into(binding.image);
                }
                // The checkbox is redrawn on every bind, whether or not the image was reloaded, so
                // a selection change shows up without touching the thumbnail.
                binding.isChecked.setImageResource(item.selected ? R.drawable.selected_image : R.drawable.un_select_all);
                ShapeableImageView isChecked = binding.isChecked;
                // The checkbox and the whole row get separate actions. Both hold the same
                // MediaFile and adapter. The row action's last argument is 0 here and 1 in the
                // video branch.
                isChecked.setOnClickListener(new ClickDispatcher(3, isChecked, new FileCheckToggle(item, adapter, photoViewHolder, 1)));
                ConstraintLayout root = binding.root;
                root.setOnClickListener(new ClickDispatcher(3, root, new ThumbnailClickAction(adapter, item, 0)));
                return;
            }
            return;
        }
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            Object row = getCurrentList().get(position);
            MediaFile item = ((ListItem) row).file;
            if (item != null) {
                String path = item.path;
                PhotoItemBinding binding = videoViewHolder.binding;
                FileListAdapter adapter = videoViewHolder.adapter;
                // Same reload guard as the photo branch, keyed on this holder's own loadedPath.
                if (!Intrinsics.areEqual(videoViewHolder.loadedPath, path)) {
                    videoViewHolder.loadedPath = path;
                    // The video is loaded from a file Uri, so Glide's video decoder can pull a
                    // frame from it.
                    Uri uri = Uri.fromFile(new File(path));
                    View targetView = binding.image;
                    // With Glide.with(View), the request follows the
                    // lifecycle of the fragment or activity that hosts the view.
                    RequestManager requestManager = Glide.with(targetView);
                    RequestBuilder drawableRequest = requestManager.as(Drawable.class);
                    RequestBuilder uriRequest = drawableRequest.load(uri);
                    RequestBuilder request = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) uriRequest.centerCrop()).diskCacheStrategy(cacheStrategy)).skipMemoryCache(false)).override(200, 200);
                    // Glide reads TARGET_FRAME in microseconds, so 1000000 asks for the frame one
                    // second into the video rather than the first frame.
                    RequestBuilder framedRequest = (RequestBuilder) request.set(VideoDecoder.TARGET_FRAME, 1000000L);
                    ((RequestBuilder) framedRequest.set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE)).into(binding.image);
                }
                // Video rows reuse PhotoItemBinding, so the checkbox and image fields are the same
                // as in the photo branch.
                binding.isChecked.setImageResource(item.selected ? R.drawable.selected_image : R.drawable.unselected_image);
                ShapeableImageView isChecked = binding.isChecked;
                isChecked.setOnClickListener(new ClickDispatcher(3, isChecked, new FileCheckToggle(item, adapter, videoViewHolder, 2)));
                ConstraintLayout root = binding.root;
                root.setOnClickListener(new ClickDispatcher(3, root, new ThumbnailClickAction(adapter, item, 1)));
                return;
            }
            return;
        }
        if (holder instanceof AudioViewHolder) {
            // Audio rows have no thumbnail. They show name, size and the MediaFile's date value,
            // and they have no path-based reload guard.
            AudioViewHolder audioViewHolder = (AudioViewHolder) holder;
            Object row = getCurrentList().get(position);
            ListItem listItem = (ListItem) row;
            Log.d("click_item", "bind: audio_checkbox");
            AudioItemBinding binding = audioViewHolder.binding;
            FileListAdapter adapter = audioViewHolder.adapter;
            MediaFile item = listItem.file;
            File file = new File(item != null ? item.path : (String) null);
            ShapeableImageView isChecked = binding.isChecked;
            // formatShortFileSize turns the byte count into a short unit string for the device's
            // locale, using the checkbox's context for resources.
            binding.tvFileSize.setText(item != null ? Formatter.formatShortFileSize(isChecked.getContext(), item.size) : null);
            binding.tvDuration.setText(String.valueOf(item != null ? item.date : null));
            // Only the last path segment is shown; for a path /x/y/song.mp3, getName gives
            // song.mp3.
            binding.tvFileName.setText(file.getName());
            // An absent item or an unselected one both show the unselected image; only a present,
            // selected item shows the selected one.
            isChecked.setImageResource((item == null || !item.selected) ? R.drawable.unselected_image : R.drawable.selected_image);
            // Checkbox and row share the FileRowClickAction class with the same ListItem, adapter
            // and holder, and differ only by the last argument, 0 for the checkbox and 1 for the
            // row.
            isChecked.setOnClickListener(new ClickDispatcher(3, isChecked, new FileRowClickAction(listItem, adapter, audioViewHolder, 0)));
            ConstraintLayout root = binding.root;
            root.setOnClickListener(new ClickDispatcher(3, root, new FileRowClickAction(listItem, adapter, audioViewHolder, 1)));
            return;
        }
        if (holder instanceof OtherViewHolder) {
            // Other files get the same name, date, size and checkbox handling as audio rows, plus
            // an icon chosen from the file extension.
            OtherViewHolder otherViewHolder = (OtherViewHolder) holder;
            Object row = getCurrentList().get(position);
            ListItem listItem = (ListItem) row;
            OtherItemBinding binding = otherViewHolder.binding;
            FileListAdapter adapter = otherViewHolder.adapter;
            MediaFile item = listItem.file;
            File file = new File(item != null ? item.path : (String) null);
            ShapeableImageView isChecked = binding.checkView;
            binding.nameView.setText(file.getName());
            binding.dateView.setText(String.valueOf(item != null ? item.date : null));
            binding.sizeView.setText(item != null ? Formatter.formatShortFileSize(isChecked.getContext(), item.size) : null);
            // Takes the text after the last dot, or an empty string if there is none, and
            // lowercases it with Locale.ROOT so matching does not depend on the device language.
            // For report.final.PDF this gives pdf and the pdf icon. For README it gives an empty
            // string, which falls to the default generic icon.
            String extension = StringsKt.substringAfterLast(file.getName().toString(), ".", "").toLowerCase(Locale.ROOT);
            ShapeableImageView ivIcon = binding.iconView;
            // Icon by file extension: archives, images, apk and documents; everything else is generic
            switch (extension.hashCode()) {
                // Each case label is the String.hashCode of an extension, and the equals check
                // inside confirms it, since another string can share a hash. A failed check gives
                // the generic icon. Archives (7z, gz, rar, tar, zip) get ic_zip, apk gets ic_apk,
                // and bmp, gif, jpg, jpeg, png and webp get ic_image. doc, docx, pdf, ppt, pptx,
                // txt, xls and xlsx get ic_pdf.
                case 1827:
                    if (extension.equals("7z")) {
                        ivIcon.setImageResource(R.drawable.ic_zip);
                        break;
                    }
                    ivIcon.setImageResource(R.drawable.ic_files);
                    break;
                case 3315:
                    if (extension.equals("gz")) {
                        ivIcon.setImageResource(R.drawable.ic_zip);
                        break;
                    }
                    ivIcon.setImageResource(R.drawable.ic_files);
                    break;
                case 3401:
                    // This hash has no equals check and maps straight to the generic icon, the
                    // same result as a miss.
                    ivIcon.setImageResource(R.drawable.ic_files);
                    break;
                case 96796:
                    if (extension.equals("apk")) {
                        ivIcon.setImageResource(R.drawable.ic_apk);
                        break;
                    }
                    ivIcon.setImageResource(R.drawable.ic_files);
                    break;
                case 97669:
                    if (extension.equals("bmp")) {
                        ivIcon.setImageResource(R.drawable.ic_image);
                        break;
                    }
                    ivIcon.setImageResource(R.drawable.ic_files);
                    break;
                case 98819:
                    ivIcon.setImageResource(R.drawable.ic_files);
                    break;
                case 99640:
                    if (extension.equals("doc")) {
                        ivIcon.setImageResource(R.drawable.ic_pdf);
                        break;
                    }
                    ivIcon.setImageResource(R.drawable.ic_files);
                    break;
                case 102340:
                    if (!extension.equals("gif")) {
                        ivIcon.setImageResource(R.drawable.ic_files);
                        break;
                    } else {
                        ivIcon.setImageResource(R.drawable.ic_image);
                        break;
                    }
                case 105441:
                    if (extension.equals("jpg")) {
                        ivIcon.setImageResource(R.drawable.ic_image);
                        break;
                    }
                    ivIcon.setImageResource(R.drawable.ic_files);
                    break;
                case 110834:
                    if (extension.equals("pdf")) {
                        ivIcon.setImageResource(R.drawable.ic_pdf);
                        break;
                    }
                    ivIcon.setImageResource(R.drawable.ic_files);
                    break;
                case 111145:
                    if (!extension.equals("png")) {
                        ivIcon.setImageResource(R.drawable.ic_files);
                        break;
                    } else {
                        ivIcon.setImageResource(R.drawable.ic_image);
                        break;
                    }
                case 111220:
                    if (extension.equals("ppt")) {
                        ivIcon.setImageResource(R.drawable.ic_pdf);
                        break;
                    }
                    ivIcon.setImageResource(R.drawable.ic_files);
                    break;
                case 112675:
                    if (extension.equals("rar")) {
                        ivIcon.setImageResource(R.drawable.ic_zip);
                        break;
                    }
                    ivIcon.setImageResource(R.drawable.ic_files);
                    break;
                case 114597:
                    if (extension.equals("tar")) {
                        ivIcon.setImageResource(R.drawable.ic_zip);
                        break;
                    }
                    ivIcon.setImageResource(R.drawable.ic_files);
                    break;
                case 115312:
                    if (extension.equals("txt")) {
                        ivIcon.setImageResource(R.drawable.ic_pdf);
                        break;
                    }
                    ivIcon.setImageResource(R.drawable.ic_files);
                    break;
                case 118783:
                    if (extension.equals("xls")) {
                        ivIcon.setImageResource(R.drawable.ic_pdf);
                        break;
                    }
                    ivIcon.setImageResource(R.drawable.ic_files);
                    break;
                case 118807:
                    ivIcon.setImageResource(R.drawable.ic_files);
                    break;
                case 120609:
                    if (extension.equals("zip")) {
                        ivIcon.setImageResource(R.drawable.ic_zip);
                        break;
                    }
                    ivIcon.setImageResource(R.drawable.ic_files);
                    break;
                case 3088960:
                    if (extension.equals("docx")) {
                        ivIcon.setImageResource(R.drawable.ic_pdf);
                        break;
                    }
                    ivIcon.setImageResource(R.drawable.ic_files);
                    break;
                case 3213227:
                    ivIcon.setImageResource(R.drawable.ic_files);
                    break;
                case 3268712:
                    if (!extension.equals("jpeg")) {
                        ivIcon.setImageResource(R.drawable.ic_files);
                        break;
                    } else {
                        ivIcon.setImageResource(R.drawable.ic_image);
                        break;
                    }
                case 3271912:
                    ivIcon.setImageResource(R.drawable.ic_files);
                    break;
                case 3447940:
                    if (extension.equals("pptx")) {
                        ivIcon.setImageResource(R.drawable.ic_pdf);
                        break;
                    }
                    ivIcon.setImageResource(R.drawable.ic_files);
                    break;
                case 3645340:
                    if (!extension.equals("webp")) {
                        ivIcon.setImageResource(R.drawable.ic_files);
                        break;
                    } else {
                        ivIcon.setImageResource(R.drawable.ic_image);
                        break;
                    }
                case 3682393:
                    if (extension.equals("xlsx")) {
                        ivIcon.setImageResource(R.drawable.ic_pdf);
                        break;
                    }
                    ivIcon.setImageResource(R.drawable.ic_files);
                    break;
                // Any extension whose hash has no case, including the empty extension, uses the
                // generic icon.
                default:
                    ivIcon.setImageResource(R.drawable.ic_files);
                    break;
            }
            // Check state and listeners follow the audio branch: unselected unless a present item
            // is selected, with 0 for the checkbox action and 1 for the row.
            isChecked.setImageResource((item == null || !item.selected) ? R.drawable.unselected_image : R.drawable.selected_image);
            isChecked.setOnClickListener(new ClickDispatcher(3, isChecked, new FileRowClickAction(listItem, adapter, otherViewHolder, 0)));
            ConstraintLayout root = binding.root;
            root.setOnClickListener(new ClickDispatcher(3, root, new FileRowClickAction(listItem, adapter, otherViewHolder, 1)));
        }
    }

    /**
     * View type 0 inflates the date header. View type 1 inflates the layout for this adapter's
     * mediaType. Every other view type throws IllegalArgumentException. Layouts are inflated
     * without attaching to the parent, as RecyclerView requires.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != 0) {
            if (viewType != 1) {
                throw new IllegalArgumentException("Invalid view type");
            }
            // The mediaType ordinal picks the file layout: 0 photo, 1 video, 2 audio, 3 other. Any
            // other ordinal throws NoWhenBranchMatchedException.
            switch (this.mediaType.ordinal()) {
                case 0:
                    View photoView = LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_item_layout, parent, false);
                    int photoMissingId = R.id.imageContainer;
                    // Each required child is looked up in order. The id being checked is held in a
                    // variable first, so the thrown message names the first view not found.
                    // imageContainer must exist, but it is not stored in the binding.
                    if (((ConstraintLayout) ViewBindings.findChildViewById(photoView, R.id.imageContainer)) != null) {
                        int photoInnerMissingId = R.id.isChecked;
                        ShapeableImageView photoCheck = (ShapeableImageView) ViewBindings.findChildViewById(photoView, R.id.isChecked);
                        if (photoCheck != null) {
                            photoInnerMissingId = R.id.iv_image;
                            ShapeableImageView photoImage = (ShapeableImageView) ViewBindings.findChildViewById(photoView, R.id.iv_image);
                            if (photoImage != null) {
                                PhotoItemBinding photoBinding = new PhotoItemBinding((ConstraintLayout) photoView, photoCheck, photoImage);
                                return new PhotoViewHolder(this, photoBinding);
                            }
                        }
                        // If imageContainer exists but a later view is missing, the inner id
                        // (isChecked or iv_image) replaces it. For example, a missing iv_image
                        // leaves iv_image in photoMissingId, and that name goes into the
                        // exception.
                        photoMissingId = photoInnerMissingId;
                    }
                    // Reached only when a required view is missing. The resource name of the
                    // tracked id makes the layout problem visible in the crash message.
                    throw new NullPointerException("Missing required view with ID: ".concat(photoView.getResources().getResourceName(photoMissingId)));
                case 1:
                    View videoView = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_item_layout, parent, false);
                    // The video layout's views are looked up with plain findViewById and passed
                    // into a PhotoItemBinding. iv_thumbnail fills the image slot that iv_image
                    // fills for photos.
                    PhotoItemBinding videoBinding = new PhotoItemBinding((ConstraintLayout) videoView,
                            (ShapeableImageView) videoView.findViewById(R.id.isChecked), (ShapeableImageView) videoView.findViewById(R.id.iv_thumbnail));
                    return new VideoViewHolder(this, videoBinding);
                case 2:
                    View audioView = LayoutInflater.from(parent.getContext()).inflate(R.layout.audio_item_layout, parent, false);
                    // Audio checks eight children in a fixed order. After each one is found,
                    // audioMissingId moves on to the next id, so the exception names exactly the
                    // one that failed.
                    int audioMissingId = R.id.isChecked;
                    ShapeableImageView audioCheck = (ShapeableImageView) ViewBindings.findChildViewById(audioView, R.id.isChecked);
                    if (audioCheck != null) {
                        audioMissingId = R.id.ivAudioIcon;
                        ShapeableImageView audioIcon = (ShapeableImageView) ViewBindings.findChildViewById(audioView, R.id.ivAudioIcon);
                        if (audioIcon != null) {
                            audioMissingId = R.id.ivDurationIcon;
                            ShapeableImageView durationIcon = (ShapeableImageView) ViewBindings.findChildViewById(audioView, R.id.ivDurationIcon);
                            if (durationIcon != null) {
                                audioMissingId = R.id.ivFileSizeIcon;
                                ShapeableImageView audioSizeIcon = (ShapeableImageView) ViewBindings.findChildViewById(audioView, R.id.ivFileSizeIcon);
                                if (audioSizeIcon != null) {
                                    audioMissingId = R.id.llFileInfo;
                                    LinearLayout audioInfo = (LinearLayout) ViewBindings.findChildViewById(audioView, R.id.llFileInfo);
                                    if (audioInfo != null) {
                                        audioMissingId = R.id.tvDuration;
                                        MaterialTextView durationText = (MaterialTextView) ViewBindings.findChildViewById(audioView, R.id.tvDuration);
                                        if (durationText != null) {
                                            audioMissingId = R.id.tvFileName;
                                            MaterialTextView audioNameText = (MaterialTextView) ViewBindings.findChildViewById(audioView, R.id.tvFileName);
                                            if (audioNameText != null) {
                                                audioMissingId = R.id.tvFileSize;
                                                MaterialTextView audioSizeText = (MaterialTextView) ViewBindings.findChildViewById(audioView, R.id.tvFileSize);
                                                if (audioSizeText != null) {
                                                    // The binding keeps only the root, checkbox and
                                                    // three text views. The icons and the info container
                                                    // are only checked for presence.
                                                    AudioItemBinding audioBinding = new AudioItemBinding((ConstraintLayout) audioView, audioCheck, durationText, audioNameText, audioSizeText);
                                                    return new AudioViewHolder(this, audioBinding);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached when any audio child is missing. audioMissingId still holds the id
                    // of the lookup that returned null.
                    throw new NullPointerException("Missing required view with ID: ".concat(audioView.getResources().getResourceName(audioMissingId)));
                case 3:
                    View otherView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_other_item_layout, parent, false);
                    // Same ordered presence check as audio, over the other-file layout's children.
                    int otherMissingId = R.id.isChecked;
                    ShapeableImageView otherCheck = (ShapeableImageView) ViewBindings.findChildViewById(otherView, R.id.isChecked);
                    if (otherCheck != null) {
                        otherMissingId = R.id.ivDate;
                        ShapeableImageView dateIcon = (ShapeableImageView) ViewBindings.findChildViewById(otherView, R.id.ivDate);
                        if (dateIcon != null) {
                            otherMissingId = R.id.ivFileSizeIcon;
                            ShapeableImageView otherSizeIcon = (ShapeableImageView) ViewBindings.findChildViewById(otherView, R.id.ivFileSizeIcon);
                            if (otherSizeIcon != null) {
                                otherMissingId = R.id.ivIcon;
                                ShapeableImageView fileIcon = (ShapeableImageView) ViewBindings.findChildViewById(otherView, R.id.ivIcon);
                                if (fileIcon != null) {
                                    otherMissingId = R.id.llFileInfo;
                                    LinearLayout otherInfo = (LinearLayout) ViewBindings.findChildViewById(otherView, R.id.llFileInfo);
                                    if (otherInfo != null) {
                                        otherMissingId = R.id.tvDateShow;
                                        MaterialTextView otherDateText = (MaterialTextView) ViewBindings.findChildViewById(otherView, R.id.tvDateShow);
                                        if (otherDateText != null) {
                                            otherMissingId = R.id.tvFileName;
                                            MaterialTextView otherNameText = (MaterialTextView) ViewBindings.findChildViewById(otherView, R.id.tvFileName);
                                            if (otherNameText != null) {
                                                otherMissingId = R.id.tvFileSize;
                                                MaterialTextView otherSizeText = (MaterialTextView) ViewBindings.findChildViewById(otherView, R.id.tvFileSize);
                                                if (otherSizeText != null) {
                                                    // Unlike the audio binding, this one keeps the file
                                                    // icon view, because binding sets it from the
                                                    // extension.
                                                    OtherItemBinding otherBinding = new OtherItemBinding((ConstraintLayout) otherView, otherCheck, fileIcon, otherDateText, otherNameText, otherSizeText);
                                                    return new OtherViewHolder(this, otherBinding);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached when any child of the other-file layout is missing, and names the
                    // one that was not found.
                    throw new NullPointerException("Missing required view with ID: ".concat(otherView.getResources().getResourceName(otherMissingId)));
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        // View type 0 reaches here directly. It inflates the date header, which needs a checkbox
        // and a date text view.
        View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.scanned_date_item_view, parent, false);
        int dateMissingId = R.id.checkbox;
        ImageView checkbox = (ImageView) ViewBindings.findChildViewById(headerView, R.id.checkbox);
        if (checkbox != null) {
            dateMissingId = R.id.date;
            MaterialTextView dateText = (MaterialTextView) ViewBindings.findChildViewById(headerView, R.id.date);
            if (dateText != null) {
                DateItemBinding dateBinding = new DateItemBinding((ConstraintLayout) headerView, checkbox, dateText);
                return new ScannedDateViewHolder(this, dateBinding);
            }
        }
        // Names whichever header child, checkbox or date, was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(headerView.getResources().getResourceName(dateMissingId)));
    }
}
